/*
 * Drives a password-reset screen: the user picks a dialing area, enters a phone number, requests
 * an SMS code, then enters the code and the new password twice. Both network calls go through
 * RetrofitManager as RxJava observables that run on the io scheduler and deliver on the main
 * thread. Each call is signed with an MD5 digest of its parameters plus PostData.key. area_code is
 * shared state: it starts as "86" from the label, is replaced by the SelectCountryActivity result,
 * and is read by both requests. A successful code request starts a 60-second Countdown that
 * disables the send button until it finishes, and onDestroy cancels that timer.
 */
package com.elvavex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Sendsms;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_user_phone)
    EditText ed_user_phone;
    @BindView(R.id.ed_user_verification_code)
    EditText ed_user_verification_code;
    @BindView(R.id.btn_send_verification_code)
    Button btn_send_verification_code;
    @BindView(R.id.ed_user_pwd)
    EditText ed_user_pwd;
    @BindView(R.id.ed_user_pwd_s)
    EditText ed_user_pwd_s;
    @BindView(R.id.btn_log)
    Button btn_log;
    @BindView(R.id.select_phone_area)
    TextView selectPhoneArea;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    /**
     * Dialing code without the plus sign, e.g. "86". It is the first request parameter and the
     * first part of both signatures.
     */
    private String area_code;
    /**
     * Holds the last response from either request. Each callback assigns it and then reads it
     * right away.
     */
    Sendsms smsCodeData;
    Intent intent;
    /**
     * Null until the first successful code request. Each later success creates a new timer.
     */
    private Countdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forget_pwd);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_user_forget_pwd));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null); //设置左图标
        selectPhoneArea.setText("+86");
        // Strips the "+" so "+86" becomes "86". The label and area_code must stay in step, and
        // onActivityResult keeps them that way.
        area_code = selectPhoneArea.getText().toString().replaceAll("\\+", "");

    }

    @Override
    protected void initEvents() {
        btn_send_verification_code.setOnClickListener(this);
        btn_log.setOnClickListener(this);
        imag_button_close.setOnClickListener(this);
        selectPhoneArea.setOnClickListener(this);

        intent = getIntent();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_verification_code:
                //发送验证码
                sendPhoneCode();
                break;
            case R.id.btn_log:
                checkData();
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
            // The picker is started with request code 100, which onActivityResult matches. It is
            // also passed a "type" extra of 3.
            case R.id.select_phone_area:
                Intent selectCountry = new Intent(this, SelectCountryActivity.class);
                selectCountry.putExtra("type", 3);
                startActivityForResult(selectCountry, 100);
                break;

        }
    }

    /**
     * 发送验证码
     */
    private void sendPhoneCode() {
        // An empty phone number gives one message, and fewer than 10 characters after trimming
        // gives another. For example, "123456789" (9 characters) is rejected, while "1234567890"
        // goes on to SendCode.
        if (!TextUtils.isEmpty(ed_user_phone.getText().toString().trim())) {
            if (ed_user_phone.getText().toString().trim().length() < 10) {
                toast(getString(R.string.str_ssss_ddss_error));
            } else {
                SendCode();
            }
        } else {
            toast(getString(R.string.str_error_mobile_empty));
        }

    }

    /**
     * 发送验证码
     */
    private void SendCode() {
        // Connectivity is checked before the loading indicator is shown, so no indicator appears
        // when offline.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));

        } else {
            // The digest order differs from the argument order: area code, "android", phone,
            // "reset", then the key. For example, area 86 and phone 1234567890 hash
            // "86android1234567890reset" followed by the key.
            showloading(true);
            //获取服务器短信验证码
            RetrofitManager
                    .builder()
                    .smsCode(area_code,
                            ed_user_phone.getText().toString().trim(),
                            "reset",
                            "android",
                            MD5.GetMD5Code(area_code + "android" + ed_user_phone.getText().toString().trim() + "reset" + PostData.key)
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Sendsms>() {
                        @Override
                        public void call(Sendsms logBean) {
                            EZLogger.i("checkMobild:", logBean.toString());
                            hideloadings();
                            smsCodeData = logBean;
                            // Only a result of exactly "success" starts the timer: 60000 ms,
                            // ticking every 1000 ms. Any other result, including null, shows the
                            // failure toast and leaves the button clickable.
                            if ("success".equals(smsCodeData.getResult())) {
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
                            // Any error, not only lost connectivity, hides the loader and shows
                            // the no-network message.
                            hideloadings();
                            toast(getString(R.string.str_no_network));
                        }
                    });
        }
    }

    /**
     * 校验数据
     */
    private void checkData() {
        // Checks run in order and stop at the first failure: phone empty, phone under 10
        // characters, code empty, new password empty, confirmation under 6 characters, then
        // connectivity. The two passwords are compared only after all of these pass.
        final String userPhone = ed_user_phone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            toast(getString(R.string.str_ssss_ddss));
            return;
        }
        if (userPhone.length() < 10) {
            toast(getString(R.string.str_ssss_ddss_error));
            return;
        }
        if (TextUtils.isEmpty(ed_user_verification_code.getText().toString().trim())) {
            toast(getString(R.string.str_error_empty_version_code));
            return;
        }
        if (TextUtils.isEmpty(ed_user_pwd.getText().toString().trim())) {
            toast(getString(R.string.str_error_empity_pwd));
            return;
        }
        if (ed_user_pwd_s.getText().toString().trim().length() < 6) {
            toast(getString(R.string.str_error_length_pwd));
            return;
        }
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }

        // The comparison uses the raw text without trimming, so leading or trailing spaces must
        // match exactly in both fields.
        if (ed_user_pwd.getText().toString().equals(ed_user_pwd_s.getText().toString())) {
            //提交数据
            logIn();
        } else {
            //密码不一致
            toast(getString(R.string.str_user_pwd_error));

        }

    }

    /**
     * 重置密码接口
     */
    private void logIn() {
        // The call sends area code, client tag, phone, password, confirmation and code. The digest
        // joins area code, "android", phone, confirmation, password, code and key, so the
        // confirmation comes before the password there.
        showloading(true);
        RetrofitManager
                .builder()
                .resetPwd(area_code,
                        PostData.android,
                        ed_user_phone.getText().toString().trim(),
                        ed_user_pwd.getText().toString().trim(),
                        ed_user_pwd_s.getText().toString().trim(),
                        ed_user_verification_code.getText().toString().trim(),
                        MD5.GetMD5Code(area_code + "android" + ed_user_phone.getText().toString().trim() + ed_user_pwd_s.getText().toString().trim() + ed_user_pwd.getText().toString().trim() + ed_user_verification_code.getText().toString().trim() + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Sendsms>() {
                    @Override
                    public void call(Sendsms logBean) {
                        EZLogger.i("checkMobild:", logBean.toString());
                        hideloadings();
                        smsCodeData = logBean;
                        // On "success" the server message is shown and the screen closes. On any
                        // other result the message is shown and the form stays open for another
                        // try.
                        if ("success".equals(smsCodeData.getResult())) {
                            //成功
                            toast(smsCodeData.getMsg());
                            defaultFinish();
                        } else {
                            //失败
                            toast(smsCodeData.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        toast(getString(R.string.str_no_network));
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        // Stops the timer so onTick and onFinish no longer touch the button after the activity is
        // gone.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result from request 100 replaces area_code. A cancelled pick keeps the
        // previous code and label.
        if (resultCode == RESULT_OK && requestCode == 100) {
            area_code = data.getStringExtra("area_code");
            selectPhoneArea.setText("+" + area_code);
        }

    }

    /**
     * 计时器
     */
    class Countdown extends CountDownTimer {
        //countDownInterval是计时的间隔
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the green send style and label, and makes the button clickable again.
         */
        @Override
        public void onFinish() {
            //计时完成
            btn_send_verification_code.setBackgroundResource(R.color.color_version_code_bg);
            btn_send_verification_code.setTextColor(Color.rgb(27, 179, 91));
            btn_send_verification_code.setText(getString(R.string.str_dadas_sas));
            btn_send_verification_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // On each tick, e.g. millisUntilFinished of 59000, the label shows "59" followed by
            // the suffix string. Integer division drops the remainder, so 59999 also shows 59.
            btn_send_verification_code.setClickable(false);
            btn_send_verification_code.setBackgroundResource(R.color.color_text_hit);
            btn_send_verification_code.setTextColor(Color.rgb(115, 115, 115));
            btn_send_verification_code.setText(millisUntilFinished / 1000 + getString(R.string.str_cut_saoda));
        }
    }

}
