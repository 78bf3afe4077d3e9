/*
 * Loads the signed-in member's orders from the server page by page and shows them in a recycler
 * list with pull-to-refresh and load-more on scroll. `order_list` builds a signed POST request and
 * queues it. `onResponseListener` parses the reply into the shared `order_list` list, which the
 * adapter also holds, so appending and notifying redraws the rows. `page_index` is shared by the
 * refresh listener, the scroll listener, `onResume` and the response callbacks. Page 1 resets the
 * list and later pages append to it. `initViews` must run before any request because the callbacks
 * use the list and adapter it creates.
 */
package com.elvavex.android.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.UserCenterOrderAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Order;
import com.elvavex.android.model.data.OrderDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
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

public class UserOrderAllActivity extends BaseActivity {
    @BindView(R.id.re_scy_view)
    SwipeMenuRecyclerView re_scy_view;
    @BindView(R.id.swipeRefreshLayout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    UserCenterOrderAdapter adapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Backing list handed to the adapter in initViews; the response callback mutates this same
     * instance rather than replacing it.
     */
    List<OrderDataList> order_list;
    /**
     * Most recently parsed response, overwritten on each successful reply.
     */
    Order ordetr;
    /**
     * 1-based page that the next or current request asks for; reset to 1 on refresh and resume,
     * incremented on load-more, and stepped back when a later page fails or comes back empty.
     */
    int page_index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Views and adapter are set up first, since the response callback writes into order_list
        // and notifies adapter.
        order_list(page_index);
    }

    /**
     * Sends one page request; with no network it only shows a toast and leaves page_index as it
     * is.
     */
    private void order_list(final int pageindex){
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }else {
            // A fresh dialog is created per request; onStart shows it and onFinish or onFailed
            // dismiss it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/advlist", RequestMethod.POST);
            // The stored mobile value is sent as the token field, next to the stored user id.
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this,"USER_ID"));
            request.add(PostData.direction,PostData.in);
            request.add(PostData.page_index,pageindex);
            request.add(PostData.page_size,PostData.page_size_num);
            request.add(PostData.client,PostData.android);
            // The sign is the MD5 of client, direction, user id, mobile, page index, page size and
            // key joined in exactly this order, so the server can recompute it; changing any field
            // above without changing this string breaks the match.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android+PostData.in+SharePreferencesUtil.getStr(this,"USER_ID")+SharePreferencesUtil.getStr(this,"USER_MOBILE")+pageindex+PostData.page_size_num+PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The what code passed here is the one onSucceed switches on to route the reply.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST, request, onResponseListener);
        }
    }

    /**
     * Shared callback for every request this activity queues; it shows the wait dialog on start
     * and hides it on finish or failure.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST:
                    if (response.getHeaders().getResponseCode() == 200) {
                        ordetr = json.fromJson(response.get().toString(), Order.class);
                        // Only a result of "success" touches the list; any other result shows the
                        // server's message instead.
                        if ("success".equals(ordetr.getResult())) {
                            // A page-1 reply clears the list before adding, so a refresh or resume
                            // replaces rows instead of appending duplicates.
                            if (page_index==1){
                                order_list.clear();
                            }
                            if (ordetr.getData().getList().size()>0){
                                order_list.addAll(ordetr.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else if (page_index > 1) {
                                page_index--;
                            }
                        }else {
                            toast(ordetr.getMsg());
                        }
                    }
                    break;
            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            // A failed load-more is undone the same way, so scrolling to the end again retries the
            // same page; page 1 is never decremented.
            if (page_index > 1) {
                page_index--;
            }
            // Each branch only dismisses the wait dialog, and one toast after the chain covers
            // every failure type.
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
            // The toast is skipped once the activity is finishing, to avoid showing it over a
            // closing screen.
            if (!isFinishing()) {
                toast("加载失败，请稍后重试");
            }
        }
        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };


    @Override
    protected void initViews() {
        // The adapter wraps the same order_list instance that the callbacks fill, so
        // notifyDataSetChanged is enough to show new rows.
        mLayoutManager = new LinearLayoutManager(this);
        re_scy_view.setLayoutManager(mLayoutManager);
        re_scy_view.setHasFixedSize(true);
        re_scy_view.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        re_scy_view.addOnScrollListener(mOnScrollListener);
        order_list = new ArrayList<OrderDataList>();
        adapter = new UserCenterOrderAdapter(order_list, context,"");
        re_scy_view.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
    /**
     * onResume also runs right after onCreate, so page 1 is requested from both; the page-1 clear
     * in onSucceed keeps the rows from doubling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page_index=1;
        order_list(page_index);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Cancels queued requests whose cancel sign is this activity before it is torn down.
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
    }
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page_index = 1;
            order_list(page_index);
            // The swipe spinner is stopped immediately; the wait dialog shows progress for the
            // request instead.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Load-more fires only when scrolling has stopped and the last visible position is the
            // last item, e.g. 10 items with position 9 visible gives 9 + 1 == 10.
            if (newState == RecyclerView.SCROLL_STATE_IDLE // 如果停止滚动。
                    // 最后一个可见项即列表的最后一项
                    && mLayoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                // 这时候需要加载更多：
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page_index++;
                        order_list(page_index);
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

}
