/*
 * Shows the detail of one credit record, identified by log_id. onCreate binds the views, reads
 * "log_id" from the intent extras in initViews and wires the back button. It then posts a NoHttp
 * string request through requestQueue. onResponseListener shows the wait dialog in onStart and
 * dismisses it in onFinish and in each failure branch. A JSON response whose result is "success"
 * fills the title, description and time; any other result shows the server's message as a toast.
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
import com.elvavex.android.activity.entity.YiBei;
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

public class YiBeiDetailActivity extends BaseActivity {

    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.yibei_conetent)
    TextView yibeiConetent;
    @BindView(R.id.yibei_time)
    TextView yiBeiTime;

    /**
     * Record id from the "log_id" extra. It is read in initViews, so rcomsubs must run after that,
     * as it does in onCreate.
     */
    private String log_id;
    /**
     * The most recently parsed response, replaced on each successful call.
     */
    private YiBei yiBeiEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yibei_detail);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        // Runs after initViews because the request body needs log_id.
        rcomsubs();

    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable =getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        // getExtras() is used directly, so the activity must be started with extras present.
        log_id =getIntent().getExtras().getString("log_id");

    }
    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
    }


    private void rcomsubs(){

        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        }else {
            // POST string request; the parameters are added below as form fields.
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/mbcoindetail", RequestMethod.POST);

            request.add(PostData.client, PostData.android);
            request.add(PostData.log_id, log_id);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this,"USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            // sign is the MD5 of client, log_id, user id, mobile and PostData.key, concatenated in
            // the same order as the fields added above.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + log_id + SharePreferencesUtil.getStr(this,"USER_ID") + SharePreferencesUtil.getStr(this,"USER_MOBILE") + PostData.key));

            // Connect and read timeouts are 10 seconds each.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);

            // The request code NETWORk_YIBEI_DEDAIL is passed back to each callback, so onSucceed
            // can recognise this request.
            requestQueue.add(NetWorkAddress.NETWORk_YIBEI_DEDAIL, request, onResponseListener);
        }
    }
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

            // The isFinishing check keeps the dialog from being shown on an activity that is
            // closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_YIBEI_DEDAIL) {
                // Only HTTP 200 is processed; any other status goes to default and leaves the
                // views unchanged.
                switch (response.getHeaders().getResponseCode()) {
                    case 200:
                        // The trimmed response body is parsed into a YiBei.
                        yiBeiEntity= json.fromJson(response.get().toString().trim(), YiBei.class);
                        Log.e("算力detail：", response.toString());
                        Log.e("算力detail22：", yiBeiEntity.toString());
                        if ("success".equals(yiBeiEntity.getResult())) {
                            // The title is built from the money value and, like every label here,
                            // passed through MyjChineseConvertor.
                            te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(YiBeiDetailActivity.this,"获得"+yiBeiEntity.getData().getMoney()+"个算力"));
                            // One sentence is built from mobile, the shop name in parentheses, the
                            // order id, memo and money.
                            yibeiConetent.setText(MyjChineseConvertor.GetjChineseConvertor("用户"+yiBeiEntity.getData().getMobile()+"在"+"("+yiBeiEntity.getData().getShop_name()+")"+"店铺消费，订单号"+yiBeiEntity.getData().getOrder_id()+"，您由此获得"+yiBeiEntity.getData().getMemo()+yiBeiEntity.getData().getMoney()+"个算力"));
                            yiBeiTime.setText(MyjChineseConvertor.GetjChineseConvertor(yiBeiEntity.getData().getMtime()));
                            break;
                        } else {
                            // For a non-success result the server's msg is shown and the views
                            // keep their earlier text.
                            toast(yiBeiEntity.getMsg());

                            break;
                        }
                    default:
                        break;
                }
            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {

            // Network, timeout and unknown-host errors show the no-network toast. Every other
            // exception type only dismisses the dialog and gives the user no message.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {//网络错误
                toast(getString(R.string.str_no_network));
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {//请求超时
                toast(getString(R.string.str_no_network));
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {//找不到服务器
                toast(getString(R.string.str_no_network));
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {//URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                //这个异常只会在仅仅查找缓存时候出现，缓存不存在会返回这个错误
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                //系统不支持的请求方式
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            }
        }

        @Override
        public void onFinish(int what) {
            // Runs after both success and failure; the isShowing check makes a repeated dismiss
            // harmless.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    @Override
    public void onClick(View v) {

        // Only the back button is registered in initEvents, so it is the only id handled.
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
}
