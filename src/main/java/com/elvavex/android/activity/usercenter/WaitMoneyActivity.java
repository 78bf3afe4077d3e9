/*
 * Shows a paged list of incoming records. The "xyl" intent extra picks one of two POST endpoints,
 * and the date range is filtered by dateType, which comes from the intent and later from
 * RedPackEvent messages. initViews reads the extras, builds the list and adapter, and loads page
 * 1. onResume, refresh and matching events also reload page 1, while scrolling to the end loads
 * the next page. Replies pass through onResponseListener, which clears the list on page 1 and
 * appends to it otherwise. Tapping a row opens RedPackDetailActivity with that row's log_id.
 * EventBus registration begins in onCreate and ends in onDestroy.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.UserCenterOrderAdapter;
import com.elvavex.android.app.BaseNormalActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.RedPackEvent;
import com.elvavex.android.model.Order;
import com.elvavex.android.model.data.OrderDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitMoneyActivity extends BaseNormalActivity {
    @BindView(R.id.re_scy_view)
    SwipeMenuRecyclerView re_scy_view;
    @BindView(R.id.swipeRefreshLayout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayoutManager mLayoutManager;
    Order ordetr;
    UserCenterOrderAdapter adapter;
    List<OrderDataList> order_list;
    /**
     * The current date filter is sent with every request and replaced by each accepted
     * RedPackEvent.
     */
    private String dateType;
    int page_index = 1;
    /**
     * Non-null after initViews; only the exact value "xylin" selects the xyllist endpoint.
     */
    private String xyl = "";

    /**
     * 监听回调
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only replies tagged with the order-list id are processed.
            if (what == NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST) {
                if (response.getHeaders().getResponseCode() == 200) {
                    ordetr = json.fromJson(response.get().toString(), Order.class);
                    if ("success".equals(ordetr.getResult())) {
                        // On page 1 the old rows are cleared and the adapter is told at once, so
                        // they disappear even when the new page has no rows.
                        if (page_index == 1) {
                            order_list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // An empty later page leaves the list and its display unchanged.
                        if (ordetr.getData().getList().size() > 0) {
                            order_list.addAll(ordetr.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // The server message goes through MyjChineseConvertor before it is shown.
                        toast(MyjChineseConvertor.GetjChineseConvertor(WaitMoneyActivity.this, ordetr.getMsg()));
                    }

                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the scroll listener's increment, so the same page is requested again next
            // time; page 1 is never lowered.
            if (page_index > 1) {
                page_index--;
            }
            // Every failure, whatever its cause, is reported with the no-network text.
            toast(getString(R.string.str_no_network));
        }

        @Override
        public void onFinish(int what) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Registration comes after initViews, so the adapter and list already exist when onEvent
        // first runs.
        EventBus.getDefault().register(this);
    }

    /**
     * 刷新数据
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page_index = 1;
            order_list(page_index, dateType);
            // The swipe spinner is stopped straight away; no other progress indicator is shown
            // here.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };
    /**
     * RecyclerView 滚动事件
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires once scrolling stops with the last row visible; with 20 rows, the last visible
            // position 19 plus 1 equals 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        // The page advances only while connected; offline, order_list just shows a
                        // toast and page_index keeps its value, for example it stays 2.
                        if (ConsUtils.isNetworkConnected(context)) {
                            page_index++;
                        }
                        order_list(page_index, dateType);
                        adapter.notifyDataSetChanged();
                    }
                };
                handler.post(r);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * 获取订单
     */
    private void order_list(int page, String dateTypes) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> request;
            // The endpoint is chosen from the intent extra; any value other than "xylin",
            // including "", uses advlist.
            if (xyl.equals("xylin")) {
                request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/xyllist",
                        RequestMethod.POST);
            } else {
                request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/advlist",
                        RequestMethod.POST);
            }
            request.add(PostData.client, PostData.android);
            request.add("date_type", dateTypes);
            request.add(PostData.direction, PostData.in);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this,
                    "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this,
                    "USER_MOBILE"));
            request.add(PostData.page_index, page);
            request.add(PostData.page_size, PostData.page_size_num);
            // The signature is an MD5 digest of client, date type, direction, member id, stored
            // "USER_MOBILE" value, page, page size and PostData.key, in that order. A null date
            // type enters the string as the text "null".
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android
                    + dateTypes
                    + PostData.in
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + SharePreferencesUtil.getStr(this, "USER_MOBILE") + page
                    + PostData.page_size_num + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The request id here is the one onSucceed checks.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST, request, onResponseListener);
        }
    }

    @Subscribe
    public void onEvent(RedPackEvent event) {
        // Only "day", "month" and "all" start a reload; events with any other value are ignored.
        if (event.getIsReload().equals("day") || event.getIsReload().equals("month") || event.getIsReload().equals("all")) {
            Log.e("刷新数据", "RedPackEvent:" + event.getIsReload());
            // Rows from the previous range are removed at once, so they are not shown while the
            // new range loads.
            order_list.clear();
            adapter.notifyDataSetChanged();
            // The new filter is stored so that later refreshes, scrolls and onResume use it too.
            dateType = event.getIsReload();
            page_index = 1;
            order_list(page_index, dateType);


        }
    }

    @Override
    protected void initViews() {
        // The activity must be started with extras, because getExtras() is dereferenced here; a
        // missing "xyl" key becomes "".
        xyl = getIntent().getExtras().getString("xyl");
        if (xyl == null){
            xyl = "";
        }
        mLayoutManager = new LinearLayoutManager(this);
        re_scy_view.setLayoutManager(mLayoutManager);
        re_scy_view.setHasFixedSize(true);
        re_scy_view.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        re_scy_view.addOnScrollListener(mOnScrollListener);
        order_list = new ArrayList<OrderDataList>();
        adapter = new UserCenterOrderAdapter(
                order_list, context,xyl);
        re_scy_view.setAdapter(adapter);
        // The tapped position indexes order_list, and the detail screen also receives xyl.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(WaitMoneyActivity.this,
                        RedPackDetailActivity.class);
                intent.putExtra("log_id", order_list.get(position).getLog_id());
                intent.putExtra("xyl",xyl);
                startActivity(intent);
            }
        });
        // The starting filter comes from the intent and may be null when the extra is absent.
        dateType = getIntent().getExtras().getString("dateType");
        order_list(page_index, dateType);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, including the first one after onCreate, reloads from
        // page 1 with the current filter.
        page_index = 1;
        order_list(page_index, dateType);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Asks the queue to cancel requests whose cancel sign is this activity, so pending
            // loads stop with it.
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
        // Unregistering here stops later RedPackEvents from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
