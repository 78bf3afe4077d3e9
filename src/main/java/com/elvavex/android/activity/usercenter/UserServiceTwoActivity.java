/*
 * Lets the user confirm a gift order by choosing a delivery address and a size, then runs a chain
 * of signed POST requests that ends in a new order. The address list is loaded on start and on
 * each return to the screen, and its first entry fills the address block unless an address was
 * already picked in GoodsReceiptActivity. The submit button starts a strictly ordered chain: fetch
 * the gift goods, clear the cart, add the gift's product, read the cart back, then create the
 * order from the cart's first shop. Every request goes to one shared listener, which tells them
 * apart by their NetWorkAddress code and starts the next step only when the previous reply has
 * HTTP 200 and result "success". The dialogShow flag is shared across steps so one wait dialog
 * stays up for the whole chain and is closed only at its end or on failure.
 */
package com.elvavex.android.activity.usercenter;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.GetAddresses;
import com.elvavex.android.model.OrderOne;
import com.elvavex.android.model.OrderShop;
import com.elvavex.android.model.OrderShopId;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.selected.SingleSelectView;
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

public class UserServiceTwoActivity extends BaseActivity implements SingleSelectView.OnSelectedListener{
    /**
     * Base prefix for all five endpoints used here; each request appends its own path, such as
     * "/member/addrlist" or "/order/create".
     */
    private static final String API_URL = "https://api.shop-service.example/index.php/zapi";

    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.re_no_data)
    RelativeLayout re_no_data;
    @BindView(R.id.re_has_data)
    RelativeLayout re_has_data;
    @BindView(R.id.te_user_name)
    TextView te_user_name;
    @BindView(R.id.te_phone)
    TextView te_phone;
    @BindView(R.id.te_address)
    TextView te_address;
    @BindView(R.id.te_selected)
    TextView te_selected;
    @BindView(R.id.re_snall)
    RelativeLayout re_snall;
    @BindView(R.id.btn_user_shop)
    Button btn_user_shop;

    /**
     * Only page 1 is ever requested: onResume resets it before each load, and only index 0 of the
     * returned list is used as the default address.
     */
    int page = 1;
    GetAddresses getAddresses;
    ArrayList<String> smallList = new ArrayList<String>();
    SingleSelectView singleSelectViewSmall;

    /**
     * Set to "successful" once GoodsReceiptActivity returns an address, so later list reloads do
     * not overwrite the picked address with the first list entry.
     */
    String tage = "";
    /**
     * Address id sent to /order/create; the submit button refuses to start the chain while it is
     * empty.
     */
    String Addr_id  = "";
    /**
     * Gift-goods reply, kept in a field because the cart-clear step later reads the product id
     * from it; the add-to-cart step therefore depends on this being set first.
     */
    OrderOne orderOne;
    OrderShop orderShop;
    OrderShopId orderShopId;

    /**
     * Order ids copied from the create-order reply and passed to ShoppingCartActivity as an
     * ArrayList extra, hence the cast when putting them.
     */
    List<String> order = new ArrayList<>();
    /**
     * When true, onStart may show the wait dialog and onFinish may dismiss it; middle steps of the
     * submit chain set it false so the dialog stays open between requests.
     */
    private boolean dialogShow = false; //接口返回值 dialog 加载
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_service_two);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // On first launch onResume also runs after this, so the address list is requested from
        // both methods.
        get_addresses(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen, for example after adding an address through
        // GoodsReceiptActivity started from re_no_data without a result.
        page = 1;
        get_addresses(page);
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable action_drawable =getResources().getDrawable(R.mipmap.image_break);
        action_drawable.setBounds(0,0,action_drawable.getMinimumWidth(),action_drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(action_drawable,null,null,null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "确认礼品信息"));

        // Copies the size titles into the list backing the size picker; entry 0 is also treated as
        // "nothing selected" by the submit check.
        for(int i = 0;i< CommData.titles7.length;i++){
            smallList.add(CommData.titles7[i]);
        }
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        re_no_data.setOnClickListener(this);
        re_has_data.setOnClickListener(this);
        re_snall.setOnClickListener(this);

        // Built after initViews has filled smallList, because the adapter is given that list here.
        singleSelectViewSmall = new SingleSelectView(this);
        singleSelectViewSmall.setAdapter(smallList);
        singleSelectViewSmall.setOnSelectedListener(this);

        btn_user_shop.setOnClickListener(this);
    }

    /**
     * Loads the member's address list; the result is handled in the
     * NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST branch of onSucceed.
     */
    private void get_addresses(int page) {
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
            return;
        }else {
            dialogShow = true;
            // A new dialog is created on every load, replacing any previous one held in
            // mWaitDialog.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(API_URL + "/member/addrlist", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.page_index, page);
            request.add(PostData.page_size, PostData.page_size_num);
            // The signature is the MD5 of the parameter values in the same order they are added
            // (client, member id, token, page, page size) followed by PostData.key; a change to
            // any parameter needs the same change here.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + page + PostData.page_size_num + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The request code passed here is what onSucceed compares its "what" argument against
            // to pick the handling branch.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST, request, onResponseListener);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_no_data:
                // Opened without waiting for a result; the new address shows up through the reload
                // in onResume.
                Intent i = new Intent(this, GoodsReceiptActivity.class);
                startActivity(i);
                break;
            case R.id.re_has_data:
                Intent i2 = new Intent(this, GoodsReceiptActivity.class);
                // Opened for a result with request code 1; onActivityResult reads the chosen
                // address from the returned extras.
                i2.putExtra("type", "11212");
                startActivityForResult(i2, 1);
                break;
            case R.id.re_snall:
                singleSelectViewSmall.show(te_selected);
                break;
            case R.id.btn_user_shop:   //   提交购物信息
                // Checks run in order: a missing address is reported first, and a size counts as
                // unset when the label is empty, equals the first size title, or still holds the
                // literal prompt text; only when both pass does the request chain start.
                if (TextUtils.isEmpty(Addr_id)) {
                    toast(MyjChineseConvertor.GetjChineseConvertor(this, "请选择地址"));
                } else if (TextUtils.isEmpty(te_selected.getText().toString().trim()) || CommData.titles7[0].equals(te_selected.getText().toString().trim())||"请选择尺码".equals(te_selected.getText().toString().trim())) {
                    toast(MyjChineseConvertor.GetjChineseConvertor(this, "请选择尺码"));
                } else {
                    getregshopgoods();
                }
                break;
        }
    }
        /*
        获取赠品商品
         */
    private void getregshopgoods() {
        // First step of the submit chain; on a success reply onSucceed goes on to removeallShop.
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
            return;
        }else{
            // Unlike the later steps, this always replaces the dialog, so the chain starts with a
            // fresh one.
            mWaitDialog = new WaitDialog(this);
            dialogShow = true;
            Request<String> request = NoHttp.createStringRequest(API_URL+"/member/getregshopgoods", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken,SharePreferencesUtil.getStr(this, "USER_MOBILE") );
            request.add(PostData.shop_type,"personal");
            // Signed value order matches the added parameters: client, member id, token, the shop
            // type "personal", then PostData.key.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android+SharePreferencesUtil.getStr(this, "USER_ID") +SharePreferencesUtil.getStr(this, "USER_MOBILE")+ "personal"+PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_GETREGSHOPGOODS, request, onResponseListener);
        }
    }
    /***
     * 创建订单
     */
    private void create(String shop_id,String dt_id) {
        // Last step of the chain, called from the cart-info branch with the first shop's shop id
        // and its first shipping dt_id.
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
        } else {
            // The existing dialog is reused while it is still showing, so the same dialog stays up
            // across the whole chain.
            if (mWaitDialog == null || !mWaitDialog.isShowing()) {
                mWaitDialog = new WaitDialog(this);
            }
            Request<String> request = NoHttp.createStringRequest(API_URL + "/order/create", RequestMethod.POST);
            request.add(PostData.addr_id, Addr_id);//地址id
            request.add(PostData.client, PostData.android);
            request.add(PostData.dt_ids,dt_id);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.shop_ids,shop_id);
            // Sent as "0" and repeated as the literal "0" in the signature, so both must change
            // together.
            request.add(PostData.use_mbcoin,"0");
            // The signature concatenates the values in the order they are added: address id,
            // client, dt id, member id, token, shop id, "0", then PostData.key.
            request.add(PostData.sign,MD5.GetMD5Code(Addr_id+PostData.android+dt_id + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE")+shop_id+"0"+PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CREATE, request, onResponseListener);
        }
    }

    /*
       * 添加到购物车
       */
    private void addSho(String product_id){
        // Third step: adds one unit of the gift product, taken from the gift-goods reply, to the
        // emptied cart.
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
            return;
        }else {
            if (mWaitDialog == null || !mWaitDialog.isShowing()) {
                mWaitDialog = new WaitDialog(this);
            }
            Request<String> request = NoHttp.createStringRequest(API_URL+"/cart/add", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id,SharePreferencesUtil.getStr(this,"USER_ID"));
            request.add(PostData.memtoken,SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            request.add(PostData.num,"1");
            request.add(PostData.product_id,product_id);
            // Signed in add order: client, member id, token, the quantity "1", product id, then
            // PostData.key.
            request.add(PostData.sign,MD5.GetMD5Code(PostData.android+SharePreferencesUtil.getStr(this,"USER_ID")+SharePreferencesUtil.getStr(this,"USER_MOBILE")+"1"+product_id+PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_ADD_CART, request, onResponseListener);
        }
    }

    /*
     * 获取购物车信息
     */
    private void getinfo(){
        // Fourth step: reads the cart back to get the shop and shipping ids that /order/create
        // needs.
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
            return;
        }else {
            if (mWaitDialog == null || !mWaitDialog.isShowing()) {
                mWaitDialog = new WaitDialog(this);
            }
            Request<String> request = NoHttp.createStringRequest(API_URL+"/cart/getinfo", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id,SharePreferencesUtil.getStr(this,"USER_ID"));
            request.add(PostData.memtoken,SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            request.add(PostData.sign,MD5.GetMD5Code(PostData.android+SharePreferencesUtil.getStr(this,"USER_ID")+SharePreferencesUtil.getStr(this,"USER_MOBILE")+PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_CART_NUM, request,onResponseListener);
        }
    }

    /*
   * 清空购物车
   */
    private void removeallShop(){
        // Second step: empties the cart so the later cart read holds only the gift product.
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
            return;
        }else {
            if (mWaitDialog == null || !mWaitDialog.isShowing()) {
                mWaitDialog = new WaitDialog(this);
            }
            Request<String> request = NoHttp.createStringRequest(API_URL+"/cart/removeall", RequestMethod.POST);
            request.add(PostData.client,PostData.android);
            request.add(PostData.member_id,SharePreferencesUtil.getStr(this,"USER_ID"));
            request.add(PostData.memtoken,SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            request.add(PostData.sign,MD5.GetMD5Code(PostData.android+SharePreferencesUtil.getStr(this,"USER_ID")+SharePreferencesUtil.getStr(this,"USER_MOBILE")+PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_CART_REMOVE_ALL, request,onResponseListener);
        }
    }
    @Override
    public void OnSelected(SingleSelectView singleSelectView, String selected) {
        // Only the size picker is registered, but the check keeps other SingleSelectView instances
        // from writing into the size label.
        if (singleSelectView == singleSelectViewSmall){
            te_selected.setText(selected);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        // The request code is not checked; any RESULT_OK reply is taken as an address pick.
        switch (resultCode) {
            case RESULT_OK:
                tage = "successful";
                // Extras map as follows: "info1" is the name, "info2" the phone, "info" the
                // address text and "info3" the address id.
                Bundle bunde = data.getExtras();
                te_user_name.setText(bunde.getString("info1"));
                te_phone.setText(bunde.getString("info2"));
                te_address.setText(bunde.getString("info"));
                Addr_id = bunde.getString("info3");
                break;
            default:
                break;
        }
    }
    /**
     * One listener for all requests; the "what" code from requestQueue.add selects the branch, and
     * success replies trigger the next request of the chain.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        /**
         * Start to request.
         *
         * @param what      flag of request.
         */
        @Override
        public void onStart(int what) {
            // The dialog is shown only if one exists, is not already up, the activity is not
            // finishing, and dialogShow allows it.
            if (mWaitDialog != null) {
                if (!mWaitDialog.isShowing() && !isFinishing()){
                    if (dialogShow){
                        mWaitDialog.show();
                    }
                }
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Address list: an empty list shows the "no address" row; otherwise the first entry
            // fills the fields unless tage marks a user-picked address.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST){
                int returnCode;
                returnCode = response.getHeaders().getResponseCode();
                if (returnCode == 200) {
                    // Parsed only on HTTP 200; any other code leaves the view unchanged and shows
                    // no message.
                    getAddresses = json.fromJson(response.get().toString(), GetAddresses.class);
                    if ("success".equals(getAddresses.getResult())) {
                        // Keeps the wait dialog dismissible by onFinish once the list request
                        // completes.
                        dialogShow = true;
                        if (getAddresses.getData().getList().size() <= 0) {
                            re_no_data.setVisibility(View.VISIBLE);
                            re_has_data.setVisibility(View.GONE);
                        }else {
                            // Because onActivityResult runs before onResume, a picked address
                            // already has tage set when the reload answers, so it is kept.
                            if (!tage.equals("successful")) {
                                te_user_name.setText(getAddresses.getData().getList().get(0).getName());
                                te_phone.setText(getAddresses.getData().getList().get(0).getMobile());
                                te_address.setText(getAddresses.getData().getList().get(0).getArea());
                                Addr_id = getAddresses.getData().getList().get(0).getAddr_id();
                            }
                            re_has_data.setVisibility(View.VISIBLE);
                            re_no_data.setVisibility(View.GONE);
                        }
                    } else {
                        toast(getAddresses.getMsg());
                    }
                }
            }else if (what== NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_GETREGSHOPGOODS){ //赠品商品
                int returnCode = 0;
                returnCode = response.getHeaders().getResponseCode();
                if (returnCode == 200) {
                    orderOne = json
                            .fromJson(response.get().toString().trim(),
                                    OrderOne.class);
                    if ("success".equals(orderOne.getResult())) {
                        // Set false before the next request so onFinish leaves the dialog open
                        // between chain steps.
                        dialogShow = false;
                        removeallShop();
                    }
                }
            }else if (what == NetWorkAddress.NETWORk_ADDRESS_CART_REMOVE_ALL){ // 清空购物车
                int returnCode = 0;
                returnCode = response.getHeaders().getResponseCode();
                if (returnCode == 200) {
                    Common common = json
                            .fromJson(response.get().toString().trim(),
                                    Common.class);
                    if ("success".equals(common.getResult())) {
                        // Uses the product id from the gift-goods reply stored in orderOne.
                        addSho(orderOne.getData().getGoods().getProduct_id()); //添加购物车
                        dialogShow = false;
                    }
                }
            }else if (what == NetWorkAddress.NETWORk_ADDRESS_ADD_CART){//添加购物车
                int returnCode = 0;
                returnCode = response.getHeaders().getResponseCode();
                if (returnCode == 200) {
                    Common common = json
                            .fromJson(response.get().toString().trim(),
                                    Common.class);
                    if ("success".equals(common.getResult())) {
                        dialogShow = false;
                        getinfo();  //获取购物车id
                    }
                }
            }else if (what == NetWorkAddress.NETWORk_ADDRESS_GET_CART_NUM){     //获取购物车 id
                int returnCode = 0;
                returnCode = response.getHeaders().getResponseCode();
                if (returnCode == 200) {
                    orderShop = json
                            .fromJson(response.get().toString().trim(),
                                    OrderShop.class);
                    if ("success".equals(orderShop.getResult())) {
                        // With an empty cart the chain stops here. Otherwise the first goods entry
                        // of the first shop supplies the shop id and the first shipping entry the
                        // dt_id, so only the first shop is ordered.
                        if (orderShop.getData().getCart().getShops().size() > 0) {
                            create(orderShop.getData().getCart().getShops().get(0).getGoods().get(0).getShop_id(), orderShop.getData().getCart().getShops().get(0).getShippings().get(0).getDt_id());
                        }
                    }
                }
            }else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CREATE){//提交订单 生成 order 号
                int returnCode;
                returnCode = response.getHeaders().getResponseCode();
                if (returnCode == 200) {
                    orderShopId = json
                            .fromJson(response.get().toString(),
                                    OrderShopId.class);
                    if ("success".equals(orderShopId.getResult())) {
                        // Ends the chain: true again so onFinish for this request dismisses the
                        // dialog that has been open since the first step.
                        dialogShow = true;
                        // In Taiwan mode only a dialog is shown and no navigation happens;
                        // otherwise the returned order ids are passed on to ShoppingCartActivity.
                        if (ConsUtils.isTaiwan()){
                            ConsUtils.showTaiwanOrderDialog(UserServiceTwoActivity.this,new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }else {
                            // Cleared first so ids from an earlier submission are not sent again.
                            order.clear();
                            for (int i = 0; i < orderShopId.getData().getOrders().size(); i++) {
                                order.add(orderShopId.getData().getOrders().get(i));
                            }
                            Intent orderId = new Intent(UserServiceTwoActivity.this, ShoppingCartActivity.class);
                            orderId.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                            startActivity(orderId);
                        }
                    }
                }
            }
        }

        /**
         * Finish the request.
         *
         * @param what      flag of request.
         */
        @Override
        public void onFinish(int what) {
            // Dismisses only when dialogShow is true, so the value set in onSucceed decides
            // whether the dialog outlives this request.
            if (mWaitDialog != null) {
                if (mWaitDialog.isShowing()){
                    if (dialogShow){
                        mWaitDialog.dismiss();
                    }
                }
            }
        }

        /**
         * An error occurred in the process of request.
         *
         * @param what      flag of request.
         * @param response  response.
         */
        @Override
        public void onFailed(int what, Response<String> response) {
            // Each exception type leads to the same step, dismissing a showing dialog regardless
            // of dialogShow; no message is shown and the chain does not go on.
            Exception exception = response.getException();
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
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {// 服务器不能处理请求
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                // Any other exception type is handled the same way, so a failure at any step never
                // leaves the dialog open.
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }
    };
}
