/*
 * Screen for withdrawing the hmtt asset. It shows the wallet address and price passed in the
 * launching intent, then checks the amount, receiving address and payment password the user types,
 * and posts a signed withdrawal request. ButterKnife binds the views and sends the back,
 * set-password and submit clicks to onViewClicked, which calls submit for the submit button.
 * submit copies the inputs into fields and checks them in a fixed order, stopping with a toast at
 * the first failure. Only when every check passes does it show a loading indicator and send the
 * request through RetrofitManager, closing the screen on a success result.
 */
package com.elvavex.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.ExchangeEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * HMTT提币
 */
public class HMTTOutActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.address_ev)//接收地址
    EditText addressEv;
    @BindView(R.id.to_address_ev)//钱包地址
    EditText toAddressEv;
    @BindView(R.id.out_num_ev)//提币数量
    EditText outNumEv;
    @BindView(R.id.pay_pwd_ev)//支付密码
    EditText payPwdEv;
    @BindView(R.id.set_pwd_tv)
    TextView setPwdTv;
    @BindView(R.id.hmtt_price_tv)
    TextView hmttPriceTv;
    @BindView(R.id.out_btn)
    Button outBtn;
    /**
     * Filled from the inputs on every submit tap, so they hold the values from the most recent
     * attempt.
     */
    private String pwd;
    private String value;//提币数量
    /**
     * Asset type sent with every request and also included in the signature.
     */
    private String type = "hmtt";
    private String outAccount;//接收地址
    /**
     * Read in onCreate from the "wallet" intent extra.
     */
    private String wallet;//钱包地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tz_out);

        ButterKnife.bind(this);

        baseTitleTxt.setText("提币");
        Bundle extras = getIntent().getExtras();
        wallet = extras.getString("wallet");
        toAddressEv.setText(wallet);
        // Display only: the field is disabled and submit never reads its text, so the wallet is
        // not one of the request parameters.
        toAddressEv.setEnabled(false);

        initViews();
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();

        // Shown exactly as given in the "hmttPrice" extra, with no formatting.
        hmttPriceTv.setText(extras.getString("hmttPrice"));
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 提币数量是否少于100，非数字输入按字符串比较
     */
    private static boolean isBelowMinimum(String amount) {
        try {
            // Numeric path: "50" or " 99.9 " is below the minimum, while "100" compares equal and
            // is allowed; trim means surrounding spaces do not cause a parse failure.
            return new BigDecimal(amount.trim()).compareTo(new BigDecimal("100")) < 0;
        } catch (NumberFormatException e) {
            return amount.compareTo("100") < 0;
        }
    }

    /**
     * 提币
     */
    private void submit() {

        pwd = payPwdEv.getText().toString();//密码
        value = outNumEv.getText().toString();//数量
        outAccount = addressEv.getText().toString();//地址

        // Each check stops at its first failure, so one tap gives at most one toast, and no
        // request is sent until all checks pass.
        if (TextUtils.isEmpty(value)) {
            toast("请输入提出数量");
        } else if (isBelowMinimum(value)){
            toast("提出数量不能少于100");
        }else if (TextUtils.isEmpty(outAccount)) {
            toast("请输入接收地址");
        } else {

            Log.i("request",  outAccount.startsWith("0x")+"..........");
            // Address rule: it must start with "0x" and be 42 characters long in total, that is
            // "0x" plus 40 more characters; nothing else about its content is checked.
            if (!outAccount.startsWith("0x")) {
                toast("请输入0x开头的接收地址");
                return;
            }

            if (outAccount.length() != 42) {
                toast("请输入42位的接收地址");
                return;
            }

            if (TextUtils.isEmpty(pwd)) {
                toast("请输入支付密码");
            } else if (!ConsUtils.isNetworkConnected(context)) {
                toast(getString(R.string.str_no_network));
            } else {

                // Both callbacks below hide this indicator again.
                showloading(true);
                Log.i("request", "outAccount:" + outAccount + ":" + "type" + type + ":" + "value" + value);
                // The last argument is a signature: the MD5 of the platform value, user id,
                // mobile, address, hashed password, type and amount, followed by PostData.key,
                // joined in the same order as the arguments before it. The password is sent only
                // as its MD5 hash.
                RetrofitManager.builder()
                        .withdrawals(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"), SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                                outAccount, MD5.GetMD5Code(pwd), type, value, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                                        SharePreferencesUtil.getStr(this, "USER_MOBILE") + outAccount + MD5.GetMD5Code(pwd) + type + value + PostData.key))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ExchangeEntity>() {
                            // Runs on the main thread because of observeOn, so toast and finish
                            // act on the UI thread.
                            @Override
                            public void call(ExchangeEntity exchangeEntity) {
                                EZLogger.i("entity:", exchangeEntity.toString());
                                // On "success" the message comes from the nested data object and
                                // the screen closes; any other result shows the top-level message
                                // and leaves the inputs for another try.
                                if (exchangeEntity.getResult().equals("success")) {
                                    toast(exchangeEntity.getData().getMsg());
                                    finish();
                                } else {
                                    toast(exchangeEntity.getMsg());
                                }
                                hideloadings();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Network and parsing failures end here with a fixed message
                                // instead of a server message.
                                hideloadings();
                                toast("提币失败");
                            }
                        });
            }
        }
    }


    @OnClick({R.id.base_back_img, R.id.set_pwd_tv, R.id.out_btn})
    public void onViewClicked(View view) {
        // Handles the three ids listed in the annotation; any other id does nothing.
        switch (view.getId()) {
            case R.id.base_back_img:

                finish();
                break;
            case R.id.set_pwd_tv:
                IntentUtils.goSetPayPwdActivity(this);
                break;
            case R.id.out_btn:

                submit();

                break;
            default:
                break;
        }
    }

}
