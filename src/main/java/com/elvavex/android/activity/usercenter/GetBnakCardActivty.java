/*
 * Shows the stored member's payout account, which is a bank card, an Alipay account or, when
 * ConsUtils.isTaiwan() is true, a wabao number, and opens a screen to edit it. The intent extra
 * "flag" picks the mode once in initViews, which also sets the fixed labels. initdata then posts a
 * signed member info request, and onResponseListener parses the reply into get_userinfo and fills
 * the account views. The top-right button passes fields from get_userinfo to BindAlipayActivity or
 * AddBankCardActivity, and a RESULT_OK return from either one reloads the data.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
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

import java.net.ProtocolException;

public class GetBnakCardActivty extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    @BindView(R.id.re_red_1)
    RelativeLayout re_red_1;
    @BindView(R.id.te_user_bank_name)
    TextView te_user_bank_name;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.te_bank_name)
    TextView te_bank_name;
    /**
     * Last parsed member info reply. It stays null until a 200 response arrives and is replaced by
     * each later one, even when that reply's result is not "success". onClick reads it to prefill
     * the edit screens.
     */
    GetUserinfo get_userinfo;
    Intent intent;
    /**
     * Mode switch read from the launching intent. Only the exact value "alipay" selects Alipay
     * mode; null, empty or any other value falls to bank mode. The Taiwan check comes first in
     * both initViews and onSucceed, so it overrides this flag.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_bnak_card_activty);
        // Binding has to follow setContentView so the view fields are filled before initViews and
        // initEvents use them.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the account each time the screen returns to the foreground, so values changed
        // elsewhere appear without relaunching it.
        initdata();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable navigation = getResources().getDrawable(
                R.mipmap.image_break);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic
        // minimum size is set first.
        navigation.setBounds(0, 0, navigation.getMinimumWidth(),
                navigation.getMinimumHeight());
        imag_button_close.setCompoundDrawables(navigation, null, null, null);
        btn_view_top_send.setVisibility(View.VISIBLE);
        btn_view_top_send.setTextColor(Color.rgb(0, 0, 0));
        intent = getIntent();
        // Read here before the branch below, which needs it; onClick and onSucceed read the same
        // field later.
        flag = intent.getStringExtra("flag");
        // The order of the checks sets priority: Taiwan, then Alipay, then bank. For example, flag
        // "alipay" under Taiwan still gets the wabao labels.
        if (ConsUtils.isTaiwan()) {
            te_user_bank_name.setText(R.string.str_wabao);
            te_sendmessage_title.setText(R.string.str_wabao_self);
            btn_view_top_send.setText(R.string.str_wabao_update);
            tvRemind.setText(R.string.str_wabao_remind);
        } else if (!TextUtils.isEmpty(flag) && flag.equals("alipay")) {
            te_user_bank_name.setText(R.string.str_user_pay_type_ali);
            te_sendmessage_title.setText(getString(R.string.str_alipay_self));
            re_red_1.setBackgroundResource(R.color.blue_alipay);
            btn_view_top_send.setText(getString(R.string.str_alipay_modify));
            tvRemind.setText(R.string.str_red_mesasge_alipay);
        } else {
            te_sendmessage_title.setText(getString(R.string.str_bank_self));
            btn_view_top_send.setText(getString(R.string.str_my_bank_title_right));
        }
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        btn_view_top_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.btn_view_top_send:
                // Until a reply has been parsed, the button does nothing, so the edit screens are
                // never opened without prefill data.
                if (get_userinfo == null || get_userinfo.getData() == null) {
                    break;
                }
                if (!TextUtils.isEmpty(flag) && flag.equals("alipay")) {
                    Intent intent = new Intent(this, BindAlipayActivity.class);
                    intent.putExtra("alipay_name", get_userinfo.getData().getMember().getAlipay_name());
                    intent.putExtra("alipay_no", get_userinfo.getData().getMember().getAlipay_no());
                    // Request code 257 marks the Alipay editor and 258 the bank editor.
                    // onActivityResult does not tell them apart.
                    startActivityForResult(intent, 257);
                } else {
                    Intent btipaycardintent = new Intent(this, AddBankCardActivity.class);
                    btipaycardintent.putExtra("wabao", get_userinfo.getData().getMember().getWabao());
                    btipaycardintent.putExtra("name", get_userinfo.getData().getMember().getBank_accname());
                    btipaycardintent.putExtra("number", get_userinfo.getData().getMember().getBank_card());
                    btipaycardintent.putExtra("bankName", get_userinfo.getData().getMember().getBank_name());
                    btipaycardintent.putExtra("mobile", get_userinfo.getData().getMember().getMobile());
                    btipaycardintent.putExtra("bankNameSwitch", get_userinfo.getData().getMember().getBank_sub_name());
                    startActivityForResult(btipaycardintent, 258);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads from the server, whichever editor returned. A cancelled edit
        // leaves the shown data as it is.
        if (resultCode == RESULT_OK) {
            initdata();
        }
    }

    /**
     * 网络获取用户数据
     */
    private void initdata() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new dialog is created for each request. onStart shows it and onFailed or onFinish
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            // 创建请求对象
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/getinfo", RequestMethod.POST);
            // 添加请求参数。POST或者PUT请求可以添加请求参数；GET或者DELETE请求添加参数无效。
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // The memtoken parameter carries the stored "USER_MOBILE" value, the same value that
            // goes into the sign below.
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            // The sign is the MD5 of client value + member id + mobile + PostData.key joined in
            // that order. If a parameter above changes, this string must change to match.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            // Connect and read each time out after 10000 ms, 10 seconds.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // This id is the what value that onSucceed switches on to route the reply.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The isFinishing check keeps the dialog from being shown on a closing activity, which
            // Android rejects with a window token error.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO:
                    int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                    // Non-200 replies are dropped without a message; onFinish still closes the
                    // dialog.
                    if (responseCode == 200) {
                        get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                        if ("success".equals(get_userinfo.getResult())) {
                            if (ConsUtils.isTaiwan()) {
                                te_user_bank_name.setText(R.string.str_wabao);
                                String number = get_userinfo.getData().getMember().getWabao();
                                if (!TextUtils.isEmpty(number) && number.length() > 4) {
                                    // Only the last four digits are shown. For example,
                                    // "6222021234567890" becomes "**** **** **** 7890". A number
                                    // of four characters or fewer leaves the text unchanged.
                                    te_bank_name.setText("**** **** **** " + number.substring(number.length() - 4, number.length()));
                                }
                            } else if (!TextUtils.isEmpty(flag) && flag.equals("alipay")) {
                                re_red_1.setBackgroundResource(R.color.blue_alipay);
                                te_user_bank_name.setText(get_userinfo.getData().getMember().getAlipay_name());
                                // The Alipay account number is shown in full, with no masking.
                                te_bank_name.setText(get_userinfo.getData().getMember().getAlipay_no());
                            } else {
                                te_user_bank_name.setText(get_userinfo.getData().getMember().getBank_name());
                                String number = get_userinfo.getData().getMember().getBank_card();
                                if (!TextUtils.isEmpty(number) && number.length() > 4) {
                                    te_bank_name.setText("**** **** **** " + number.substring(number.length() - 4, number.length()));
                                }
                            }
                        } else {
                            // The server message goes through MyjChineseConvertor before it is
                            // shown, so it fits the app's Chinese script setting.
                            toast(MyjChineseConvertor.GetjChineseConvertor(GetBnakCardActivty.this, get_userinfo.getMsg()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type gets the same handling, closing the dialog with no message. The
            // branches only keep the types separate.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {//网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError) {//请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError) {//找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof URLError) {//URL不正确
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError) {
                //这个异常只会在仅仅查找缓存时没有找到缓存时返回
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFinish(int what) {//网络请求结束取消 Dialog
            // Runs after either onSucceed or onFailed, so the dialog is closed whatever the
            // outcome.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
}
