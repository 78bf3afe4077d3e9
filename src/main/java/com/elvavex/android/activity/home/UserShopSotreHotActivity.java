/*
 * Shows a two-column grid of goods loaded page by page from a POST endpoint, where the "type"
 * extra picks both the screen title and the sort field sent to the server. Pull-to-refresh resets
 * paging to page 1, and stopping a scroll with the last item visible requests the next page. Each
 * response either replaces the list (page 1) or appends to it, and an empty page marks the end.
 * The isLoading and noMore flags gate the scroll trigger, and every request carries this activity
 * as its cancel sign so that refresh and onDestroy can drop pending requests.
 */
package com.elvavex.android.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.HomeTypeAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.HomeTypeModel;
import com.elvavex.android.model.data.HomeTypeModelDataGoodsList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class UserShopSotreHotActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.re_shop_cy)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    HomeTypeModel homeTypeModel;
    Intent intent;
    String type;
    /**
     * One-based page number sent as PostData.p; it is raised before a load-more and lowered again
     * when that load fails.
     */
    int page = 1;
    /**
     * True from the moment a request is queued until onFinish, so repeated idle scroll events at
     * the bottom cannot queue a second load-more.
     */
    boolean isLoading;
    /**
     * Set when a successful page comes back with a null or empty list; only onRefresh clears it,
     * so scroll loading stays off until then.
     */
    boolean noMore;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<HomeTypeModelDataGoodsList> goodsList;
    private HomeTypeAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private Handler handler = new Handler();
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(UserShopSotreHotActivity.this, ProductDetailsActivity.class);
            // Positions index goodsList directly, which works because the adapter was built on this
            // same list.
            intent.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(intent);
        }
    };
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST) {
                int responseCode = response.getHeaders().getResponseCode();
                Log.e("NetWorkAddress.HOME_TYPE_ADDRESS_WHAT", "response.get().toString()" + response.get().toString());
                // For any HTTP status other than 200, nothing here changes the list or the
                // spinner; onFinish still clears isLoading and the dialog.
                if (responseCode == 200) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    homeTypeModel = json.fromJson(response.get().toString(), HomeTypeModel.class);
                    // The body's own code must be "success"; otherwise the server message is shown
                    // and the current list is kept.
                    if (!"success".equals(homeTypeModel.getCode())) {
                        toast(homeTypeModel.getMsg());
                    } else {
                        // Page 1 replaces the contents rather than appending, so a refresh does
                        // not duplicate items already shown.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        // An empty page ends paging: if page 3 returns no items, noMore becomes
                        // true and page stays 3 until a refresh.
                        if (homeTypeModel.getData().getList() == null || homeTypeModel.getData().getList().isEmpty()) {
                            noMore = true;
                        } else {
                            goodsList.addAll(homeTypeModel.getData().getList());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Rolls back the increment made by the scroll trigger: a failed load of page 3
                // returns page to 2, so the next bottom scroll asks for page 3 again. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                toast("加载失败");
            }
        }

        @Override
        public void onFinish(int what) {
            // Runs after both success and failure, so isLoading is always released and the next
            // scroll can load again.
            isLoading = false;
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pending requests tagged with this activity are cancelled before page is reset, so an
            // earlier page's response is not handled under the new page value.
            if (null != requestQueue) {
                requestQueue.cancelBySign(UserShopSotreHotActivity.this);
            }
            noMore = false;
            page = 1;
            initData(page);
            // The spinner is stopped at once because initData only queues the request; the wait
            // dialog shown in onStart covers the load instead.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The last item is visible when its index plus one equals the item count: with 20
                // items and last visible index 19, 19 + 1 == 20 triggers the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && !noMore
                        // 到底底部
                        && mLayoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initData(page);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_shop_sotre);
        // Binding must come first because initViews uses the views. initViews must also run before
        // initEvents, which attaches the click listener to the adapter it creates, and before
        // initData, which reads type.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initData(page);
    }

    @Override
    protected void initViews() {
        //显示关闭按钮
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable summary = getResources().getDrawable(R.mipmap.image_break);
        // 这一步必须要做,否则不会显示.
        summary.setBounds(0, 0, summary.getMinimumWidth(), summary.getMinimumHeight());
        imag_button_close.setCompoundDrawables(summary, null, null, null);
        intent = getIntent();
        // A "type" of "1", "2" or "3" selects a title; any other value, including a missing extra,
        // falls through to the last title.
        type = intent.getStringExtra("type");
        if ("1".equals(type)) {
            te_sendmessage_title.setText("热销");
        } else if ("2".equals(type)) {
            te_sendmessage_title.setText("好货");
        } else if ("3".equals(type)) {
            te_sendmessage_title.setText("新品");
        } else {
            te_sendmessage_title.setText("特惠");
        }
        // Two columns, vertical scrolling, not reversed; the scroll listener's bottom test relies
        // on this layout manager.
        mLayoutManager = new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        recyclerview.addOnScrollListener(mOnScrollListener);
        goodsList = new ArrayList<>();

        mAdapter = new HomeTypeAdapter(goodsList, context);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }

    private void initData(int pages) {
        // When offline, only a toast is shown: no request is queued and isLoading is left
        // unchanged.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(R.string.str_no_network);
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/goods/getlist", RequestMethod.POST);
            // The same type values map here to sort fields "sales", "sort", "cdate" and, as the
            // fallback, "price"; this mapping has to stay aligned with the title branches in
            // initViews.
            if ("1".equals(type)) {
                request.add(PostData.sort, "sales"); //	排序字段 sort-排序  cdate-上架时间  price-价格  sales-销量
            } else if ("2".equals(type)) {
                request.add(PostData.sort, "sort");
            } else if ("3".equals(type)) {
                request.add(PostData.sort, "cdate");
            } else {
                request.add(PostData.sort, "price");
            }
            request.add(PostData.p, pages);
            request.add(PostData.sort_asc, "desc");//排序方式desc-倒序 asc-正序
            // Connect and read timeouts are 10 seconds each; a timeout goes to onFailed, which
            // rolls the page back.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // This tag is what cancelBySign matches in onRefresh and onDestroy.
            request.setCancelSign(this);
            // Set before queuing so the scroll listener sees a load in progress even before
            // onStart runs.
            isLoading = true;
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST, request, onResponseListener);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels this activity's pending requests before teardown, so their callbacks do not
        // update the views of a destroyed activity.
        if (null != requestQueue) {
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
    }
}
