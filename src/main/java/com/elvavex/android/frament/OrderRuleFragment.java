/*
 * Shows a paged, pull-to-refresh list of the signed-in member's orders for one order status and
 * order type, and lets the user act on each order. newInstance stores the two arguments, onCreate
 * reads them, and onActivityCreated starts the first refresh. A refresh or load-more goes through
 * onRefresh or onLoadMore into findByData, which sends a signed OkHttp request and merges the
 * parsed page into listBeans on the UI thread. Each order row picks its status label and action
 * buttons from filter and hosts a nested list of that order's items. Cancel, confirm-receipt and
 * remove requests go through the shared static NoHttp queue, and onResponseListener reloads page
 * one when the server reports success.
 */
package com.elvavex.android.frament;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.elvavex.android.R;
import com.elvavex.android.activity.usercenter.ShoppingCartActivity;
import com.elvavex.android.activity.usercenter.WuliuActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.OrderModel;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OkHttpUtils;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.DividerItemDecoration;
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
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Acts as the SwipeToLoadLayout's refresh and load-more listener, so the layout's gestures call
 * back into onRefresh and onLoadMore, which share pageIndex and listBeans.
 */
public class OrderRuleFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, com.elvavex.android.adapter.OrderRuleAdapter.OnClickListener {
    /**
     * filter is sent as "order_status=" + filter and compared against "waitpay", "waitdly" and
     * "waitrecv"; any other value takes the final else branch in both adapters. shio_type is sent
     * as order_type.
     */
    private String filter, shio_type;
    /**
     * Bundle key under which newInstance stores the filter argument.
     */
    private static final String LAYOUT_MANAGER_TYPE = "LAYOUT_MANAGER_TYPE";
    private static final String shio = "shio_type";
    /**
     * Starts at 1 and becomes 2 once the posted runnable in onActivityCreated has run, so later
     * onActivityCreated calls on the same instance do not start another automatic refresh.
     */
    private int lifeCycle = 1;
    /**
     * One-based page number for the next request: onRefresh sets it to 1, onLoadMore adds 1, and a
     * failed request steps it back when it is above 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as page_size and also mixed into the request signature, so the server sees the same
     * value twice.
     */
    private int pageSize = 10;
    protected Gson json;
    public WaitDialog mWaitDialog;
    private SwipeToLoadLayout swipeToLoadLayout;
    private SwipeMenuRecyclerView recyclerView;
    private OrderRuleAdapter orderRuleAdapter;
    /**
     * Backing list handed by reference to orderRuleAdapter; the shown code changes it only inside
     * recyclerView.post, so every clear and addAll runs on the UI thread.
     */
    List<OrderModel.DataBean.ListBean> listBeans = new ArrayList<>();
    List<OrderModel.DataBean.ListBean.ItemsBean> itemsBeanList = new ArrayList<>();
    /**
     * Most recent parsed response, written from the OkHttp callback thread.
     */
    OrderModel orderModel;
    /**
     * Reused list of order ids for ShoppingCartActivity. It is cleared before each use, so only
     * one id is ever passed.
     */
    List<String> order = new ArrayList<String>();

    /**
     * Packs both values into the arguments Bundle so they survive the framework recreating the
     * fragment; onCreate reads them back.
     */
    public static OrderRuleFragment newInstance(String filter, String shio_type) {
        OrderRuleFragment fragment = new OrderRuleFragment();
        Bundle arg = new Bundle();
        arg.putString(LAYOUT_MANAGER_TYPE, filter);
        arg.putString(shio, shio_type);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built with setArguments, so this relies
        // on newInstance being used.
        filter = getArguments().getString(LAYOUT_MANAGER_TYPE);
        shio_type = getArguments().getString(shio);
        json = new Gson();
        // requestQueue is static, so the first instance creates it with a size of 1 and later
        // instances reuse it; cancel, recv and remove all depend on this having run.
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue(1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (lifeCycle == 1) {
            // Posting waits until the layout has been attached before setRefreshing(true) is
            // called. That shows the refresh state and leads the layout to call onRefresh, which
            // loads page 1.
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                    lifeCycle = 2;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.swipe_target);
        // A one-column GridLayoutManager is also a LinearLayoutManager, which the cast in
        // onScrolled below relies on.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, ContextCompat.getColor(context, R.color.white)));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets listBeans itself rather than a copy, so clear, addAll and
        // notifyDataSetChanged in findByData reach the screen.
        orderRuleAdapter = new OrderRuleAdapter(listBeans, getActivity());
        recyclerView.setAdapter(orderRuleAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = mLayoutManager.getItemCount();
                // Starts loading early while scrolling down. With 10 items loaded, a last visible
                // position of 6 or more (10 - 4) and dy > 0 trigger load-more. The isLoadingMore
                // check keeps it from firing again while a page is still loading.
                if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                    if (!swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }

            }
        });
        // Covers the case where scrolling stops exactly at the end of the list: once idle and
        // unable to scroll further down, load-more is started, whatever dy was.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是滚动到底部
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }

            }
        });
    }

    /**
     * Builds the order-list form and posts it asynchronously. The sign field is the MD5 of client,
     * the filter expression, member id, memtoken, order type, page index, page size and key,
     * joined in that order with no separators. orderby is sent empty and is not part of the
     * signature. For page 2 of size 10 the string ends with "210" followed by the key.
     */
    private void findByData() {
        String mclient = "android";
        String key = "YOUR_SIGN_KEY";
        // Member id and token come from shared preferences under "USER_ID" and "USER_MOBILE"; the
        // USER_MOBILE value is sent as memtoken.
        String mmember_id = SharePreferencesUtil.getStr(getActivity(), "USER_ID");
        String mmemtoken = SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE");
        Map<String, String> map = new HashMap<String, String>();
        map.put("client", mclient);
        map.put("filter", "order_status=" + filter);
        map.put("member_id", mmember_id);
        map.put("memtoken", mmemtoken);
        map.put("order_type", shio_type);
        map.put("orderby", "");
        map.put("page_index", pageIndex + "");
        // Captures the page at send time so the response decides between replace and append by the
        // page it actually asked for, even if pageIndex changes before the reply arrives.
        final int requestPage = pageIndex;
        map.put("page_size", pageSize + "");
        map.put("sign", MD5.GetMD5Code(mclient + "order_status=" + filter
                + mmember_id + mmemtoken + shio_type + pageIndex + pageSize + key));
        OkHttpUtils okHttpUtils = new OkHttpUtils(20);
        okHttpUtils.postEnqueue("https://api.shop.example/index.php/zapi/order/getlist", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. For example, a failed request for page 3 leaves pageIndex at 2,
                // while a failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeSwipe(swipeToLoadLayout);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    // closeSwipe runs before the body is read or parsed, so the layout is handed
                    // back even when parsing throws below.
                    closeSwipe(swipeToLoadLayout);
                    String res = response.body().string();
                    orderModel = json.fromJson(res, OrderModel.class);
                    if ("success".equals(orderModel.getResult())) {
                        // Copies the page on the callback thread, so the UI runnable does not read
                        // orderModel, which a later response may already have replaced.
                        final List<OrderModel.DataBean.ListBean> list = new ArrayList<>(orderModel.getData().getList());
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 replaces the whole list and any other page is appended. A
                                // refresh returning 10 orders leaves 10 rows; a following page 2
                                // of 10 makes 20.
                                if (requestPage == 1) {
                                    listBeans.clear();
                                }
                                listBeans.addAll(list);
                                orderRuleAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // A non-success result only logs; the list keeps its previous contents.
                        Log.e("查询店铺订单", "失败");
                    }
                } catch (Exception e) {
                    // Any failure here, such as null data in the parsed model, is printed and
                    // leaves listBeans untouched.
                    e.printStackTrace();
                }
            }
        }, map);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the response clear listBeans before adding, so a refresh replaces the list
        // instead of growing it.
        pageIndex = 1;
        findByData();
    }

    @Override
    public void onLoadMore() {
        // Increments before the request; onFailure in findByData steps it back if the page cannot
        // be fetched.
        pageIndex = pageIndex + 1;
        findByData();
    }

    @Override
    public void onClick(View v, int position, List<Map<String, Object>> listMap) {
        // Shows the value stored under key "i" at the clicked position; the + "" turns a missing
        // value into the text "null" instead of throwing.
        Map<String, Object> map = listMap.get(position);
        Toast.makeText(context, map.get("i") + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Inner, non-static adapter, so it reads the fragment's filter and order fields and calls
     * getActivity, startActivity and the fragment's request methods directly. Each row is one
     * order.
     */
    class OrderRuleAdapter extends AllBaseAdapter<OrderModel.DataBean.ListBean, OrderRuleAdapter.DefaultViewHolder> {

        private OnItemClickListener mOnItemClickListener;
        private List<OrderModel.DataBean.ListBean> titles;
        Context mcontext;
        private LinearLayoutManager mLayoutManager;

        public OrderRuleAdapter(List<OrderModel.DataBean.ListBean> titles, Context context) {
            super(titles, context);
            // titles is the same list object as listBeans, so getItemCount reports its live size
            // after each clear or addAll.
            this.titles = titles;
            mcontext = context;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void notifyDataSetChanged(List<OrderModel.DataBean.ListBean> dataList) {
        }

        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.orderr_fragment_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
            holder.mobile.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getShop_name()));
            // The status label comes from the fragment-wide filter, not from the order itself, so
            // every row in one fragment shows the same status.
            if ("waitpay".equals(filter)) {
                //  待付款
                holder.status.setText(R.string.str_wait_pay);
            } else if ("waitdly".equals(filter)) {
                //  待发货
                holder.status.setText(R.string.str_wait_delivery);
            } else if ("waitrecv".equals(filter)) {
                //  待收货
                holder.status.setText(R.string.str_wait_received);
            } else {
                //  已完成
                holder.status.setText(R.string.str_order_completed);
            }
            holder.nums2.setText("共" + titles.get(position).getItemnum() + "件");
            String cost_shipping = MyjChineseConvertor.GetjChineseConvertor(mcontext, "含运费" + titles.get(position).getCost_shipping());
            // Amount text is cur_amount followed by the converted shipping text in parentheses.
            holder.amount.setText(titles.get(position).getCur_amount() + "(" + cost_shipping + ")");
            holder.time.setText(titles.get(position).getCreatetime());
            holder.id.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, "订单编号：" + titles.get(position).getOrder_id()));

            // The same filter chooses which action buttons are made visible and what they say. The
            // "waitdly" branch only shows the submit button.
            if ("waitpay".equals(filter)) {
                //  待付款
                holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_cancle_pay.setText(R.string.str_order_cancel);
                holder.btn_submit_pay.setText("去支付");
            } else if ("waitdly".equals(filter)) {
                //  待发货
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setText(R.string.str_order_urge);
            } else if ("waitrecv".equals(filter)) {
                //  待收货
                holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_cancle_pay.setText("查看物流");
                holder.btn_submit_pay.setText("确认收货");
            } else {
                //  已完成
                holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_cancle_pay.setText("删除订单");
                holder.btn_submit_pay.setText("已完成");
            }

            // The listener is replaced on every bind and uses the position captured at bind time
            // to pick the order.
            holder.btn_cancle_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // waitpay cancels the order, waitdly does nothing, waitrecv opens
                    // WuliuActivity with the order's logistics name, number and company, and any
                    // other filter removes the order.
                    if ("waitpay".equals(filter)) {
                        //  待付款
                        cancel(titles.get(position).getOrder_id());
                    } else if ("waitdly".equals(filter)) {
                        //  待发货
                    } else if ("waitrecv".equals(filter)) {
                        //  待收货
                        Intent intent = new Intent(getActivity(), WuliuActivity.class);
                        intent.putExtra("logi_name", titles.get(position).getLogi_name());
                        intent.putExtra("logi_no", titles.get(position).getLogi_no());
                        intent.putExtra("logi_corp", titles.get(position).getLogi_corp());
                        startActivity(intent);
                    } else {
                        //  已完成
                        OrderRuleFragment.this.remove(titles.get(position).getOrder_id());
                    }

                }
            });

            holder.btn_submit_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("waitpay".equals(filter)) {
                        //  待付款
                        // 判断是不是台湾地区
                        if (ConsUtils.isTaiwan()) {
                            // In that region the button only shows a dialog whose button dismisses
                            // it; no payment screen is opened.
                            ConsUtils.showTaiwanOrderDialog(getActivity(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            // Clearing first leaves exactly this order's id in the list. The cast
                            // holds because the field is created as an ArrayList.
                            order.clear();
                            order.add(titles.get(position).getOrder_id());
                            Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
                            intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                            startActivity(intent);
                        }
                    } else if ("waitdly".equals(filter)) {
                        //  待发货
                        Toast.makeText(getActivity(), "催单成功，已尽快为您处理", Toast.LENGTH_SHORT).show();
                    } else if ("waitrecv".equals(filter)) {
                        //  待收货
                        recv(titles.get(position).getOrder_id());
                    }
                }
            });

            // Each nested RecyclerView gets a new LinearLayoutManager, because a layout manager
            // can serve only one RecyclerView at a time; the mLayoutManager field just keeps the
            // latest one.
            mLayoutManager = new LinearLayoutManager(mcontext);
            holder.swipeMenuRecyclerView.setLayoutManager(mLayoutManager);
            holder.swipeMenuRecyclerView.setHasFixedSize(true);
            holder.swipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Each row keeps its own list of items
            List<OrderModel.DataBean.ListBean.ItemsBean> rowItems = new ArrayList<>(titles.get(position).getItems());
            // A new item adapter is built on every bind, so a recycled row never keeps showing a
            // previous order's items.
            OrderRuleAdapterMall adapter = new OrderRuleAdapterMall(rowItems, mcontext);
            holder.swipeMenuRecyclerView.setAdapter(adapter);
        }

        /**
         * Holds one order row's views. A click on the whole row forwards getAdapterPosition() to
         * mOnItemClickListener if one was set; that position is RecyclerView.NO_POSITION (-1) when
         * the row is no longer in the adapter.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            OnItemClickListener mOnItemClickListener;
            TextView mobile, status, nums2, amount, time, id;
            SwipeMenuRecyclerView swipeMenuRecyclerView;
            RelativeLayout re_user_message;
            ImageView img;
            TextView btn_cancle_pay, btn_submit_pay;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                mobile = (TextView) itemView.findViewById(R.id.orderr_mobile);
                status = (TextView) itemView.findViewById(R.id.orderr_status);
                swipeMenuRecyclerView = (SwipeMenuRecyclerView) itemView.findViewById(R.id.swipeMenuRecyclerView);
                nums2 = (TextView) itemView.findViewById(R.id.orderr_nums2);
                amount = (TextView) itemView.findViewById(R.id.orderr_amount);
                time = (TextView) itemView.findViewById(R.id.orderr_time);
                id = (TextView) itemView.findViewById(R.id.orderr_id);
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
     * Nested adapter that shows the items of a single order, one row per item, with image, name,
     * price and quantity.
     */
    class OrderRuleAdapterMall extends AllBaseAdapter<OrderModel.DataBean.ListBean.ItemsBean, OrderRuleAdapterMall.DefaultViewHolder> {

        private OnItemClickListener mOnItemClickListener;
        private List<OrderModel.DataBean.ListBean.ItemsBean> titles;
        Context mcontext;

        public OrderRuleAdapterMall(List<OrderModel.DataBean.ListBean.ItemsBean> titles, Context context) {
            super(titles, context);
            this.titles = titles;
            mcontext = context;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void notifyDataSetChanged(List<OrderModel.DataBean.ListBean.ItemsBean> dataList) {
        }

        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_smal, parent, false));
        }

        @Override
        public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
            // Glide shows the launcher icon while loading and again on error, and the
            // DiskCacheStrategy.ALL setting caches the image on disk for later binds.
            Glide
                    .with(holder.itemView.getContext())
                    .load(titles.get(position).getImage_s_url())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.img);
            holder.name.setText(titles.get(position).getName());
            holder.price.setText(titles.get(position).getPrice());
            // Quantity is prefixed with "X", so nums 3 shows as "X3".
            holder.nums1.setText("X" + titles.get(position).getNums());
        }

        /**
         * Holds one item row's views, and forwards a whole-row click to mOnItemClickListener in
         * the same way as the order row holder.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            OnItemClickListener mOnItemClickListener;
            TextView name, price, nums1;
            ImageView img;
            Button btn_cancle_pay, btn_submit_pay;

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
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Shared by every instance of this fragment and created lazily in onCreate, so cancel, recv
     * and remove must not run before onCreate.
     */
    public static RequestQueue requestQueue;
    /**
     * One listener serves all three order actions; the what value passed to requestQueue.add
     * decides which branch of onSucceed handles the reply.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only an HTTP 200 reply is parsed. A success result reloads from page 1 so the
            // changed order drops out of this status list, any other result shows the server's
            // msg, and non-200 replies are ignored.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CANCLE) {
                int responsecode = response.getHeaders().getResponseCode();
                if (responsecode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        pageIndex = 1;
                        findByData();
                    } else {
                        Toast.makeText(getActivity(), common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (what == 91) {
                int responsecode = response.getHeaders().getResponseCode();
                if (responsecode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        pageIndex = 1;
                        findByData();
                    } else {
                        Toast.makeText(getActivity(), common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (what == 91) {
                int responsecode = response.getHeaders().getResponseCode();
                if (responsecode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        findByData();
                    } else {
                        Toast.makeText(getActivity(), common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onStart(int what) {
            // Shows the dialog only when a request method has created one, it is not already
            // showing, and the activity is not finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !getActivity().isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onFinish(int what) {
            // Dismisses the dialog at the end of every request, whether it succeeded or failed.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch below, whatever the exception type, only dismisses the wait dialog; no
            // message reaches the user.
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
            } else if (exception instanceof NotFoundCacheError) {// 没有缓存
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                //  系统不支持的请求方法
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                //  解析错误
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }
    };

    /**
     * Checks connectivity first and only shows a toast when offline. Otherwise it creates a new
     * WaitDialog, which onStart will show, and signs the request with the MD5 of client, member
     * id, memtoken, order id and PostData.key, joined in that order.
     */
    private void cancel(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(getActivity(), "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            mWaitDialog = new WaitDialog(getActivity());
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/cancel", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(getActivity(), "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"));
            request.add(PostData.order_id, order_id);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(getActivity(), "USER_ID") + SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + order_id + PostData.key));
            // Connect and read timeouts are 10000 ms each.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The NETWORk_ADDRESSSTART_ORDER_CANCLE id routes the reply to the first branch of
            // onSucceed.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CANCLE, request, onResponseListener);
        }
    }

    /**
     * Confirms receipt of one order. It builds and signs its request exactly like cancel and
     * differs only in endpoint and what id.
     */
    private void recv(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(getActivity(), "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            mWaitDialog = new WaitDialog(getActivity());
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/recv", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(getActivity(), "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"));
            request.add(PostData.order_id, order_id);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(getActivity(), "USER_ID") + SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + order_id + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // Its what id decides which onSucceed branch, if any, handles the reply.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_RECV, request, onResponseListener);
        }
    }

    /**
     * Deletes one completed order. It has the same request shape, signature and timeouts as
     * cancel, with its own endpoint and what id.
     */
    private void remove(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(getActivity(), "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            mWaitDialog = new WaitDialog(getActivity());
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/order/remove", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(getActivity(), "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"));
            request.add(PostData.order_id, order_id);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(getActivity(), "USER_ID") + SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + order_id + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The reply goes to the shared onResponseListener under the remove id.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_REMOVE, request, onResponseListener);
        }
    }
}
