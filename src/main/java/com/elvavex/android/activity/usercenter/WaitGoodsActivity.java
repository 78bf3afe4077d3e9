/*
 * Shows a paged list of records fetched from one of two POST endpoints, chosen by the "xyl" extra,
 * and opens a detail screen when a row is tapped. onCreate binds views, initViews builds the list
 * and its adapter over the shared order_list, and then page 1 is requested. onResume,
 * pull-to-refresh and a RedPackEvent carrying "day", "month" or "all" each set the page back to 1
 * and request again, while scrolling to the last row asks for the next page. Responses arrive in
 * onResponseListener, which clears the list only for page 1, appends non-empty pages and sets
 * hasMore to false on an empty page. The inner adapter reads the same list the activity fills, so
 * calling its notifyDataSetChanged is what redraws the rows.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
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
import com.elvavex.android.view.icon.CircleImageView;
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

public class WaitGoodsActivity extends BaseNormalActivity {

    @BindView(R.id.re_scy_view)
    SwipeMenuRecyclerView re_scy_view;                        //列表View
    @BindView(R.id.swipeRefreshLayout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built in initViews over order_list itself, so rows change as soon as that list is changed
     * and notifyDataSetChanged is called.
     */
    UserCenterOrderAdapter adapter;                          //适配器
    /**
     * The same list instance the adapter holds as titles; it is cleared or appended to, never
     * replaced.
     */
    List<OrderDataList> order_list;                          //数据
    Order ordetr;
    /**
     * The page most recently requested. onSucceed reads its value when the response arrives, not
     * the page that request carried, to decide whether to clear the list.
     */
    int page_index2 = 1;                                     //页码
    /**
     * Changed only in onSucceed: false after a page comes back empty, which stops the scroll
     * listener from asking for more.
     */
    private boolean hasMore = true;
    LinearLayoutManager mLayoutManager;

    /**
     * Starts as the "dateType" extra and is replaced by the RedPackEvent value; it is sent as
     * date_type and is part of the sign.
     */
    private String dateType;                                 //筛选时间

    /**
     * "xylout" selects the xyllist endpoint and the icon_down_line row icon; any other value
     * selects advlist and the red icon.
     */
    private String xyl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money);
        ButterKnife.bind(this);
        initViews();
        initEvents();

        // Page 1 is requested here, and onResume, which runs right after onCreate, requests page 1
        // again.
        order_list(page_index2);
        EventBus.getDefault().register(this);
    }

    private void order_list(int page) {
        // With no connection a toast is shown and no request is queued, so the list keeps its
        // current rows.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> request;
            if (xyl.equals("xylout")) {
                request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/xyllist", RequestMethod.POST);
            } else {
                request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/advlist", RequestMethod.POST);
            }
            request.add(PostData.client, PostData.android);
            request.add("date_type", dateType);
            request.add(PostData.direction, PostData.out);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.page_index, page);
            request.add(PostData.page_size, PostData.page_size_num);
            // The sign is the MD5 of the parameter values joined in this order: client, dateType,
            // direction, user id, mobile, page, page size, then PostData.key. Any change to a sent
            // value must be made here as well. A null dateType is joined as the text "null".
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + dateType + PostData.out + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + page + PostData.page_size_num + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The what-code given here is the one onSucceed checks before it handles a response.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST) {
                // Responses with a status other than 200 are dropped without a message.
                if (response.getHeaders().getResponseCode() == 200) {
                    ordetr = json.fromJson(response.get().toString(), Order.class);
                    Log.e("zzzzzzzzzzzzzzzzzzzz", "xxx" + response.get().toString());
                    if ("success".equals(ordetr.getResult())) {
                        // Page 1 replaces the list and later pages add to it; for example, a
                        // refresh after three pages sets page_index2 to 1, so this response clears
                        // all three pages first.
                        if (page_index2 == 1) {
                            order_list.clear();
                        }
                        // For example, if page 4 returns 0 items, hasMore becomes false, nothing
                        // is added, and scrolling stops loading pages.
                        hasMore = ordetr.getData().getList().size() > 0;
                        if (hasMore) {
                            order_list.addAll(ordetr.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(WaitGoodsActivity.this, ordetr.getMsg()));
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every failure is reported with the same no-network text, whatever the cause.
            toast(getString(R.string.str_no_network));
        }

        @Override
        public void onFinish(int what) {

        }
    };

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page_index2 = 1;
            order_list(page_index2);
            // The spinner is turned off as soon as the request is queued, not when the response
            // arrives.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Loads the next page only when scrolling has stopped, more pages may exist, the list
            // is not empty and the last row is visible. For example, with 20 items, last visible
            // position 19 plus 1 equals 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && adapter.getItemCount() > 0 && mLayoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                // Posting to the Handler moves the page increment and request out of the scroll
                // callback and onto a later pass of the main thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page_index2++;
                        order_list(page_index2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Subscribe
    public void onEvent(RedPackEvent event) {
        // Only these three values trigger a reload; an event with any other value leaves the list
        // and dateType unchanged.
        if (event.getIsReload().equals("day") || event.getIsReload().equals("month") || event.getIsReload().equals("all")) {
            Log.e("刷新数据", "orderEvent");
            // The old rows are removed and redrawn before the new request goes out, so rows from
            // the previous range are not shown while it loads.
            order_list.clear();
            adapter.notifyDataSetChanged();
            dateType = event.getIsReload();
            page_index2 = 1;
            order_list(page_index2);
        }
    }

    //数据
    class UserCenterOrderAdapter extends AllBaseAdapter<OrderDataList, UserCenterOrderAdapter.DefaultViewHolder> {

        /**
         * Holds the same list reference as the activity's order_list, so getItemCount and binding
         * see every change to it.
         */
        private List<OrderDataList> titles;
        Context mcontext;

        public UserCenterOrderAdapter(List<OrderDataList> dataList, Context context) {
            super(dataList, context);
            titles = dataList;
            mcontext = context;
        }

        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;

        }

        /**
         * This overload taking a list does nothing; the activity redraws through the no-argument
         * notifyDataSetChanged instead.
         */
        @Override
        public void notifyDataSetChanged(List<OrderDataList> dataList) {

        }

        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, int position) {
            // Chooses the row icon from the same xyl value that chose the endpoint.
            if(xyl.equals("xylout")){
                holder.image_circle.setBackgroundResource(R.drawable.icon_down_line);
            }else{
                holder.image_circle.setBackgroundResource(R.mipmap.image_out_red_apage);
            }
            // The listener is set again on every bind, so recycled holders always carry the
            // adapter's current listener.
            holder.setOnItemClickListener(mOnItemClickListener);
            holder.te_message.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getMemo()));
            holder.te_money.setText(titles.get(position).getMoney());
            holder.te_time.setText(titles.get(position).getMtime());

        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            OnItemClickListener mOnItemClickListener;

            TextView te_message;
            TextView te_time;
            TextView te_money;
            CircleImageView image_circle;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                image_circle = (CircleImageView) itemView.findViewById(R.id.image_circle);
                te_message = (TextView) itemView.findViewById(R.id.te_message);
                te_money = (TextView) itemView.findViewById(R.id.te_money);
                te_time = (TextView) itemView.findViewById(R.id.te_time);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the holder's current adapter position, which the activity uses as an
                    // index into order_list.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }

    }

    @Override
    protected void initViews() {
        // A missing "xyl" string becomes "", so the equals calls made on xyl elsewhere are made on
        // a non-null value.
        xyl = getIntent().getExtras().getString("xyl");
        if(xyl==null)
            xyl = "";

        mLayoutManager = new LinearLayoutManager(this);
        re_scy_view.setLayoutManager(mLayoutManager);
        re_scy_view.setHasFixedSize(true);
        re_scy_view.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        re_scy_view.addOnScrollListener(mOnScrollListener);
        order_list = new ArrayList<>();
        adapter = new UserCenterOrderAdapter(order_list, context);

        re_scy_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(WaitGoodsActivity.this, RedPackDetailActivity.class);
                // The row's log_id and the xyl mode are passed on, so the detail screen knows
                // which record to show and which kind it is.
                intent.putExtra("log_id", order_list.get(position).getLog_id());
                intent.putExtra("xyl",xyl);
                startActivity(intent);
            }
        });

        // dateType is read here, after the list is set up, and may be null if the extra is absent.
        dateType = getIntent().getExtras().getString("dateType");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, so returning from the detail screen reloads from
        // page 1.
        page_index2 = 1;
        order_list(page_index2);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Queued requests matched by this activity's sign are cancelled before teardown.
            // EventBus is unregistered afterwards so no more RedPackEvents reach the destroyed
            // screen.
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

}
