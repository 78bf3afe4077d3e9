/*
 * Lists a member's first-level and second-level members in one RecyclerView, with two tabs that
 * also show each level's total. onCreate requests page 1 of both levels so both count labels are
 * filled. The shared list, adapter, page, type, isLoading and noMoreData fields always describe
 * the active tab, which the tab clicks switch. rcomsubs and rcomsubs2 post the same signed form
 * and differ only in the what code, which onSucceed uses to pick the count label and decide
 * whether to append rows. Swipe refresh reloads page 1, scrolling to the last row while idle loads
 * the next page, and onFailed steps the page back.
 */
package com.elvavex.android.activity.usercenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.elvavex.android.R;
import com.elvavex.android.adapter.ShopModelAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ShopNormal;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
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

public class ShopPayOrderActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.consumers_refresh_layout)
    SwipeRefreshLayout consumersRefreshLayout;
    @BindView(R.id.consumers_sz_lv)
    RecyclerView recyclerview;

    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    @BindView(R.id.linner_one)
    LinearLayout linner_one;

    @BindView(R.id.linner_two)
    LinearLayout linner_two;

    @BindView(R.id.te_one_number)
    TextView te_one_number;

    @BindView(R.id.te_two_number)
    TextView te_two_number;

    @BindView(R.id.one_line_consumption)
    View oneLine;

    @BindView(R.id.two_line_consumption)
    View twoLine;

    /**
     * One-based page index of the active tab. It is reset to 1 on refresh or tab switch, raised by
     * the scroll listener, and lowered by onFailed but never below 1.
     */
    int page = 1;
    /**
     * Active level, "1" or "2"; it is sent as the level parameter, mixed into the signature, and
     * checked in onSucceed before rows are appended.
     */
    String type = "1";
    /**
     * Set just before a request is queued and cleared in onFinish, so the scroll listener cannot
     * queue a second page while one is pending.
     */
    boolean isLoading = false;
    /**
     * Set when a page for the active tab comes back empty; it stops scroll loads until a refresh
     * or tab click resets it.
     */
    boolean noMoreData = false;

    /**
     * Stays "dell" until the second tab is clicked. Until then, level-2 responses only update
     * te_two_number and never add rows, so onCreate's level-2 request cannot mix into the
     * first-level list.
     */
    String value = "dell";


    List<ShopNormal.DataBean.ListBean> listBeanList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Adapter position of the last visible row, refreshed on every scroll for use in
     * onScrollStateChanged.
     */
    private int lastVisibleItem;

    ShopModelAdapter shopModelAdapter;
    ShopNormal shopNormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_pay_order);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Both levels are requested at start. With type "1" and value "dell", only the level-1
        // response fills the list; the level-2 response sets just its count label.
        rcomsubs(page, type);//查一级
        rcomsubs2(page, "2");//查二级
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.image_break);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable1, null, null, null);
    }

    @Override
    protected void initEvents() {
        // The title is run through MyjChineseConvertor with this activity as context before it is
        // shown.
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "会员"));
        imag_button_close.setOnClickListener(this);
        linner_one.setOnClickListener(this);
        linner_two.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);

        consumersRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        consumersRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner ends 24dp from the top, converted to pixels for the screen's density; at
        // density 2.0 that is 48px.
        consumersRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources().getDisplayMetrics()));

        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        listBeanList = new ArrayList<ShopNormal.DataBean.ListBean>();
        // The adapter is given listBeanList; every later change mutates this list in place and
        // then calls notifyDataSetChanged.
        shopModelAdapter = new ShopModelAdapter(listBeanList, context);
        recyclerview.setAdapter(shopModelAdapter);

        consumersRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts the active tab at page 1 and lifts noMoreData. The list is
                // cleared right after the request is queued, and page 1 rows are appended when
                // onSucceed runs.
                page = 1;
                noMoreData = false;
                if ("1".equals(type)) {
                    rcomsubs(page, type);
                    listBeanList.clear();
                    shopModelAdapter.notifyDataSetChanged();
                } else {
                    rcomsubs2(page, type);
                    listBeanList.clear();
                    shopModelAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when idle, with nothing pending and more data expected,
                // and with the last row visible. With 10 rows, lastVisibleItem 9 gives 9+1 == 10.
                // With an empty list, findLastVisibleItemPosition returns -1, so -1+1 == 0 also
                // passes.
                if (!isLoading && !noMoreData && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == shopModelAdapter.getItemCount()) {
                    // The page is raised before the request; onFailed lowers it again if the
                    // request fails.
                    page++;
                    if ("1".equals(type)) {
                        rcomsubs(page, type);
                    } else {
                        rcomsubs2(page, type);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached here because onScrollStateChanged has no position of its own to compare
                // with the item count.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    //查一级会员
    private void rcomsubs(int pagindex, String type) {
        // With no network, only a toast is shown: no request is queued and isLoading is left
        // unchanged.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> rcomsubs = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/rcomsubs", RequestMethod.POST);
            rcomsubs.add(PostData.client, PostData.android);
            rcomsubs.add(PostData.level, type);
            rcomsubs.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // The memtoken parameter carries the stored USER_MOBILE value.
            rcomsubs.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            rcomsubs.add(PostData.page_index, pagindex);
            rcomsubs.add(PostData.page_size, PostData.page_size_num);
            // The signature is the MD5 of the parameter values in the order they were added above,
            // then PostData.key. Any change to a parameter value must be made here too. For
            // example, level "1" and page 2 give android + "1" + id + mobile + "2" + page size +
            // key.
            rcomsubs.add(PostData.sign, MD5.GetMD5Code(
                    PostData.android + type + SharePreferencesUtil.getStr(this, "USER_ID") +
                            SharePreferencesUtil.getStr(this, "USER_MOBILE") + pagindex + PostData.page_size_num +
                            PostData.key));
            // Connect and read each time out after 10 seconds, which ends in onFailed.
            rcomsubs.setConnectTimeout(10 * 1000);
            rcomsubs.setReadTimeout(10 * 1000);
            isLoading = true;
            // The what code NETWORk_ADDRESSSTART_MEMBER_RECOMSUBS is what routes this response in
            // onSucceed.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_RECOMSUBS, rcomsubs, onResponseListener);
        }
    }

    //查二级会员
    private void rcomsubs2(int pagindex, String type) {
        // Same request as rcomsubs, including the level taken from the argument. Only the what
        // code at the end differs, so responses are told apart by the method that sent them.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> rcomsubs = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/rcomsubs", RequestMethod.POST);
            rcomsubs.add(PostData.client, PostData.android);
            rcomsubs.add(PostData.level, type);
            rcomsubs.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            rcomsubs.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            rcomsubs.add(PostData.page_index, pagindex);
            rcomsubs.add(PostData.page_size, PostData.page_size_num);
            rcomsubs.add(PostData.sign, MD5.GetMD5Code(
                    PostData.android + type + SharePreferencesUtil.getStr(this, "USER_ID") +
                            SharePreferencesUtil.getStr(this, "USER_MOBILE") + pagindex + PostData.page_size_num +
                            PostData.key));
            rcomsubs.setConnectTimeout(10 * 1000);
            rcomsubs.setReadTimeout(10 * 1000);
            isLoading = true;
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_RECOMSUBS_2, rcomsubs, onResponseListener);
        }
    }

    /**
     * Shared by both requests; every callback receives the what code given when the request was
     * queued.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // The dialog is not shown again if it is already up, or on an activity that is
            // finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_RECOMSUBS) {
                // Only HTTP 200 is parsed; any other code leaves the list and labels unchanged,
                // and onFinish still stops the spinner.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    consumersRefreshLayout.setRefreshing(false);
                    // Each response overwrites shopNormal, so it holds whichever level answered
                    // last.
                    shopNormal = json.fromJson(response.get().toString().trim(), ShopNormal.class);
                    if ("success".equals(shopNormal.getResult())) {//请求成功
                        // The level-1 total is updated on every successful response, whichever tab
                        // is active.
                        te_one_number.setText(shopNormal.getData().getTotal_count() + "人");
                        // Rows are appended only while the level-1 tab is active, so a response
                        // that arrives after switching tabs adds nothing. An empty page on this
                        // tab sets noMoreData.
                        if ("1".equals(type) && shopNormal.getData().getList().size() > 0) {
                            listBeanList.addAll(shopNormal.getData().getList());
                            shopModelAdapter.notifyDataSetChanged();
                        } else if ("1".equals(type)) {
                            noMoreData = true;
                        }
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_RECOMSUBS_2) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    consumersRefreshLayout.setRefreshing(false);
                    shopNormal = json.fromJson(response.get().toString().trim(), ShopNormal.class);
                    if ("success".equals(shopNormal.getResult())) {//请求成功
                        te_two_number.setText(shopNormal.getData().getTotal_count() + "人");
                        // Requires that the second tab has been clicked at least once and is
                        // active now. An empty page then sets noMoreData, which stops paging on
                        // this tab.
                        if (!"dell".equals(value) && "2".equals(type)) {
                            if (shopNormal.getData().getList().size() > 0) {
                                listBeanList.addAll(shopNormal.getData().getList());
                                shopModelAdapter.notifyDataSetChanged();
                            } else {
                                noMoreData = true;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the increment from the scroll listener so the same page is asked for next
            // time; page 1 stays 1.
            if (page > 1)
                page--;
            // Each exception type, and the final else, does the same thing: dismiss the wait
            // dialog if it is showing.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof URLError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFinish(int what) {
            // Clears isLoading so scrolling can load again, and stops the refresh spinner whatever
            // the outcome.
            isLoading = false;
            consumersRefreshLayout.setRefreshing(false);
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }
    };

    /**
     * Paging and refresh are driven by the SwipeRefreshLayout and RecyclerView listeners set in
     * initEvents, not by these callbacks.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            // Switches to level 1: clears the rows, restarts at page 1, queues the request, and
            // moves the underline to the first tab. value is not reset, so the level-2 guard stays
            // lifted.
            case R.id.linner_one:
                type = "1";
                listBeanList.clear();
                page = 1;
                noMoreData = false;
                rcomsubs(page, type);
                shopModelAdapter.notifyDataSetChanged();
                oneLine.setVisibility(View.VISIBLE);
                twoLine.setVisibility(View.GONE);
                break;
            case R.id.linner_two:
                // Lifts the "dell" guard for good, letting level-2 responses append rows whenever
                // type is "2".
                value = "sss";
                type = "2";
                page = 1;
                noMoreData = false;
                listBeanList.clear();
                rcomsubs2(page, type);
                shopModelAdapter.notifyDataSetChanged();
                oneLine.setVisibility(View.GONE);
                twoLine.setVisibility(View.VISIBLE);
                break;
        }
    }
}
