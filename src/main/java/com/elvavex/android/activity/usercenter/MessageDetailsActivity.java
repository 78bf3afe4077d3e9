/*
 * Shows one message article in a WebView and lets the user save its images to the gallery.
 * onCreate binds views, sets up the back button and WebView settings, then artinfo posts the
 * article_id from the launching Intent to the server. The NoHttp response listener parses the JSON
 * into MessageDetails. On a "success" result it sets the header title, loads the HTML content into
 * the WebView, and turns on long-press image saving. A finished download is passed to mhandler,
 * which inserts the file into the system gallery and asks the media scanner to index it. The
 * static WelcomeActivitys.imgClick flag decides whether closing also opens MainActivity, and
 * onDestroy resets it.
 */
package com.elvavex.android.activity.usercenter;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.activity.WelcomeActivitys;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.MessageDetails;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.DownPicUtil;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.FileNotFoundException;

public class MessageDetailsActivity  extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Launching Intent, stored by initViews so that artinfo can later read the article_id extra
     * from it.
     */
    Intent intent;

    /**
     * Holds the last parsed response and stays null until the first 200 response has been parsed.
     */
    MessageDetails messageDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);

        // initViews must run before artinfo, because artinfo reads article_id through the intent
        // field that initViews assigns; calling artinfo first would throw a NullPointerException.
        initViews();
        initEvents();
        artinfo();
    }
    @Override
    protected void initViews() {
        intent = getIntent();

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's minimum size.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable,null,null,null);
        imag_button_close.setVisibility(View.VISIBLE);


    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        // The settings are applied once, before any content arrives, so they are already in force
        // when the response listener calls loadDataWithBaseURL.
        WebSettings settings = web_view.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setLoadWithOverviewMode(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:

                // When the shared static flag is set, closing also opens MainActivity on tab 0
                // (select_tab 0) before this screen finishes; defaultFinish below runs in both
                // cases.
                if (WelcomeActivitys.imgClick){
                    Intent intent = new Intent(MessageDetailsActivity.this, MainActivity.class);
                    intent.putExtra("select_tab",0);
                    startActivity(intent);
                    finish();
                }

                defaultFinish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static flag on destroy, so a later instance starts with it false
        // unless something sets it again.
        WelcomeActivitys.imgClick = false;

    }

    /**
     * One listener serves every request queued with it; the what code picks the branch, and only
     * the article-info code is handled.
     */
    private OnResponseListener<String>  onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            //Json解析
            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESSSTART_CONTENT_ART_INFO:
                    // A non-200 response updates nothing and shows no message; the loading
                    // indicator is still hidden in onFinish.
                    if (response.getHeaders().getResponseCode() == 200) {
                        // json is the parser field from BaseActivity; the trimmed body is mapped
                        // onto MessageDetails and kept in the field.
                        messageDetails = json.fromJson(response.get().toString().trim(),MessageDetails.class);
                        // The constant-first comparison makes a missing result count as failure
                        // instead of throwing a NullPointerException.
                        if ("success".equals(messageDetails.getResult())) {
                            te_sendmessage_title.setText(messageDetails.getData().getInfo().getTitle());
                            // The body is loaded as an HTML string after passing through
                            // BaseActivity.getNewContent; with a null base URL and history URL, no
                            // page address is attached to it.
                            web_view.loadDataWithBaseURL(null, BaseActivity.getNewContent( messageDetails.getData().getInfo().getContent()), "text/html", "utf-8", null);
                            //长按保存到到本地图片
                            initListener(web_view);
                        } else {
                            // The server's msg goes through MyjChineseConvertor before it is
                            // shown, so the toast follows the app's Chinese conversion.
                            toast(MyjChineseConvertor.GetjChineseConvertor(MessageDetailsActivity.this,messageDetails.getMsg()));
                        }
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Both onFailed and onFinish hide the indicator; NoHttp calls onFinish after either
            // outcome, which covers the success path.
            hideloadings();
        }

        @Override
        public void onFinish(int what) {
            hideloadings();
        }
    };



    /**
     * When the device is offline, only a toast is shown and nothing loads. Otherwise the body
     * carries client, article_id and sign. Sign is the MD5 of article_id, then PostData.android,
     * then PostData.key, with no separators. For article_id 42 the hashed text starts with "42". A
     * missing extra makes getStringExtra return null, and concatenation turns that into the text
     * "null".
     */
    private void artinfo() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/content/artinfo", RequestMethod.POST);
            //传递到服务器的参数
            request.add(PostData.client, PostData.android);
            request.add(PostData.article_id,intent.getStringExtra("article_id"));
            request.add(PostData.sign, MD5.GetMD5Code(intent.getStringExtra("article_id") +
                    PostData.android + PostData.key));
            
            //默认连接超时请求时间,10秒
            request.setConnectTimeout(10 * 1000);
            //设置读取超时时间
            request.setReadTimeout(10 * 1000);
            // The request is tagged with NETWORk_ADDRESSSTART_CONTENT_ART_INFO, so onSucceed
            // receives the same what value and enters the matching branch.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_CONTENT_ART_INFO, request, onResponseListener);
        }
    }

    //监听以便下载图片
    private void initListener(final WebView webView) {
        // Installed only after a successful load. Returning true consumes every long press, on
        // images or not, so the WebView's own long-press handling never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The hit test describes the element under the last touch; for both image types
                // checked below, getExtra returns the image URL.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(MessageDetailsActivity.this);
                    // The dialog texts are fixed strings and, unlike the server messages, do not
                    // go through MyjChineseConvertor.
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //获取图片的路径
                            String saveImgUrl = hitTestResult.getExtra();
                            //下载图片
                            DownPicUtil.downPic(saveImgUrl, new DownPicUtil.DownFinishListener() {
                                //下载完成的监听事件：
                                @Override
                                public void getDownPath(String s) {
                                    //提醒用户下载完成
                                    Toast.makeText(MessageDetailsActivity.this, "下载完成", Toast.LENGTH_LONG).show();
                                    //发送Handler更新相册
                                    Message msg = Message.obtain();
                                    // The saved file path travels in msg.obj, and handleMessage
                                    // casts it back to String; the handler was created with this
                                    // activity, so it runs on the main thread.
                                    msg.obj = s;
                                    mhandler.sendMessage(msg);
                                }
                            });
                        }
                    });
                    // The cancel button only closes the dialog; the empty listener adds nothing to
                    // the default dismiss.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });

                    //弹出对话框
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                //这样的话ｗｅｂｖｉｅｗ自己就不会做任何处理了。
                return true;
            }
        });
    }
    //刷新相册
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //给手机相册添加照片
            super.handleMessage(msg);
            //获取图片的路径
            String fileD = (String) msg.obj;
            // The application context's resolver is used for both the insert and the broadcast,
            // rather than this activity.
            ContentResolver contentResolver = getApplicationContext().getContentResolver();

            //获取图片名称
            String file[] = fileD.split("/");
            // The gallery title is the last path segment, so for /sdcard/pics/a.jpg the split
            // yields "a.jpg".
            String fileName = file[file.length - 1];
            // insertImage copies the file into MediaStore under that title. If the file cannot be
            // found, the failure toast is shown and the return below skips the scan broadcast and
            // success toast.
            try {
                //把照片保存到系统相册中；
                MediaStore.Images.Media.insertImage(contentResolver, fileD, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(MessageDetailsActivity.this, "图片保存图库失败", Toast.LENGTH_LONG).show();
                return;
            }
            //更新相册
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileD)));
            //提醒用户已保存至本地相册
            Toast.makeText(MessageDetailsActivity.this, "图片保存图库成功", Toast.LENGTH_LONG).show();
        }
    };

}
