/*
 * Fetches and shows the details of one record whose id arrives in the "log_id" extra. onCreate
 * binds the views, reads the extras in initViews, sets up the back button and then calls rcomsubs,
 * which posts a signed request on the shared request queue. The "gold" extra chooses which of two
 * endpoints is called. onResponseListener shows the wait dialog when the request starts, fills the
 * text and time from the parsed reply on success, and dismisses the dialog on finish or failure.
 * The title reads "详情" only after a successful reply.
 */
package com.elvavex.android.activity.usercenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.RedPackEntity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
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

import java.net.ProtocolException;

/**
 * 元贝详情
 */

public class RedPackDetailActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;   //标题
    @BindView(R.id.imag_button_close)
    Button imag_button_close;   //返回
    @BindView(R.id.yibei_conetent)
    TextView yibeiConetent;
    @BindView(R.id.yibei_time)
    TextView yiBeiTime;

    /**
     * Sent as the log_id parameter and also included in the signature string.
     */
    private String log_id;//元贝id
    /**
     * Starts as "" and is never left null, so the equals check in rcomsubs cannot throw.
     */
    private String xyl = "";
    /**
     * Filled in onSucceed from the reply body.
     */
    private RedPackEntity redPackEntity;   //接收解析对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yibei_detail);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Must run after initViews, because the request uses log_id and xyl, which are read there.
        rcomsubs();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);

        //得到元贝的id
        log_id = this.getIntent().getExtras().getString("log_id");
        // Only the exact value "gold" makes rcomsubs pick the gold endpoint; any other value, or
        // none, picks the other one.
        xyl = this.getIntent().getExtras().getString("gold");
        if (xyl == null) {
            xyl = "";
        }
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
    }

    /**
     * 得到详情数据
     */
    private void rcomsubs() {
        // Without a connection only a toast is shown; no request is made and the wait dialog never
        // appears.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> request = null;
            // A "gold" value selects golddetail; everything else, including "", selects advdetail.
            if (xyl.equals("gold")) {
                request = NoHttp.createStringRequest("https://api.app.example/index.php/zapi/member/golddetail", RequestMethod.POST);
            } else {
                request = NoHttp.createStringRequest("https://api.app.example/index.php/zapi/member/advdetail", RequestMethod.POST);
            }
            // The client, log_id, member_id and memtoken parameters carry the same values that are
            // concatenated for the sign parameter, and memtoken takes the stored USER_MOBILE
            // value.
            request.add(PostData.client, PostData.android);
            request.add(PostData.log_id, log_id);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            //加密串
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + log_id + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            // Connect and read timeouts are 10000 ms each, i.e. 10 seconds apiece.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The what code passed here is the one onSucceed compares against, so the reply is
            // only handled when the two match.
            requestQueue.add(NetWorkAddress.NETWORk_REDPACK_DEDAIL, request, onResponseListener);
        }
    }

    /**
     * Created when the field is initialised, before onCreate runs, so it already exists when
     * rcomsubs queues the request.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The dialog is shown only if it exists, is not already visible and the activity is
            // not finishing, so no dialog is shown over a closing screen.
            if (mWaitDialog != null) {
                if (!mWaitDialog.isShowing()) {
                    if (!isFinishing()) {
                        mWaitDialog.show();
                    }
                }
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (NetWorkAddress.NETWORk_REDPACK_DEDAIL == what) {//107返回该请求码

                // Only HTTP 200 is handled; any other code leaves the screen unchanged and shows
                // no message.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Log.i("response", response.get().toString());
                    // trim removes surrounding whitespace from the body before it is parsed into
                    // RedPackEntity.
                    redPackEntity = json.fromJson(response.get().toString().trim(), RedPackEntity.class);
                    // equals on the literal sends a null result to the else branch instead of
                    // throwing.
                    if ("success".equals(redPackEntity.getResult())) {
                        te_sendmessage_title.setText("详情");
                        yibeiConetent.setText(redPackEntity.getData().getText());
                        // The raw mtime value goes through MyjChineseConvertor before it is
                        // displayed.
                        yiBeiTime.setText(MyjChineseConvertor.GetjChineseConvertor(redPackEntity.getData().getMtime()));
                    } else {
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        toast(String.valueOf(redPackEntity.getMsg()));
                    }
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // Runs once the request ends, so the dialog shown in onStart is closed again.
            if (mWaitDialog != null)
                if (mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            // The same toast appears for every failure type; the branches below differ only by
            // exception class and each one just closes the dialog.
            toast("加载失败，请稍后重试");
            if (exception instanceof NetworkError) {//无网络
                if (mWaitDialog != null)
                    if (mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError) {//请求超时
                if (mWaitDialog != null)
                    if (mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError) {//找不到服务器
                if (mWaitDialog != null)
                    if (mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
            } else if (exception instanceof URLError) {//URL是错的
                if (mWaitDialog != null)
                    if (mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError) {
                //这个异常只会在仅仅查找缓存时没有找到缓存时返回
                if (mWaitDialog != null)
                    if (mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null)
                    if (mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
            } else if (exception instanceof ParseError) {//解析错误
                if (mWaitDialog != null)
                    if (mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
            } else {
                if (mWaitDialog != null)
                    if (mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
            }
        }
    };

    /**
     * Only the back button is handled; it closes the screen through defaultFinish.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
}
