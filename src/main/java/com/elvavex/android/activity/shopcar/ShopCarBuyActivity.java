/*
 * Checkout screen that loads the user's cart confirmation from the server, shows the delivery
 * address, item list, total price and points discount, and then submits the order. onCreate binds
 * the views, sets up the list and listeners and starts the cart request; onResume requests again
 * while comfirmCart is still null. Both requests share one OnResponseListener that routes each
 * reply by its `what` code and shares mWaitDialog: each request creates the dialog before
 * queueing, onStart shows it and onFinish closes it. selectAddressId and is_pay_points are set
 * from the cart reply, the address picker result and the checkbox, and add_order sends them.
 * Submitting needs a loaded cart and a non-empty address id.
 */
package com.elvavex.android.activity.shopcar;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.usercenter.GoodsReceiptActivity;
import com.elvavex.android.activity.usercenter.ShoppingCartActivity;
import com.elvavex.android.adapter.ShopBuyAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ComfirmCart;
import com.elvavex.android.model.PayModel;
import com.elvavex.android.model.data.ComfirmCartDataCartinfoList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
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
import java.util.ArrayList;
import java.util.List;

public class ShopCarBuyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.te_sendmessage_title)         TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)            Button imag_button_close;
    @BindView(R.id.btn_submit_price)                Button btn_submit_price;
    @BindView(R.id.btn_submit)                      Button btn_submit;
    @BindView(R.id.re_cyview)                       SwipeMenuRecyclerView re_cyview;
    @BindView(R.id.te_title_din_dan_2_num)         TextView te_title_din_dan_2_num;
    @BindView(R.id.te_jifen_num)                    TextView te_jifen_num;
    @BindView(R.id.chebox)                          CheckBox chebox;
    @BindView(R.id.te_user_name)    TextView te_user_name;
    @BindView(R.id.te_address_phone)   TextView te_address_phone;
    @BindView(R.id.te_address)   TextView te_address;
    @BindView(R.id.re_content_shop_title_1)  RelativeLayout re_content_shop_title_1;
    @BindView(R.id.ed_beizhu)  EditText ed_beizhu;
    private GridLayoutManager mLayoutManager2;
    /**
     * Last parsed cart reply. It is null until an HTTP 200 cart reply is parsed, and it decides
     * whether submit places an order or reloads the cart, and whether the checkbox updates the
     * price label.
     */
    ComfirmCart comfirmCart;
    /**
     * The adapter is given this same list instance, so replies refill it in place with clear and
     * addAll rather than replacing it.
     */
    public List<ComfirmCartDataCartinfoList> cartList;
    ShopBuyAdapter shopCarBuyAdapter;
    /**
     * Comes from the default address in the cart reply or from the picker result; while it is null
     * or empty, submit only shows a toast.
     */
    private String selectAddressId;
   /**
    * Holds "1" when the points checkbox is checked and "0" otherwise, and add_order sends it
    * unchanged.
    */
   public String is_pay_points="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_buy);
        // Must run before initViews, which dereferences the bound view fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        comfirm_cart();
    }


    private void comfirm_cart() {
        // When offline the method only shows a toast and sends nothing, so comfirmCart stays null
        // and a later onResume or submit tap tries again.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new dialog is created for each request; the shared listener's onStart shows it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/cart/comfirm_cart", RequestMethod.POST);
            request.add(PostData.device_type, "1");
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // Connect and read timeouts are 10 seconds each.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // The `what` code is how the shared listener tells this reply apart from the order
            // reply.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_COMFIRM_CART, request, onResponseListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after returning to the screen if no cart reply has been parsed yet.
        if (comfirmCart == null) {
            comfirm_cart();
        }
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_submit_set_btn_titles));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the back icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        mLayoutManager2 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false); //(上下文，行数，排列方式方式，倒置)
        re_cyview.setLayoutManager(mLayoutManager2);
        cartList = new ArrayList<>();
        // The adapter holds the cartList reference, and notifyDataSetChanged after a refill
        // redraws the rows.
        shopCarBuyAdapter = new ShopBuyAdapter(cartList, context);
        re_cyview.setAdapter(shopCarBuyAdapter);


    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        re_content_shop_title_1.setOnClickListener(this);
        // Check changes go to onCheckedChanged, which updates is_pay_points and the price label.
        chebox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // With no cart loaded, the tap reloads it. With a cart but no address id, it only
                // shows a toast. Only when both are present does it place the order.
                if (comfirmCart != null) {
                if(TextUtils.isEmpty(selectAddressId)){
                    toast(MyjChineseConvertor.GetjChineseConvertor("请选择地址"));
                }else {
                    add_order();
                }
                } else {
                    comfirm_cart();
                }
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_content_shop_title_1:
                // Opens the address picker with request code 257; the chosen address comes back
                // through onActivityResult.
                Intent intent = new Intent(this, GoodsReceiptActivity.class);
                intent.putExtra("type", "11212");
                startActivityForResult(intent, 257);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 258 closes this screen, and any other code is
        // read as an address pick.
        if (resultCode == RESULT_OK) {
            if (requestCode == 258) {
                finish();
            }else {
                // Extras info, info1, info2 and info3 carry the address text, consignee name,
                // mobile and address id; a null or empty address clears the address line.
                String address = data.getStringExtra("info");
                String name = data.getStringExtra("info1");
                String mobile = data.getStringExtra("info2");
                selectAddressId=data.getStringExtra("info3");
                te_user_name.setText(name);
                te_address_phone.setText(mobile);
                if (!TextUtils.isEmpty(address)) {
                    te_address.setText(address);
                } else {
                    te_address.setText("");
                }
            }
        }
    }

    /**
     * 提交订单
     */
    private void add_order() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            // Posts the user id, the trimmed note text, the selected address id and the points
            // flag.
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/cart/add_order", RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.user_note,ed_beizhu.getText().toString().trim());
            request.add(PostData.address_id,selectAddressId);
            request.add(PostData.is_pay_points,is_pay_points);
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_ADD_ORDER, request, onResponseListener);
        }

    }

    /**
     * Handles both requests, choosing the branch by the `what` code passed to requestQueue.add.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            if (mWaitDialog != null) {
                // The dialog is shown only if it is not already up and the activity is not
                // finishing, so no window is attached to a closing screen.
                if (!mWaitDialog.isShowing() && !isFinishing()) {
                    mWaitDialog.show();
                }
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_COMFIRM_CART) {
                // Non-200 replies are dropped without a message; the wait dialog still closes in
                // onFinish.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // comfirmCart is assigned before its code is checked, so a reply whose code is
                    // not success still counts as loaded for submit and for the checkbox.
                    comfirmCart = json.fromJson(response.get().toString(), ComfirmCart.class);
                    if ("success".equals(comfirmCart.getCode())) {
                        // The server's default address replaces any address picked earlier.
                        selectAddressId=comfirmCart.getData().getAddress().address_id;
                        te_user_name.setText(comfirmCart.getData().getAddress().getConsignee());
                        te_address_phone.setText(comfirmCart.getData().getAddress().getMobile());
                        if (!TextUtils.isEmpty(comfirmCart.getData().getAddress().getProvince_name())) {
                            // The address line joins province, city and district with no
                            // separator, and stays blank when the province is empty.
                            te_address.setText(comfirmCart.getData().getAddress().getProvince_name()+comfirmCart.getData().getAddress().getCity_name()+comfirmCart.getData().getAddress().getDistrict_name());
                        }else {
                            te_address.setText("");
                        }
                        btn_submit_price.setTextColor(Color.rgb(255, 255, 255));
                        // The pay label starts at the full total, whatever the checkbox state; it
                        // changes only on a later check change.
                        btn_submit_price.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarBuyActivity.this,"实付金额:"+comfirmCart.getData().getCartinfo().getTotal_price()+"元"));
                        btn_submit.setTextColor(Color.rgb(255, 255, 255));
                        te_title_din_dan_2_num.setText("¥:"+comfirmCart.getData().getCartinfo().getTotal_price() + "元");
                        te_jifen_num.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarBuyActivity.this,"使用" + comfirmCart.getData().getCartinfo().getExchange_points().getTotal_exchange_points() + "积分抵用"+comfirmCart.getData().getCartinfo().getExchange_points().getTotal_exchange_points() + "元"));
                        // Rows are replaced only when the reply has at least one item, so an empty
                        // list leaves the earlier rows on screen.
                        if (comfirmCart.getData().getCartinfo().getCartList().size() > 0) {
                            cartList.clear();
                            cartList.addAll(comfirmCart.getData().getCartinfo().getCartList());
                            shopCarBuyAdapter.notifyDataSetChanged();
                        }

                    } else {
                        toast(comfirmCart.getMsg());
                    }
                }
            }else if(what == NetWorkAddress.NETWORk_ADDRESS_ADD_ORDER){
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    PayModel payModel = json.fromJson(response.get().toString(), PayModel.class);
                    if ("success".equals(payModel.getCode())) {
                        // In the Taiwan branch a dialog is shown and the screen closes when its
                        // button is pressed. Otherwise the raw reply JSON goes to
                        // ShoppingCartActivity and this screen finishes at once.
                        if (ConsUtils.isTaiwan()) {
                            ConsUtils.showTaiwanOrderDialog(ShopCarBuyActivity.this, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                        }else {
                            Intent intent = new Intent(ShopCarBuyActivity.this, ShoppingCartActivity.class);
                            intent.putExtra("json", response.get().toString());
                            startActivityForResult(intent, 258);
                            finish();
                        }
                    } else {
                        toast(payModel.getMsg());
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every failure shows the same retry toast and closes the wait dialog; the
            // exception-type branches all do the same thing.
            Exception exception = response.getException();
            toast(MyjChineseConvertor.GetjChineseConvertor("请求失败，请稍后重试"));
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof UnKnownHostError) {            // 找不到服务器
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof URLError) {                     // URL是错的
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof NotFoundCacheError) {          // 没有找到缓存，这个异常只会在仅仅查找缓存时出现。
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof ProtocolException) {            // 服务器不支持的请求方法
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof ParseError) {                  // 解析异常，如果请求成功，但是解析失败将发生这个异常。
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else {
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            }
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null) {
                if (mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // cart not loaded yet: only remember the choice
        if (comfirmCart == null) {
            is_pay_points = isChecked ? "1" : "0";
            return;
        }
        // Checked: the label shows the total minus the points through ConsUtils.sub, so a total of
        // 100 with 20 points gives 100 - 20 = 80. Unchecked: the label goes back to the full
        // total.
        if (isChecked) {
            is_pay_points="1";
            btn_submit_price.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarBuyActivity.this,"实付金额:"+ConsUtils.sub(Double.valueOf(comfirmCart.getData().getCartinfo().getTotal_price()),Double.valueOf(comfirmCart.getData().getCartinfo().getExchange_points().getTotal_exchange_points()))+"元"));
        }else {
            is_pay_points="0";
            btn_submit_price.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarBuyActivity.this,"实付金额:"+comfirmCart.getData().getCartinfo().getTotal_price()+"元"));
        }
    }
}
