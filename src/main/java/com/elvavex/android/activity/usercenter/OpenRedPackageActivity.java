/*
 * Lets the signed-in member withdraw a chosen amount of red-package money to one payout account.
 * It uses a wabao account when ConsUtils.isTaiwan() is true, an Alipay account when the intent's
 * "flag" extra is "alipay", and a bank card otherwise. On create and on every resume it posts a
 * member-info request, and the reply fills get_userinfo and the account shown on screen.
 * Submitting validates the amount and password, then posts an MD5-signed withdrawal request built
 * from get_userinfo. Both request kinds share one response listener that tells them apart by their
 * what code and drives a shared wait dialog.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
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

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * 领取红包界面
 */
public class OpenRedPackageActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;


    @BindView(R.id.te_user_bank_name)
    TextView te_user_bank_name;
    @BindView(R.id.te_bank_name)
    TextView te_bank_name;
    @BindView(R.id.te_open_money)
    TextView te_open_money;


    @BindView(R.id.re_red_1)
    RelativeLayout re_red_1;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.ed_opewr_package_money)
    EditText ed_opewr_package_money;

    @BindView(R.id.bntn_add)
    Button bntn_add;

    @BindView(R.id.ed_opewr_package_pwd)
    EditText ed_opewr_package_pwd;

    /**
     * Latest parsed member-info reply, null until the first getinfo reply arrives; the three
     * submit methods read account details from it, so checkdata() only calls them once its data
     * and member are present.
     */
    GetUserinfo get_userinfo;

    /**
     * Payout choice taken from the intent's "flag" extra; only the value "alipay" changes
     * behaviour, and only when isTaiwan() is false.
     */
    private String flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_red_package);
        ButterKnife.bind(this);


        initViews();
        initEvents();
        initdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches member info again each time the screen comes back to the foreground, so account
        // details changed elsewhere show up here.
        initdata();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the drawable's own bounds as given.
        Drawable drawableLeft_close = getResources().getDrawable(R.mipmap.image_break);
        drawableLeft_close.setBounds(0, 0, drawableLeft_close.getMinimumWidth(), drawableLeft_close.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawableLeft_close, null, null, null);

        te_sendmessage_title.setText(getString(R.string.str_oper_red_package));


        btn_view_top_send.setVisibility(View.VISIBLE);
        btn_view_top_send.setText(getString(R.string.str_help_user_title));
        btn_view_top_send.setTextColor(Color.rgb(0, 0, 0));

        flag = getIntent().getStringExtra("flag");

        // The amount comes from the launching intent's "Cur_adv" extra and is only displayed here.
        te_open_money.setText(getIntent().getStringExtra("Cur_adv"));


        // Taiwan takes precedence over flag, and the bank-card case keeps the layout defaults;
        // account name and number are filled in later by the getinfo reply.
        if (ConsUtils.isTaiwan()) {
            te_user_bank_name.setText(R.string.str_wabao);

            tvRule.setText(R.string.str_wabao_rule);
        } else {
            if (!TextUtils.isEmpty(flag) && flag.equals("alipay")) {
                re_red_1.setBackgroundResource(R.color.blue_alipay);
                te_user_bank_name.setText(R.string.str_user_pay_type_ali);

                tvRule.setText(R.string.str_rule_alipay_text);
            }
        }

    }

    @Override
    protected void initEvents() {
        btn_view_top_send.setOnClickListener(this);
        imag_button_close.setOnClickListener(this);
        bntn_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imag_button_close://关闭按钮
                defaultFinish();
                break;
            case R.id.bntn_add://提交按钮
                checkdata();
                break;
            case R.id.btn_view_top_send://帮助按钮
                // Help opens MessageActivity with a title in "name" and "help" in "type".
                Intent intent = new Intent(OpenRedPackageActivity.this, MessageActivity.class);
                intent.putExtra("name", "帮助中心");
                intent.putExtra("type", "help");
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: empty amount, amount not
     * a multiple of 100, empty password, member info not yet loaded. The empty check runs before
     * parseInt so it never gets an empty string. Example: "250" gives 250 % 100 = 50 and is
     * rejected, while "300" passes.
     */
    private void checkdata() {
        if (TextUtils.isEmpty(ed_opewr_package_money.getText().toString().trim())) {
            toast(MyjChineseConvertor.GetjChineseConvertor(OpenRedPackageActivity.this, "请输入拆通证金额"));
        } else if (Integer.parseInt(ed_opewr_package_money.getText().toString().trim()) % 100 != 0) {
            toast(getString(R.string.str_str_opewr_package_money));
        } else if (TextUtils.isEmpty(ed_opewr_package_pwd.getText().toString().trim())) {
            toast(getString(R.string.str_hit_opewr_package_pwd));
        } else if (get_userinfo == null || get_userinfo.getData() == null || get_userinfo.getData().getMember() == null) {
            toast(MyjChineseConvertor.GetjChineseConvertor(OpenRedPackageActivity.this, "正在获取账户信息，请稍后重试"));
            // Starts a fresh fetch but queues nothing, so the user has to tap submit again once
            // the info arrives.
            initdata();
        } else if (ConsUtils.isTaiwan()) {
            /** 领取红包 */
            handlerWabaoLuckPacket();
        } else if (!TextUtils.isEmpty(flag) && flag.equals("alipay")) {
            /** 领取红包 */
            handlerAlipayLuckPacket();
        } else {
            /** 领取红包 */
            mbtxapply();
        }
    }

    /**
     * 支付宝参数
     */
    private void handlerAlipayLuckPacket() {

        //设置请求头URL和方法
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Each request gets a new WaitDialog; the shared listener shows it in onStart and
            // dismisses it in onFinish.
            mWaitDialog = new WaitDialog(OpenRedPackageActivity.this);

            Request<String> request;
            request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/mbtxapply", RequestMethod.POST);


            request.add(PostData.acc_type, PostData.acc_type_alipay);

            // Alipay payouts use the member's Alipay name and number from get_userinfo as the
            // account name and account.
            request.add(PostData.accname, get_userinfo.getData().getMember().getAlipay_name());

            request.add(PostData.account, get_userinfo.getData().getMember().getAlipay_no());


            request.add(PostData.client, PostData.android);


            request.add(PostData.mbtxpwd, ed_opewr_package_pwd.getText().toString().trim());


            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));

            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));

            request.add(PostData.memo, "");

            request.add(PostData.money, ed_opewr_package_money.getText().toString().trim());

            // The signature hashes the posted values in the order they are added, leaving out
            // memo, and ends with PostData.key; any change to a posted value has to be repeated
            // here so the two stay in step.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.acc_type_alipay + get_userinfo.getData().getMember().getAlipay_name() + get_userinfo.getData().getMember().getAlipay_no() + PostData.android + ed_opewr_package_pwd.getText().toString().trim() + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + ed_opewr_package_money.getText().toString().trim() + PostData.key));

            //设置超时时间
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // This what code routes the reply to the withdrawal branch of onSucceed.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_MBTXAPPLY, request, onResponseListener);
        }
    }

    /**
     * 台湾参数
     */
    private void handlerWabaoLuckPacket() {

        //设置请求头URL和方法
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Same flow as the Alipay request, with a different account type and fields.
            mWaitDialog = new WaitDialog(OpenRedPackageActivity.this);

            Request<String> request;
            request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/mbtxapply", RequestMethod.POST);


            // Wabao payouts send no accname; the account is the member's wabao number.
            request.add(PostData.acc_type, PostData.acc_type_wabao);


            request.add(PostData.account, get_userinfo.getData().getMember().getWabao());


            request.add(PostData.client, PostData.android);


            request.add(PostData.mbtxpwd, ed_opewr_package_pwd.getText().toString().trim());


            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));

            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));

            request.add(PostData.memo, "");

            request.add(PostData.money, ed_opewr_package_money.getText().toString().trim());

            // Same signing rule as the Alipay request: posted values in order, memo left out, then
            // PostData.key.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.acc_type_wabao + get_userinfo.getData().getMember().getWabao() + PostData.android + ed_opewr_package_pwd.getText().toString().trim() + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + ed_opewr_package_money.getText().toString().trim() + PostData.key));

            //设置超时时间
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_MBTXAPPLY, request, onResponseListener);
        }
    }


    /**
     * 普通银行卡
     */
    private void mbtxapply() {
        //设置请求头URL和方法
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Bank-card request, used when neither the Taiwan nor the Alipay case applies.
            mWaitDialog = new WaitDialog(OpenRedPackageActivity.this);

            Request<String> request;
            request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/mbtxapply", RequestMethod.POST);


            request.add(PostData.acc_type, PostData.acc_type_data);

            request.add(PostData.accname, get_userinfo.getData().getMember().getBank_accname());

            request.add(PostData.account, get_userinfo.getData().getMember().getBank_card());
            request.add(PostData.bank_name, get_userinfo.getData().getMember().getBank_name());

            // bank_sub_name and is_check_bank are added with literal keys, and both values also
            // appear at their matching places in the signature below.
            request.add("bank_sub_name", get_userinfo.getData().getMember().getBank_sub_name());
            request.add(PostData.client, PostData.android);
            request.add("is_check_bank", "true");

            request.add(PostData.mbtxpwd, ed_opewr_package_pwd.getText().toString().trim());


            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memo, "");

            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.money, ed_opewr_package_money.getText().toString().trim());
            // Signature order: account type, account name, card, bank name, sub-branch name,
            // client, the literal "true", password, USER_ID, USER_MOBILE, amount, then
            // PostData.key.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.acc_type_data + get_userinfo.getData().getMember().getBank_accname() + get_userinfo.getData().getMember().getBank_card() + get_userinfo.getData().getMember().getBank_name() + get_userinfo.getData().getMember().getBank_sub_name() + PostData.android + "true" + ed_opewr_package_pwd.getText().toString().trim() + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + ed_opewr_package_money.getText().toString().trim() + PostData.key));

            //设置超时时间
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // Replies share the withdrawal what code with the other two payout requests.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_MBTXAPPLY, request, onResponseListener);
        }

    }

    /**
     * Posts the member-info request, whose only inputs are the stored USER_ID and USER_MOBILE
     * values, signed as client, id, mobile, then PostData.key. When offline it only shows a toast
     * and leaves get_userinfo as it was.
     */
    private void initdata() {

        //设置请求头URL和方法
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(OpenRedPackageActivity.this);

            Request<String> request;
            request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/getinfo", RequestMethod.POST);

            request.add(PostData.client, PostData.android);


            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));

            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));

            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));

            //设置超时时间
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // This what code routes the reply to the member-info branch of onSucceed.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);
        }

    }

    /**
     * One listener serves both request kinds. NoHttp calls onStart, then onSucceed or onFailed,
     * then onFinish, and the what code given to requestQueue.add picks the branch.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        /**
         * 回调方法:请求开始了，进度条可以现在显示。
         */
        @Override
        public void onStart(int what) {

            // Skips showing the dialog once the activity is finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        /**
         * 回调方法：请求结束了，NoHttp的请求执行完成了，不管是请求成功了还是失败了，都会回调这个方法。
         */
        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        /**
         * 成功返回，返回数据，该方法全是在主线程，可以做UI相关的工作。
         *
         * @param what     what.
         */
        @Override
        public void onSucceed(int what, Response<String> response) {


            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO) {//成功返回
                // A non-200 code skips the whole branch with no message to the user.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // 请求成功
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);

                    // get_userinfo is replaced even when the result is not "success", so a failed
                    // reply still overwrites earlier member info.
                    if ("success".equals(get_userinfo.getResult())) {
                        if (ConsUtils.isTaiwan()) {
                            te_user_bank_name.setText(R.string.str_wabao);
                            String bankNumber = get_userinfo.getData().getMember().getWabao();
                            if (!TextUtils.isEmpty(bankNumber)) {
                                if (bankNumber.length() > 4) {
                                    // Only the last four characters are kept. Example:
                                    // "6222020200112233" has length 16, so substring(12, 16) gives
                                    // "2233" and the screen shows "**** **** **** 2233". Numbers
                                    // of four characters or fewer leave te_bank_name unchanged.
                                    bankNumber = bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
                                    te_bank_name.setText("**** **** **** " + bankNumber);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(flag) && flag.equals("alipay")) {
                                // The Alipay name and number are shown in full, unlike the masked
                                // card and wabao numbers.
                                te_user_bank_name.setText(get_userinfo.getData().getMember().getAlipay_name());

                                te_bank_name.setText(get_userinfo.getData().getMember().getAlipay_no());
                            } else {
                                te_user_bank_name.setText(get_userinfo.getData().getMember().getBank_name());
                                String bankNumber = get_userinfo.getData().getMember().getBank_card();
                                if (!TextUtils.isEmpty(bankNumber)) {
                                    if (bankNumber.length() > 4) {
                                        // Same masking as the wabao number: keep the last four
                                        // characters, prefixed by three masked groups.
                                        bankNumber = bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
                                        te_bank_name.setText("**** **** **** " + bankNumber);
                                    }
                                }
                            }


                        }

                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(OpenRedPackageActivity.this, get_userinfo.getMsg()));
                    }
                }

            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_MBTXAPPLY) {
                int responseCode = response.getHeaders().getResponseCode();
                // Non-200 codes are ignored, so the user sees only the dialog close.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // 请求成功
                    Common common = json.fromJson(response.get().toString().trim(), Common.class);
                    if ("success".equals(common.getResult())) {
                        // A successful withdrawal closes the screen without a message.
                        defaultFinish();
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(OpenRedPackageActivity.this, common.getMsg()));
                    }
                }
            }


        }

        /**
         * 失败回调。
         *
         * @param what         what.
         */
        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            // The same generic failure toast appears for every exception type. Each branch below
            // only dismisses the wait dialog, which onFinish also does.
            toast(MyjChineseConvertor.GetjChineseConvertor(OpenRedPackageActivity.this, "请求失败，请稍后重试"));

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
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回 用户没有网络 需要联网获取的情况
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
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
    };
}
