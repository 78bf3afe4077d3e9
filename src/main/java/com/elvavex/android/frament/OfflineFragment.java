/*
 * Shows a paged, pull-to-refresh list of offline orders for one order type and lets the user
 * cancel an order. A refresh sets pageIndex to 1 and a load-more raises it by one. Both then call
 * findByData, which posts a signed form, flattens each order into a map with summed payed and
 * cur_amount amounts, and hands the rows to the inner adapter on the main thread. There, page 1
 * replaces the list and later pages are appended. A cancel goes through a shared NoHttp queue, and
 * a successful reply reloads from page 1.
 */
package com.elvavex.android.frament;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.OkHttpUtils;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.DividerItemDecoration;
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
import java.math.BigDecimal;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Implements the refresh and load-more callbacks of SwipeToLoadLayout, so the layout's gestures
 * drive paging through onRefresh and onLoadMore.
 */
public class OfflineFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        com.elvavex.android.adapter.OfflineAdapter.OnClickListener {
    /**
     * Static, so it is created once per process in onCreate and shared by every instance of this
     * fragment. It is built with one worker, so cancel requests run one after another.
     */
    public static RequestQueue requestQueue;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;

    /**
     * Read from the arguments in onCreate. It is sent as order_type, is part of the list
     * signature, and decides which amount a row shows.
     */
    private String orderType;
    private OfflineAdapter offlineAdapter;
    /**
     * Holds 1 until the first automatic refresh has been posted, and 2 afterwards, so
     * onActivityCreated does not trigger that refresh a second time for the same instance.
     */
    private int lifeCycle = 1;
    /**
     * The page number is 1-based. onRefresh, onLoadMore, the failure rollback and a successful
     * cancel all change it, and findByData reads it both to build the request and when applying
     * the rows.
     */
    private int pageIndex = 1; //当前页数
    private int pageSize = 10; //每页条数
    protected Gson json;
    /**
     * Stays null until the first cancel, which is why every listener callback checks it before
     * use.
     */
    public WaitDialog mWaitDialog;

    /**
     * Stores the order type under the bundle key that onCreate reads back; that key is only a
     * label and has nothing to do with layout managers.
     */
    public static OfflineFragment newInstance(String orderType) {
        OfflineFragment fragment = new OfflineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LAYOUT_MANAGER_TYPE", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be built through newInstance; otherwise getArguments() returns
        // null and this line throws.
        orderType = getArguments().getString("LAYOUT_MANAGER_TYPE");
        offlineAdapter = new OfflineAdapter();
        json = new Gson();
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue(1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (lifeCycle == 1) {
            // Deferred with post so the swipe layout is attached before it is set refreshing.
            // Turning refreshing on is what leads to onRefresh and the first page load, because
            // nothing else in this class requests page 1 at start.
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SwipeToLoadLayout finds its scrolling content by the id swipe_target, which is why the
        // RecyclerView is looked up under that id.
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);//设置下拉刷新
        swipeToLoadLayout.setOnLoadMoreListener(this);//设置加载更多
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        // A one-column vertical grid behaves like a plain list. Because GridLayoutManager extends
        // LinearLayoutManager, the cast in the scroll listener below holds.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, ContextCompat.getColor(context, R.color.white)));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(offlineAdapter);

        /**
         * 通过滚动到底部时，状态监听来监听加载更多数据
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                int lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                int totalItemCount = mLayoutManager.getItemCount();
                // Starts loading ahead of the end while the user scrolls down. For example, with
                // 10 rows it fires once the last visible position reaches 6 or more and dy is
                // positive.
                if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                    // Without this check, every scroll event past the threshold would re-trigger
                    // load-more while a page is still in flight.
                    if (!swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        /**
         * 上拉加载 RecyclerView 的滚动状态监听
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A second trigger for when scrolling comes to rest and the list cannot move
                // further down, for example when the threshold above was skipped during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });


    }

    /**
     * 线下订单
     */
    private void findByData() {
        String client = "android";
        String key = "YOUR_SIGN_KEY";
        String member_id = SharePreferencesUtil.getStr(getActivity(), "USER_ID");
        String memtoken = SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE");

        Map<String, String> map = new HashMap<String, String>();
        map.put("client", client);    //客户端标识
        map.put("filter", "");    //选择条件
        map.put("member_id", member_id);           //用户ID
        map.put("memtoken", memtoken);
        map.put("order_type", orderType);
        map.put("orderby", "");     //排序条件
        map.put("page_index", pageIndex + "");        //当前页数
        map.put("page_size", pageSize + "");       //每页显示的最大条数
        // The MD5 covers client, member_id, memtoken, orderType, pageIndex, pageSize and the key,
        // concatenated in that order; filter and orderby are not included. With page 2 and size 10
        // the digits "210" appear in the input. The order and values must match those sent in the
        // form.
        map.put("sign", MD5.GetMD5Code(client + member_id + memtoken + orderType + pageIndex + pageSize + key));   //sign（签名）

        final OkHttpUtils manager = new OkHttpUtils(20);
        // OkHttp runs these callbacks on a background thread, which is why the adapter update
        // below is posted to the RecyclerView instead of being done here.
        OkHttpUtils.postEnqueue("https://api.orders.example/index.php/zapi/order/getlist", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never lowered below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeSwipe(swipeToLoadLayout);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    // Closed before parsing, so the spinner stops even when the body fails to
                    // parse.
                    closeSwipe(swipeToLoadLayout);
                    String responseJson = response.body().string();//返回的json数据

                    JSONObject jsonObject = JSONObject.parseObject(responseJson);
                    // Rows are built only when result equals "success"; any other reply just logs
                    // and leaves the list as it was.
                    if (TextUtils.equals(jsonObject.getString("result"), "success")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");

                        final List<Map<String, Object>> listMap = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<>();
                            map.put("order_id", json.getString("order_id"));
                            map.put("pay_status_name", json.getString("pay_status_name"));
                            map.put("createtime", json.getString("createtime"));
                            // Each order must contain a consignee object. If it is missing, this
                            // throws, the catch below drops the whole page, and the list stays
                            // unchanged.
                            map.put("name", json.getJSONObject("consignee").getString("name"));
                            JSONArray array = json.getJSONArray("items");
                            // The amounts are summed over every item of the order, and items with
                            // a null value are skipped. For example, payed values 10.50 and 4.50
                            // give "15.00", since BigDecimal keeps the scale and toPlainString
                            // avoids exponent notation.
                            BigDecimal payed = BigDecimal.ZERO;
                            BigDecimal curAmount = BigDecimal.ZERO;
                            for (int j = 0; j < array.size(); j++) {
                                JSONObject object = array.getJSONObject(j);
                                BigDecimal p = object.getBigDecimal("payed");
                                BigDecimal c = object.getBigDecimal("cur_amount");
                                if (p != null) {
                                    payed = payed.add(p);
                                }
                                if (c != null) {
                                    curAmount = curAmount.add(c);
                                }
                            }
                            map.put("payed", payed.toPlainString());
                            map.put("cur_amount", curAmount.toPlainString());
                            listMap.add(map);
                        }

                        // Adapter changes must happen on the main thread. pageIndex is read when
                        // this runnable runs, and the value 1 is what makes the adapter replace
                        // its rows.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                offlineAdapter.addRecyclerData(listMap, pageIndex);
                            }
                        });

                    } else {
                        Log.e("查询线下订单", "失败");
                    }
                } catch (Exception e) {
                    // Any parsing or type error ends up here, so a malformed page is skipped
                    // without touching the displayed rows.
                    e.printStackTrace();
                }
            }
        }, map);

    }

    @Override
    public void onRefresh() {
        // a refresh starts over at the first page so the list is replaced
        pageIndex = 1;
        findByData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the signature and page_index agree; onFailure lowers it
        // again if the call fails.
        pageIndex++;
        findByData();
    }

    /**
     * 加载项目点击事件监听
     */
    @Override
    public void onClick(View view, int position, List<Map<String, Object>> listMap) {
        // The position indexes the list handed over by the caller, so that list must be the one
        // the position came from.
        Map<String, Object> map = listMap.get(position);
        Toast.makeText(context, "" + map.get("i"), Toast.LENGTH_SHORT).show();
    }

    /**
     * An inner, non-static class, so it can read the fragment's orderType and call cancel. Inside
     * this fragment its name refers to this class rather than to the adapter package class of the
     * same name.
     */
    class OfflineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Map<String, Object>> listMap = new ArrayList<>();

        /**
         * Page 1 replaces the rows and any other page appends. For example, 10 rows from page 1
         * plus 4 from page 2 give 14 rows, and the next refresh goes back to page 1's rows alone.
         */
        public void addRecyclerData(List<Map<String, Object>> listMap, int pageIndex) {
            if (pageIndex == 1) {
                this.listMap.clear();
            }
            this.listMap.addAll(listMap);
            notifyDataSetChanged();
        }

        private com.elvavex.android.adapter.OfflineAdapter.OnClickListener onClickListener;

        public OfflineAdapter() {

        }

        @Override
        public int getItemCount() {
            return listMap.size();
        }

        public View inflate(ViewGroup parent, int layoutRes) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is only one view type, so viewType is not consulted.
            View itemView = inflate(parent, R.layout.offline_item);

            return new RecyclerHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
            final Map<String, Object> map = listMap.get(position);
            recyclerHolder.id.setText("订单编号：" + map.get("order_id"));
            recyclerHolder.status.setText("" + map.get("pay_status_name"));   //订单状态
            // The "shop_offline_userpay" type shows the paid sum, and every other type shows the
            // current amount; orderType must not be null here.
            if (orderType.equals("shop_offline_userpay")) {
                recyclerHolder.price.setText("" + map.get("payed"));        //金额
            } else {
                recyclerHolder.price.setText("" + map.get("cur_amount"));        //金额
            }

            recyclerHolder.ren.setText("" + map.get("name"));
            recyclerHolder.time.setText("" + map.get("createtime"));
            // The listener captures this row's map, and rebinding a recycled holder replaces it,
            // so a tap always cancels the order currently shown in that row.
            recyclerHolder.qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel(String.valueOf(map.get("order_id")));
                }
            });

        }


        private class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView id;
            TextView status;
            TextView price;
            TextView ren;
            TextView time;
            TextView qx;
            TextView wc;

            public RecyclerHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                id = (TextView) itemView.findViewById(R.id.offline_id);
                status = (TextView) itemView.findViewById(R.id.offline_status);
                price = (TextView) itemView.findViewById(R.id.offline_price);
                ren = (TextView) itemView.findViewById(R.id.offline_ren);
                time = (TextView) itemView.findViewById(R.id.offline_time);
                qx = (TextView) itemView.findViewById(R.id.offline_qx);
                wc = (TextView) itemView.findViewById(R.id.offline_wc);
            }

            @Override
            public void onClick(View view) {
                int id = view.getId();
                // no listener is ever assigned to the adapter
                if (onClickListener != null) {
                    onClickListener.onClick(view, getPosition(), listMap);
                }


            }
        }


    }


    /**
     * One listener serves the whole queue. The what argument is the id given in requestQueue.add,
     * and it tells the handlers which request answered.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Shows the dialog only if it exists, is not already visible and the activity is not
            // finishing, since showing a dialog on a finishing activity can fail.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !getActivity().isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only the cancel id is handled, so replies to any other id are ignored.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CANCLE) {
                // A reply with any status other than 200 produces no message and no reload.
                if (response.getHeaders().getResponseCode() == 200) {
                    // 成功.
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    // On success, the list is reloaded from page 1 so the order's new state shows;
                    // otherwise the server's msg is shown as a toast.
                    if ("success".equals(common.getResult())) {
                        pageIndex = 1;
                        findByData();
                    } else {
                        Toast.makeText(getActivity(), common.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch does the same thing and closes the wait dialog; the exception types
            // only label the cause of the failure.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 没有网络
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
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回

            } else if (exception instanceof ProtocolException) {// 系统不支持的请求方法
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }

        }

        @Override
        public void onFinish(int what) {
            // Called after both success and failure, so the dialog is closed either way; the
            // dismiss calls in onFailed are repeated here without harm.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            } // 结束
        }
    };

    private void cancel(String order_id) {

        // When no network is connected, the user gets a toast and no request is queued.
        if (!ConsUtils.isNetworkConnected(context)) {

            Toast.makeText(getActivity(), "网络出错了!", Toast.LENGTH_SHORT).show();

        } else {
            // A new dialog is made for each cancel and replaces the earlier reference; onStart
            // shows it once the queue starts the request.
            mWaitDialog = new WaitDialog(getActivity());
            Request<String> request = NoHttp.createStringRequest("https://api.orders.example/index.php/zapi/order/cancel", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(getActivity(), "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"));
            request.add(PostData.order_id, order_id);

            // The signature covers client, member_id, memtoken, order_id and the key in that
            // order, with the same preference values as the fields added above.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(getActivity(), "USER_ID") + SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + order_id + PostData.key));

            // Both timeouts are given in milliseconds, so each one is 10 seconds.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);

            // The request is queued under the cancel id so that onSucceed recognises the reply,
            // and it runs on the single-worker queue.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CANCLE, request, onResponseListener);
        }
    }
}
