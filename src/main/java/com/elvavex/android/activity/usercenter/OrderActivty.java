/*
 * Runs a checkout screen. On every resume it loads the member's addresses, picks one, then loads
 * the cart settlement data for that address and for the shop ids passed in the launching intent.
 * The cart reply fills the shop list, sums shipping, preselects the first coupon and computes the
 * payable figure. The coupon dialog, the gold checkbox and the gold amount dialog later recompute
 * that figure from shared fields: result, goldResult, money, chekPrice, checkType, memc_code and
 * the text of hasGoldTv. Submitting posts an order; a payable of zero leads to a confirm dialog
 * and a Retrofit call, while any other amount goes to a payment screen or, when
 * ConsUtils.isTaiwan() is true, to a notice dialog.
 */
package com.elvavex.android.activity.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.CouponUseOrderAdapter;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.activity.entity.CreateOrderNewEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.ShopOrderAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.GetAddresses;
import com.elvavex.android.model.OrderShopId;
import com.elvavex.android.model.ShopOrderModel;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.widget.ChoiceDialog;
import com.elvavex.android.widget.DialogOneButton;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Screen state lives in fields shared by the listeners. Most handlers dereference shopOrderModel,
 * which is set only when a cart reply with HTTP status 200 is parsed, so they assume that reply
 * has already arrived.
 */
public class OrderActivty extends BaseActivity {

    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.re_noaddredss)
    RelativeLayout re_noaddredss;
    /**
     * Holds the launching intent; initEvents reads the "fillter" extra from it.
     */
    Intent intent;
    @BindView(R.id.re_has_data)
    RelativeLayout re_has_data;
    @BindView(R.id.re_bottom)
    RelativeLayout re_bottom;

    @BindView(R.id.te_phone)
    TextView te_phone;
    @BindView(R.id.te_user_name)
    TextView te_user_name;
    @BindView(R.id.te_address)
    TextView te_address;

    @BindView(R.id.te_saidas_money)
    TextView te_saidas_money;
    @BindView(R.id.te_saidas_money_pays)
    TextView te_saidas_money_pays;
    /**
     * The launching intent's "fillter" extra, sent as shop_ids by getinfo and createOrder and
     * included in both of their sign strings.
     */
    String fillter;
    @BindView(R.id.order_srecy)
    SwipeMenuRecyclerView order_srecy;
    /**
     * Last parsed address-list reply.
     */
    GetAddresses getAddresses;
    /**
     * Stays 1 in this class; it is the page index sent by get_addresses.
     */
    int page = 1;
    /**
     * Last parsed cart reply; almost every price calculation below reads subtotal, shops and
     * coupons from it.
     */
    ShopOrderModel shopOrderModel;
    @BindView(R.id.te_bottom)
    TextView te_bottom;
    @BindView(R.id.goods_num)
    TextView goods_num;

    @BindView(R.id.btn_dada)
    Button btn_dada;
    //添加地址id
    String Addr_id = "";
    /**
     * Set to "successful" when the address picker returns a result. After that, address-list
     * replies keep the picked address instead of overwriting it with the first entry.
     */
    String Addresstage = "";
    /**
     * Backed by shopsBeanList, which is refilled in place so the adapter keeps the same list
     * reference.
     */
    ShopOrderAdapter shopOrderAdapter;
    List<ShopOrderModel.DataBean.CartBean.ShopsBean> shopsBeanList;
    @BindView(R.id.te_shop_1)
    TextView te_shop_1;
    @BindView(R.id.ed_beizhu_content)
    EditText ed_beizhu_content;
    @BindView(R.id.no_use_coupon_tv)
    TextView noUseCouponTv;
    @BindView(R.id.coupon_value_tv)
    TextView couponValueTv;
    @BindView(R.id.gold_check)
    CheckBox goldCheck;
    @BindView(R.id.has_coupon_lay)
    LinearLayout hasCouponLay;
    @BindView(R.id.gold_lay)
    LinearLayout goldLay;

    @BindView(R.id.has_gold_tv)
    TextView hasGoldTv;
    @BindView(R.id.coupon_ray)
    RelativeLayout couponRay;
    @BindView(R.id.bottom_ray)
    RelativeLayout bottomRay;
    @BindView(R.id.gold_ray)
    RelativeLayout goldRay;
    private Dialog dialogType;
    /**
     * Kept as a field so the TextWatcher in showDialogBreak can rewrite its own text.
     */
    EditText ed_user_details;
    //订单orderid
    OrderShopId orderShopId;

    /**
     * Cleared and refilled from the cart every time showCoupon opens.
     */
    List<ShopOrderModel.DataBean.CartBean.UserCouponsBean> mCouponList = new ArrayList<>();
    private CouponUseOrderAdapter mAdapter;
    private Dialog picChooseDialog;
    ShopOrderModel.DataBean.CartBean.UserCouponsBean couponBean = new ShopOrderModel.DataBean.CartBean.UserCouponsBean();
    /**
     * Value of the selected coupon, as a string. It is null before any cart reply and "" after a
     * coupon is deselected. Its text is mirrored into couponValueTv, which the other calculations
     * read.
     */
    private String chekPrice;
    /**
     * Comma-joined dt_id values of every shipping option, built in onClick and sent as dt_ids.
     */
    String payType = "";
    /**
     * Shipping total. Each shipping money string is truncated to an int before it is added, and
     * the sum is reset on every cart reply.
     */
    int money = 0;
    /**
     * Payable amount shown at the start of te_bottom; the order-create reply checks it to decide
     * whether the order needs paying.
     */
    Double result;
    /**
     * Gold amount figure used for hasGoldTv and maxGoldTv. It is either min(maxGoldValue,
     * subtotal) or, with a money-type coupon, the subtotal minus the coupon.
     */
    Double goldResult;
    /**
     * Order ids from order-create replies. They are appended on each successful create and read by
     * getOrderNew and the payment screen.
     */
    List<String> order = new ArrayList<>();
    /**
     * Coupon type of the selected coupon. Only "money" is treated specially; any other type takes
     * the other branches.
     */
    private String checkType = "money";
    /**
     * Code of the selected coupon, sent as memc_code; "" means no coupon.
     */
    private String memc_code = "";
    @BindView(R.id.yh_tv)
    TextView yhTv;
    @BindView(R.id.yuan_tv)
    TextView yuanTv;
    @BindView(R.id.max_gold_tv)
    TextView maxGoldTv;
    /**
     * Gold cap taken from the cart's max_buy_xyl. A null value or "0" hides the gold row.
     */
    private String maxGoldValue;
    /**
     * Coupon selection map shared with CouponUseOrderAdapter. A position present in the map counts
     * as selected, and it starts with position 0 so the first coupon is preselected.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan keeps the focused memo field visible by panning the window when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_order_activty);
        // Binding must happen before initViews and initEvents, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the address screens, so new or edited
        // addresses appear. This starts the chain: address list, then cart info.
        get_addresses(page);
    }

    @Override
    protected void initViews() {
        // Marks coupon 0 selected, matching onSucceed, which defaults chekPrice and memc_code to
        // the first coupon.
        map.put(0, true);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "确认订单"));
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        imag_button_close.setVisibility(View.VISIBLE);
        order_srecy.setLayoutManager(new LinearLayoutManager(context));//这里用线性显示 类似于listview
        order_srecy.setHasFixedSize(true);
        order_srecy.setItemAnimator(new DefaultItemAnimator());
        shopsBeanList = new ArrayList<>();
        //创建并设置Adapter
        shopOrderAdapter = new ShopOrderAdapter(shopsBeanList, context);
        order_srecy.setAdapter(shopOrderAdapter);
        // The checkbox stays disabled until a cart reply enables it, because its listener reads
        // shopOrderModel and maxGoldValue.
        goldCheck.setChecked(false);
        goldCheck.setEnabled(false);
        goldCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked: apply gold on top of whatever coupon state is current.
                if (goldCheck.isChecked()) {
                    goldLay.setVisibility(View.VISIBLE);
                    goldLay.setEnabled(true);
                    // No coupon value yet, so gold is capped at the goods subtotal. For example,
                    // maxGoldValue "50" with subtotal "30" gives goldResult 30.0, and maxGoldValue
                    // "20" gives 20.0.
                    if (TextUtils.isEmpty(chekPrice)) {
                        if (Double.valueOf(maxGoldValue) > Double.valueOf(shopOrderModel.getData().getCart().getSubtotal())) {
                            goldResult = Double.valueOf(shopOrderModel.getData().getCart().getSubtotal());
                        } else {
                            goldResult = Double.valueOf(maxGoldValue);
                        }

                        hasGoldTv.setText(goldResult + "");
                        maxGoldTv.setText(goldResult + "");
                        // Shipping is folded in through ConsUtils.DoubleAdd2 only when money is
                        // non-zero; otherwise the subtotal alone is reduced by the gold.
                        if (money != 0) {
                            result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(goldResult));
                        } else {

                            result = StringUtil.sub(Double.valueOf(shopOrderModel.getData().getCart().getSubtotal()), Double.valueOf(goldResult));
                        }


                    } else {
                        // A money-type coupon sets the gold amount to the subtotal minus the
                        // coupon, so gold covers the rest of the goods price. If couponValueTv is
                        // empty, goldResult keeps its previous value.
                        if (checkType.equals("money")) {
                            if (!TextUtils.isEmpty(couponValueTv.getText().toString())) {
                                result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(couponValueTv.getText().toString()));
                                goldResult = StringUtil.sub(Double.valueOf(shopOrderModel.getData().getCart().getSubtotal()), Double.valueOf(couponValueTv.getText().toString()));

                                if (!TextUtils.isEmpty(maxGoldValue)) {
                                    // With a gold cap present, the payable is reduced by both the
                                    // coupon and that gold amount.
                                    result = StringUtil.sub(StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(couponValueTv.getText().toString())), goldResult);
                                }

                            }
                            hasGoldTv.setText(goldResult + "");
                            maxGoldTv.setText(goldResult + "");
                        } else {
                            // Other coupon types cap gold the same way as the no-coupon case, then
                            // subtract both the coupon and the gold from the payable.
                            if (!TextUtils.isEmpty(couponValueTv.getText().toString())) {

                                //赠送yl gold
                                if (Double.valueOf(maxGoldValue) > Double.valueOf(shopOrderModel.getData().getCart().getSubtotal())) {
                                    goldResult = Double.valueOf(shopOrderModel.getData().getCart().getSubtotal());
                                } else {
                                    goldResult = Double.valueOf(maxGoldValue);
                                }
                                if (!TextUtils.isEmpty(maxGoldValue)) {
                                    result = StringUtil.sub(StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(couponValueTv.getText().toString())), goldResult);
                                }

                            }
                            hasGoldTv.setText(goldResult + "");
                            maxGoldTv.setText(goldResult + "");
                        }
                    }


                } else {
                    // Unchecked: no gold is deducted. The "0" put in hasGoldTv is what createOrder
                    // later sends as use_xyl.
                    goldLay.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(couponValueTv.getText().toString())) {
                        result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(couponValueTv.getText().toString()));

                    } else {
                        result = Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money)));

                    }


                    goldLay.setEnabled(false);
                    hasGoldTv.setText("0");
                    // maxGoldTv shows the subtotal while gold is off.
                    maxGoldTv.setText(shopOrderModel.getData().getCart().getSubtotal() + "");
                }
                // Bottom summary: payable, then the cart's computing-power amount (算力), then the
                // gold amount taken from hasGoldTv.
                String s = result + " + 算力: " + shopOrderModel.getData().getCart().getTotal_buy_mbcoin() + " + GOLD:" + hasGoldTv.getText().toString();
                te_bottom.setText(s);
            }
        });

    }

    @Override
    protected void initEvents() {
        // Every click goes through this activity's onClick.
        imag_button_close.setOnClickListener(this);
        re_noaddredss.setOnClickListener(this);
        intent = getIntent();
        re_has_data.setOnClickListener(this);
        btn_dada.setOnClickListener(this);
        goldLay.setOnClickListener(this);
        noUseCouponTv.setOnClickListener(this);
        hasCouponLay.setOnClickListener(this);
        // fillter is read here in onCreate, before onResume, so getinfo always has it when it is
        // first called.
        fillter = intent.getStringExtra("fillter");
    }

    /**
     * Builds a new bottom-sheet dialog on every call, rebinding the adapter to the current cart
     * coupons and the shared selection map.
     */
    private void showCoupon() {
        picChooseDialog = new Dialog(this, R.style.pic_choose_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layou_popup_coupon, null);
        LinearLayout noCouponImg = (LinearLayout) view.findViewById(R.id.no_coupon_lay);
        Button confrimBtn = (Button) view.findViewById(R.id.confirm_bt);
        RecyclerView couponRv = (RecyclerView) view.findViewById(R.id.order_coupon_rv);

        // The list is revealed and the empty view hidden only when coupons exist; otherwise both
        // keep the layout's own visibility.
        if (shopOrderModel.getData().getCart().getUser_coupons().size() > 0) {
            couponRv.setVisibility(View.VISIBLE);
            noCouponImg.setVisibility(View.GONE);

        }

        couponRv.setLayoutManager(new LinearLayoutManager(this));
        mCouponList.clear();
        mCouponList.addAll(shopOrderModel.getData().getCart().getUser_coupons());

        //寄存map
        mAdapter = new CouponUseOrderAdapter(mCouponList, map);
        // The adapter gets the same map instance that initViews seeded, so its selection state
        // persists across dialog openings.
        mAdapter.setNewData(mCouponList);
        couponRv.setAdapter(mAdapter);
        confrimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only closes the dialog; each checkbox click has already applied its
                // selection.
                picChooseDialog.dismiss();
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A position found in map selects that coupon; a missing position means
                    // deselected, which clears the coupon and recomputes the totals without it.
                    case R.id.coupon_use_cb:
                        //单选判断
                        if (map != null && map.containsKey(position)) {
                            // Copies the chosen coupon's code, value and type into the shared
                            // fields that createOrder and the other calculations read.
                            memc_code = shopOrderModel.getData().getCart().getUser_coupons().get(position).getMemc_code();
                            chekPrice = shopOrderModel.getData().getCart().getUser_coupons().get(position).getCpns_money();
                            checkType = shopOrderModel.getData().getCart().getUser_coupons().get(position).getCpns_type();
                            yhTv.setText("优惠");
                            yuanTv.setText("元");
                            yuanTv.setVisibility(View.VISIBLE);
                            if (checkType.equals("money")) {
                                if (!TextUtils.isEmpty(chekPrice)) {

                                    //无论是否有gold都计算
                                    result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(chekPrice));
                                    // The payable is computed first and then reduced again by the
                                    // gold amount, but only when hasGoldTv is not "0", i.e. when
                                    // gold was applied.
                                    goldResult = StringUtil.sub(Double.valueOf(shopOrderModel.getData().getCart().getSubtotal()), Double.valueOf(chekPrice));
                                    //判断是否选择gold

                                    if (!hasGoldTv.getText().toString().equals("0")) {
                                        result = StringUtil.sub(StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(chekPrice)), goldResult);

                                    }

                                }
                                //已勾选就加入金额
                                if (goldCheck.isChecked()) {
                                    // hasGoldTv, the value actually submitted, changes only while
                                    // gold is checked; maxGoldTv always shows the new figure.
                                    hasGoldTv.setText(goldResult + "");
                                }
                                maxGoldTv.setText(goldResult + "");
                            } else {

                                //赠送yl gold
                                if (!TextUtils.isEmpty(chekPrice)) {
                                    //是否勾选gold,只计算gold
                                    //折扣券减市值，在减GOLD
                                    if (goldCheck.isChecked()) {
                                        // This branch subtracts the gold amount already in
                                        // hasGoldTv, not the goldResult recomputed just below.
                                        maxGoldTv.setText(goldResult + "");
                                        result = StringUtil.sub(StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(chekPrice)), Double.valueOf(hasGoldTv.getText().toString()));
                                    } else {
                                        //折扣券减去市值

                                        result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(chekPrice));

                                    }

                                    // The gold figure is re-capped at min(maxGoldValue, subtotal)
                                    // after the payable is set.
                                    if (Double.valueOf(maxGoldValue) > Double.valueOf(shopOrderModel.getData().getCart().getSubtotal())) {
                                        goldResult = Double.valueOf(shopOrderModel.getData().getCart().getSubtotal());
                                    } else {
                                        goldResult = Double.valueOf(maxGoldValue);
                                    }

                                }
                                //是否勾选gold
                                if (goldCheck.isChecked()) {
                                    hasGoldTv.setText(goldResult + "");
                                }
                                maxGoldTv.setText(goldResult + "");

                            }
                        } else {

                            // Deselect path: the total is rebuilt without any coupon, minus the
                            // gold in hasGoldTv when the checkbox is checked.
                            if (money != 0) {
                                result = Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money)));

                                if (goldCheck.isChecked()) {
                                    result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(hasGoldTv.getText().toString()));

                                } else {
                                    result = Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money)));

                                }
                            } else {
                                if (goldCheck.isChecked()) {

                                    // With no shipping and gold checked, the subtotal alone is
                                    // reduced by the gold.
                                    result = StringUtil.sub(Double.valueOf(shopOrderModel.getData().getCart().getSubtotal()), Double.valueOf(hasGoldTv.getText().toString()));
                                } else {
                                    result = Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money)));

                                }
                            }


                            if (Double.valueOf(maxGoldValue) > Double.valueOf(shopOrderModel.getData().getCart().getSubtotal())) {
                                goldResult = Double.valueOf(shopOrderModel.getData().getCart().getSubtotal());
                            } else {
                                goldResult = Double.valueOf(maxGoldValue);
                            }
                            // maxGoldTv shows the capped figure while gold is on, and the raw cap
                            // otherwise.
                            if (goldCheck.isChecked()) {
                                maxGoldTv.setText(goldResult + "");
                            } else {
                                maxGoldTv.setText(maxGoldValue + "");
                            }


                            // Clearing memc_code and chekPrice means createOrder sends no coupon,
                            // and calculations that read couponValueTv skip it.
                            memc_code = "";
                            chekPrice = "";
                            // Shows how many coupons are available (张可用) instead of a discount
                            // amount.
                            yhTv.setText(shopOrderModel.getData().getCart().getUser_coupons().size() + "张可用");
                            yuanTv.setVisibility(View.GONE);

                        }

                        // couponValueTv mirrors chekPrice, which is "" after a deselect.
                        couponValueTv.setText(chekPrice);
                        Log.i("memc_code", memc_code);


                        String s = "";
                        // With a zero gold cap, the GOLD part is left out of the summary.
                        if (maxGoldValue.equals("0")) {
                            s = result + " + 算力: " + shopOrderModel.getData().getCart().getTotal_buy_mbcoin();
                        } else {
                            s = result + " + 算力: " + shopOrderModel.getData().getCart().getTotal_buy_mbcoin() + " + GOLD:" + hasGoldTv.getText().toString();
                        }
                        te_bottom.setText(s);

                        goods_num.setText("" +
                                shopOrderModel.getData().getCart().getItems_quantity());

                        break;

                }
            }
        });

        // The dialog window is filled with the inflated view and anchored to the bottom, with its
        // own animation; a tap outside dismisses it.
        Window dialogWindow = picChooseDialog.getWindow();
        dialogWindow.setContentView(view);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        picChooseDialog.setCanceledOnTouchOutside(true);

        // Size attributes are applied after show(): full display width, and a height of 400 dp
        // converted by StringUtil.dip2px.
        picChooseDialog.show();
        WindowManager m = getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams params = picChooseDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        params.height = StringUtil.dip2px(this, 400);
        picChooseDialog.getWindow().setAttributes(params);     //设置生效
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_noaddredss:
                // Started without a result; the onResume reload picks up any address added there.
                Intent intent = new Intent(this, GoodsReceiptActivity.class);
                startActivity(intent);
                break;
            case R.id.re_has_data:
                // Request code 1 is handled in onActivityResult, which adopts the returned
                // address.
                Intent intent2 = new Intent(this, GoodsReceiptActivity.class);
                intent2.putExtra("type", "11212");
                startActivityForResult(intent2, 1);
                break;
            case R.id.btn_dada:
                // An order is only submitted once an address id is set; otherwise a prompt to add
                // an address is shown.
                if (!TextUtils.isEmpty(Addr_id)) {
                    if (shopOrderModel.getData().getCart().getShops().size() > 0) {
                        payType = "";
                        // Joins every dt_id across all shops. For example, two shops with dt_ids 3
                        // and 7 build "3,7," before trimming.
                        for (int i = 0; i < shopOrderModel.getData().getCart().getShops().size(); i++) {
                            if (shopOrderModel.getData().getCart().getShops().get(i).getShippings().size() > 0) {
                                for (int j = 0; j < shopOrderModel.getData().getCart().getShops().get(i).getShippings().size(); j++) {
                                    payType = payType + shopOrderModel.getData().getCart().getShops().get(i).getShippings().get(j).getDt_id() + ",";

                                }
                            }
                        }
                        if (!TextUtils.isEmpty(payType)) {
                            // Drops the trailing comma; an empty payType is sent as is.
                            payType = payType.substring(0, payType.length() - 1);
                        } else {
                            payType = payType;
                        }

                        createOrder(payType);
                        // This break is reached only when shops exist; with no shops nothing is
                        // submitted.
                        break;

                    }
                } else {
                    toast(MyjChineseConvertor.GetjChineseConvertor(this, "请添加地址"));
                }
                break;

            case R.id.gold_lay:
                // The gold amount dialog opens only while the gold checkbox is checked.
                if (goldCheck.isChecked()) {
                    showDialogBreak();
                    break;

                }

                break;

            case R.id.has_coupon_lay:
                showCoupon();
                break;
            case R.id.no_use_coupon_tv:
                showCoupon();
                break;


        }
    }

    /**
     * One listener serves all three NoHttp requests and tells them apart by the `what` id passed
     * to requestQueue.add.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_CART_NUM) {
                // Only HTTP 200 replies are processed; any other status leaves the screen
                // unchanged.
                if (response.getHeaders().getResponseCode() == 200) {
                    shopOrderModel = json.fromJson(response.get().toString(), ShopOrderModel.class);
                    EZLogger.i("entity:", response.get().toString());

                    if ("success".equals(shopOrderModel.getResult())) {
                        // Hides the loading indicator started by get_addresses.
                        hideloadings();
                        shopsBeanList.clear();

                        shopsBeanList.addAll(shopOrderModel.getData().getCart().getShops());
                        shopOrderAdapter.notifyDataSetChanged();
                        maxGoldValue = shopOrderModel.getData().getCart().getMax_buy_xyl();
                        // Gold can be toggled from here on, now that shopOrderModel and
                        // maxGoldValue are set.
                        goldCheck.setEnabled(true);
                        // Reset before summing so that a repeated cart reply does not double-count
                        // shipping.
                        money = 0;
                        for (int i = 0; i < shopOrderModel.getData().getCart().getShops().size(); i++) {

                            if (shopOrderModel.getData().getCart().getShops().get(i).getShippings().size() > 0) {
                                for (int j = 0; j < shopOrderModel.getData().getCart().getShops().get(i).getShippings().size(); j++) {
                                    // Each shipping money string is truncated toward zero. For
                                    // example, "5.8" and "3.5" add up to 5 + 3 = 8.
                                    money = money + (int) Double.parseDouble(shopOrderModel.getData().getCart().getShops().get(i).getShippings().get(j).getMoney());

                                }
                            } else {
                                continue;
                            }

                        }

                        // Defaults to the first coupon, matching the map entry {0: true}, and
                        // hides the "no coupon" label.
                        if (shopOrderModel.getData().getCart().getUser_coupons().size() > 0) {
                            noUseCouponTv.setVisibility(View.GONE);
                            hasCouponLay.setVisibility(View.VISIBLE);
                            chekPrice = shopOrderModel.getData().getCart().getUser_coupons().get(0).getCpns_money();

                            couponValueTv.setText(chekPrice);
                            memc_code = shopOrderModel.getData().getCart().getUser_coupons().get(0).getMemc_code();
                        }
                        // Both coupon-type branches start from the same figure: subtotal plus
                        // shipping, minus the coupon value shown when there is one.
                        if (shopOrderModel.getData().getCart().getUser_coupons().size() != 0) {
                            checkType = shopOrderModel.getData().getCart().getUser_coupons().get(0).getCpns_type();
                            if (shopOrderModel.getData().getCart().getUser_coupons().get(0).getCpns_type().equals("money")) {
                                if (!TextUtils.isEmpty(couponValueTv.getText().toString())) {
                                    result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(couponValueTv.getText().toString()));

                                } else {
                                    result = Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money)));
                                }

                            } else {
                                if (!TextUtils.isEmpty(couponValueTv.getText().toString())) {
                                    result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(couponValueTv.getText().toString()));

                                } else {
                                    result = Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money)));
                                }
                            }

                        } else {
                            result = Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money)));
                        }
                        // Hides the gold row when there is no cap or the cap is "0".
                        if (maxGoldValue == null || maxGoldValue.equals("0")) {
                            goldRay.setVisibility(View.GONE);
                        }
                        String s = "";
                        // With no shops, the coupon and bottom rows are hidden.
                        if (shopOrderModel.getData().getCart().getShops().size() == 0) {
                            couponRay.setVisibility(View.GONE);
                            bottomRay.setVisibility(View.GONE);
                        }
                        // Zero shipping relabels the total as excluding shipping (不含运费); otherwise
                        // the shipping sum is shown in yuan (元).
                        if (money == 0) {
                            te_saidas_money_pays.setText("0");
                            te_shop_1.setText("合计：(不含运费)");
                        } else {
                            te_shop_1.setText("合计：");
                            te_saidas_money_pays.setText(money + "元");
                        }
                        // Line listing tokens (通证), the cash subtotal and the computing-power
                        // amount from the cart.
                        te_saidas_money.setText("通证：" + shopOrderModel.getData().getCart().getTotal_buy_advanece() + " + ¥:" +
                                shopOrderModel.getData().getCart().getSubtotal() + " + 算力: " + shopOrderModel.getData().getCart().getTotal_buy_mbcoin());


                        if (maxGoldValue == null || maxGoldValue.equals("0")) {
                            s = result + " + 算力: " + shopOrderModel.getData().getCart().getTotal_buy_mbcoin();
                        } else {
                            s = result + " + 算力: " + shopOrderModel.getData().getCart().getTotal_buy_mbcoin() + " + GOLD:" + hasGoldTv.getText().toString();
                        }
                        // After a reload the cap is shown as is, whatever gold state was on screen
                        // before.
                        maxGoldTv.setText(maxGoldValue);
                        te_bottom.setText(s);

                        goods_num.setText("" +
                                shopOrderModel.getData().getCart().getItems_quantity());
                    }


                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST) {
                // Address-list reply, requested by get_addresses.
                if (response.getHeaders().getResponseCode() == 200) {
                    getAddresses = json.fromJson(response.get().toString(), GetAddresses.class);
                    if ("success".equals(getAddresses.getResult())) {
                        // With no saved address, the add-address view is shown, but the cart is
                        // still loaded with the current Addr_id so the totals appear.
                        if (getAddresses.getData().getList().size() <= 0) {
                            re_noaddredss.setVisibility(View.VISIBLE);
                            re_has_data.setVisibility(View.GONE);
                            getinfo(Addr_id);

                        } else {
                            re_noaddredss.setVisibility(View.GONE);
                            re_has_data.setVisibility(View.VISIBLE);
                            // A picked address wins over the list's first entry; onActivityResult
                            // sets this before the onResume reload arrives.
                            if ("successful".equals(Addresstage)) {
                                getinfo(Addr_id);
                            } else {
                                te_user_name.setText(getAddresses.getData().getList().get(0).getName());
                                te_phone.setText(getAddresses.getData().getList().get(0).getMobile());
                                te_address.setText(getAddresses.getData().getList().get(0).getArea() + getAddresses.getData().getList().get(0).getAddr());
                                // The first address becomes the delivery address and drives the
                                // cart request.
                                Addr_id = getAddresses.getData().getList().get(0).getAddr_id();
                                getinfo(Addr_id);
                            }
                        }

                    } else {
                        // A non-success reply shows the server's message.
                        toast(getAddresses.getMsg());
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CREATE) {
                if (response.getHeaders().getResponseCode() == 200) {
                    // Hides the loading indicator started by createOrder.
                    hideloadings();

                    EZLogger.i("order:", response.get().toString());
                    orderShopId = json.fromJson(response.get().toString(), OrderShopId.class);
                    if ("success".equals(orderShopId.getResult())) {

                        if (ConsUtils.isTaiwan()) {
                            // The order is treated as free only when shipping is 0 and
                            // StringUtil.DoubleXYL renders the payable as "0".
                            if (money == 0 && StringUtil.DoubleXYL(result + "").equals("0")) {
                                // Created ids are appended to the shared list that getOrderNew
                                // joins.
                                for (int i = 0; i < orderShopId.getData().getOrders().size(); i++) {
                                    order.add(orderShopId.getData().getOrders().get(i));
                                }
                                ChoiceDialog.OnChoiceListener o = new ChoiceDialog.OnChoiceListener() {
                                    @Override
                                    public void onLeft() {

                                    }

                                    @Override
                                    public void onRight() {

                                        // The confirm button settles the free order through
                                        // getOrderNew.
                                        getOrderNew();
                                    }
                                };
                                ChoiceDialog dialog = new ChoiceDialog(OrderActivty.this, o);
                                dialog.setMessage("是否支付此订单");
                                dialog.setLeft("取消");
                                dialog.setRight("确定");
                                dialog.show();
                            } else {
                                // A payable order shows a notice dialog; dismissing it closes this
                                // screen.
                                Dialog dialog = ConsUtils.showTaiwanOrderDialog(OrderActivty.this, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();

                                        finish();

                                    }
                                });
                                dialog.show();
                            }



                        } else {
                            // The same zero-payable check as above.
                            if (money == 0 && StringUtil.DoubleXYL(result + "").equals("0")) {
                                for (int i = 0; i < orderShopId.getData().getOrders().size(); i++) {
                                    order.add(orderShopId.getData().getOrders().get(i));
                                }
                                ChoiceDialog.OnChoiceListener o = new ChoiceDialog.OnChoiceListener() {
                                    @Override
                                    public void onLeft() {
                                        // Cancel only hides the loading indicator; the created ids
                                        // stay in the order list.
                                        hideloadings();

                                    }

                                    @Override
                                    public void onRight() {

                                        getOrderNew();
                                    }
                                };
                                ChoiceDialog dialog = new ChoiceDialog(OrderActivty.this, o);
                                dialog.setMessage("是否支付此订单");
                                dialog.setLeft("取消");
                                dialog.setRight("确定");
                                dialog.show();
                            } else {
                                // Collects the ids for the payment screen.
                                for (int i = 0; i < orderShopId.getData().getOrders().size(); i++) {
                                    order.add(orderShopId.getData().getOrders().get(i));
                                }
                                Intent intent = new Intent(OrderActivty.this, SelectThirdPayActivity.class);
                                // The cast holds because order is created as an ArrayList.
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                                // Request code 0x101 is matched in onActivityResult, which opens
                                // the order details.
                                startActivityForResult(intent, 0x101);


                            }

                        }
                    } else {
                        // Order creation rejected: hide loading and show the server message.
                        hideloadings();
                        Toast.makeText(OrderActivty.this, orderShopId.getMsg(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            response.getException();
            // Any failed request, whatever its id, hides loading and shows the no-network message.
            hideloadings();
            toast(getString(R.string.str_no_network));
        }

        @Override
        public void onFinish(int what) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled child screen leaves this one as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x101:
                    Intent intent = new Intent(this, OrderDetailActivty.class);
                    // Takes the "orderId" extra returned by the payment screen and opens that
                    // order's details.
                    intent.putExtra("id", data.getExtras().getString("orderId"));
                    intent.putExtra("filter", "waitdly");
                    intent.putExtra("type", "");
                    startActivity(intent);
                    // Closes checkout once the details screen is started.
                    finish();

                    break;
                case 1:
                    // Makes the next address-list reply keep this address instead of the first
                    // entry.
                    Addresstage = "successful";
                    Bundle bundle = data.getExtras();
                    te_user_name.setText(bundle.getString("info1"));
                    te_phone.setText(bundle.getString("info2"));
                    te_address.setText(bundle.getString("info"));
                    // The returned address id replaces Addr_id and the cart is reloaded for it
                    // right away.
                    Addr_id = bundle.getString("info3");
                    getinfo(Addr_id);
            }
        }

    }


    /**
     * 收货地址list
     *
     * @param pagenews 页码
     */

    private void get_addresses(int pagenews) {

        // Without a network this returns early with a toast and no loading indicator.
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));

            return;
        }
        // The indicator stays up until the cart reply succeeds or a request fails.
        showloading(true);

        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/addrlist", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        request.add(PostData.page_index, pagenews);
        request.add(PostData.page_size, PostData.page_size_num);

        // sign is an MD5 of the sent values concatenated in this order, followed by PostData.key;
        // keep it in step with the fields added above.
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + pagenews + PostData.page_size_num + PostData.key));
        // Ten-second connect and read timeouts.
        request.setConnectTimeout(10 * 1000);
        request.setReadTimeout(10 * 1000);

        // The reply is routed through onResponseListener under the address-list id.
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST, request, onResponseListener);


    }

    /**
     * 获取结算信息
     *
     * @param addr_id 地址Id
     */

    private void getinfo(String addr_id) {

        // The cart load shows no loading indicator of its own.
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));

            return;
        }

        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/cart/getinfo", RequestMethod.POST);

        // addr_id may be "" when the member has no address yet.
        request.add(PostData.addr_id, addr_id);

        request.add(PostData.client, PostData.android);
        request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        request.add(PostData.shop_ids, fillter);
        // Signed in the order addr_id, client, member id, token, shop ids, then PostData.key.
        request.add(PostData.sign, MD5.GetMD5Code(addr_id + PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + fillter + PostData.key));
        request.setConnectTimeout(10 * 1000);
        request.setReadTimeout(10 * 1000);
        // Skips enqueueing when requestQueue is null.
        if (requestQueue != null) {
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_CART_NUM, request, onResponseListener);
        }
    }


    /**
     * 生成订单
     *
     * @param payType 快递方式
     */

    private void createOrder(String payType) {

        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));

            return;
        }

        // Loading is hidden by the order-create reply or by onFailed.
        showloading(true);

        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/create", RequestMethod.POST);

        request.add(PostData.addr_id, Addr_id);

        request.add(PostData.client, PostData.android);
        request.add(PostData.dt_ids, payType);
        request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        // An empty memc_code means no coupon is applied.
        request.add("memc_code", memc_code);

        // The memo is trimmed both here and in the sign string, so the two match.
        request.add(PostData.memo, ed_beizhu_content.getText().toString().trim());
        request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        request.add(PostData.shop_ids, fillter);
        // Sign order: address, client, dt_ids, member id, coupon code, memo, token, shop ids,
        // computing-power amount, gold text, key.
        request.add(PostData.sign, MD5.GetMD5Code(Addr_id + PostData.android + payType + SharePreferencesUtil.getStr(this,
                "USER_ID") + memc_code + ed_beizhu_content.getText().toString().trim() + SharePreferencesUtil.getStr(this, "USER_MOBILE") + fillter +
                shopOrderModel.getData().getCart().getTotal_buy_mbcoin() + hasGoldTv.getText().toString() + PostData.key));

        request.add(PostData.use_mbcoin, shopOrderModel.getData().getCart().getTotal_buy_mbcoin());
        // The gold used is read from hasGoldTv's text, which is "0" when gold is off.
        request.add("use_xyl", hasGoldTv.getText().toString());

        request.setConnectTimeout(10 * 1000);
        request.setReadTimeout(10 * 1000);
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CREATE, request, onResponseListener);


    }

    /**
     * 生成订单new
     *
     */
    private void getOrderNew() {

        showloading(true);
        String order_ids = "";
        // Each order id is followed by a comma.
        for (int i = 0; i < order.size(); i++) {

            order_ids = order_ids + order.get(i) + ",";


        }
        // With exactly one order, the bare id is used with no trailing comma.
        if (order.size() == 1) {
            order_ids = order.get(0).toString();
        }

        String client = PostData.android;

        String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        String membertoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        // Signed over client, member id, token and the joined ids, then PostData.key.
        String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_ids + PostData.key);

        // The request runs on the IO scheduler and is observed on the main thread, so both
        // callbacks can touch views.
        RetrofitManager.builder().getOrderNew(client, memberId, membertoken, order_ids, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CreateOrderNewEntity>() {
                    @Override
                    public void call(CreateOrderNewEntity entity) {
                        EZLogger.i("checkMobild:", entity.toString());
                        // A "success" result shows a one-button dialog saying the payment
                        // succeeded (订单支付成功).
                        if (entity.getResult().equals("success")) {
                            DialogOneButton dialogOneButton = new DialogOneButton(OrderActivty.this, new DialogOneButton.onChooseListener() {
                                @Override
                                public void onConfirm() {
                                    // Confirming refreshes the data, opens the order list and
                                    // closes this screen.
                                    get_addresses(page);
                                    IntentUtils.goMyOrderListActivity(OrderActivty.this);
                                    finish();
                                }
                            });
                            dialogOneButton.setChooseMStr("订单支付成功");
                            dialogOneButton.setBtnStr("确定");
                            dialogOneButton.show();

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error hides loading and shows the no-network message.
                        hideloadings();
                        toast(getString(R.string.str_no_network));
                    }
                });
    }

    /**
     * Dialog for entering how much gold to use. The value is checked against maxGoldValue and
     * written into hasGoldTv, which createOrder submits.
     */
    public void showDialogBreak() {
        dialogType = new Dialog(context, R.style.pic_choose_dialog);
        dialogType.setContentView(R.layout.dialog_use_gold);
        TextView te_user_details_title = (TextView) dialogType.findViewById(R.id.te_user_details_title);
        TextView view1 = (TextView) dialogType.findViewById(R.id.te_user_details_title_message);
        ed_user_details = (EditText) dialogType.findViewById(R.id.ed_user_details);
        Button btn_submit = (Button) dialogType.findViewById(R.id.btn_submit);
        // The input is prefilled with the cap, and the input filter is attached only when a cap
        // exists.
        if (!TextUtils.isEmpty(maxGoldValue)) {
            ed_user_details.setText(maxGoldValue);
            ed_user_details.setSelection(maxGoldValue.length());
            ed_user_details.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Keeps at most two decimals; for example, "12.345" becomes "12.34". The
                    // rewritten text fires this watcher again but passes every check, so the
                    // recursion stops.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            ed_user_details.setText(s);
                            ed_user_details.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0." with the cursor after the dot.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        ed_user_details.setText(s);
                        ed_user_details.setSelection(2);
                    }


                    // A leading zero not followed by a dot is cut back to "0"; for example, "05"
                    // becomes "0".
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            ed_user_details.setText(s.subSequence(0, 1));
                            ed_user_details.setSelection(1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


        te_user_details_title.setText("请输入使用GOLD数量");
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Empty input simply dismisses the dialog, leaving hasGoldTv unchanged.
                if (!TextUtils.isEmpty(ed_user_details.getText().toString().trim())) {
                    // If StringUtil.sub(cap, entered) is negative, a toast is shown and the dialog
                    // stays open.
                    if (StringUtil.sub(Double.valueOf(maxGoldValue), Double.valueOf(ed_user_details.getText().toString())) < 0) {
                        toast("最多使用GOLD数量不能超过" + maxGoldValue);
                        return;
                    } else {

                        hasGoldTv.setText(ed_user_details.getText().toString());
                        // This local shadows the field; only the checked path copies it back into
                        // the field.
                        Double result = null;

                        if (goldCheck.isChecked()) {
                            if (!TextUtils.isEmpty(hasGoldTv.getText().toString())) {

                                // Payable is subtotal plus shipping, minus the entered gold, then
                                // minus any coupon value shown.
                                result = StringUtil.sub(Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money))), Double.valueOf(hasGoldTv.getText().toString()));
                                if (!TextUtils.isEmpty(couponValueTv.getText().toString())) {
                                    result = StringUtil.sub(result, Double.valueOf(couponValueTv.getText().toString()));
                                }

                            } else {


                                result = Double.valueOf(ConsUtils.DoubleAdd2(shopOrderModel.getData().getCart().getSubtotal(), String.valueOf(money)));

                            }
                            // Stores the figure that the order-create reply later tests for zero.
                            OrderActivty.this.result = result;
                        } else {
                            hasGoldTv.setText("0");
                        }
                        String s = result + " + 算力: " + shopOrderModel.getData().getCart().getTotal_buy_mbcoin() + " + GOLD:" + hasGoldTv.getText().toString();
                        te_bottom.setText(s);

                    }
                }
                // Dismissal is reached after a valid entry or an empty one.
                dialogType.dismiss();
            }
        });
        Window dialogWindow = dialogType.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // Width is the screen width minus four times dimen_16; height wraps its content.
        p.width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dimen_16) * 4;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogType.setCanceledOnTouchOutside(true);
        dialogType.show();
    }


}
