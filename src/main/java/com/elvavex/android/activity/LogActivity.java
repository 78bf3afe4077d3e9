/*
 * Signs a user in with a phone number and password, and switches the interface between simplified
 * and traditional Chinese. Every click comes through onClick. The login button runs CheckData,
 * which validates the inputs and the agreement checkbox before userLog sends the request. Other
 * views open registration, password reset, the agreement page or the country picker, whose result
 * updates area_code in onActivityResult. On a successful response the member id, token, phone,
 * password, name and mobile are saved to shared preferences, a push alias is registered, and
 * MainActivity replaces this screen.
 */
package com.elvavex.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.web.RegistrationProtocolActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.LogBean;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_user_register_phone)
    EditText ed_user_register_phone;//用户名
    @BindView(R.id.ed_user_register_pwd)
    EditText ed_user_register_pwd;
    @BindView(R.id.te_user_register)
    TextView te_user_register;
    @BindView(R.id.te_user_forget_pwd)
    TextView te_user_forget_pwd;
    @BindView(R.id.btn_register_log)
    Button btn_register_log;
    @BindView(R.id.btn_register_log_wechart)
    Button btn_register_log_wechart;
    @BindView(R.id.chebox_yes)
    CheckBox chebox_yes;
    @BindView(R.id.text_message)
    TextView text_message;
    @BindView(R.id.select_phone_area)
    TextView selectPhoneArea;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    /**
     * Dialling code without the leading plus sign. It is sent to the login call and also starts
     * the signed string, so it must change together with the picker label.
     */
    private String area_code;

    /**
     * Mirrors the agreement checkbox: initEvents sets both to true, CheckBoxListener keeps them in
     * step, and CheckData refuses to log in while this is false.
     */
    public boolean isMyChecked = false;
    PushAgent mPushAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        ButterKnife.bind(this);
        // Obtained here so that userLog can register the member id as an alias once a login
        // succeeds.
        mPushAgent = PushAgent.getInstance(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText(getString(R.string.str_user_log));
        // A non-empty USER_LANGUNAG value means traditional Chinese is active, so the label offers
        // the other script: the simplified label while the value is set, the traditional label
        // when it is empty.
        if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(this, "USER_LANGUNAG"))) {
            leftTv.setText("简体字");
        } else {
            leftTv.setText("繁體字");
        }
        selectPhoneArea.setText("+86");
        // Strips the plus from the label, so "+86" yields area_code "86"; this default holds until
        // the country picker returns another code.
        area_code = selectPhoneArea.getText().toString().replaceAll("\\+", "");

    }

    @Override
    protected void initEvents() {
        // Starts with agreement already given; setting the flag and the checkbox together keeps
        // them equal before the listener is attached.
        isMyChecked = true;
        chebox_yes.setChecked(true);
        te_user_register.setOnClickListener(this);
        te_user_forget_pwd.setOnClickListener(this);
        btn_register_log.setOnClickListener(this);
        text_message.setOnClickListener(this);
        chebox_yes.setOnCheckedChangeListener(new CheckBoxListener());
        selectPhoneArea.setOnClickListener(this);
        btn_register_log_wechart.setOnClickListener(this);
        // The close image is looked up directly rather than bound, and its click toggles the
        // interface language in onClick.
        findViewById(R.id.imag_button_close).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_log:
                //做登陆
                CheckData();
                break;
            case R.id.imag_button_close:
                // Flips the stored flag: a non-empty value becomes empty and selects simplified
                // Chinese, an empty value becomes "1" and selects traditional. Either way the
                // locale change is applied to the current resources.
                if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(this, "USER_LANGUNAG"))) {
                    SharePreferencesUtil.saveStr(this, "USER_LANGUNAG", "");
                    toast("已经转换为简体字");
                    Configuration config = getResources().getConfiguration();
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    config.locale = Locale.CHINESE;
                    // 更新配置
                    getResources().updateConfiguration(config, dm);
                    // Finishing and starting a new instance of this screen reloads every string
                    // resource under the new locale; without the restart the visible text would
                    // stay in the old script.
                    finish();
                    Intent intent22 = new Intent(this, LogActivity.class);
                    startActivity(intent22);

                } else {
                    SharePreferencesUtil.saveStr(this, "USER_LANGUNAG", "1");
                    toast("已經轉換為繁體字");
                    Configuration config = getResources().getConfiguration();
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    config.locale = Locale.TRADITIONAL_CHINESE;
                    // 更新配置
                    getResources().updateConfiguration(config, dm);
                    finish();
                    Intent intent22 = new Intent(this, LogActivity.class);
                    startActivity(intent22);
                }
                break;
            case R.id.select_phone_area:
                Intent intent1 = new Intent(this, SelectCountryActivity.class);
                intent1.putExtra("type", 1);
                // Request code 100 is the only one onActivityResult handles, so the two values
                // must stay equal.
                startActivityForResult(intent1, 100);

                break;
            case R.id.te_user_forget_pwd:
                //去忘记密码的页面
                Intent intent = new Intent(this, UserForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.te_user_register:
                Intent intent2 = new Intent(this, RegisterActivity.class);
                startActivity(intent2);
                //去注册的页面
                break;
            case R.id.text_message:
                Intent intent1_message = new Intent(this, RegistrationProtocolActivity.class);
                startActivity(intent1_message);
                break;
            default:
                break;
        }
    }

    /**
     * 判断登陆前的条件
     */
    private void CheckData() {
        //判断号码是否符合规则
        String userPhone = ed_user_register_phone.getText().toString().trim();
        //登陆的情况不做过多限制
        if (TextUtils.isEmpty(userPhone)) {
            // Checks run in order and stop at the first failure: empty phone, phone too short,
            // empty password, then agreement not accepted. userLog runs only when all of them
            // pass.
            toast(getString(R.string.str_ssss_ddss));
        } else if (userPhone.length() < 10) {
            // Only the length is checked: after trimming, a 9-character number is rejected and a
            // 10-character one moves on to the password check.
            toast(getString(R.string.str_ssss_ddss_error));
        } else if (TextUtils.isEmpty(ed_user_register_pwd.getText().toString().trim())) {
            toast(getString(R.string.str_ssss_ddss_pwd));
        } else if (!isMyChecked) {

            toast(getString(R.string.str_agarent));

        } else {
            //登陆
            userLog();
        }
    }

    /**
     * 执行登陆操作
     */

    private void userLog() {
        // Stops early when there is no connection, before the loading indicator is shown, so this
        // path needs no hide call.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            // The signature is the MD5 of the area code, PostData.android, the trimmed phone, the
            // trimmed password and PostData.key, joined in that order; with area code "86" the
            // string starts with "86". The request runs on the IO scheduler and both callbacks run
            // on the main thread, so they can update views.
            RetrofitManager.builder().Login(area_code, ed_user_register_phone.getText().toString().trim(), ed_user_register_pwd.getText().toString().trim(), PostData.android,
                    MD5.GetMD5Code(area_code + PostData.android + ed_user_register_phone.getText().toString().trim() + ed_user_register_pwd.getText().toString().trim() + PostData.key))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LogBean>() {
                @Override
                public void call(LogBean logBean) {
                    EZLogger.i("checkMobild:", logBean.toString());
                    hideloadings();
                    // Only an exact "success" result logs the user in; any other result shows the
                    // server's message and stays on this screen.
                    if ("success".equals(logBean.getResult())) {
                        toast(logBean.getMsg());
                        SharePreferencesUtil.saveStr(LogActivity.this, "USER_ID", logBean.getData().getMember_id());
                        // The USER_MOBILE key holds the token from getMemtoken, not a phone
                        // number; MyCalculateForceActivity reads it under that key for its own
                        // signed request.
                        SharePreferencesUtil.saveStr(LogActivity.this, "USER_MOBILE", logBean.getData().getMemtoken());
                        SharePreferencesUtil.saveStr(LogActivity.this, "PHONE", ed_user_register_phone.getText().toString().trim());
                        SharePreferencesUtil.saveStr(LogActivity.this, "USER_PWD", ed_user_register_pwd.getText().toString().trim());
                        SharePreferencesUtil.saveStr(LogActivity.this, "USER_NAME", logBean.getData().getName());
                        SharePreferencesUtil.saveStr(LogActivity.this, "USER_PHONE", logBean.getData().getMobile());
                        // The alias registration starts before MainActivity opens, and its
                        // callback only logs the outcome, so navigation does not wait for it.
                        Intent intent = new Intent(LogActivity.this, MainActivity.class);
                        //友盟设置别名
                        mPushAgent.addAlias(logBean.getData().getMember_id(), "member_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                LogUtil.i("addAlias:", "" + isSuccess);
                                LogUtil.i("addAlias:", "" + message);
                            }
                        });
                        // Finishing removes the login screen from the back stack once the user is
                        // signed in.
                        startActivity(intent);
                        finish();

                    } else {
                        toast(logBean.getMsg());
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Any error, including a failed parse, is reported with the no-network message
                    // after the loading indicator is hidden.
                    hideloadings();
                    toast(getString(R.string.str_no_network));
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //得到选区号码的结果
            if (requestCode == 100) {
                // The picker returns the code without a plus sign, which is added back only for
                // display; a cancelled pick leaves the previous code in place.
                area_code = data.getStringExtra("area_code");
                selectPhoneArea.setText("+" + area_code);
            }
        }
    }

    /**
     * CheckBox监听事件，判断是否已经同意相关协议
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                isMyChecked = true;
            } else {
                isMyChecked = false;
            }
        }
    }

}
