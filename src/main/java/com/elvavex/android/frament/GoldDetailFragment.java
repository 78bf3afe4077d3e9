/*
 * Shows a paged list of gold entries for the signed-in member, fetched from the server by signed
 * POST requests. Refresh and scrolling to the bottom change page_index and call getLList, and
 * onSucceed then replaces or extends order_list. order_list is the same list instance the adapter
 * displays. Each request sends PostData.in as the direction. The root view is cached, so when the
 * view is recreated it is reattached and rebound, not re-inflated, and the first load runs once
 * per fragment instance. Tapping an entry opens RedPackDetailActivity for that entry's log_id.
 */
package com.elvavex.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.GoldAdapter;
import com.elvavex.android.activity.usercenter.RedPackDetailActivity;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.Order;
import com.elvavex.android.model.data.OrderDataList;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

//金钻明细
public class GoldDetailFragment extends BaseFragment {

    /**
     * Holds the inflated root after the first onCreateView so later calls can return the same
     * hierarchy with its adapter and data intact.
     */
    private View view = null;
    /**
     * Static, so one value is shared by every instance of this class; each initView overwrites it
     * from that instance's own arguments.
     */
    private static String type;

    /**
     * The value goes into the argument bundle under "type", which the framework keeps across
     * fragment recreation; initView reads it back from there.
     */
    public static GoldDetailFragment newInstance(String types) {
        GoldDetailFragment fragment = new GoldDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", types);
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.re_scy_view)
    SwipeMenuRecyclerView re_scy_view;
    @BindView(R.id.no_list_lay)
    LinearLayout noListLay;
    LinearLayoutManager mLayoutManager;
    /**
     * One-based page to request next: refresh sets it to 1, load-more increments it before the
     * request, onFailed steps it back, and onSucceed checks it to choose between replace and
     * append.
     */
    int page_index = 1;
    Order ordetr;
    GoldAdapter adapter;
    /**
     * The same instance is passed to GoldAdapter and later to setNewData, so adding to it changes
     * what the adapter shows.
     */
    List<OrderDataList> order_list = new ArrayList<>();

    public RequestQueue requestQueue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A queue with one worker thread, so page requests run one after another in the order they
        // were added.
        requestQueue = NoHttp.newRequestQueue(1);
        json = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view may still be attached to its previous container; returning it while it has
        // a parent would make the framework throw when it adds the view again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // 复用视图时重新绑定，onDestroyView 中已解绑
            unbinder = ButterKnife.bind(this, view);
        } else {
            // initView runs only on this branch, so listeners, the adapter and the first page
            // request are set up once per fragment instance.
            view = inflater.inflate(R.layout.activity_wait_money, container, false);
            unbinder = ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView() {
        // Requires arguments set through newInstance; without them getArguments() is null.
        type = getArguments().getString("type");
        // The request is only queued here; its response comes back later through
        // onResponseListener, after this method has created the adapter.
        getLList(page_index);
        mLayoutManager = new LinearLayoutManager(getActivity());
        re_scy_view.setLayoutManager(mLayoutManager);
        re_scy_view.setHasFixedSize(true);
        re_scy_view.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        re_scy_view.addOnScrollListener(mOnScrollListener);

        adapter = new GoldAdapter(order_list);
        re_scy_view.setAdapter(adapter);
        // Passes the tapped entry's log_id and a fixed "gold" extra to the detail screen; position
        // indexes order_list directly because the adapter shows that list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RedPackDetailActivity.class);
                intent.putExtra("log_id", order_list.get(position).getLog_id());
                intent.putExtra("gold", "gold");
                startActivity(intent);
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting to 1 makes onSucceed clear the list before adding, so a refresh replaces
            // the data. The spinner is stopped at once; the loading indicator covers the request.
            page_index = 1;
            getLList(page_index);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 当不滚动且滑到最后一个item时加载下一页
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mLayoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request so onFailed can step it back and a later
                        // scroll retries the same page.
                        page_index++;
                        getLList(page_index);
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

    private void getLList(int page) {
// 创建请求对象
        showloading(true);
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/goldlist", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        request.add(PostData.direction, PostData.in);
        request.add(PostData.member_id, SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID"));
        request.add(PostData.memtoken, SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE"));
        request.add(PostData.page_index, page);
        request.add(PostData.page_size, PostData.page_size_num);
        // The sign is the MD5 of client, direction, member id, token value, page and page size,
        // concatenated in the order they are sent, followed by PostData.key; changing any sent
        // field requires the same change here.
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + PostData.in + SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID") + SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE") + page + PostData.page_size_num + PostData.key));
        // Ten-second connect and read timeouts; when they expire, the request goes to onFailed.
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // GOLD_LIST_CODE is the what value that onSucceed switches on to recognise this response.
        requestQueue.add(NetWorkAddress.GOLD_LIST_CODE, request, onResponseListener);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case NetWorkAddress.GOLD_LIST_CODE:
                    hideloadings();
                    // Responses with any HTTP code other than 200 are dropped without a message;
                    // only the loading indicator is hidden.
                    if (response.getHeaders().getResponseCode() == 200) {
                        Log.i("response", response.get().toString());
                        ordetr = json.fromJson(response.get().toString(), Order.class);
                        if ("success".equals(ordetr.getResult())) {
                            // Page 1 replaces the list and later pages append. The adapter is told
                            // about the clear immediately, so it never shows stale rows in
                            // between.
                            if (page_index == 1) {
                                order_list.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // An empty page leaves the list as it was; non-empty pages are
                            // appended and handed back to the adapter with adapter type 1.
                            if (ordetr.getData().getList().size() > 0) {
                                adapter.setType(1);
                                order_list.addAll(ordetr.getData().getList());
                                adapter.setNewData(order_list);
                            }
                            // The empty layout shows only when nothing has been accumulated across
                            // pages. The null check covers a response that arrives after the views
                            // have been unbound.
                            if (order_list.size() == 0 && noListLay != null) {
                                noListLay.setVisibility(View.VISIBLE);
                            } else if (noListLay != null) {
                                noListLay.setVisibility(View.GONE);
                            }
                        } else {
                            // When the result is not "success", the server's msg is passed through
                            // MyjChineseConvertor.GetjChineseConvertor and shown as a toast.
                            toast(MyjChineseConvertor.GetjChineseConvertor(getActivity(), ordetr.getMsg()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            hideloadings();
            // Undoes the increment made for load-more; page 1 is never lowered, so a failed
            // refresh retries page 1.
            if (page_index > 1) {
                page_index--;
            }
            toast(getString(R.string.str_no_network));
        }

        @Override
        public void onFinish(int what) {
            // onFinish follows both success and failure, so the loading indicator is hidden on
            // every path.
            hideloadings();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; onCreateView binds them again when it reuses the cached view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled and the queue stopped only here, because the queue and
        // cached view outlive each view destruction.
        requestQueue.cancelAll();
        requestQueue.stop();
        super.onDestroy();
    }
}
