/*
 * Lets a shop withdraw its balance. The screen shows the remaining amount passed in the launching
 * intent, fetches the shop's default payout account from the server, and posts a withdrawal
 * request when the apply button is pressed. initViews must run before initEvents, because both
 * requests send shop_id, which initViews reads from the extras. Both requests share requestQueue
 * and the single onResponseListener, which tells them apart by request code. The account response
 * fills tx_type, the apply button will not submit until tx_type is non-empty, and a successful
 * withdrawal closes the screen.
 */
package com.elvavex.android.activity;

import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.BindTypeEntity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

//申请提现
public class ApplyOutActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.remain_money_tv)
    TextView remainMoneyTv;
    @BindView(R.id.price_ev)
    EditText priceEv;
    @BindView(R.id.select_bind_type_tv)
    TextView selectBindTypeTv;
    @BindView(R.id.set_pwd_tv)
    TextView setPwdTv;
    @BindView(R.id.pwd_ev)
    EditText pwdEv;
    @BindView(R.id.apply_btn)
    Button applyBtn;
    @BindView(R.id.bank_card_lay)
    LinearLayout bankCardLay;
    @BindView(R.id.bank_card_img)
    ImageView bankCardImg;
    @BindView(R.id.bank_cart_tv)
    TextView bankCartTv;
    /**
     * Read once from the "shopId" extra. It is sent with both requests and passed to the pay-type
     * screen.
     */
    private String shop_id;//店铺id
    /**
     * Stays null until a default-account response carries a non-null card type. onViewClicked
     * checks it before submitting, and withdrawals sends it unchanged.
     */
    private String tx_type;//提现账户:3银行卡,1微信,2支付宝


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_out);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("申请提现");
        // getExtras() is used without a null check, so the launching intent must carry extras
        // holding "shopId" and "remainMoney" as strings.
        shop_id = getIntent().getExtras().getString("shopId");
        // The amount is shown exactly as given, after "¥ ". A missing "remainMoney" extra is
        // concatenated as the text "null".
        remainMoneyTv.setText("¥ " + getIntent().getExtras().getString("remainMoney"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the pay-type or password screens
        // opened from onViewClicked, so the default account is fetched again each time.
        initEvents();
    }

    /**
     * 获取默认收款账户
     */
    @Override
    protected void initEvents() {
        // With no connection, only a toast is shown and the loading indicator is never started.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            if (!ConsUtils.isNetworkConnected(context)) {//无网络
                toast(getString(R.string.str_no_network));
            } else {
                Request<String> request = NoHttp.createStringRequest("https://api.shop-service.example/index.php/zapi/shop/getdefaultcard", RequestMethod.POST);
                request.add(PostData.client, PostData.android);
                request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
                request.add("shop_id", shop_id);
                // The sign is the MD5 of the client value, USER_ID, USER_MOBILE, shop_id and
                // PostData.key joined in that order with no separators. Changing the sent fields
                // without changing this string changes the digest.
                request.add(PostData.sign, MD5.GetMD5Code(PostData.android +
                        SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE")
                        + shop_id
                        + PostData.key));
                // Both connect and read time out after 10000 ms, that is 10 seconds each.
                request.setConnectTimeout(10000);
                request.setReadTimeout(10000);
                // The reply is handled in onResponseListener.onSucceed under getdefaultcard_code.
                requestQueue.add(NetWorkAddress.getdefaultcard_code, request, onResponseListener);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick({R.id.base_back_img, R.id.select_bind_type_tv, R.id.set_pwd_tv, R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.select_bind_type_tv:
                IntentUtils.goPayTypeActivity(ApplyOutActivity.this, shop_id, "all");
                break;
            case R.id.set_pwd_tv:
                IntentUtils.goSetPayPwdActivity(ApplyOutActivity.this);
                break;
            case R.id.apply_btn:
                // Checks run in order: amount, then default account, then password. The first
                // empty one shows its toast and stops. Only emptiness is checked, not whether the
                // amount is a number.
                if (TextUtils.isEmpty(priceEv.getText().toString())) {
                    toast("请输入提现金额");
                } else {
                    if (TextUtils.isEmpty(tx_type)) {
                        toast("请设置默认收款账户");
                    } else {
                        if (TextUtils.isEmpty(pwdEv.getText().toString())) {
                            toast("请输入密码");
                        } else {
                            // The loading indicator is started here, and withdrawals starts it
                            // again before sending.
                            showloading(true);
                            withdrawals();
                        }
                    }
                }
                break;
        }
    }


    private void withdrawals() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            hideloadings();
        } else {
            showloading(true);
            if (!ConsUtils.isNetworkConnected(context)) {//无网络
                toast(getString(R.string.str_no_network));
            } else {
                Request<String> request = NoHttp.createStringRequest("https://api.shop-service.example/index.php/zapi/shop/withdrawals", RequestMethod.POST);
                request.add(PostData.client, PostData.android);
                request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
                // The amount goes out as the raw text typed in the field.
                request.add("money", priceEv.getText().toString());
                // Only the MD5 digest of the typed password is sent, and the sign below uses that
                // same digest rather than the plain text.
                request.add("pay_pwd", MD5.GetMD5Code(pwdEv.getText().toString()));
                request.add("shop_id", shop_id);
                request.add("tx_type", tx_type);
                // Sign order: client value, USER_ID, USER_MOBILE, amount text, password digest,
                // shop_id, tx_type, then PostData.key. Each part must be the same value sent in
                // the matching field above.
                request.add(PostData.sign, MD5.GetMD5Code(PostData.android +
                        SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE")
                        + priceEv.getText().toString()
                        + MD5.GetMD5Code(pwdEv.getText().toString())
                        + shop_id
                        + tx_type
                        + PostData.key));
                request.setConnectTimeout(10000);
                request.setReadTimeout(10000);
                requestQueue.add(NetWorkAddress.withdrawals_code, request, onResponseListener);
            }
        }
    }


    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // The request code chooses the branch: getdefaultcard_code for the account lookup,
            // withdrawals_code for the submission.
            if (what == NetWorkAddress.getdefaultcard_code) {//获取默认收款账户
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                hideloadings();//关闭网络请求提示
                // For any status other than 200, the only effect is the hidden loading indicator;
                // no toast is shown.
                if (responseCode == 200) {
                    Log.e("responseOut:", response.toString());
                    BindTypeEntity entity = json.fromJson(response.get().toString(),
                            BindTypeEntity.class);
                    if ("success".equals(entity.getResult())) {
                        // A missing card or a missing card type both count as having no default
                        // account, and the account row is hidden.
                        if (entity.getData().getCard() != null && entity.getData().getCard().getType() != null) {
                            if (entity.getData().getCard() != null) {
                                bankCardLay.setVisibility(View.VISIBLE);
                                // Storing the type here is what unlocks the apply button, even if
                                // the type is not one of the three handled below.
                                tx_type = entity.getData().getCard().getType();
                                Glide.with(ApplyOutActivity.this)
                                        .load(entity.getData().getCard().getImgurl())
                                        .into(bankCardImg);
                                if (entity.getData().getCard().getType() != null) {
                                    // Type "1" shows WeChat and "2" shows Alipay, each with the
                                    // raw bank_card value. For example, type "1" with bank_card X
                                    // reads "微信 (X)". Any other value leaves the label text
                                    // unchanged.
                                    switch (entity.getData().getCard().getType()) {
                                        case "1":
                                            bankCartTv.setText("微信 (" + entity.getData().getCard().getBank_card() + ")");
                                            bankCardImg.setBackgroundResource(R.drawable.icon_new_wx);
                                            break;
                                        case "2":
                                            bankCartTv.setText("支付宝 (" + entity.getData().getCard().getBank_card() + ")");
                                            bankCardImg.setBackgroundResource(R.drawable.icon_new_zfb);
                                            break;
                                        case "3":
                                            // Type "3" shows the bank name, then "尾号", then the
                                            // result of StringUtil.getCardTailNum applied to
                                            // bank_card. Unlike types 1 and 2, no icon background
                                            // is set.
                                            bankCartTv.setText("银行卡 (" + entity.getData().getCard().getBank_name() +
                                                    "尾号" + StringUtil.getCardTailNum(entity.getData().getCard().getBank_card()) + ")");
                                            break;
                                    }
                                }
                            }
                        } else {
                            toast("您还未设置默认收款账户 ");
                            bankCardLay.setVisibility(View.GONE);
                        }
                    } else {
                        toast(entity.getMsg());
                    }
                }
            } else if (what == NetWorkAddress.withdrawals_code) {//提现申请
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                hideloadings();//关闭网络请求提示
                if (responseCode == 200) {
                    Log.e("responseOut:", response.toString());
                    Common common = json.fromJson(response.get().toString(),
                            Common.class);
                    // Only a result of "success" closes the screen; any other result shows the
                    // server's msg.
                    if ("success".equals(common.getResult())) {
                        toast("提现成功");
                        finish();
                    } else {
                        toast(common.getMsg());
                    }
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Either request failing shows the same no-network toast. The exception is fetched but
            // not used.
            response.getException();
            hideloadings();
            toast(getString(R.string.str_no_network));
        }

        @Override
        public void onFinish(int what) {
        }
    };
}
