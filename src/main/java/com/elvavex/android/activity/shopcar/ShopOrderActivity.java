/*
 * Shows the signed-in user's orders in one of four status tabs, loads them page by page from the
 * server, and lets the user act on each order. A tab click or a pull gesture sets filter and page,
 * then calls findByData. That POST returns through onResponseListener: page 1 replaces listBeans,
 * later pages append, and a failed later page rolls page back. OrderRuleAdapter reads listBeans
 * and the shared filter field to choose each row's labels and button actions, and each row nests
 * an OrderRuleAdapterMall for the order's goods. Cancel, confirm-receipt and delete requests go
 * through the same listener, and a successful cancel reloads page 1.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elvavex.android.R;
import com.elvavex.android.activity.usercenter.OrderDetailActivty;
import com.elvavex.android.activity.usercenter.ShoppingCartActivity;
import com.elvavex.android.activity.usercenter.WuliuActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.OrderModel;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.DividerItemDecoration;
import com.elvavex.android.widget.CustomRecyclerView;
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

/**
 * Implementing OnRefreshListener2 routes the scroll view's pull-down and pull-up gestures to
 * onPullDownToRefresh and onPullUpToRefresh. The activity is also the click listener for the back
 * button and the four tab buttons.
 */
public class ShopOrderActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    /**
     * Four tab buttons: main_img1 sends waitpay, main_img2 waitrecv, main_img3 waitcmt and
     * main_img4 waitdly. The selected tab is drawn in 0xCC0001 red and the others in 0x333333
     * grey.
     */
    @BindView(R.id.main_img1)
    Button main_img1;
    @BindView(R.id.main_img2)
    Button main_img2;
    @BindView(R.id.main_img3)
    Button main_img3;
    @BindView(R.id.main_img4)
    Button main_img4;
    @BindView(R.id.mPullRefreshScrollView)
    PullToRefreshScrollView mPullRefreshScrollView;
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    Intent intent;
    /**
     * Read from the launching intent and sent as the order_type request field. It is also given to
     * the adapter as its type, where the value shop_online hides both row buttons.
     */
    String user_online;
    OrderModel orderModel;
    private OrderRuleAdapter orderRuleAdapter;
    /**
     * The current status tab, sent to the server as order_status=<filter>. The adapter reads this
     * field when binding and when a button is clicked, so it also decides row labels and what the
     * buttons do.
     */
    public String filter = "waitpay";
    /**
     * A 1-based page index. Pull-up increments it before the request, and a failed or non-success
     * response steps it back by one, never below 1. For example, if the load after a pull-up from
     * 2 to 3 fails, page returns to 2.
     */
    int page = 1;

    /**
     * Backing list for OrderRuleAdapter, shared by reference. The response handler clears it or
     * appends to it, then notifies the adapter.
     */
    List<OrderModel.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Order ids passed to ShoppingCartActivity for payment. Each pay click appends one id, and
     * onResume empties the list when the screen returns.
     */
    List<String> order = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order);
        // Views must be bound before initViews and initEvents touch them.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }


    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        //以下代码是设置图片的大小的
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum size
        // is used as its bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        // Highlights the first tab to match filter's initial value, waitpay.
        main_img1.setTextColor(Color.rgb(0xCC, 0x00, 0x01));
        intent = getIntent();
        user_online = intent.getStringExtra("user_online");
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(ShopOrderActivity.this, intent.getStringExtra("title")));
        // The first page is requested before initEvents creates orderRuleAdapter. The response is
        // delivered later through the request queue, after onCreate has finished.
        findByData();
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        main_img1.setOnClickListener(this);
        main_img4.setOnClickListener(this);
        main_img2.setOnClickListener(this);
        main_img3.setOnClickListener(this);

        //设置下拉刷新文本
        mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(MyjChineseConvertor.GetjChineseConvertor(ShopOrderActivity.this,"上次刷新时间"));
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(MyjChineseConvertor.GetjChineseConvertor(ShopOrderActivity.this,"下拉刷新"));
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel(MyjChineseConvertor.GetjChineseConvertor(ShopOrderActivity.this,"松开即可刷新"));

        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(this);


        // A one-column vertical grid lays rows out as a plain list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        swipeMenuRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(context, R.color.white)));
        swipeMenuRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the same listBeans object, so later clear and addAll calls on
        // listBeans are what it displays.
        orderRuleAdapter = new OrderRuleAdapter(listBeans, ShopOrderActivity.this, user_online);
        swipeMenuRecyclerView.setAdapter(orderRuleAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    // Clearing here means the ids collected before opening the cart are dropped once the user
    // comes back.
    order.clear();
    }

    //onactivity返回来的参数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x101 is the request code used when opening ShoppingCartActivity from a pay button. A
        // successful return reloads the current tab from page 1.
        if (RESULT_OK == resultCode && requestCode == 0x101) {
            page = 1;
            findByData();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab sets filter and resets page to 1 before findByData. findByData reads both
        // fields while building the request, and page 1 makes the response replace the rows
        // instead of appending to them.
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.main_img1:
                page = 1;
                filter = "waitpay";
                findByData();
                main_img1.setTextColor(Color.rgb(0xCC, 0x00, 0x01));
                main_img4.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                main_img2.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                main_img3.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                break;
            case R.id.main_img2: //待收货
                page = 1;
                filter = "waitrecv";
                findByData();
                main_img2.setTextColor(Color.rgb(0xCC, 0x00, 0x01));
                main_img1.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                main_img4.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                main_img3.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                break;
            case R.id.main_img3: //已完成
                // Any filter other than waitpay, waitdly or waitrecv, including this one, shows
                // the completed label and the delete button in the adapter.
                filter = "waitcmt";
                page = 1;
                findByData();
                main_img3.setTextColor(Color.rgb(0xCC, 0x00, 0x01));
                main_img1.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                main_img4.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                main_img2.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                break;
            case R.id.main_img4: //待发货
                page = 1;
                filter = "waitdly";
                findByData();
                main_img4.setTextColor(Color.rgb(0xCC, 0x00, 0x01));
                main_img1.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                main_img2.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                main_img3.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a signed POST for one page of the current tab. The sign is the MD5 of client,
     * order_status=filter, user id, stored mobile, order type, page and page size, followed by
     * PostData.key, joined in that order. Any change to a sent value or to that order breaks the
     * match. For filter waitpay and page 2, the signed text runs: client value,
     * order_status=waitpay, id, mobile, type, 2, page size, key. Responses arrive under the
     * NETWORk_ADDRESSSTART_MEMBER_REGARACOME code.
     */
    private void findByData() {
        if (ConsUtils.isNetworkConnected(this)) {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/getlist", RequestMethod.POST);
            request.add("client",PostData.android);
            request.add("filter", "order_status=" + filter);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add("order_type", user_online);
            // orderby is sent empty and is not part of the sign text.
            request.add("orderby", "");
            request.add("page_index", page);
            request.add("page_size",PostData.page_size_num);
            request.add("sign", MD5.GetMD5Code(PostData.android+"order_status=" + filter + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + user_online + page+ PostData.page_size_num+PostData.key));
            // Both the connect and read timeouts are 10 seconds.
            request.setConnectTimeout(10000 * 1);
            request.setReadTimeout(10000 * 1);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REGARACOME, request, onResponseListener);
        } else {
            // With no network, the pull gesture still has to be ended, or the refresh header would
            // stay on screen.
            mPullRefreshScrollView.onRefreshComplete();
            Toast.makeText(context, "网络出错了!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down always starts over from page 1, so the response replaces listBeans.
        page = 1;
        findByData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // page advances before the request goes out; the failure paths in onSucceed and onFailed
        // step it back by one.
        page++;
        findByData();
    }

    /**
     * Sends a signed cancel for one order. The sign is the MD5 of client, user id, mobile,
     * order_id and PostData.key, with no filter or page. A new WaitDialog is assigned first so
     * onStart has one to show.
     */
    private void cancel(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(this, "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/cancel", RequestMethod.POST);
            request.add(PostData.client,PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.order_id, order_id);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android+ SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_id+ PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CANCLE, request, onResponseListener);
        }
    }

    /**
     * Same request shape and sign as cancel, sent to the receipt endpoint and tagged
     * NETWORk_ADDRESSSTART_ORDER_RECV.
     */
    private void recv(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(this, "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/recv", RequestMethod.POST);
            request.add(PostData.client,PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.order_id, order_id);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android+ SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_id+ PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_RECV, request, onResponseListener);
        }
    }

    /**
     * Same request shape and sign as cancel, sent to the remove endpoint and tagged
     * NETWORk_ADDRESSSTART_ORDER_REMOVE.
     */
    private void remove(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(this, "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/remove", RequestMethod.POST);
            request.add(PostData.client,PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.order_id, order_id);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android+ SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_id+ PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_REMOVE, request, onResponseListener);
        }
    }

    /**
     * Shared by every request in this activity; the what code passed to requestQueue.add decides
     * which branch handles a reply.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REGARACOME) {
                // The refresh animation ends before the HTTP code is checked, so it stops whatever
                // the code is.
                mPullRefreshScrollView.onRefreshComplete();
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码。
                if (responseCode == 200) {
                    orderModel = json.fromJson(response.get().toString(), OrderModel.class);
                    // Only a result of success changes listBeans. Page 1 clears the list first, so
                    // a tab switch or pull-down replaces the rows; later pages append to them.
                    if ("success".equals(orderModel.getResult())) {
                        if (page == 1) {
                            listBeans.clear();
                        }
                        listBeans.addAll(orderModel.getData().getList());
                        orderRuleAdapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        page--;
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(context, "网络出错了!", Toast.LENGTH_SHORT).show();
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CANCLE) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码。
                if (responseCode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        page = 1;
                        findByData();
                    } else {
                        Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (what == 0x05b) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码。
                if (responseCode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        page = 1;
                        findByData();
                    } else {
                        Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (what == 0x05b) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码。
                if (responseCode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        findByData();
                    } else {
                        Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onStart(int what) {   // 请求开始，这里可以显示一个dialog.
            // isFinishing keeps a dialog from being shown on an activity that is closing.
            // mWaitDialog is assigned only by cancel, recv and remove, so a list request shows a
            // dialog only if one of those ran earlier.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onFinish(int what) {  // 请求结束，这里关闭dialog.
            // The isShowing check makes a repeated finish harmless.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed list request must end the refresh gesture and undo a pull-up increment, as
            // the non-200 path in onSucceed does.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REGARACOME) {
                mPullRefreshScrollView.onRefreshComplete();
                if (page > 1) {
                    page--;
                }
                Toast.makeText(context, "网络出错了!", Toast.LENGTH_SHORT).show();
            }
            // Every branch below dismisses the wait dialog if it is showing, so the exception type
            // does not change the outcome.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if(exception instanceof NotFoundCacheError){
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }else if(exception instanceof ProtocolException){
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }else if(exception instanceof ParseError){
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }
    };

    /**
     * Binds one order per row: shop name, status label, item count, amount with shipping, two
     * action buttons whose meaning depends on filter, and a nested list of the order's goods.
     */
    class OrderRuleAdapter extends AllBaseAdapter<OrderModel.DataBean.ListBean, OrderRuleAdapter.DefaultViewHolder>  {
        private LinearLayoutManager mLayoutManager;
        private List<OrderModel.DataBean.ListBean> titles;
        private OnItemClickListener mOnItemClickListener;
        Context mcontext;
        /**
         * Holds the user_online value; the value shop_online hides both action buttons in every
         * row.
         */
        String mType;


        public OrderRuleAdapter(List<OrderModel.DataBean.ListBean> titles, Context context,String type) {
            super(titles, context);
            this.titles = titles;
            this.mcontext = context;
            this.mType = type;
        }

        @Override
        public void notifyDataSetChanged(List<OrderModel.DataBean.ListBean> dataList) {
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }


        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return titles == null ? 0 : titles.size();

        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderr_fragment_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, final int position) {
            // A copy under another name, because the nested click listener's own parameter is also
            // called position and would shadow it.
            final int positionSpical = position;
            holder.mobile.setText(MyjChineseConvertor.GetjChineseConvertor(titles.get(position).getShop_name()));
            // The status label follows the activity's current filter, not a field of the order
            // itself.
            if ("waitpay".equals(filter)) {
                holder.status.setText(R.string.str_wait_pay);
            } else if ("waitdly".equals(filter)) {
                holder.status.setText(R.string.str_wait_delivery);
            } else if ("waitrecv".equals(filter)) {
                holder.status.setText(R.string.str_wait_received);
            } else {
                holder.status.setText(R.string.str_order_completed);
            }
            // Shows the item count, for example 共3件 for three items.
            holder.nums2.setText("共" + titles.get(position).getItemnum() + "件");
            // The current amount and the shipping cost both pass through ConsUtils.subMath; the
            // shipping cost is appended in brackets after the amount.
            holder.amount.setText("¥:"+ MyjChineseConvertor.GetjChineseConvertor(ConsUtils.subMath(titles.get(position).getCur_amount())+"(含运费" + ConsUtils.subMath(titles.get(position).getCost_shipping()) + ")"));
            if("shop_online".equals(mType)){
                holder.btn_cancle_pay.setVisibility(View.GONE);
                holder.btn_submit_pay.setVisibility(View.GONE);
            }else {
                // waitpay shows cancel and pay, waitdly sets only the urge button, waitrecv shows
                // logistics and received, and any other filter shows delete and a completed
                // button.
                if ("waitpay".equals(filter)) {
                    holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                    holder.btn_submit_pay.setVisibility(View.VISIBLE);
                    holder.btn_cancle_pay.setText(R.string.str_order_cancel);
                    holder.btn_submit_pay.setText("去支付");
                } else if ("waitdly".equals(filter)) {
                    holder.btn_submit_pay.setVisibility(View.VISIBLE);
                    holder.btn_submit_pay.setText(R.string.str_order_urge);
                } else if ("waitrecv".equals(filter)) {
                    holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                    holder.btn_submit_pay.setVisibility(View.VISIBLE);
                    holder.btn_cancle_pay.setText("查看物流");
                    holder.btn_submit_pay.setText(R.string.str_order_received);
                } else {
                    holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                    holder.btn_submit_pay.setVisibility(View.VISIBLE);
                    holder.btn_cancle_pay.setText(R.string.str_order_delete);
                    holder.btn_submit_pay.setText("已完成");
                }
            }
            // The cancel-side button reads filter when clicked. waitpay cancels the order and
            // waitdly does nothing. waitrecv opens WuliuActivity with the logistics name, number
            // and company, and any other filter removes the order.
            holder.btn_cancle_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("waitpay".equals(filter)) {//取消
                        cancel(titles.get(position).getOrder_id());
                    } else if ("waitdly".equals(filter)) {//待发货时不处理
                    } else if ("waitrecv".equals(filter)) {//查看物流
                        Intent intent = new Intent(context, WuliuActivity.class);
                        intent.putExtra("logi_name", titles.get(position).getLogi_name());
                        intent.putExtra("logi_no", titles.get(position).getLogi_no());
                        intent.putExtra("logi_corp", titles.get(position).getLogi_corp());
                        startActivity(intent);

                    } else {
                        remove(titles.get(position).getOrder_id());
                    }
                }


            });
            // The submit-side button, also read at click time. waitpay starts payment, waitdly
            // shows an urge toast, waitrecv confirms receipt through recv, and any other filter
            // does nothing.
            holder.btn_submit_pay.setOnClickListener(new View.OnClickListener() {//去支付
                @Override
                public void onClick(View v) {
                    if ("waitpay".equals(filter)) {
                        // When ConsUtils.isTaiwan() is true, a dialog is shown instead of opening
                        // the cart; its button only dismisses it.
                        if(ConsUtils.isTaiwan()){
                            ConsUtils.showTaiwanOrderDialog(ShopOrderActivity.this, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }else{
                            // Because onResume clears order when the screen returns, each trip to
                            // the cart normally carries just this order's id.
                            order.add(titles.get(position).getOrder_id());
                            Intent intent = new Intent(context, ShoppingCartActivity.class);
                            intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                            // The 0x101 request code is matched in onActivityResult to reload the
                            // list.
                            startActivityForResult(intent, 0x101);
                        }

                    } else if ("waitdly".equals(filter)) {
                        Toast.makeText(context, "催单成功，已尽快为您处理", Toast.LENGTH_SHORT).show();
                    } else if ("waitrecv".equals(filter)) {
                        recv(titles.get(position).getOrder_id());
                    }
                }
            });
            // A new layout manager is created on every bind, because a layout manager can be
            // attached to only one RecyclerView and holders are reused across rows.
            mLayoutManager = new LinearLayoutManager(mcontext);
            holder.swipeMenuRecyclerView.setLayoutManager(mLayoutManager);
            holder.swipeMenuRecyclerView.setHasFixedSize(true);
            holder.swipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // 每一行使用自己的商品列表
            List<OrderModel.DataBean.ListBean.ItemsBean> itemsBeanList = new ArrayList<>();
            OrderRuleAdapterMall mgridAdapterMall = new OrderRuleAdapterMall(itemsBeanList,mcontext);
            holder.swipeMenuRecyclerView.setAdapter(mgridAdapterMall);
            // The nested adapter holds itemsBeanList by reference, so this addAll becomes its
            // content.
            itemsBeanList.addAll(titles.get(position).getItems());
            // Tapping any goods row opens the detail screen for the whole order at positionSpical,
            // with type dianpu and the current filter; the tapped item's own position is not used.
            mgridAdapterMall.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(ShopOrderActivity.this, OrderDetailActivty.class);
                    intent.putExtra("id", "" + titles.get(positionSpical).getOrder_id());
                    intent.putExtra("type","dianpu");
                    intent.putExtra("filter",filter);
                    startActivity(intent);
                }
            });
        }

        class DefaultViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
          TextView mobile;
          TextView status;
          RelativeLayout re_user_message;
          CustomRecyclerView swipeMenuRecyclerView;
          TextView nums2;
          TextView amount;
          TextView btn_cancle_pay;
          TextView btn_submit_pay;
          OnItemClickListener mOnItemClickListener;
          ImageView img;

            /**
             * The holder registers itself as the row's click listener; onClick forwards
             * getAdapterPosition only when a listener has been set.
             */
            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                mobile = (TextView) itemView.findViewById(R.id.orderr_mobile);
                status = (TextView) itemView.findViewById(R.id.orderr_status);
                swipeMenuRecyclerView = (CustomRecyclerView) itemView.findViewById(R.id.swipeMenuRecyclerView);
                nums2 = (TextView) itemView.findViewById(R.id.orderr_nums2);
                amount = (TextView) itemView.findViewById(R.id.orderr_amount);
                btn_cancle_pay = (TextView) itemView.findViewById(R.id.btn_cancle_pay);
                btn_submit_pay = (TextView) itemView.findViewById(R.id.btn_submit_pay);
            }


            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Lists the goods of one order, showing image, name, price and quantity. It hands its click
     * listener to each holder at bind time, so taps reach the order-detail handler set in
     * OrderRuleAdapter.
     */
    class OrderRuleAdapterMall extends AllBaseAdapter<OrderModel.DataBean.ListBean.ItemsBean, OrderRuleAdapterMall.DefaultViewHolder> {
        private List<OrderModel.DataBean.ListBean.ItemsBean> titles;
        private OnItemClickListener mOnItemClickListener;
        Context mcontext;


        public OrderRuleAdapterMall(List<OrderModel.DataBean.ListBean.ItemsBean> titles, Context context) {
            super(titles, context);
            this.titles = titles;
            this.mcontext = context;
        }

        @Override
        public void notifyDataSetChanged(List<OrderModel.DataBean.ListBean.ItemsBean> dataList) {
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }


        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return titles == null ? 0 : titles.size();

        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_smal, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, final int position) {

            // The launcher icon is shown while loading and on error. DiskCacheStrategy.ALL keeps
            // both the source and the resized image on disk, and HIGH priority moves these loads
            // ahead of lower-priority ones.
            Glide.with(holder.itemView.getContext())
                    .load(titles.get(position).getImage_s_url())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.img);
            holder.name.setText(titles.get(position).getName());
            // The price is shown after a ¥: prefix once ConsUtils.subMath has processed it.
            holder.price.setText("¥:" + ConsUtils.subMath(titles.get(position).getPrice()));
            // The quantity is shown with an X prefix, for example X2.
            holder.nums1.setText("X" + titles.get(position).getNums());
            // The listener is set again on every bind, because holders are reused for other rows
            // and other orders.
            holder.setOnItemClickListener(mOnItemClickListener);
        }

        class DefaultViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            ImageView img;
            TextView name;
            TextView price;
            TextView nums1;
            TextView btn_cancle_pay;
            TextView btn_submit_pay;
            OnItemClickListener mOnItemClickListener;


            /**
             * The holder registers itself as the row's click listener, then looks up the image,
             * name, price and quantity views.
             */
            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                img = (ImageView) itemView.findViewById(R.id.orderr_img);
                name = (TextView) itemView.findViewById(R.id.orderr_name);
                price = (TextView) itemView.findViewById(R.id.orderr_price);
                nums1 = (TextView) itemView.findViewById(R.id.orderr_nums1);
            }


            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                // The position passed is getAdapterPosition, which can be RecyclerView.NO_POSITION
                // while a layout change is pending; it goes to the listener unchanged.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }
}
