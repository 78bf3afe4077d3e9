/*
 * Lets the user set a payment password confirmed by an SMS code. Tapping btn_send_sms runs
 * SendCode. It checks connectivity and requests a "verify" code. On success it starts a 60-second
 * Countdown that keeps the button unclickable and shows the seconds left. Tapping btn_confirm runs
 * confirm, which requires the code and both password fields to be non-empty. It then sends the MD5
 * hashes of both passwords with the code and a signature, and closes the screen on success.
 * onDestroy cancels any running countdown so the timer stops updating this activity's views.
 */
package com.elvavex.android.activity.bind;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.Sendsms;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.ToolsHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SetPayPwdActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.phone_ev)
    EditText phoneEv;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.msg_code_ev)
    EditText msgCodeEv;
    @BindView(R.id.btn_send_sms)
    TextView btnSendSms;
    @BindView(R.id.pwd_ev)
    EditText pwdEv;
    @BindView(R.id.msg_code_lay)
    LinearLayout msgCodeLay;
    @BindView(R.id.confirm_pwd_ev)
    EditText confirmPwdEv;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Read from the password fields on each confirm call. Only their MD5 hashes leave the device.
     */
    private String pwdStr;
    private String pwdConfirmStr;
    /**
     * Timer created after each successful send. It is null until the first one, which is why
     * onDestroy checks for null.
     */
    private Countdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("设置支付密码");
        // Prefills the phone field from the "PHONE" preference. The requests themselves use the
        // USER_ID and USER_MOBILE preferences, not this field's text.
        phoneEv.setText(SharePreferencesUtil.getStr(this, "PHONE"));

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    private void sendPhoneCode() {
        SendCode();
    }

    private void SendCode() {
        // With no network, no request is made and the loading indicator is never shown.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            Log.i("phone:",phoneEv.getText().toString());
            RetrofitManager.builder()
                    .smsCodeVerify(PostData.android,SharePreferencesUtil.getStr(this, "USER_ID"),SharePreferencesUtil.getStr(this, "USER_MOBILE"),"verify",
                            MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + "verify" + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Sendsms>() {
                        @Override
                        public void call(Sendsms logBean) {
                            EZLogger.i("checkMobild:", logBean.toString());
                            hideloadings();
                            if ("success".equals(logBean.getResult())) {
                                // 60000 ms total with 1000 ms ticks. The button counts down from
                                // about 60 seconds before onFinish re-enables it.
                                countdown = new Countdown(60000, 1000);
                                countdown.start();
                                toast(getString(R.string.str_sasasasarr));
                            } else {
                                toast(getString(R.string.str_sasasasarr_error));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                            toast(getString(R.string.str_sasasasarr_error));
                        }
                    });
        }

    }

    /**
     * Drives the send button through the cool-down. onTick disables it and shows the seconds
     * remaining; onFinish restores the brand background, white text and clickability.
     */
    class Countdown extends CountDownTimer {

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnSendSms.setBackgroundResource(R.drawable.bg_brand);
            btnSendSms.setTextColor(getResources().getColor(R.color.white));
            // Padding is set again after setBackgroundResource, because a new background drawable
            // can replace the view's padding with its own.
            btnSendSms.setPadding(ToolsHelper.dp2px(SetPayPwdActivity.this, 5), ToolsHelper.dp2px(SetPayPwdActivity.this, 8), ToolsHelper.dp2px(SetPayPwdActivity.this, 5), ToolsHelper.dp2px(SetPayPwdActivity.this, 8));
            btnSendSms.setText(MyjChineseConvertor.GetjChineseConvertor(SetPayPwdActivity.this,"重新获取"));
            btnSendSms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnSendSms.setClickable(false);
            btnSendSms.setBackgroundResource(R.drawable.btn_bg_code);
            btnSendSms.setPadding(ToolsHelper.dp2px(SetPayPwdActivity.this, 5), ToolsHelper.dp2px(SetPayPwdActivity.this, 8), ToolsHelper.dp2px(SetPayPwdActivity.this, 5), ToolsHelper.dp2px(SetPayPwdActivity.this, 8));
            btnSendSms.setTextColor(getResources().getColor(R.color.red_press));

            // Integer division truncates. For example, 42700 ms left gives 42, shown before the
            // localized suffix.
            btnSendSms.setText((millisUntilFinished / 1000) + MyjChineseConvertor.GetjChineseConvertor(SetPayPwdActivity.this,"秒后重新获取"));
        }

    }

    @OnClick({R.id.base_back_img, R.id.btn_send_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_send_sms:
                sendPhoneCode();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        pwdStr = pwdEv.getText().toString();
        pwdConfirmStr = confirmPwdEv.getText().toString();
         // Only emptiness is checked, in the order code, password, confirmation. The first empty
         // field produces its toast and stops the request.
         if(TextUtils.isEmpty(msgCodeEv.getText().toString())){
             toast("请输入验证码");
        }else if(TextUtils.isEmpty(pwdStr)){
             toast("请输入密码");
        }else if(TextUtils.isEmpty(pwdConfirmStr)){
             toast("请输入确认密码");
        }else {
            showloading(true);
            RetrofitManager.builder()
                    .setpaypwd(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"), SharePreferencesUtil.getStr(this, "USER_MOBILE"), MD5.GetMD5Code(pwdConfirmStr),MD5.GetMD5Code(pwdStr) , msgCodeEv.getText().toString(),
                            MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + MD5.GetMD5Code(pwdConfirmStr) + MD5.GetMD5Code(pwdStr) + msgCodeEv.getText().toString() + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common logBean) {
                            EZLogger.i("checkMobild:", logBean.toString());
                            hideloadings();
                            if ("success".equals(logBean.getResult())) {

                                toast(logBean.getMsg());
                                // On success the server message is shown and the screen closes.
                                // Any other result only shows the message, so the user can correct
                                // the input.
                                finish();
                            } else {
                                toast(logBean.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A network or response failure hides the indicator and shows a
                            // generic failure message instead of the server's.
                            hideloadings();
                            toast("设置失败，请稍后重试");
                        }
                    });
        }

    }


}
