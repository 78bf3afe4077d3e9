/*
 * Lets the user enter an amount to pay a shop in person, creates an order for it on the server and
 * passes the returned order ids to SelectThirdPayActivity. initViews reads the shop id, name and
 * discount percent from the launching intent. The pay button runs createOrder, which validates the
 * input and then queues a signed POST on the shared requestQueue. onResponseListener handles the
 * reply under the NETWORk_ADDRESSSTART_SHOP_USER_ORDER tag: it either opens the payment screen and
 * closes this one, or shows the server's message.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.OrderShopId;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 到店付款：向商家（extras name, shop_id, red_dis_percent）付一笔金额。
 * 先由 shop/userorder 生成线下订单，再进入 SelectThirdPayActivity 支付。
 */
public class PayUsersActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;//title大标签
    @BindView(R.id.imag_button_close)
    Button imag_button_close;//返回
    @BindView(R.id.ed_user_money)
    EditText ed_user_money;//支付金额
    @BindView(R.id.te_ge_yibei)
    TextView te_ge_yibei;//商家让利
    @BindView(R.id.te_shop_name)
    TextView te_shop_name;//商家名称
    @BindView(R.id.btn_id_pay)
    Button btn_id_pay;//确认支付

    /**
     * Shop id from the intent. It may be null or empty, and createOrder rejects that before any
     * request is sent.
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_users);
        // bind must follow setContentView, or the annotated views are not found; initViews and
        // initEvents both use them.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "到店付款"));
        imag_button_close.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shop_id");
        // A missing name extra shows an empty label instead of passing null on.
        te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(this, intent.getStringExtra("name") == null ? "" : intent.getStringExtra("name")));
        String percent = intent.getStringExtra("red_dis_percent");
        // With no percent extra the label keeps its layout text; an extra of "10" shows as "10%".
        if (!TextUtils.isEmpty(percent)) {
            te_ge_yibei.setText(percent + "%");
        }
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        btn_id_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.btn_id_pay:
                createOrder();
                break;
        }
    }

    /**
     * Checks run in order: amount, shop id, then network. Each failure shows a toast and returns
     * early, so the loading dialog appears and a request goes out only when all three pass.
     */
    private void createOrder() {
        String money = ed_user_money.getText().toString().trim();
        BigDecimal amount;
        try {
            // Empty or non-numeric text makes BigDecimal throw. Catching it gives the same toast
            // as a zero or negative amount.
            amount = new BigDecimal(money);
        } catch (Exception e) {
            amount = null;
        }
        // compareTo is used so that "0.00" also counts as zero.
        if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请输入正确的支付金额"));
            return;
        }
        if (TextUtils.isEmpty(shopId)) {
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "商家信息有误"));
            return;
        }
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        // The amount is scaled to two decimals, rounded half up, and that exact string is both
        // sent and signed; "12.345" becomes "12.35" and "5" becomes "5.00".
        money = amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        showloading(true);
        String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        // The value stored under USER_MOBILE is sent as memtoken.
        String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/shop/userorder", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        request.add(PostData.member_id, memberId);
        request.add(PostData.memtoken, memtoken);
        request.add(PostData.money, money);
        request.add(PostData.shop_id, shopId);
        // The sign is the MD5 of client, member id, memtoken, money and shop id, concatenated in
        // that order and followed by PostData.key. Changing a field or its order here changes the
        // signature.
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + memberId + memtoken + money + shopId + PostData.key));
        request.setConnectTimeout(10 * 1000);
        request.setReadTimeout(10 * 1000);
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_USER_ORDER, request, onResponseListener);
    }

    // 48: shop/userorder
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            hideloadings();
            // Only a reply with this tag and HTTP 200 is parsed; any other reply just hides the
            // dialog.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_USER_ORDER && response.getHeaders().getResponseCode() == 200) {
                Log.i("response:", response.get());
                OrderShopId orderShopId = json.fromJson(response.get(), OrderShopId.class);
                // The payment screen opens only when result is "success" and at least one order id
                // came back. Otherwise the server's msg is shown and the form stays open for
                // another try.
                if ("success".equals(orderShopId.getResult()) && orderShopId.getData() != null
                        && orderShopId.getData().getOrders() != null && !orderShopId.getData().getOrders().isEmpty()) {
                    Intent intent = new Intent(PayUsersActivity.this, SelectThirdPayActivity.class);
                    intent.putStringArrayListExtra("order_id", new ArrayList<>(orderShopId.getData().getOrders()));
                    startActivity(intent);
                    // finish takes this form off the back stack, so going back from payment does
                    // not return to it.
                    finish();
                } else {
                    toast(orderShopId.getMsg());
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            hideloadings();
            toast(MyjChineseConvertor.GetjChineseConvertor(PayUsersActivity.this, "网络请求失败"));
        }

        @Override
        public void onFinish(int what) {
            // onFinish follows both success and failure, so the dialog is hidden whatever the
            // outcome.
            hideloadings();
        }
    };
}
