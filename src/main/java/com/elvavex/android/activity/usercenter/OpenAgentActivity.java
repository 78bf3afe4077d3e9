/*
 * Shows an article page about becoming an agent, with a button that opens the agent application
 * form or, while an application awaits review, stays disabled. On create it binds the views, reads
 * "applyStatus" and "article_id" from the launching intent's extras, and posts a signed request
 * for the article. The response listener shows a wait dialog while the request runs, renders the
 * returned title and HTML into the WebView on success, and then enables long-press image saving. A
 * saved image's path reaches the Handler, which adds the file to the system gallery.
 */
package com.elvavex.android.activity.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.MessageDetails;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.DownPicUtil;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.WaitDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.FileNotFoundException;
import java.net.ProtocolException;

public class OpenAgentActivity extends BaseActivity {
    WebView web_view;
    Button applyBtn;
    Button imag_button_close;
    TextView te_sendmessage_title;
    /**
     * Holds the most recently parsed article response; it stays null until a 200 response is
     * parsed.
     */
    MessageDetails messageDetails;
    /**
     * Only the exact value "wait" changes the page; any other value leaves the apply button
     * active.
     */
    private String applyStatus;//是否申请，页面展示不一样


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_agent);
        initViews();
        artinfo();
    }

    @Override
    protected void initViews() {
        web_view = (WebView) findViewById(R.id.web_view);
        applyBtn = (Button) findViewById(R.id.apply_btn);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        // This placeholder title is replaced by the article's own title once the request succeeds.
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"代理商"));
        applyBtn.setOnClickListener(this);
        imag_button_close = (Button) findViewById(R.id.imag_button_close);
        imag_button_close.setOnClickListener(this);
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        Drawable drawable = getResources().getDrawable(R.drawable.cg_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        // The launching intent must carry extras with an "applyStatus" string, because equals is
        // called on it directly below.
        applyStatus=getIntent().getExtras().getString("applyStatus");
        if(applyStatus.equals("wait")){
            applyBtn.setText("等待审核中...");
            applyBtn.setBackgroundResource(R.color.color_context);
            // Disabling the button stops onClick from opening the application form a second time
            // while one is under review.
            applyBtn.setEnabled(false);
        }
    }

    /**
     * Configures the WebView for local storage, pages that open windows from script, and a wide
     * viewport scaled to fit the screen.
     */
    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        WebSettings settings = web_view.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setLoadWithOverviewMode(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
//网站自适应屏幕变量
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imag_button_close:
                // The left-arrow close button leaves this page through the base class's
                // defaultFinish.
                defaultFinish();
                break;
            case R.id.apply_btn:
                Intent intent=new Intent(this,AgentApplySubmitActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 文章内容
     */
    private void artinfo() {
        // When there is no connection the user gets a toast, and no wait dialog or request is
        // created.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // The dialog is only created here; the listener's onStart shows it and onFinish
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.app.example/index.php/zapi/content/artinfo", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.article_id, getIntent().getExtras().getString("article_id"));
            // The signature is the MD5 of the article id, the client value and the shared key
            // joined with no separator; for article id "12" the hashed string is "12" followed by
            // PostData.android and then PostData.key.
            request.add(PostData.sign, MD5.GetMD5Code(getIntent().getExtras().getString("article_id") + PostData.android + PostData.key));
            // Each of the two timeouts is 10 * 1000 = 10000 milliseconds.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // The request id passed here is the case onSucceed switches on; a request queued under
            // another id would be ignored there.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_CONTENT_ART_INFO, request, onResponseListener);

        }

    }

    /**
     * 回调信息
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // The dialog is not shown once the activity is finishing, since a window cannot be
            // shown for a closing activity.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            switch (what) {
                // Only a 200 status is parsed; any other status falls through with no message, and
                // onFinish still dismisses the dialog.
                case NetWorkAddress.NETWORk_ADDRESSSTART_CONTENT_ART_INFO:
                    //成功
                    int responseCode = response.getHeaders().getResponseCode();
                    // 请求成功
                    if (responseCode == 200) {
                        // response.get() returns the body as a String; toString() and trim() strip
                        // surrounding whitespace before the JSON is parsed.
                        String string = response.get().toString().trim();
                         messageDetails = json.fromJson(string, MessageDetails.class);
                        if ("success".equals(messageDetails.getResult())) {
                            te_sendmessage_title.setText(messageDetails.getData().getInfo().getTitle());
                            // The article HTML first passes through BaseActivity.getNewContent and
                            // is then loaded with a null base URL, so any relative links in it
                            // have no page to resolve against.
                            web_view.loadDataWithBaseURL(null, BaseActivity.getNewContent(messageDetails.getData().getInfo().getContent()), "text/html", "utf-8", null);
                            // The long-press handler is attached only after content has loaded, so
                            // a failed request leaves the page without image saving.
                            initListener(web_view);
                        } else {
                            // When the server reports a failure, its message is passed through the
                            // converter and shown as a toast.
                            toast(MyjChineseConvertor.GetjChineseConvertor(OpenAgentActivity.this,messageDetails.getMsg()));
                        }

                    }
                    break;
            }
        }

        // Every failure type ends the same way, by telling the user the load failed and dismissing
        // the wait dialog; onFinish dismisses it again, so the isShowing check keeps the repeat harmless.
        @Override
        public void onFailed(int what, Response<String> response) {
            // The toast is shown before the exception is checked, so every failure type gives the
            // user the same message.
            Exception exception = response.getException();
            toast(MyjChineseConvertor.GetjChineseConvertor(OpenAgentActivity.this, "加载失败，请稍后重试"));
            if (exception instanceof NetworkError) {// 网络错误

                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();

            } else if (exception instanceof TimeoutError) {// 请求超时

                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();

            } else if (exception instanceof UnKnownHostError) {// 找不到服务器

                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();

            } else if (exception instanceof URLError) {// URL是错的

                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();

            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回

                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();

            } else if (exception instanceof ProtocolException) {// 系统不支持的请求方法

                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();

            } else if (exception instanceof ParseError) {

                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();

            } else {

                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();

            }
        }

        // onFinish follows both success and failure, so this is where the dialog is closed after a
        // 200 response.
        @Override
        public void onFinish(int what) {
            // 结束
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }
    };
    private void initListener(final WebView webView ){
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The hit-test result is read at press time and kept final, so the dialog's
                // confirm handler later uses the image URL from this press.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only plain images and images inside links bring up the save dialog; long presses
                // on anything else do nothing.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(OpenAgentActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取图片的路径：
                            String saveImgUrl = hitTestResult.getExtra();
                            // The download runs inside DownPicUtil; its callback gets the saved
                            // file path, which is handed to mhandler for the gallery insert.
                            DownPicUtil.downPic(saveImgUrl, new DownPicUtil.DownFinishListener() {
                                @Override
                                public void getDownPath(String s) {
                                    Toast.makeText(OpenAgentActivity.this,"下载完成",Toast.LENGTH_LONG).show();
                                    Message message=Message.obtain();
                                    message.obj=s;
                                    // The path travels in message.obj; handleMessage casts it back
                                    // to a String.
                                    mhandler.sendMessage(message);
                                }
                            });
                        }
                    });
                    // The cancel button's empty listener still lets the dialog close when tapped.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                // Returning true consumes every long press, so the WebView's default long-press
                // behaviour never runs, even away from images.
                return true;
            }
        });
    }
    /**
     * A Handler built with no Looper argument is bound to the thread that constructs the activity,
     * which is where handleMessage runs.
     */
    Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String fileName = (String) msg.obj;
            String[] split=fileName.split("/");
            // The gallery title is the last path segment; for "/sdcard/pics/a.jpg" the split
            // yields "a.jpg".
            String imgName=split[split.length-1];
//           把文件插入到系统图库
            try {
                // insertImage copies the file into the system image store under that title.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), fileName, imgName, null);
            } catch (FileNotFoundException e) {
                // A missing file is only logged; the scan broadcast and success toast below still
                // run.
                e.printStackTrace();
            }
            //保存图片后发送广播通知更新数据库
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
            Toast.makeText(OpenAgentActivity.this, "图片保存图库成功", Toast.LENGTH_LONG).show();
        }
    };
}
