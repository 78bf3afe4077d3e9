/*
 * Totals the orders whose ids arrive in the intent, lets the user tick one payment method, and on
 * pay asks the server for a payment id that it passes on together with the totals. initViews reads
 * the ids and shows them, then initEvents makes the three check boxes exclude each other and
 * starts loadOrders. loadOrders runs an Rx chain whose result fills price and productName on the
 * main thread. pay() checks the ids, the ticked box and the network, then posts a signed NoHttp
 * request under what-code 49, and onResponseListener handles the answer. If pay is pressed before
 * loadOrders finishes, or after it fails, price and productName are still the empty strings they
 * start as.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.OrderDetailEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.OrderPyAl;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.widget.DialogOneButton;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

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
 * 选择支付方式：为传入的订单（extra "order_id"，ArrayList&lt;String&gt;）生成支付单
 * （一个订单 order/pay，多个 order/batchpay）。银行卡支付交给 BindCardListActivity → BankCardPayActivity
 * （通联快捷支付，由服务端确认）；本页自己从不认定支付成功。
 */
public class SelectThirdPayActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.zfb_cb)
    CheckBox zfbCb;
    @BindView(R.id.wx_cb)
    CheckBox wxCb;
    @BindView(R.id.card_cb)
    CheckBox cardCb;
    @BindView(R.id.pay_btn)
    Button payBtn;

    /**
     * Looked up with findViewById instead of ButterKnife; moneyTv shows the total once loadOrders
     * succeeds, and orderTv shows the comma-joined ids.
     */
    private TextView moneyTv;
    private TextView orderTv;
    /**
     * Never null after initViews, because a missing "order_id" extra becomes an empty list.
     * loadOrders skips an empty list and pay refuses it.
     */
    private ArrayList<String> orderIds;
    /**
     * Sum of all loaded order amounts to two decimals, passed to the card list; it stays empty
     * until loadOrders succeeds.
     */
    private String price = "";
    /**
     * Item names of every loaded order joined by commas, in the same order as orderIds.
     */
    private String productName = "";
    /**
     * Kept so onDestroy can unsubscribe the order lookups that are still running, so their
     * callbacks stop reaching this activity's views.
     */
    private Subscription loadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_third_pay);
        // Must run before initViews, which uses the bound fields baseTitleTxt and cardCb.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because loadOrders reads orderIds, which initViews sets.
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText(MyjChineseConvertor.GetjChineseConvertor(this, "选择支付方式"));
        moneyTv = (TextView) findViewById(R.id.third_pay_money_tv);
        orderTv = (TextView) findViewById(R.id.third_pay_order_tv);
        orderIds = getIntent().getStringArrayListExtra("order_id");
        if (orderIds == null) {
            orderIds = new ArrayList<>();
        }
        orderTv.setText(MyjChineseConvertor.GetjChineseConvertor(this, "订单编号: ") + getOrderNum());
        // Set before initEvents attaches the listener, so this first check fires no callback.
        cardCb.setChecked(true);
    }

    @Override
    protected void initEvents() {
        // All three boxes share this listener. When one becomes checked, the other two are
        // unchecked; their own callbacks see isChecked false and do nothing, so the calls don't
        // loop. Unchecking the chosen box leaves none ticked, and pay catches that.
        CompoundButton.OnCheckedChangeListener single = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 三种方式只能选一种
                    if (buttonView != zfbCb) zfbCb.setChecked(false);
                    if (buttonView != wxCb) wxCb.setChecked(false);
                    if (buttonView != cardCb) cardCb.setChecked(false);
                }
            }
        };
        zfbCb.setOnCheckedChangeListener(single);
        wxCb.setOnCheckedChangeListener(single);
        cardCb.setOnCheckedChangeListener(single);
        // Started here, so the totals load once each time the activity is created.
        loadOrders();
    }

    /**
     * Overrides a BaseActivity member but does nothing; clicks are handled by onViewClicked
     * through ButterKnife.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Still null when loadOrders returned early because there were no ids or no network.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.base_back_img, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.pay_btn:
                pay();
                break;
        }
    }

    /**
     * Joins the ids with commas, e.g. [a1, b2] gives "a1,b2". The result is shown on screen, sent
     * with its sign as batchpay's order_ids, and passed to the card list.
     */
    private String getOrderNum() {
        return TextUtils.join(",", orderIds);
    }

    /**
     * 读取每个订单（order/getinfo），得出应付总额和商品名称。
     */
    private void loadOrders() {
        // With no ids, moneyTv stays blank and price stays empty.
        if (orderIds.isEmpty()) {
            return;
        }
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        // The sign follows the same pattern as pay(): MD5 of client, member id, token and order
        // id, followed by PostData.key.
        final String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        final String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        showloading(true);
        // concatMap fetches the orders one after another in list order, and toList waits for all
        // of them. A single failure sends the whole chain to the error action, so no partial total
        // is ever shown. The network calls run on io and the result arrives on the main thread.
        loadSubscription = Observable.from(orderIds)
                .concatMap(new Func1<String, Observable<OrderDetailEntity>>() {
                    @Override
                    public Observable<OrderDetailEntity> call(String orderId) {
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
                        BigDecimal total = BigDecimal.ZERO;
                        StringBuilder names = new StringBuilder();
                        for (OrderDetailEntity entity : entities) {
                            // Answers without data or order are skipped, so the total only covers
                            // orders that came back complete.
                            if (entity == null || entity.getData() == null || entity.getData().getOrder() == null) {
                                continue;
                            }
                            OrderDetailEntity.DataBean.OrderBean order = entity.getData().getOrder();
                            // An amount BigDecimal can't parse, including null, is logged and left
                            // out of the total, but that order's item names are still added.
                            try {
                                total = total.add(new BigDecimal(order.getCur_amount()));
                            } catch (Exception e) {
                                Log.e("SelectThirdPay", "amount: " + order.getCur_amount());
                            }
                            if (order.getItems() != null) {
                                for (OrderDetailEntity.DataBean.OrderBean.ItemsBean item : order.getItems()) {
                                    if (names.length() > 0) {
                                        names.append(",");
                                    }
                                    names.append(item.getName());
                                }
                            }
                        }
                        // Rounded half up to two places: 10.5 + 3.125 = 13.625 gives "13.63".
                        // toPlainString keeps exponent notation out of the text.
                        price = total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        productName = names.toString();
                        moneyTv.setText("¥ " + price);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // price and productName keep their earlier values, which are empty on the
                        // first load.
                        hideloadings();
                        toast(MyjChineseConvertor.GetjChineseConvertor(SelectThirdPayActivity.this, "订单信息获取失败"));
                    }
                });
    }

    /**
     * The guards run in this order: ids present, a method ticked, bank card as that method,
     * network. Each failing guard shows a toast and returns before the spinner appears.
     */
    private void pay() {
        if (orderIds.isEmpty()) {
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "没有需要支付的订单"));
            return;
        }
        if (!zfbCb.isChecked() && !wxCb.isChecked() && !cardCb.isChecked()) {
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请选择支付方式"));
            return;
        }
        if (!cardCb.isChecked()) {
            // 支付宝、微信的客户端支付在本应用中没有接入，只能用银行卡（通联）支付
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "暂未开通该支付方式，请选择银行卡支付"));
            return;
        }
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        showloading(true);
        String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        // Fixed to allinpay, since only the bank card choice gets past the guards above.
        String payType = "allinpay";
        Request<String> request;
        // One id goes to order/pay as order_id; two or more go to batchpay as the joined string.
        // The sign hashes the fields in this order: client, member id, token, order id(s), pay
        // type, then the key.
        if (orderIds.size() == 1) {
            String orderId = orderIds.get(0);
            request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/pay", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, memberId);
            request.add(PostData.memtoken, memtoken);
            request.add(PostData.order_id, orderId);
            request.add("pay_app_id", payType);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + memberId + memtoken + orderId + payType + PostData.key));
        } else {
            String orderIdsStr = getOrderNum();
            request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/batchpay", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, memberId);
            request.add(PostData.memtoken, memtoken);
            request.add("order_ids", orderIdsStr);
            request.add("pay_app_id", payType);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + memberId + memtoken + orderIdsStr + payType + PostData.key));
        }
        // Connect and read timeouts are ten seconds each.
        request.setConnectTimeout(10 * 1000);
        request.setReadTimeout(10 * 1000);
        // 49 is the what-code that onSucceed checks before parsing the answer.
        requestQueue.add(49, request, onResponseListener);
    }

    // 49: order/pay or order/batchpay
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        // Only code 49 with HTTP 200 is parsed; any other answer just hides the spinner. On
        // success the result must be "success" with a non-empty payment_id, and then the payment
        // id, joined ids, productName and price go to the card list. Anything else shows the
        // server msg in a one-button dialog whose confirm callback is empty.
        @Override
        public void onSucceed(int what, Response<String> response) {
            hideloadings();
            if (what == 49 && response.getHeaders().getResponseCode() == 200) {
                Log.i("response:", response.get());
                OrderPyAl orderPyAl = json.fromJson(response.get(), OrderPyAl.class);
                if ("success".equals(orderPyAl.getResult()) && orderPyAl.getData() != null
                        && !TextUtils.isEmpty(orderPyAl.getData().getPayment_id())) {
                    IntentUtils.goBindCardListActivity(SelectThirdPayActivity.this, orderPyAl.getData().getPayment_id(),
                            getOrderNum(), productName, price);
                } else {
                    DialogOneButton dialogOneButton = new DialogOneButton(SelectThirdPayActivity.this, new DialogOneButton.onChooseListener() {
                        @Override
                        public void onConfirm() {
                        }
                    });
                    dialogOneButton.setBtnStr("确定");
                    dialogOneButton.setChooseMStr(orderPyAl.getMsg());
                    dialogOneButton.show();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            hideloadings();
            toast(MyjChineseConvertor.GetjChineseConvertor(SelectThirdPayActivity.this, "网络请求失败"));
        }

        @Override
        public void onFinish(int what) {
            // NoHttp calls onFinish after onSucceed or onFailed, so hideloadings runs here as well
            // as in those two methods.
            hideloadings();
        }
    };
}
