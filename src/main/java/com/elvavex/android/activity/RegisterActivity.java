/*
 * Registration screen that collects an area code, a phone number, an SMS code, a password entered
 * twice and an optional referrer phone. Tapping get_code_tv checks the phone and requests a
 * "signup" SMS code. On success a 60-second Countdown keeps the button unclickable. Tapping
 * register_btn runs checkData, whose checks stop at the first failure, and then logIn posts the
 * registration; a successful response closes the screen. area_code starts as 86 from the label and
 * can be replaced by the result of SelectCountryActivity (request 100). Both requests carry an MD5
 * signature of their values plus PostData.key.
 */
package com.elvavex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.web.RegistrationProtocolActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Sendsms;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.select_phone_area)
    TextView selectPhoneArea;
    @BindView(R.id.phone_ev)
    EditText phoneEv;
    @BindView(R.id.sms_code_ev)
    EditText smsCodeEv;
    @BindView(R.id.password_ev)
    EditText passwordEv;
    @BindView(R.id.password_confirm_ev)
    EditText passwordConfirmEv;
    @BindView(R.id.share_phone_ev)
    EditText sharePhoneEv;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.xieyi_cb)
    CheckBox xieyiCb;
    @BindView(R.id.message_tv)
    TextView message_tv;
    Intent intent;

    /**
     * Last response from either the SMS request or the registration request, since both are parsed
     * as Sendsms.
     */
    Sendsms smsCodeData;


    /**
     * Country code without the plus sign; it is sent with both requests and included in both
     * signatures.
     */
    private String area_code;
    /**
     * Kept so onDestroy can cancel a running countdown; it stays null until a code has been sent
     * successfully.
     */
    private Countdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // This call replaces the mode set on the line above, so the effective mode is pan, with
        // the keyboard hidden on start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText(getString(R.string.str_user_register));
        selectPhoneArea.setText("+86");
        // Strips the plus so only digits are stored, e.g. "+86" becomes "86".
        area_code = selectPhoneArea.getText().toString().replaceAll("\\+", "");
    }

    @Override
    protected void initEvents() {
        // The box is checked before its listener is attached, so CheckBoxListener does not run for
        // this initial state.
        xieyiCb.setChecked(true);
        intent = getIntent();
        xieyiCb.setOnCheckedChangeListener(new RegisterActivity.CheckBoxListener());
        phoneEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches the referrer hint by phone length. At exactly 10 characters, with the
                // referrer field still empty, it shows the "must" hint; at 11 it shows the normal
                // hint. This mirrors the rule in checkData that a 10-digit number needs a
                // referrer.
                if (s.length() == 10 && TextUtils.isEmpty(sharePhoneEv.getText().toString().trim())) {
                    sharePhoneEv.setHint(getResources().getString(R.string.str_sasdadada_dd_phone_must));
                }
                if (s.length() == 11) {
                    sharePhoneEv.setHint(getResources().getString(R.string.str_sasdadada_dd_phone));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One handler for five ids; each case either closes the screen, starts a request flow or opens
     * another screen.
     */
    @OnClick({R.id.base_back_img, R.id.get_code_tv, R.id.message_tv, R.id.register_btn, R.id.select_phone_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.get_code_tv:
                sendPhoneCode();
                break;
            case R.id.register_btn:
                checkData();
                break;
            case R.id.message_tv:
                Intent intent = new Intent(this, RegistrationProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.select_phone_area:
                Intent intent1 = new Intent(this, SelectCountryActivity.class);
                intent1.putExtra("type", 2);
                // Request code 100 is the one onActivityResult checks before reading the new area
                // code.
                startActivityForResult(intent1, 100);
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void sendPhoneCode() {
        if (!TextUtils.isEmpty(phoneEv.getText().toString().trim())) {
            // Only a lower bound of 10 characters is checked here; content is not otherwise
            // validated before the request.
            if (phoneEv.getText().toString().trim().length() < 10) {
                toast(getString(R.string.str_error_mobile));
                return;
            }
            SendCode();
        } else {
            toast(getString(R.string.str_error_mobile_empty));
            return;
        }
    }

    private void SendCode() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }

        showloading(true);
        // The hash joins its parts in a different order from the arguments: area code, platform,
        // phone, "signup", then the key. A change to either list must keep the two consistent.
        RetrofitManager.builder()
                .smsCode(
                        area_code,
                        phoneEv.getText().toString().trim(),
                        "signup",
                        PostData.android,
                        MD5.GetMD5Code(area_code + PostData.android + phoneEv.getText().toString().trim() + "signup" + PostData.key)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Sendsms>() {
                    @Override
                    public void call(Sendsms logBean) {
                        EZLogger.i("checkMobild:", logBean.toString());
                        hideloadings();
                        smsCodeData = logBean;
                        // The countdown starts only when the result is "success"; any other result
                        // shows the response message and leaves the button clickable.
                        if ("success".equals(smsCodeData.getResult())) {
                            toast(getString(R.string.str_sasasasarr));
                            // 60,000 ms total with a tick every 1,000 ms.
                            countdown = new Countdown(1000 * 60, 1000);
                            countdown.start();
                        } else {
                            toast(logBean.getMsg());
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

    //--------------检查数据---------------------//
    private void checkData() {
        // The checks below run in a fixed order and stop at the first failure, so the user sees
        // one message at a time, with the network check coming after all the field checks.
        String userPhone = phoneEv.getText().toString().trim();

        if (TextUtils.isEmpty(userPhone)) {
            toast(getString(R.string.str_ssss_ddss));
            return;
        }
        if (userPhone.length() < 10) {
            toast(getString(R.string.str_ssss_ddss_error));
            return;
        }
        if (TextUtils.isEmpty(smsCodeEv.getText().toString().trim())) {
            toast(getString(R.string.str_error_empty_version_code));
            return;
        }
        if (TextUtils.isEmpty(passwordEv.getText().toString().trim())) {
            toast(getString(R.string.str_error_empity_pwd));
            return;
        }
        // The length rule is applied to the trimmed confirmation. Because the untrimmed passwords
        // must match further down, the trimmed password also ends up at least 6 characters long.
        if (passwordConfirmEv.getText().toString().trim().length() < 6) {
            toast(getString(R.string.str_error_length_pwd));
            return;
        }

        // A 10-character phone number cannot be registered without a referrer phone; 11 or more
        // characters skip this rule.
        if (userPhone.length() == 10) {
            if (TextUtils.isEmpty(sharePhoneEv.getText().toString().trim())){
                toast(getString(R.string.str_error_empty_inversion_code));
                return;
            }else {
                sharePhoneEv.setHint(getResources().getString(R.string.str_sasdadada_dd_phone_must));
            }
        }
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        if (!xieyiCb.isChecked()) {
            toast(getString(R.string.str_agarent));
            return;
        }
        // Compares the untrimmed texts, while logIn sends trimmed ones: "abcdef " in both fields
        // passes and is sent as "abcdef".
        if (!passwordEv.getText().toString().equals(passwordConfirmEv.getText().toString())) {
            toast(getString(R.string.str_user_pwd_error));
            return;
        }else {
            logIn();
        }
    }


    /**
     * Drives the SMS button while a code is pending: every tick disables it and shows the seconds
     * left, and finishing restores its look and makes it clickable again.
     */
    class Countdown extends CountDownTimer {


        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the clickable look, undoing the colours onTick applied.
            getCodeTv.setBackgroundResource(R.color.color_version_code_bg);
            getCodeTv.setTextColor(Color.rgb(27, 179, 91));
            getCodeTv.setText(getString(R.string.str_dadas_sas));
            getCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick, so the button cannot request another code until onFinish.
            getCodeTv.setClickable(false);
            getCodeTv.setBackgroundResource(R.color.color_text_hit);
            getCodeTv.setTextColor(Color.rgb(115, 115, 115));
            // Integer division truncates, e.g. 59,400 ms remaining shows as 59.
            getCodeTv.setText((millisUntilFinished / 1000) + getString(R.string.str_cut_saoda));
        }

    }
    //--------------注册-----------------//
    private void logIn() {
        // Submits the registration. The signature joins the values in argument order after the
        // area code and platform, then appends the key.
        showloading(true);
        RetrofitManager.builder()
                .register(
                        area_code,
                        PostData.android,
                        phoneEv.getText().toString().trim(),
                        passwordEv.getText().toString().trim(),
                        passwordConfirmEv.getText().toString().trim(),
                        sharePhoneEv.getText().toString().trim(),
                        smsCodeEv.getText().toString().trim(),
                        MD5.GetMD5Code(area_code + PostData.android + phoneEv.getText().toString().trim() + passwordEv.getText().toString().trim() + passwordConfirmEv.getText().toString().trim() + sharePhoneEv.getText().toString().trim() + smsCodeEv.getText().toString().trim() + PostData.key)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Sendsms>() {
                    @Override
                    public void call(Sendsms logBean) {
                        EZLogger.i("checkMobild:", logBean.toString());
                        hideloadings();
                        smsCodeData = logBean;
                        if ("success".equals(smsCodeData.getResult())) {
                            toast(smsCodeData.getMsg());
                            // On success the server message is shown and defaultFinish is called;
                            // on failure the same message is shown and the screen stays open.
                            defaultFinish();
                        } else {
                            toast(smsCodeData.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        // Any error, not only a lost connection, is reported with the no-network
                        // message.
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

    //--------------销毁-----------------//

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching getCodeTv after the activity is destroyed;
        // the null check covers the case where no code was ever sent.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reads the box's own state rather than the isChecked argument; both give the same
            // value, which picks the enabled or gray background.
            if (xieyiCb.isChecked()) {
                registerBtn.setBackgroundResource(R.drawable.bg_register_btn);
            } else {
                registerBtn.setBackgroundResource(R.drawable.bg_register_btn_gray);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request 100. The returned intent must carry an "area_code"
        // string, e.g. "44" becomes "+44" on screen and 44 in later requests.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                area_code = data.getStringExtra("area_code");
                selectPhoneArea.setText("+" + area_code);
            }
        }
    }

}
