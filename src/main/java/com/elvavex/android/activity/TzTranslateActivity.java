/*
 * Collects two entered values (numEv and zyNumEv) and a payment password, asks for confirmation in
 * a two-button dialog, then sends a signed transfer request. A tap on the confirm button captures
 * and checks the two values; the dialog's right button calls submit, which reads the password and
 * posts. The password is sent only as its MD5, and the sign covers every sent value plus
 * PostData.key. A success result shows the server's message and closes the screen. A request error
 * shows a warning that the outcome is unknown.
 */
package com.elvavex.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.widget.ChoiceDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TzTranslateActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.set_pwd_tv)
    TextView setPwdTv;
    @BindView(R.id.hmtt_price_tv)
    TextView hmtt_price_tv;
    /**
     * tzNumStr and numStr are filled on each confirm tap and read later by submit, so they hold
     * the values from that tap. pwdStr is read inside submit itself.
     */
    private String tzNumStr;
    private String numStr;
    private String pwdStr;
    @BindView(R.id.zy_num_ev)
    EditText zyNumEv;
    @BindView(R.id.num_ev)
    EditText numEv;
    @BindView(R.id.zy_confrim_btn)
    Button zyConfrimBtn;
    @BindView(R.id.pay_pwd_ev)
    EditText payPwdEv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tz_translate);
        ButterKnife.bind(this);
        baseTitleTxt.setText("转账");
        // Requires the starting intent to carry an extras bundle; getExtras() is dereferenced
        // directly.
        hmtt_price_tv.setText(getIntent().getExtras().getString("hmttPrice"));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reached only through the dialog's right button. It checks tzNumStr again and requires a
     * password. The sign is MD5(PostData.android + numStr + USER_ID + USER_MOBILE + MD5(password)
     * + tzNumStr + PostData.key), in the same order as the plain parameters.
     */
    private void submit() {
        // The password is read at submit time, so edits made while the dialog is open are
        // included. The other two values are those captured at the confirm tap.
        pwdStr = payPwdEv.getText().toString();
        if (TextUtils.isEmpty(tzNumStr)) {
            toast("请输入转移数量");
            return;
        }
        if (TextUtils.isEmpty(pwdStr)) {
            toast("请输入支付密码");
            return;
        }
        RetrofitManager.builder()
                .tzTranslate(PostData.android, numStr, SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(this, "USER_MOBILE"), MD5.GetMD5Code(pwdStr), tzNumStr,
                        MD5.GetMD5Code(PostData.android + numStr + SharePreferencesUtil.getStr(this, "USER_ID") +
                                SharePreferencesUtil.getStr(this, "USER_MOBILE") + MD5.GetMD5Code(pwdStr) + tzNumStr + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common entity) {
                        EZLogger.i("entity:", entity.toString());
                        // Only success closes the screen. On failure the inputs stay as entered,
                        // so the user can correct them and retry.
                        if (entity.getResult().equals("success")) {
                            toast(entity.getMsg());
                            finish();
                        } else {
                            toast(entity.getMsg());
                        }
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        // A request error leaves the server-side outcome unknown, since the
                        // request may already have been processed. So the user is told to check
                        // the records rather than being told the transfer failed.
                        toast("网络异常,转账结果未知,请查看记录后再操作");
                    }
                });
    }

    @OnClick({R.id.base_back_img, R.id.set_pwd_tv, R.id.zy_confrim_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.set_pwd_tv:
                IntentUtils.goSetPayPwdActivity(this);
                break;
            case R.id.zy_confrim_btn:
                // Both values are captured before validation. numStr is checked first, so when
                // both are empty only its toast appears.
                tzNumStr = zyNumEv.getText().toString();
                numStr = numEv.getText().toString();
                if (TextUtils.isEmpty(numStr)) {
                    toast("请输入对方账号");
                    return;
                }
                if (TextUtils.isEmpty(tzNumStr)) {
                    toast("请输入转移数量");
                    return;
                }
                // onLeft is empty; only the right button leads to submit.
                ChoiceDialog dialog = new ChoiceDialog(this, new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        submit();
                    }
                });
                dialog.setLeft("取消");
                dialog.setRight("确认");
                dialog.setTitle("请确认");
                dialog.setMessage("一旦转出,无法撤回");
                dialog.show();
                break;
        }
    }
}
