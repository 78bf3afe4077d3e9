/*
 * Shows the signed-in member's referral card and lets them share it. On creation the views are
 * bound and a signed POST fetches the member info. Its success callback renders a QR code of the
 * member's recommendation URL, the avatar, a name or masked mobile, and a fixed caption. Tapping
 * the right title button makes a second signed request through Retrofit, whose result opens a
 * share board, and CustomShareListener reports each share outcome by toast. Both requests read the
 * member id and mobile from shared preferences and sign them with the same recipe.
 */
package com.elvavex.android.activity.shopcar;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.ShareImgEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.EncodingHandler;
import com.elvavex.android.utils.GlideLoadUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PicRegActivity extends BaseActivity {

    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Last QR bitmap produced by create2Code. It starts as null and keeps its previous value when
     * encoding throws.
     */
    Bitmap qrCode = null;
    /**
     * Member info parsed from the latest successful getinfo response; it is set only inside
     * onSucceed.
     */
    GetUserinfo get_userinfo;
    @BindView(R.id.image_er_home)
    ImageView image_er_home;
    @BindView(R.id.user_img)
    ImageView image_circle;
    @BindView(R.id.user_name_txt)
    TextView user_name_txt;
    @BindView(R.id.user_describe_txt)
    TextView user_describe_txt;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.right_txt)
    TextView rightTxt;

    /**
     * Share board built by shareMessgae; it is replaced on each share tap.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Handles the getinfo request queued by initdata. The what code passed to requestQueue.add
     * comes back here, so the response can be matched to that request.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO) {
                // Only an HTTP 200 body is parsed. Any other status leaves the views untouched,
                // and onFinish just hides the spinner.
                if (response.getHeaders().getResponseCode() == 200) {
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                    EZLogger.e("resopnse:", response.get().toString());
                    // The server's result field, not the HTTP status, decides between filling the
                    // card and toasting the server message.
                    if ("success".equals(get_userinfo.getResult())) {
                        create2Code(
                                get_userinfo.getData().getMember().getRcom_url());
                        GlideLoadUtils.getInstance().glideLoad(PicRegActivity.this, get_userinfo.getData().getMember().getAvatar_image_url(), image_circle, R.mipmap.ic_launcher_error);
                        // Without a name, the mobile is masked by keeping its first three
                        // characters and everything from the eighth on, so 13812345678 becomes
                        // 138****5678.
                        if (StringUtil.isNullOrEmpty(get_userinfo.getData().getMember().getName()))
                        {
                            String mob = get_userinfo.getData().getMember().getMobile();
                            user_name_txt.setText(MyjChineseConvertor.GetjChineseConvertor(mob.substring(0,3)+"****"+mob.substring(7, mob.length())));
                        }else {
                            user_name_txt.setText(MyjChineseConvertor.GetjChineseConvertor(get_userinfo.getData().getMember().getName()));
                        }
                        user_describe_txt.setText(MyjChineseConvertor.GetjChineseConvertor("我为【通证经济】代言"));
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(PicRegActivity.this, get_userinfo.getMsg()));
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // The spinner is hidden in both failure and finish, so the one shown by initdata
            // closes whichever way the request ends.
            hideloadings();
        }

        @Override
        public void onFinish(int what) {
            hideloadings();
        }
    };

    /**
     * Must run after ButterKnife.bind, as onCreate arranges, because it writes to bound views. It
     * also starts the getinfo request and creates the share listener that shareMessgae uses later.
     */
    @Override
    protected void initViews() {
        baseTitleTxt.setText("分享");
        initdata();
        mShareListener = new CustomShareListener(this);
        // The right title text becomes the share button; its click reaches shareImg through
        // onViewClicked.
        rightTxt.setBackgroundResource(R.drawable.icon_register_share);
        rightTxt.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens a board limited to WEIXIN and WEIXIN_CIRCLE. When a platform is picked, a fresh
     * ShareAction sends the avatar_image_url from the returned entity as an image, and
     * mShareListener receives the outcome.
     */
    private void shareMessgae(ShareImgEntity entity) {
        mShareAction = new ShareAction(PicRegActivity.this)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                )
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMImage thumb =  new UMImage(PicRegActivity.this, entity.getData().getAvatar_image_url());
                        ShareAction shareAction = new ShareAction(PicRegActivity.this);
                        shareAction.withMedia(thumb).setPlatform(share_media).setCallback(mShareListener).share();
                    }
                });
        mShareAction.open();
    }

    /**
     * Fetches the image entity to share and hands it to shareMessgae. The call runs on the io
     * scheduler and is observed on the main thread, so hiding the spinner, opening the board and
     * showing the error toast all happen on the UI thread.
     */
    private void shareImg() {
        showloading(true);
        String client = PostData.android;
        String member_id = SharePreferencesUtil.getStr(this, "USER_ID");
        String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        // The sign is the MD5 of client, member id, stored mobile and PostData.key, concatenated
        // in that order; initdata uses the same recipe. The stored mobile also travels as
        // memtoken.
        String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key);
        RetrofitManager.builder().sharerecompic(client, member_id, memtoken, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShareImgEntity>() {
                    @Override
                    public void call(ShareImgEntity checkMobild) {
                        hideloadings();
                        EZLogger.i("checkMobild:", checkMobild.toString());
                        shareMessgae(checkMobild);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        EZLogger.e("shareImg:", String.valueOf(throwable));
                        toast(getString(R.string.str_share_errar));
                    }
                });
    }


    /**
     * Queues the signed getinfo POST, whose reply arrives in onResponseListener. With no network
     * it only shows a toast, so the card stays empty for the life of this activity.
     */
    private void initdata() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            Request<String> request = NoHttp.createStringRequest("https://api.appserver.example/index.php/zapi/member/getinfo", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            // Connect and read each time out after 10 * 1000 ms, which is ten seconds.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);
        }
    }




    /**
     * 生成二维码图片
     *
     * @param content 要转换为二维码的内容
     */
    private Bitmap create2Code(String content) {
        // Encodes content with 800 as the size argument and shows the result in the QR view. On
        // either encoding exception the stack trace is printed and the previous bitmap is returned
        // unchanged.
        try {
            qrCode = EncodingHandler.create2Code(content, 800);
            image_er_home.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qrCode;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the views exist, and initViews must follow binding
        // because it uses the bound fields.
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    /**
     * Back closes the screen; the share button starts the share flow in shareImg.
     */
    @OnClick({R.id.base_back_img, R.id.right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.right_txt:
               shareImg();
                break;
        }
    }
    /**
     * Turns each share callback into a toast of the platform name followed by a string resource,
     * reaching the activity through mActivity.get().
     */
    private class CustomShareListener implements UMShareListener {
        private WeakReference<PicRegActivity> mActivity;

        private CustomShareListener(PicRegActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE gets the str_sc_successful text instead of the share success text.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + mActivity.get().getString(R.string.str_sc_successful), Toast.LENGTH_SHORT).show();
            } else {
                // No success toast is shown for the twelve SHARE_MEDIA values listed here.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + mActivity.get().getString(R.string.str_share_successsful), Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same twelve exclusions as onResult. For any other platform the error toast
            // is shown, and a non-null Throwable's message is logged.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + mActivity.get().getString(R.string.str_share_errar), Toast.LENGTH_SHORT).show();
                if (t != null) {
                    EZLogger.d("throw", "throw:" + t.getMessage());
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancel shows a toast for every platform, with no exclusions.
            Toast.makeText(mActivity.get(), platform + mActivity.get().getString(R.string.str_share_cancle), Toast.LENGTH_SHORT).show();
        }
    }

}
