/*
 * Shows the user's available cash points from the amount_points extra and, when the button is
 * pressed, posts a set_spokesman request carrying the stored user id. initViews sets the title,
 * the back button and the points text, and initEvents routes both buttons to onClick. The request
 * goes out only when the extra is non-empty and ConsUtils.formatStirngOne accepts it.
 * onResponseListener shows and dismisses the wait dialog, toasts the server message, and closes
 * the screen when the code is "success".
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.icon.CircleImageView;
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
 * 推广
 */



public class UseeCentenThreeActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_moneys)
    TextView te_moneys;
    @BindView(R.id.btn_daiyan)
    Button btn_daiyan;
    @BindView(R.id.image_circle)
    CircleImageView image_circle;
    /**
     * Saved in initViews and read again in onClick to check amount_points before sending.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usee_centen_three);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_can_dai_yan_oersion));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable nav_right = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size here or the back icon would not appear.
        nav_right.setBounds(0, 0, nav_right.getMinimumWidth(), nav_right.getMinimumHeight());
        imag_button_close.setCompoundDrawables(nav_right, null, null, null);
        intent=getIntent();
        // The label and the value are joined before conversion, so the whole line passes through
        // the converter. If the extra is absent, string concatenation appends "null".
        te_moneys.setText(MyjChineseConvertor.GetjChineseConvertor(this,"可用现金积分："+intent.getStringExtra("amount_points")));
        Glide.with(this).load("").error(R.mipmap.touxiang).into(image_circle);
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        btn_daiyan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_daiyan:
                // Both checks must pass before anything is sent. If either fails, the click does
                // nothing and shows no message.
                if(!TextUtils.isEmpty(intent.getStringExtra("amount_points"))){
                    if(ConsUtils.formatStirngOne(intent.getStringExtra("amount_points"))) {
                        set_spokesman();
                    }
                }
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
            default:
                break;
        }

    }

    private void set_spokesman() {
        // With no connection, a toast is shown and no dialog or request is created.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A fresh WaitDialog is created for each request; onStart shows it when the queue
            // starts.
            mWaitDialog = new WaitDialog(UseeCentenThreeActivity.this);
            String url = "https://api.example/index.php/zapi/user/set_spokesman";
            Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
            // The only parameter is the user id read from shared preferences under "USER_ID"; the
            // points value is used only in the local check.
            request.add(PostData.user_id, SharePreferencesUtil.getStr(UseeCentenThreeActivity.this, "USER_ID"));

            // Connect and read timeouts are each 10000 ms, which is 10 seconds.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_SET_SPOkESMAN, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Skips showing the dialog if it is already visible or the activity is finishing.
            if (null != mWaitDialog && !mWaitDialog.isShowing() && !UseeCentenThreeActivity.this.isFinishing()) {
                mWaitDialog.show();
            }
        }
        @Override
        public void onFinish(int what) {
            if (null != mWaitDialog && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_SET_SPOkESMAN) {
                // Responses with a code other than 200 are dropped with no message.
                if (response.getHeaders().getResponseCode() == 200) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    // The constant comes first so a null code falls to the else branch. Both
                    // branches toast msg, and only success finishes the activity.
                    if("success".equals(chanModel.getCode())){
                        toast(chanModel.getMsg());
                        defaultFinish();
                    }else{
                        toast(chanModel.getMsg());
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every error type dismisses the wait dialog, and a message is then shown to the
            // user.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
            // The failure text is a fixed Chinese string passed through the converter, unlike the
            // five screen, which uses the str_no_network resource.
            toast(String.valueOf(MyjChineseConvertor.GetjChineseConvertor(UseeCentenThreeActivity.this, "请求失败，请稍后重试")));
        }
    };
}
