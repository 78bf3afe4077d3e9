/*
 * Shows one or more unpaid orders and forwards them to SelectThirdPayActivity for payment.
 * initViews collects the order ids from the intent, either as a string list or as one id inside a
 * JSON string. initEvents then calls loadOrders, which fetches each order's details one after
 * another on an IO thread and passes the results to showOrders on the main thread. showOrders
 * fills in a creation time, the item names and the summed amount. A successful payment result is
 * handed back to this activity's caller before it closes, and any pending fetch is cancelled in
 * onDestroy.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.elvavex.android.R;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.activity.entity.OrderDetailEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 订单支付：显示待付订单（extra "order_id"，ArrayList&lt;String&gt;；旧下单接口传 "json"，
 * 取其中的 data.order_id）的编号、时间、内容和应付金额，“去支付”进入 SelectThirdPayActivity。
 */
public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.te_pay_name)
    TextView te_pay_name;//订单内容
    @BindView(R.id.te_pay_money)
    TextView te_pay_money;//应付金额
    @BindView(R.id.te_order_name)
    TextView te_order_name;//订单编号
    @BindView(R.id.te_orser_time)
    TextView te_orser_time;//下单时间
    @BindView(R.id.imag_button_close)
    Button imag_button_close;//返回
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;//title大标签

    /**
     * payBtn is found with findViewById rather than bound, so it exists only after initViews;
     * initEvents has to run after it.
     */
    private Button payBtn;
    /**
     * Ids of the orders to pay, in intent order. When neither extra yields an id the list stays
     * empty: nothing is loaded, and the pay button only shows a toast.
     */
    private ArrayList<String> orderIds = new ArrayList<>();
    /**
     * Handle to the running detail fetch, kept so onDestroy can cancel it.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "订单支付"));
        imag_button_close.setVisibility(View.VISIBLE);
        payBtn = (Button) findViewById(R.id.shopping_cart_pay_btn);
        payBtn.setText(MyjChineseConvertor.GetjChineseConvertor(this, "去支付"));

        Intent intent = getIntent();
        // The list extra takes priority; the JSON extra is read only when no list was passed.
        ArrayList<String> ids = intent.getStringArrayListExtra("order_id");
        if (ids != null) {
            orderIds.addAll(ids);
        } else if (!TextUtils.isEmpty(intent.getStringExtra("json"))) {
            try {
                // Only data.order_id is taken. Malformed JSON is logged and leaves orderIds empty
                // instead of crashing.
                JSONObject data = JSONObject.parseObject(intent.getStringExtra("json")).getJSONObject("data");
                if (data != null && !TextUtils.isEmpty(data.getString("order_id"))) {
                    orderIds.add(data.getString("order_id"));
                }
            } catch (Exception e) {
                Log.e("ShoppingCart", "json: " + e.getMessage());
            }
        }
        // Ids are shown comma-joined, so ["A1","B2"] displays as "A1,B2".
        te_order_name.setText(TextUtils.join(",", orderIds));
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        // Loading starts here, once the ids and the button are in place.
        loadOrders();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.shopping_cart_pay_btn:
                if (orderIds.isEmpty()) {
                    toast(MyjChineseConvertor.GetjChineseConvertor(this, "没有需要支付的订单"));
                } else {
                    Intent intent = new Intent(ShoppingCartActivity.this, SelectThirdPayActivity.class);
                    intent.putStringArrayListExtra("order_id", orderIds);
                    // Request code 0x101 links the payment result back to onActivityResult.
                    startActivityForResult(intent, 0x101);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment is passed on: the caller gets RESULT_OK with the payment
        // screen's data and this screen closes. A cancelled payment leaves it open.
        if (requestCode == 0x101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops result delivery, so showOrders and the toasts do not run after the
        // activity is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 读取每个订单（order/getinfo）。
     */
    private void loadOrders() {
        // With no ids there is nothing to fetch, and the labels stay empty.
        if (orderIds.isEmpty()) {
            return;
        }
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        final String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        final String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        showloading(true);
        // concatMap sends the requests one at a time and keeps their order. toList emits once
        // after all of them finish, so one failed request sends the whole load to the error
        // callback and nothing is shown. The work runs on the IO scheduler and the results arrive
        // on the main thread, where the views can be updated.
        subscription = Observable.from(orderIds)
                .concatMap(new Func1<String, Observable<OrderDetailEntity>>() {
                    @Override
                    public Observable<OrderDetailEntity> call(String orderId) {
                        // Each request is signed with the MD5 of client, member id, memtoken and
                        // order id, followed by PostData.key.
                        return RetrofitManager.builder().orderDetail(PostData.android, memberId, memtoken, orderId,
                                MD5.GetMD5Code(PostData.android + memberId + memtoken + orderId + PostData.key));
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<OrderDetailEntity>>() {
                    @Override
                    public void call(List<OrderDetailEntity> entities) {
                        hideloadings();
                        showOrders(entities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        toast(MyjChineseConvertor.GetjChineseConvertor(ShoppingCartActivity.this, "订单信息获取失败"));
                    }
                });
    }

    /**
     * Entries missing data or order are skipped, so a partial reply still shows the orders that
     * did arrive.
     */
    private void showOrders(List<OrderDetailEntity> entities) {
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder names = new StringBuilder();
        String time = "";
        for (OrderDetailEntity entity : entities) {
            if (entity == null || entity.getData() == null || entity.getData().getOrder() == null) {
                continue;
            }
            OrderDetailEntity.DataBean.OrderBean order = entity.getData().getOrder();
            // The time shown is the first non-empty createtime in list order.
            if (TextUtils.isEmpty(time) && !TextUtils.isEmpty(order.getCreatetime())) {
                time = order.getCreatetime();
            }
            // Amounts are added as BigDecimal. An unparsable cur_amount is logged and left out
            // rather than stopping the loop, so "10.5", "x" and "2" total 12.5.
            try {
                total = total.add(new BigDecimal(order.getCur_amount()));
            } catch (Exception e) {
                Log.e("ShoppingCart", "amount: " + order.getCur_amount());
            }
            if (order.getItems() != null) {
                for (OrderDetailEntity.DataBean.OrderBean.ItemsBean item : order.getItems()) {
                    // Item names from all orders are joined with commas, with no leading comma.
                    if (names.length() > 0) {
                        names.append(",");
                    }
                    names.append(item.getName());
                }
            }
        }
        te_orser_time.setText(time);
        te_pay_name.setText(MyjChineseConvertor.GetjChineseConvertor(this, names.toString()));
        // The total is shown with two decimals, rounded half up: 12.5 shows as "¥ 12.50", and a
        // list with nothing usable shows "¥ 0.00".
        te_pay_money.setText("¥ " + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }
}
