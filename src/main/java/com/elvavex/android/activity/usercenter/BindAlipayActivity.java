/*
 * Collects an Alipay account name and number, a password typed twice and an SMS code, then posts
 * them to the server to save the account. The send-code button posts the phone number stored under
 * "PHONE" to an SMS endpoint, and a "success" reply starts a 60-second Countdown that disables and
 * relabels that button until it ends. Both requests go through the shared requestQueue with one
 * onResponseListener, which tells the replies apart by their NetWorkAddress what-code and shows
 * the wait dialog while a request runs. The save request is sent only after every form check in
 * onViewClicked passes, and a successful save ends with defaultFinish.
 */
package com.elvavex.android.activity.usercenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.Sendsms;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.HttpURLConnection;

public class BindAlipayActivity extends BaseActivity {

    @BindView(R.id.imag_button_close)
    Button        imagButtonClose;
    @BindView(R.id.te_sendmessage_title)
    TextView      teSendmessageTitle;
    @BindView(R.id.btn_view_top_send)
    Button        btnViewTopSend;
    @BindView(R.id.ed_alipay_name)
    EditText      edAlipayName;
    @BindView(R.id.ed_alipay_no)
    EditText      edAlipayNo;
    @BindView(R.id.ed_pwd)
    EditText      edPwd;
    @BindView(R.id.ed_pwd_2)
    EditText      edPwd2;
    @BindView(R.id.ed_sms_code)
    EditText      edSmsCode;
    @BindView(R.id.btn_send_sms)
    Button        btnSendSms;
    @BindView(R.id.btn_add)
    Button        btnAdd;

    /**
     * 验证码类.
     */
    private Sendsms       smsCodeData;
    /**
     * 定时. .
     */
    private Countdown     countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);
        // Binding must come before initViews, which uses the bound fields; without it those fields
        // are still null.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @SuppressWarnings ( "deprecation" )
    @Override
    protected void initViews() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the back icon's
        // bounds are set to its own minimum size first.
        imagButtonClose.setVisibility(View.VISIBLE);
        Drawable drawleft = getResources().getDrawable(R.mipmap.image_break);
        drawleft.setBounds(0, 0, drawleft.getMinimumWidth(), drawleft.getMinimumHeight());
        imagButtonClose.setCompoundDrawables(drawleft, null, null, null);
        teSendmessageTitle.setText(getString(R.string.str_add_alipay));
        //-------------------
        String aliPayName = getIntent().getStringExtra("alipay_name");
        // Both fields are filled from optional intent extras; a missing or empty extra leaves the
        // field blank, and the name passes through MyjChineseConvertor before it is shown.
        if(!TextUtils.isEmpty(aliPayName)) edAlipayName.setText(MyjChineseConvertor.GetjChineseConvertor(aliPayName));
        String aliPayNo = getIntent().getStringExtra("alipay_no");
        if(!TextUtils.isEmpty(aliPayNo)) edAlipayNo.setText(aliPayNo);
    }


    @Override
    protected void initEvents() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the running timer stops further onTick or onFinish calls from touching the
        // button after the activity is destroyed.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler for the three annotated ids: close, send code and save.
     */
    @OnClick ({
            R.id.imag_button_close,
            R.id.btn_add,
            R.id.btn_send_sms,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imag_button_close:
                this.finish();
                break;
            case R.id.btn_send_sms:
                // Without a stored phone number the tap does nothing and shows no message.
                if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(this,"PHONE"))) {
                    SendCode(SharePreferencesUtil.getStr(this,"PHONE"));
                }
                break;
            case R.id.btn_add:
                // 用户名
                String alipayName = edAlipayName.getText().toString().trim();
                if(TextUtils.isEmpty(alipayName)){
                    toast(getString(R.string.str_hint_alipay_name));
                    return;
                }
                // 支付宝账号
                String alipayNo = edAlipayNo.getText().toString().trim();
                if(TextUtils.isEmpty(alipayNo)){
                    toast(getString(R.string.hint_alipay_no));
                    return;
                }
                // 密码
                String pwd = edPwd.getText().toString().trim();
                // Input is trimmed before the length test, so "12345" or " 12345 " both fail the
                // six-character minimum.
                if ( TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    toast(getString(R.string.hit_str_bank_card_user_pwd));
                    return;
                }
                // 密码确认
                String pwd2 = edPwd2.getText().toString().trim();
                if (TextUtils.isEmpty(pwd2) || pwd2.length() < 6) {
                    toast(getString(R.string.hit_str_bank_card_user_pwd_ago));
                    return;
                }
                String smsCode = edSmsCode.getText().toString().trim();
                // Matching is tested before the SMS code, so a password mismatch is reported even
                // when the code field is also empty.
                if(pwd.equals(pwd2)){
                    if(!TextUtils.isEmpty(smsCode)) {
                        handlerSaveAlipay(alipayName,alipayNo,pwd,smsCode);
                    }else{
                        toast(getString(R.string.hit_str_bank_card_user_sms));
                        return;
                    }
                }else{
                    toast(MyjChineseConvertor.GetjChineseConvertor(this,"两次输入密码不一致"));
                    return;
                }
                break;
        }
    }

    /**
     * Drives the send-code button while a code is pending: disabled and counting down on each
     * tick, clickable again when time runs out.
     */
    class Countdown extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Turns the button back into a "get again" prompt and makes it clickable, which is the
            // only place it is re-enabled.
            btnSendSms.setBackgroundResource(R.drawable.btn_bg_code);
            btnSendSms.setTextColor(getResources().getColor(R.color.red_press));
            btnSendSms.setText(MyjChineseConvertor.GetjChineseConvertor(BindAlipayActivity.this, "点击可重新获取"));
            btnSendSms.setClickable(true); // 设置可点击
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45300 ms left shows 45. The button stays
            // clickable until the first tick arrives.
            btnSendSms.setClickable(false); // 设置不可点击
            btnSendSms.setBackgroundResource(R.drawable.btn_bg_code);
            btnSendSms.setTextColor(getResources().getColor(R.color.red_press));
            btnSendSms.setText((millisUntilFinished / 1000) + MyjChineseConvertor.GetjChineseConvertor(BindAlipayActivity.this, "秒后重新获取"));// 设置倒计时时间
        }
    }

    // ----------------------------handler等方法操作----------------------------
    private void SendCode(String mobile) {
        // Without a network connection no request is queued and only a hint is shown.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/passport/smsvcode", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.mobile, mobile);
            // The sign is the MD5 of the client value, mobile, type and PostData.key joined in
            // that order; changing any of these values or their order gives a different hash.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + mobile + PostData.type_register + PostData.key));
            request.add(PostData.type, PostData.type_register);
            // Connect and read timeouts are each 10 * 1000 = 10000 ms.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // The what-code passed here is the value onSucceed compares against to route the
            // reply.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_SEND_SMS, request, onResponseListener);
        }
    }

    /**
     * Posts the Alipay name, account, password and SMS code together with the stored member id and
     * token, signed like SendCode.
     */
    private void handlerSaveAlipay(String alipayname,String alipayno,String pend,String code) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/savealipayinfo", RequestMethod.POST);
            request.add(PostData.alipay_name, alipayname);
            request.add(PostData.alipay_no, alipayno);
            request.add(PostData.client, PostData.android);
            request.add(PostData.mbtxpwd, pend);
            // The member id and memtoken come from the stored "USER_ID" and "USER_MOBILE" entries;
            // an empty store sends them empty.
            String memberId = SharePreferencesUtil.getStr(this,"USER_ID");
            String memtoken = SharePreferencesUtil.getStr(this,"USER_MOBILE");
            request.add(PostData.member_id, memberId);
            request.add(PostData.memtoken, memtoken);
            request.add(PostData.vcode, code);
            // The sign covers name, account, client, password, member id, memtoken and code, then
            // PostData.key, in exactly this order.
            String orderStr = alipayname + alipayno + PostData.android + pend + memberId + memtoken + code + PostData.key;
            request.add(PostData.sign, MD5.GetMD5Code(orderStr));
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // what 方法的标识
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SAVE_ALIPAY, request, onResponseListener);
        }
    }

    /**
     * Shared by both requests. Each callback gets the what-code, and only onSucceed branches on
     * it.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The dialog is shown only while the activity is not finishing, and never a second
            // time when it is already showing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if(what == NetWorkAddress.NETWORk_ADDRESS_SEND_SMS){
                // A reply whose code is not 200 is dropped without a message; onFinish still
                // closes the dialog.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.e("code",response.get().toString());
                    smsCodeData = json.fromJson(response.get().toString(), Sendsms.class);
                    if ("success".equals(smsCodeData.getResult())) {
                        if (countdown != null) {
                            countdown.cancel();
                        }
                        // The old timer is cancelled first so two timers never write to the button
                        // at once. The new one runs 60 * 1000 = 60000 ms with a 1000 ms tick.
                        countdown = new Countdown(60 * 1000, 1000);
                        countdown.start();
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(BindAlipayActivity.this, smsCodeData.getMsg()));
                    }
                }
            }else if(what == NetWorkAddress.NETWORk_ADDRESSSTART_SAVE_ALIPAY){
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    // Only a "success" result closes the screen; any other result keeps the form
                    // and shows the server's msg through the converter.
                    if("success".equals(common.getResult())){
                        defaultFinish();
                    }else{
                        toast(MyjChineseConvertor.GetjChineseConvertor(BindAlipayActivity.this, common.getMsg()));
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request only closes the dialog; the user gets no message.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFinish(int what) {
            // Runs after success or failure, so the dialog always closes once a request ends.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
}
