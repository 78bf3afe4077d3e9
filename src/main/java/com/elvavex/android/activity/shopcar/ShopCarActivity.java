/*
 * Shows the signed-in user's shopping cart as a list of shops, each holding its own swipeable list
 * of goods, and keeps the bottom totals bar and checkout button in step with which shops are
 * ticked. onCreate and every onResume request the cart info, and the shared response listener
 * parses it into chanModel and the shops list that the outer adapter renders. The select-all box
 * and each shop's box flip the shared isChexBox flags and recompute the displayed totals. Quantity
 * edits, single removals and clearing the cart each post a signed request and, on a "success"
 * result, call onResume to reload the whole cart. Checkout joins the ids of ticked shops into a
 * comma string for the order screen.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.ShopCartEntity;
import com.elvavex.android.activity.usercenter.OrderActivty;
import com.elvavex.android.adapter.CollectionShopAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.model.ChexModelList;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.UserEdite;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.widget.CheckInterface;
import com.elvavex.android.widget.CustomRecyclerView;
import com.elvavex.android.widget.ModifyCountInterface;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that owns the cart state (chanModel, shops) and the one response listener that every
 * cart request in this class reports to, told apart by the integer tag passed to requestQueue.add.
 */
public class ShopCarActivity extends BaseActivity implements CheckInterface, ModifyCountInterface {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;

    @BindView(R.id.recy_view)
    CustomRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.shop_car_img)
    ImageView noCarImg;
    /**
     * Outer adapter, one row per shop; built in initViews over the same shops list that the cart
     * response refills.
     */
    ShopCarActivity.ShopCartAdapter cartListAdapter;
    @BindView(R.id.btn_submit_j)
    Button btn_submit_j;
    @BindView(R.id.item_checkbox_all)
    CheckBox item_checkbox_all;
    private String isselected = "";
    @BindView(R.id.te_zong_number)
    TextView te_zong_number;
    List<ChexModelList> chanModellist = new ArrayList<>();
    @BindView(R.id.te_user_zongji)
    TextView te_user_zongji;
    /**
     * Scratch quantity shared by the plus and minus buttons of every goods row; it is read from
     * the row's text view on each click, so it carries no state between clicks.
     */
    int index;
    public String type = "";
    @BindView(R.id.bootom_lay)
    LinearLayout bottomLay;
    @BindView(R.id.shop_car_fly)
    FrameLayout noCarFly;
    int numChex = 0;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    /**
     * Comma-separated ids of ticked shops built during checkout; onResume empties it so each
     * checkout starts from an empty string.
     */
    String fillter = "";
    /**
     * Running totals kept as decimal strings and summed with ConsUtils.DoubleAdd in the shop
     * checkbox handler; each click resets them to "0" before summing.
     */
    String sumDprrice = "0";
    String ybeiAll = "0";
    String dellybeiAll = "0";
    String jlybeiAll = "0";
    String delljlybeiAll = "0";
    String userXylAll = "0";
    String delluserXylAll = "0";
    String jlXylAll = "0";
    String delljlXylAll = "0";
    String redPacketAll = "0";
    Intent intent;

    @BindView(R.id.re_content_bottom)
    RelativeLayout re_content_bottom;
    @BindView(R.id.user_yi_bei_txt)
    TextView userYiBeiTxt;
    @BindView(R.id.user_yi_bei_txt_value)
    TextView userYiBeiTxtValue;
    @BindView(R.id.jlyb_txt)
    TextView jlybTxt;
    @BindView(R.id.jlyb_txt_value)
    TextView jlybTxtValue;
    @BindView(R.id.user_yi_xyl_txt)
    TextView userYiXylTxt;
    @BindView(R.id.user_yi_xyl_txt_value)
    TextView userYiXylTxtValue;
    @BindView(R.id.jili_xyl_txt)
    TextView jiliXylTxt;
    @BindView(R.id.jili_xyl_txt_value)
    TextView jiliXylTxtValue;
    @BindView(R.id.bottom_line)
    View bottom_line;
    String zongjiDprrice = "0";//总额订单
    String zongjiPrice;
    String yiBeiCount = "0";//购物算力
    String tag;
    /**
     * Last parsed cart response. statistics, select-all, checkout and the shop checkbox handler
     * all read its cart totals, so they need a cart response to have been parsed first.
     */
    ShopCartEntity chanModel;
    ChexModelList chexModel;
    int settleQuantity;
    int shopNui;
    String sumPrice;
    /**
     * Sum of ticked shop subtotals, rebuilt from zero by statistics.
     */
    private double totalPrice = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initViews touches them, and initViews must create shops and
        // the adapter before any cart response tries to clear and refill that list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // onResume also runs right after onCreate and calls the same method, so a fresh launch
        // requests the cart info from both.
        get_cart_list();
    }

    /**
     * 判断选项列表元素是否全选
     */
    private boolean isAllCheck() {

        // True only when every shop's flag is set; an empty shops list also returns true, since
        // the loop never runs.
        for (ShopCartEntity.DataBean.CartBean.ShopsBean group : shops) {

            if (!group.isChexBox())
                return false;
        }

        return true;
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {

        // Stores the shop's new flag, then makes the select-all box match: for example ticking the
        // last unticked shop of three makes isAllCheck true and ticks the select-all box.
        shops.get(position).setChexBox(isChecked);
        if (isAllCheck()) {

            item_checkbox_all.setChecked(true);

        } else {

            item_checkbox_all.setChecked(false);
        }
    }

    /**
     * Adds up the subtotal of each ticked shop with Double.parseDouble, so every subtotal string
     * must parse as a number; for example ticked shops "10.5" and "4.5" give 15.0.
     */
    public void statistics() {

        totalPrice = 0;

        for (int i = 0; i < shops.size(); i++) {

            ShopCartEntity.DataBean.CartBean.ShopsBean shoppingCartBean = shops.get(i);

            if (shoppingCartBean.isChexBox()) {

                totalPrice += Double.parseDouble(shoppingCartBean.getSubtotal());
            }
        }

        // totalPrice + "" turns the double into text such as "15.0" before it goes through the
        // converter.
        te_zong_number.setText("¥:" + MyjChineseConvertor.GetjChineseConvertor(this, totalPrice + ""));
        // Both coin values come from whole-cart totals in chanModel, not from the ticked shops
        // only.
        userYiBeiTxtValue.setText(ConsUtils.DoubleYiBei(chanModel.getData().getCart().getTotal_buy_mbcoin() + ""));
        jlybTxtValue.setText(ConsUtils.DoubleYiBei(chanModel.getData().getCart().getUser_return_mbcoin() + ""));
    }

    @Override
    protected void initViews() {

        te_sendmessage_title.setText(getString(R.string.str_shop_car));
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its
        // intrinsic minimum size; without it the icon would not show.
        Drawable initDrawables = getResources().getDrawable(R.mipmap.image_break);
        initDrawables.setBounds(0, 0, initDrawables.getMinimumWidth(), initDrawables.getMinimumHeight());
        imag_button_close.setCompoundDrawables(initDrawables, null, null, null);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        mSwipeMenuRecyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        mSwipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        // This list object is passed to the adapter and kept for the whole activity; later loads
        // clear and refill it rather than replacing it.
        shops = new ArrayList<>();
        cartListAdapter = new ShopCartAdapter(shops);
        cartListAdapter.setCheckInterface(this);
        mSwipeMenuRecyclerView.setAdapter(cartListAdapter);
        intent = getIntent();
        imag_button_close.setVisibility(View.VISIBLE);
        btn_view_top_send.setText(getString(R.string.str_delate_all_shop));
        btn_view_top_send.setTextSize(13);
        btn_view_top_send.setVisibility(View.VISIBLE);
        // The box starts ticked before any cart data has arrived.
        item_checkbox_all.setChecked(true);
        // Select-all handler: by the time onClick runs the box already holds its new state, and
        // every shop's flag is set to match.
        item_checkbox_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no shops loaded the box still toggles on screen, but no flag or total
                // changes.
                if (shops.size() != 0) {

                    if (item_checkbox_all.isChecked()) {

                        for (int i = 0; i < shops.size(); i++) {

                            ShopCartEntity.DataBean.CartBean.ShopsBean group = shops.get(i);
                            group.setChexBox(true);
                        }

                        cartListAdapter.notifyDataSetChanged();
                        // The count shown is the whole cart's items_quantity from the last
                        // response, since every shop is now ticked.
                        btn_submit_j.setText(getString(R.string.str_submit_car_shop) + "(" + chanModel.getData().getCart().getItems_quantity() + ")");

                        // Price is recomputed from the ticked shops; the coin labels get the
                        // cart-wide totals.
                        statistics();
                    } else {

                        for (int i = 0; i < shops.size(); i++) {

                            shops.get(i).setChexBox(false);
                        }
                        cartListAdapter.notifyDataSetChanged();
                        btn_submit_j.setText(getString(R.string.str_submit_car_shop) + "(0)");
                        // When everything is unticked the totals are written as literal zero
                        // strings instead of being computed.
                        userYiBeiTxtValue.setText("0.0000");
                        jlybTxtValue.setText("0.0000");
                        userYiXylTxtValue.setText("0.00000000");
                        jiliXylTxtValue.setText("0.00000000");
                        te_zong_number.setText("¥:" + MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, "0.00"));
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shop ids left over from a checkout, which left for the order screen without
        // resetting them.
        if (!TextUtils.isEmpty(fillter)) {

            fillter = "";
        }

        // Reloads the cart on each return to this screen; the response handlers also call onResume
        // directly after an edit or a removal to get the same reload.
        get_cart_list();
    }

    @Override
    protected void initEvents() {

        // All three buttons go through onClick below and are told apart by view id.
        imag_button_close.setOnClickListener(this);
        btn_view_top_send.setOnClickListener(this);
        btn_submit_j.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_submit_j://去结算
                // Does nothing before the first cart response or when the cart has no shops.
                if (chanModel != null && chanModel.getData().getCart().getShops().size() > 0) {

                    for (int i = 0; i < chanModel.getData().getCart().getShops().size(); i++) {

                        // Reads the flags through chanModel's shop objects; shops holds references
                        // to those same objects, so flags flipped through the adapter show here.
                        if (true == chanModel.getData().getCart().getShops().get(i).isChexBox()) {

                            fillter += chanModel.getData().getCart().getShops().get(i).getShop_id() + ",";
                        }
                    }

                    if (!TextUtils.isEmpty(fillter)) {

                        // Drops the trailing comma, for example "12,15," becomes "12,15".
                        fillter = fillter.substring(0, fillter.length() - 1);
                        Intent intent = new Intent(this, OrderActivty.class);
                        intent.putExtra("fillter", fillter.trim());
                        startActivity(intent);

                    } else {

                        // No shop ticked, so the string stays empty and only a message is shown.
                        toast(getString(R.string.str_selecrg_sasa));
                    }
                }

                break;
            case R.id.btn_view_top_send:
                // Clears the whole cart straight away, with no confirmation step.
                removeall();
                break;
            case R.id.imag_button_close:

                defaultFinish();
                break;

            default:

                break;
        }
    }

    /**
     * 清空购物车
     */
    private void removeall() {

        if (!ConsUtils.isNetworkConnected(this.context)) {

            toast(getString(R.string.str_no_network));
        } else {

            Request<String> request = NoHttp.createStringRequest("https://api.shopcart.example/index.php/zapi/cart/removeall", RequestMethod.POST);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_MOBILE"));
            request.add(PostData.client, PostData.android);
            // The sign is the MD5 of the client constant, the stored user id, the value stored
            // under USER_MOBILE and the shared key, joined in that order; the server side must
            // join them the same way.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID") + SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_MOBILE") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);

            // The CART_REMOVE_ALL tag routes the reply to the branch that reloads the cart on
            // success.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_CART_REMOVE_ALL, request, onResponseListener);
        }
    }

    /**
     * Fetches the full cart; its reply, tagged GET_CART_NUM, is the one the response listener
     * parses into chanModel and shops.
     */
    private void get_cart_list() {

        if (!ConsUtils.isNetworkConnected(this.context)) {

            toast(getString(R.string.str_no_network));
        } else {

            // The loading view is shown only when a request is actually sent; onFinish and
            // onFailed hide it again.
            showloading(true);

            Request<String> request = NoHttp.createStringRequest("https://api.shopcart.example/index.php/zapi/cart/getinfo", RequestMethod.POST);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_MOBILE"));
            request.add(PostData.client, PostData.android);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID") + SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_MOBILE") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);

            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_CART_NUM, request, onResponseListener);
        }
    }

    /**
     * Left empty; goods quantities are changed through CartListGoodsAdapter.editCode instead.
     */
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {

    }

    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {

    }

    @Override
    public void childDelete(int position) {

    }

    /**
     * 删除购物车
     */
    private void del_cart(String adapterPosition) {

        if (!ConsUtils.isNetworkConnected(this.context)) {

            toast(getString(R.string.str_no_network));
        } else {

            Request<String> request = NoHttp.createStringRequest("https://api.shopcart.example/index.php/zapi/cart/remove", RequestMethod.POST);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_MOBILE"));
            request.add(PostData.client, PostData.android);
            request.add(PostData.obj_ident, adapterPosition);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID") + SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_MOBILE") + adapterPosition + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);

            // The CART_REMOVE tag leads to a reload on a "success" result.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_CART_REMOVE, request, onResponseListener);
        }
    }

    private void get_cart_list(final int num, final String isselected, final String cart_id) {

        if (!ConsUtils.isNetworkConnected(this.context)) {

            toast(getString(R.string.str_no_network));
        } else {

            mWaitDialog = (new WaitDialog(this));
            Request<String> request = NoHttp.createStringRequest("https://api.shopcart.example/index.php/zapi/cart/get_cart_list", RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID"));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);

            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_CART_LIST, request, onResponseListener);
        }
    }

    /**
     * One listener for every request here; onSucceed picks a branch by the what tag given when the
     * request was queued.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_CART_NUM) {

                int responseCode = response.getHeaders().getResponseCode();
                EZLogger.i("entity:", response.get().toString());
                // Only HTTP 200 replies are parsed; any other code is dropped without a message.
                if (responseCode == 200) {

                    // The field is replaced before the result is checked, so even a non-success
                    // reply becomes the model the totals read.
                    chanModel = json.fromJson(response.get().toString(), ShopCartEntity.class);

                    if ("success".equals(chanModel.getResult())) {

                        // Emptied before refilling so repeated loads do not stack duplicate shops.
                        shops.clear();
                        if (chanModel.getData().getCart().getShops().size() > 0) {

                            noCarImg.setVisibility(View.GONE);
                            bottomLay.setVisibility(View.VISIBLE);
                            bottom_line.setVisibility(View.VISIBLE);
                            re_content_bottom.setVisibility(View.VISIBLE);
                            mSwipeMenuRecyclerView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < chanModel.getData().getCart().getShops().size(); i++) {

                                goodstemp.addAll(chanModel.getData().getCart().getShops().get(i).getGoods());
                            }
                            shops.addAll(chanModel.getData().getCart().getShops());
                            // Passes the same list object back to the adapter after refilling it.
                            cartListAdapter.setNewData(shops);
                        } else {

                            // Empty cart: the image takes over and the list and bottom bar are
                            // hidden; INVISIBLE keeps the bar's space in the layout.
                            noCarImg.setVisibility(View.VISIBLE);
                            bottomLay.setVisibility(View.INVISIBLE);
                            bottom_line.setVisibility(View.INVISIBLE);
                            re_content_bottom.setVisibility(View.INVISIBLE);
                            bottomLay.setBackgroundColor(getResources().getColor(R.color.white));
                            re_content_bottom.setBackgroundColor(getResources().getColor(R.color.white));
                            mSwipeMenuRecyclerView.setVisibility(View.GONE);
                        }

                        // Labels and totals are set on both paths, so an empty cart still shows
                        // the cart-wide zero values from the response.
                        userYiBeiTxt.setText(MyjChineseConvertor.GetjChineseConvertor("使用算力:"));
                        jiliXylTxt.setText(MyjChineseConvertor.GetjChineseConvertor("赠送算力:"));
                        userYiBeiTxtValue.setText(ConsUtils.DoubleYiBei("" + chanModel.getData().getCart().getTotal_buy_mbcoin()));
                        jlybTxtValue.setText(ConsUtils.DoubleYiBei("" + chanModel.getData().getCart().getUser_return_mbcoin()));
                        te_zong_number.setText("¥:" + MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, "" + chanModel.getData().getCart().getSubtotal()));
                        // The checkout count here is the whole cart's quantity, which matches the
                        // select-all box being ticked by default.
                        btn_submit_j.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, "去结算(" + chanModel.getData().getCart().getItems_quantity() + ")"));
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESS_CART_EDIT) {

                int responseCode = response.getHeaders().getResponseCode();

                if (responseCode == 200) {

                    UserEdite model = json.fromJson(response.get().toString(), UserEdite.class);

                    if ("success".equals(model.getResult())) {
                        // A successful quantity edit reloads the cart, so the new count, prices
                        // and totals all come from the server.
                        onResume();
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESS_DEL_CART) {

                int responseCode = response.getHeaders().getResponseCode();

                if (responseCode == 200) {

                    // This local variable shadows the chanModel field, so the cart model is left
                    // untouched; this reply is judged by getCode rather than getResult.
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    if ("success".equals(chanModel.getCode())) {

                        onResume();
                    } else {

                        toast(MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, chanModel.getMsg()));
                    }
                }

            } else if (what == NetWorkAddress.NETWORk_ADDRESS_CART_REMOVE) {

                int responseCode = response.getHeaders().getResponseCode();

                if (responseCode == 200) {

                    UserEdite model = json.fromJson(response.get().toString(), UserEdite.class);

                    if ("success".equals(model.getResult())) {

                        onResume();
                    }
                }
            }else if (what == NetWorkAddress.NETWORk_ADDRESS_CART_REMOVE_ALL) {

                int responseCode = response.getHeaders().getResponseCode();

                if (responseCode == 200) {

                    Common model = json.fromJson(response.get().toString(), Common.class);

                    if ("success".equals(model.getResult())) {

                        onResume();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

            response.getException();
            // Every failure is reported as a missing network, whatever the cause.
            toast(getString(R.string.str_no_network));
            hideloadings();
        }

        @Override
        public void onFinish(int what) {

            // Runs after each request finishes, so the loading view is hidden on every path.
            hideloadings();
        }
    };
    /**
     * Inner (non-static) adapter for one shop's goods, so it can use the activity's index, toast
     * and request queue; convert builds a new one for every shop row it binds.
     */
    public class CartListGoodsAdapter extends SwipeMenuAdapter<CartListGoodsAdapter.DefaultViewHolder> {


        List<ShopCartEntity.DataBean.CartBean.ShopsBean.GoodsBean> titles;

        Context mcontext;

        public CartListGoodsAdapter(List<ShopCartEntity.DataBean.CartBean.ShopsBean.GoodsBean> titles, Context context) {

            this.titles = titles;
            mcontext = context;
        }

        private com.elvavex.android.utils.OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(com.elvavex.android.utils.OnItemClickListener onItemClickListener) {

            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {

            // A null goods list counts as zero rows.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {

            // Returns only the row's content view; the swipe adapter supplies the menu that goes
            // around it.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_goods, parent, false);
        }

        @Override
        public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {

            return new DefaultViewHolder(realContentView);
        }

        @Override
        public void onBindViewHolder(final DefaultViewHolder holder, final int position) {

            Glide.with(mcontext).load(titles.get(position).getImg_s_url()).into(holder.image_shop_view);
            Glide.with(mcontext).load(titles.get(position).getImg_s_url()).placeholder(R.mipmap.ic_launcher_error).into(holder.image_shop_view);
            Glide.with(mcontext).load(titles.get(position).getImg_s_url()).error(R.mipmap.ic_launcher_error).into(holder.image_shop_view);
            ShopCartEntity.DataBean.CartBean.ShopsBean.GoodsBean entity = titles.get(position);
            holder.te_shop_goods_name.setText(titles.get(position).getName());
            holder.te_shop_goodes_shu.setText(titles.get(position).getSpec_name());
            holder.tv_goods_fits_num.setText(titles.get(position).getNums() + "");
            Log.e("price:", titles.get(position).getRed_mbcoin());

            // The flag arrives as the text "true"; when coin buying is allowed the price line
            // shows money plus the coin cost.
            if ("true".equals(titles.get(position).getIs_mbcoin_buy())) {//是否允许使用算力购买

                holder.te_shop_goods_price.setText("¥:" + ConsUtils.subMath(titles.get(position).getPrice()) + " + 算力:" + titles.get(position).getBuy_mbcoin());
                holder.te_shop_goods_price_2.setText("赠送算力:" + entity.getRed_mbcoin());
            } else {

                // Integer.parseInt needs DoubleXYL to return a whole-number string; both outcomes
                // write the same money-only price.
                if ("true".equals(entity.getIs_xyl_buy())&&Integer.parseInt(StringUtil.DoubleXYL(entity.getBuy_xyl()))>0) {

                    holder.te_shop_goods_price.setText("¥:" + titles.get(position).getPrice());
                } else {

                    holder.te_shop_goods_price.setText("¥:" + titles.get(position).getPrice());
                }
                holder.te_shop_goods_price_2.setText("赠送算力:" + entity.getRed_mbcoin());
                // Made visible here because a recycled row may have been changed by an earlier
                // bind.
                holder.te_shop_goods_price_2.setVisibility(View.VISIBLE);
            }

            holder.iv_goods_fits_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Takes the current count from the row's text rather than the entity; for
                    // example "3" sends 2, and at "0" the count stays 0 and 0 is still sent.
                    index = Integer.parseInt(holder.tv_goods_fits_num.getText().toString());
                    if (index > 0) {

                        index--;
                    }
                    // Only the request is sent here; the shown number changes after the edit reply
                    // triggers a reload.
                    editCode(String.valueOf(index), titles.get(position).getObj_ident());
                }
            });

            holder.iv_goods_fits_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    index = Integer.parseInt(holder.tv_goods_fits_num.getText().toString());
                    // There is no upper limit on this side; for example "3" sends 4.
                    index++;
                    editCode(String.valueOf(index), titles.get(position).getObj_ident());
                }
            });
        }

        /**
         * 编辑购物车中的数量
         */
        private void editCode(String num, String obj_ident) {

            if (!ConsUtils.isNetworkConnected(ShopCarActivity.this.context)) {

                toast(getString(R.string.str_no_network));
            } else {

                Request<String> request = NoHttp.createStringRequest("https://api.shopcart.example/index.php/zapi/cart/edit", RequestMethod.POST);
                request.add(PostData.client, PostData.android);
                request.add(PostData.member_id, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_MOBILE"));
                request.add(PostData.num, num);
                request.add(PostData.obj_ident, obj_ident);
                request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID") + SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_MOBILE") + num + obj_ident + PostData.key));
                request.setConnectTimeout(10000);
                request.setReadTimeout(10000);

                // The CART_EDIT tag routes the reply to the branch that calls onResume on success.
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_CART_EDIT, request, onResponseListener);
            }
        }

        private CollectionShopAdapter.OnDeleteClickLister2 mDeleteClickListener2;

        public void setOnDeleteClickListener(CollectionShopAdapter.OnDeleteClickLister2 listener) {

            this.mDeleteClickListener2 = listener;
        }

        /**
         * Finds each row view by id once; a tap on the whole row forwards the adapter position to
         * the listener if one has been set.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView image_shop_view;
            TextView te_shop_goods_name;
            TextView te_shop_goodes_shu;
            TextView te_shop_goods_price;
            TextView te_shop_goods_price_2;
            TextView tv_goods_fits_num;
            Button iv_goods_fits_reduce;
            Button iv_goods_fits_add;

            com.elvavex.android.utils.OnItemClickListener mOnItemClickListener;

            public DefaultViewHolder(View itemView) {

                super(itemView);
                itemView.setOnClickListener(this);
                image_shop_view = (ImageView) itemView.findViewById(R.id.image_shop_view);
                te_shop_goods_name = (TextView) itemView.findViewById(R.id.te_shop_goods_name);
                te_shop_goodes_shu = (TextView) itemView.findViewById(R.id.te_shop_goodes_shu);
                te_shop_goods_price = (TextView) itemView.findViewById(R.id.te_shop_goods_price);
                tv_goods_fits_num = (TextView) itemView.findViewById(R.id.tv_goods_fits_num);
                iv_goods_fits_reduce = ((Button) itemView.findViewById(R.id.iv_goods_fits_reduce));
                iv_goods_fits_add = ((Button) itemView.findViewById(R.id.iv_goods_fits_add));
                te_shop_goods_price_2 = (TextView) itemView.findViewById(R.id.te_shop_goods_price_2);
            }

            public void setOnItemClickListener(com.elvavex.android.utils.OnItemClickListener onItemClickListener) {

                this.mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {

                // Rows with no listener set ignore taps.
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    private com.elvavex.android.utils.OnItemClickListener onItemClickListener = new com.elvavex.android.utils.OnItemClickListener() {

        @Override
        public void onItemClick(int position) {

        }
    };
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Builds one delete button on the right side of every goods row, 60dp-style dimension wide
        // and as tall as the row; the click is handled by the listener set in
        // ShopCartAdapter.convert.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            int width = getResources().getDimensionPixelSize(R.dimen.dimen_60);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // 各种文字和图标属性设置。
            SwipeMenuItem deleteItem = new SwipeMenuItem(ShopCarActivity.this.context).setBackgroundDrawable(R.drawable.selector_red).setImage(R.mipmap.ic_action_delete).setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, "删除")).setTextColor(Color.WHITE).setWidth(width).setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };
    /**
     * Backing list of the outer adapter, created in initViews and cleared then refilled by each
     * cart response.
     */
    List<ShopCartEntity.DataBean.CartBean.ShopsBean> shops;
    List<ShopCartEntity.DataBean.CartBean.ShopsBean.GoodsBean> goods = new ArrayList<>();
    List<ShopCartEntity.DataBean.CartBean.ShopsBean.GoodsBean> goodstemp = new ArrayList<>();
    /**
     * Outer adapter: each shop row shows its checkbox, name, subtotal with coin cost, and a nested
     * goods list with swipe-to-delete.
     */
    public class ShopCartAdapter extends
            BaseQuickAdapter<ShopCartEntity.DataBean.CartBean.ShopsBean, BaseViewHolder
                    > {

        private List<ShopCartEntity.DataBean.CartBean.ShopsBean> titles;

        private CheckInterface checkInterface;

        /**
         * Receives the activity itself in initViews, so checkGroup runs on the activity.
         */
        public void setCheckInterface(CheckInterface checkInterface) {

            this.checkInterface = checkInterface;

        }

        public ShopCartAdapter(@Nullable List<ShopCartEntity.DataBean.CartBean.ShopsBean> data) {

            // The data list is also kept as titles, which the checkbox handler walks to compare
            // every shop's flag.
            super(R.layout.iten_shop_car, data);
            this.titles = data;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ShopCartEntity.DataBean.CartBean.ShopsBean item) {

            // Captured at bind time and used later in checkGroup as the index into shops.
            final int position = helper.getAdapterPosition();
            //自定义recyclerview
            SwipeMenuRecyclerView itemRecycler = (SwipeMenuRecyclerView) helper.getView(R.id.recy_view_shop_content);
            itemRecycler.setLayoutManager(new LinearLayoutManager(mContext));// 布局管理器。
            itemRecycler.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
            itemRecycler.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
            helper.setText(R.id.te_car_shop_name, item.getShop_name());
            helper.setText(R.id.te_shop_goods_sum_price, MyjChineseConvertor.GetjChineseConvertor(mContext, "¥:" + item.getSubtotal() + " + 算力: " + ConsUtils.DoubleYiBei(item.getBuy_mbcoin() + "")));
            // A new goods adapter is made on every bind, over this shop's own goods list.
            CartListGoodsAdapter tListGoodsAdapter = new CartListGoodsAdapter(item.getGoods(), mContext);
            itemRecycler.setAdapter(tListGoodsAdapter);

            final CheckBox item_checkbox = (CheckBox)helper.getView(R.id.item_checkbox);
            // Sets the box from the model each bind, since recycled rows may carry another shop's
            // state.
            boolean choosed = item.isChexBox();
            if (choosed) {

                item_checkbox.setChecked(true);
            } else {

                item_checkbox.setChecked(false);
            }

            //添加菜单
            itemRecycler.setSwipeMenuCreator(swipeMenuCreator);
            itemRecycler.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
                @Override
                public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {

                    // adapterPosition indexes this shop's goods, so the swiped row's obj_ident is
                    // sent for removal.
                    del_cart(item.getGoods().get(adapterPosition).getObj_ident());
                }
            });

            //事件监听自定义
            item_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag is stored before checkGroup so that isAllCheck sees the new state.
                    item.setChexBox(((CheckBox) v).isChecked());
                    checkInterface.checkGroup(position, ((CheckBox) v).isChecked());// 暴露组选接口
                    // All running totals start at zero on every click and are rebuilt from the
                    // full shop list.
                    shopNui = 0;
                    settleQuantity = 0;
                    sumPrice = "0";
                    ybeiAll = "0";
                    jlybeiAll = "0";
                    userXylAll = "0";
                    jlXylAll = "0";
                    redPacketAll = "0";
                    sumDprrice = "0";
                    zongjiPrice = "0";
                    zongjiDprrice = "0";
                    yiBeiCount = "0";
                    // Only shops whose flag equals the clicked box's new state are counted: ticked
                    // shops when ticking, unticked shops when unticking.
                    for (int i = 0; i < titles.size(); i++) {

                        if (((CheckBox) v).isChecked() == titles.get(i).isChexBox()) {

                            if (((CheckBox) v).isChecked()) {

                                // Index i into chanModel's shops lines up with titles because
                                // shops was filled from that same list in the same order.
                                shopNui += chanModel.getData().getCart().getShops().get(i).getItems_quantity();
                                // The labels are rewritten on each counted shop, so the last
                                // counted shop leaves the final totals; for example shops of 2 and
                                // 1 items both ticked end at "去结算(3)".
                                btn_submit_j.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, "去结算(" + shopNui + ")"));
                                sumDprrice = ConsUtils.DoubleAdd(sumDprrice, chanModel.getData().getCart().getShops().get(i).getSubtotal());
                                ybeiAll = ConsUtils.DoubleAdd(ybeiAll, chanModel.getData().getCart().getShops().get(i).getBuy_mbcoin() + "");
                                jlybeiAll = ConsUtils.DoubleAdd(jlybeiAll, chanModel.getData().getCart().getShops().get(i).getUser_return_mbcoin() + "");
                                userXylAll = ConsUtils.DoubleAdd(userXylAll, chanModel.getData().getCart().getShops().get(i).getBuy_xyl() + "");
                                jlXylAll = ConsUtils.DoubleAdd(jlXylAll, chanModel.getData().getCart().getShops().get(i).getUser_return_xyl() + "");
                                redPacketAll = ConsUtils.DoubleAdd(redPacketAll, chanModel.getData().getCart().getShops().get(i).getBuy_xyl() + "");
                                zongjiDprrice = ConsUtils.DoubleAdd(zongjiDprrice, chanModel.getData().getCart().getShops().get(i).getUser_return_mbcoin() + "");
                                yiBeiCount = chanModel.getData().getCart().getShops().get(i).getBuy_mbcoin() + "";
                                te_zong_number.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, sumDprrice + ""));
                                userYiBeiTxtValue.setText(ConsUtils.DoubleYiBei(ybeiAll));
                                jlybTxtValue.setText(ConsUtils.DoubleYiBei(jlybeiAll));
                                userYiXylTxtValue.setText(ConsUtils.DoubleXYL(userXylAll));
                                jiliXylTxtValue.setText(ConsUtils.DoubleXYL(jlXylAll));
                            } else {

                                // Unticking sums the unticked shops and subtracts from the cart
                                // total; for example quantities 2, 1 and 4 (cart 7) with only the
                                // third unticked give 7 - 4 = 3.
                                shopNui += chanModel.getData().getCart().getShops().get(i).getItems_quantity();
                                settleQuantity = chanModel.getData().getCart().getItems_quantity() - shopNui;
                                btn_submit_j.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, "去结算(" + settleQuantity + ")"));
                                settleQuantity = chanModel.getData().getCart().getItems_quantity() - shopNui;
                                sumDprrice = ConsUtils.DoubleAdd(sumDprrice, chanModel.getData().getCart().getShops().get(i).getSubtotal());
                                ybeiAll = ConsUtils.DoubleAdd(ybeiAll, chanModel.getData().getCart().getShops().get(i).getBuy_mbcoin() + "");
                                jlybeiAll = ConsUtils.DoubleAdd(jlybeiAll, chanModel.getData().getCart().getShops().get(i).getUser_return_mbcoin() + "");
                                userXylAll = ConsUtils.DoubleAdd(userXylAll, chanModel.getData().getCart().getShops().get(i).getBuy_xyl() + "");
                                jlXylAll = ConsUtils.DoubleAdd(jlXylAll, chanModel.getData().getCart().getShops().get(i).getUser_return_xyl() + "");
                                redPacketAll = ConsUtils.DoubleAdd(redPacketAll, chanModel.getData().getCart().getShops().get(i).getBuy_advance() + "");
                                zongjiDprrice = ConsUtils.DoubleAdd(zongjiDprrice, chanModel.getData().getCart().getShops().get(i).getUser_return_mbcoin() + "");
                                // Each remaining amount is the cart-wide total minus the sum of
                                // the unticked shops, computed with ConsUtils.sub.
                                sumPrice = ConsUtils.sub(chanModel.getData().getCart().getSubtotal(), Double.valueOf(sumDprrice));
                                dellybeiAll = ConsUtils.sub(chanModel.getData().getCart().getTotal_buy_mbcoin(), Double.valueOf(ybeiAll));
                                delljlybeiAll = ConsUtils.sub(chanModel.getData().getCart().getUser_return_mbcoin(), Double.valueOf(jlybeiAll));
                                delluserXylAll = ConsUtils.sub(chanModel.getData().getCart().getTotal_buy_xyl(), Double.valueOf(userXylAll));
                                delljlXylAll = ConsUtils.sub(chanModel.getData().getCart().getUser_return_xyl(), Double.valueOf(jlXylAll));
                                te_zong_number.setText(MyjChineseConvertor.GetjChineseConvertor(ShopCarActivity.this, sumPrice));
                                yiBeiCount = chanModel.getData().getCart().getShops().get(i).getBuy_mbcoin() + "";
                                userYiBeiTxtValue.setText(ConsUtils.DoubleYiBei(dellybeiAll));
                                jlybTxtValue.setText(ConsUtils.DoubleYiBei(delljlybeiAll));
                                userYiXylTxtValue.setText(ConsUtils.DoubleXYL(delluserXylAll));
                                jiliXylTxtValue.setText(ConsUtils.DoubleXYL(delljlXylAll));
                            }
                        }
                    }
                }
            });
        }
    }
}
