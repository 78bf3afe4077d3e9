// Stand-in for the Umeng share SDK (com.umeng.socialize): there is no Umeng service or WeChat
// here. open() shows the share board as a plain dialog listing the display platforms and calls
// the board listener with the one picked, as the real board does. share() hands the content
// (link title, description and address, or the image address) as text to Android's own
// ACTION_SEND chooser; UMShareListener hears onStart, then onResult once the text has been handed
// to the system chooser, or onError when there is nothing to share or no app can take it.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardlistener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMImage image;
    private UMWeb web;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardlistener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** Shows the share board. */
    public void open() {
        if (activity.isFinishing()) {
            return;
        }
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        board = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA media = displayList[which];
                        if (boardlistener != null) {
                            boardlistener.onclick(new SnsPlatform(media), media);
                        } else {
                            setPlatform(media).share();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
        board = null;
    }

    public void share() {
        final SHARE_MEDIA media = platform;
        if (callback != null) {
            callback.onStart(media);
        }
        String subject = null;
        String text = null;
        if (web != null) {
            subject = web.getTitle();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(web.getTitle())) {
                sb.append(web.getTitle()).append('\n');
            }
            if (!TextUtils.isEmpty(web.getDescription())) {
                sb.append(web.getDescription()).append('\n');
            }
            if (!TextUtils.isEmpty(web.toUrl())) {
                sb.append(web.toUrl());
            }
            text = sb.toString().trim();
        } else if (image != null) {
            // An image given as a resource has no address, so on its own it leaves nothing to
            // share and ends in onError in this stub, whereas the Umeng SDK shares the picture
            // itself.
            text = image.toUrl();
        }
        if (TextUtils.isEmpty(text)) {
            report(media, new IllegalStateException("没有可分享的内容"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        send.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(send,
                    media != null ? "分享到" + media.getShowWord() : "分享到"));
        } catch (ActivityNotFoundException e) {
            report(media, e);
            return;
        }
        // The result is posted as soon as the chooser opens, whatever the user then picks or even
        // if they back out, so this stub never calls onCancel, unlike the Umeng SDK.
        report(media, null);
    }

    private void report(final SHARE_MEDIA media, final Throwable error) {
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onResult(media);
                } else {
                    listener.onError(media, error);
                }
            }
        });
    }
}
