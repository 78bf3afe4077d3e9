/*
 * Runs a withdrawal screen: it shows three balance strings passed in the launch intent, loads user
 * info when it opens, and posts a withdrawal request when the submit button is tapped. The radio
 * group listener keeps the chosen method's converted label in contentOptionsPay, which onClick and
 * setMoney compare with converted labels to choose a w_type code. Both requests share one
 * OnResponseListener, told apart by their what code, and each builds a new WaitDialog that onStart
 * shows and onFinish or onFailed dismisses. onCreate must bind the views before initViews and
 * initEvents use the fields, and onDestroy asks the queue to cancel requests signed with this
 * activity.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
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

public class TianxianActivcty extends BaseActivity {

    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.te_user_money)
    TextView te_user_money;
    @BindView(R.id.te_get_money)
    TextView te_get_money;
    @BindView(R.id.te_wait_red)
    TextView te_wait_red;
    @BindView(R.id.ed_user_mobile_phone)
    EditText ed_user_mobile_phone;
    @BindView(R.id.btn_message_tixian)
    Button btn_message_tixian;
    @BindView(R.id.ed_user_ger_money)
    EditText ed_user_ger_money;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    /**
     * Holds the launch intent, read once in initViews for the three money extras.
     */
    Intent intent;
    /**
     * Parsed user-info response; in the code shown only its code and message are read, to decide
     * whether to show a toast.
     */
    GetUserinfo get_userinfo;
    @BindView(R.id.text_user_title)
    TextView text_user_title;
    @BindView(R.id.re_content_message)
    RelativeLayout re_content_message;
    @BindView(R.id.te_chex_title)
    TextView te_chex_title;
    /**
     * Stays null until the user checks a radio button, and onClick treats null or empty as "no
     * method chosen". setMoney calls equals on it directly, so it depends on reaching that point
     * only through that guard.
     */
    String contentOptionsPay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianxian_activcty);

        // Binding has to run after setContentView and before initViews, because every @BindView
        // field stays null until the generated binding class fills it.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initdata();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_te_xain));
        imag_button_close.setVisibility(View.VISIBLE);
        btn_view_top_send.setBackgroundResource(R.mipmap.image_break);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // here from the drawable's minimum width and height.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable2, null, null, null);
        ed_user_mobile_phone.setText(SharePreferencesUtil.getStr(this,"USER_MOBILE"));
        intent = getIntent();
        // getStringExtra returns null for a missing key, and setText(null) leaves the view empty
        // rather than failing.
        te_get_money.setText( intent.getStringExtra("wait_money"));
        te_wait_red.setText( intent.getStringExtra("yet_money"));
        te_user_money.setText( intent.getStringExtra("have_money"));
    }

    @Override
    protected void initEvents() {
        btn_view_top_send.setOnClickListener(this);
        imag_button_close.setOnClickListener(this);
        btn_message_tixian.setOnClickListener(this);
        radio_group.setOnCheckedChangeListener(radio_group_payListener);

    }

    private void initdata() {
        // With no network the user only gets a toast, so no dialog is created and no request is
        // queued.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Replaces any earlier dialog reference; onStart shows whichever dialog this field
            // points to when the request begins.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.app.example/index.php/zapi/member/getinfo", RequestMethod.POST);
            request.add(PostData.mobile, SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this,"USER_ID"));
            // 10 * 1000 = 10,000 ms, so the connect timeout and the read timeout are each 10
            // seconds.
            request.setConnectTimeout(10 * 1000);         // 设置连接超时时间。
            request.setReadTimeout(10 * 1000);
            // The what code passed here comes back in every listener callback, which is how
            // onSucceed tells this user-info response apart from a withdrawal response.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_message_tixian:
                // TextUtils.isEmpty is true for both null and "", so this also covers the case
                // where no radio button has been checked yet.
                if(TextUtils.isEmpty(contentOptionsPay)){
                    toast(MyjChineseConvertor.GetjChineseConvertor(this,"请选择提现方式"));
                }else {
                    // The literal goes through the same converter as the radio button text, so
                    // both sides of equals come out in the same script and can match.
                    if (contentOptionsPay.equals(MyjChineseConvertor.GetjChineseConvertor(this, "微信"))) {
                        // The account field text is trimmed first, so input made only of spaces
                        // counts as empty.
                        if (TextUtils.isEmpty(text_user_title.getText().toString().trim())) {
                            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请输入微信号"));
                        }
                    }
                    if (contentOptionsPay.equals(MyjChineseConvertor.GetjChineseConvertor(this, "支付宝"))) {
                        if (TextUtils.isEmpty(text_user_title.getText().toString().trim())) {
                            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请输入支付宝账号"));
                        }
                    }
                    if (contentOptionsPay.equals(MyjChineseConvertor.GetjChineseConvertor(this, "银行卡"))) {
                        if (TextUtils.isEmpty(text_user_title.getText().toString().trim())) {
                            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请输入银行卡账号"));
                        }
                    }
                    setMoney();
                }
                break;
            case R.id.imag_button_close:
                // Closes the screen through the base-class helper.
                defaultFinish();
                break;
        }
    }

    /**
     * Sends the stored mobile number and user id, plus a w_type code picked from the chosen label.
     * The three labels map to "3", "2" and "1" in the order they are tested, and a label matching
     * none of them sends no w_type.
     */
    public  void setMoney() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.app.example/index.php/zapi/user/withdraw", RequestMethod.POST);
            request.add(PostData.mobile, SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this,"USER_ID"));
            if(contentOptionsPay.equals(MyjChineseConvertor.GetjChineseConvertor(this, "微信"))){
                request.add(PostData.w_type,"3");
            }else if (contentOptionsPay.equals(MyjChineseConvertor.GetjChineseConvertor(this, "支付宝"))){
                request.add(PostData.w_type,"2");
            }else if(contentOptionsPay.equals(MyjChineseConvertor.GetjChineseConvertor(this, "银行卡"))){
                request.add(PostData.w_type,"1");
            }
            request.setConnectTimeout(10 * 1000);         // 设置连接超时时间。
            request.setReadTimeout(10 * 1000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_WITH_DRAW, request, onResponseListener);


        }
    }
    /**
     * One listener handles both requests. onStart and onFinish manage the shared wait dialog, and
     * onSucceed branches on the what code.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // The dialog is not shown for an activity that is finishing, because showing a dialog
            // whose window is going away can throw. The isShowing check stops it from being shown
            // twice.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            ChanModel chanModel;
            if (what == NetWorkAddress.NETWORk_ADDRESS_WITH_DRAW) {
                // Only HTTP 200 responses are parsed. Any other status reaches no branch, so the
                // user sees no message.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // json is the parser field from the base class; the response body is mapped to
                    // ChanModel to read its code and message.
                    chanModel = json.fromJson(response.get().toString(), ChanModel.class);

                    // Calling equals on the literal keeps a null code from throwing; a null code
                    // goes to the else branch.
                    if ("success".equals(chanModel.getCode())) {
                        toast(chanModel.getMsg());
                        // When the withdrawal succeeds the server message is shown and the screen
                        // closes.
                        defaultFinish();
                    } else {
                        toast(chanModel.getMsg());
                    }

                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // The parsed result is kept in get_userinfo, and only a non-success code
                    // produces visible feedback.
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                    if (!"success".equals(get_userinfo.getCode())) {
                        toast(get_userinfo.getMsg());
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            // Every failure shows the same toast. Each branch below only dismisses the dialog, so
            // all exception types end the same way.
            toast(MyjChineseConvertor.GetjChineseConvertor(TianxianActivcty.this, "请求失败，请检查网络后重试"));

            // 这里的异常是底层传过来的异常，是我们不能控制的。
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {// 系统不支持的请求方法：
                // your request method not the
                // supported method type.
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {//数据解析错误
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
            // Pairs with onStart so the dialog closes once the request is over, whether it
            // succeeded or failed.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
    RadioGroup.OnCheckedChangeListener radio_group_payListener = new RadioGroup.OnCheckedChangeListener(){

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked id is read back from the group, and that button's text is converted the
            // same way as the labels compared in onClick and setMoney.
            int radioButtonId = group.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton)TianxianActivcty. this.findViewById(radioButtonId);
            contentOptionsPay = MyjChineseConvertor.GetjChineseConvertor(TianxianActivcty.this, rb.getText().toString());
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The guard avoids a call on a missing queue if the base class never created one.
        if (requestQueue != null) {
            // 和关闭页面的时候，取消请求。
            requestQueue.cancelBySign(this);
        }
    }
}
