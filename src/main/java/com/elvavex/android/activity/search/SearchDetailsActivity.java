/*
 * Runs a keyword product search and shows the results in a two-column grid that loads more items
 * as the user scrolls. A search button tap or a swipe-to-refresh resets page to 1 and calls
 * initData. Scrolling to rest on the last item raises page and requests the next one. initData
 * posts the page number and the trimmed search text through the shared request queue. The response
 * listener parses the JSON into HomeTypeModel, replacing goodsList on page 1 and appending on
 * later pages, and then notifies the adapter that holds that same list.
 */
package com.elvavex.android.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.adapter.HomeTypeAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.HomeTypeModel;
import com.elvavex.android.model.data.HomeTypeModelDataGoodsList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.LimitInputTextWatcher;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailsActivity extends BaseActivity {
    @BindView(R.id.image_break)
    Button image_break;
    @BindView(R.id.re_shop_cy)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.ed_user_search)
    EditText ed_user_search;
    private GridLayoutManager mLayoutManager;
    /**
     * Backing list shared with mAdapter; it is only cleared or appended in place, never reassigned
     * after initViews, so the adapter always sees the current results.
     */
    private List<HomeTypeModelDataGoodsList> goodsList;
    private HomeTypeAdapter mAdapter;
    /**
     * 1-based page number last requested; it is sent as PostData.p and decides whether a
     * successful reply clears goodsList or appends to it.
     */
    int page = 1;
    String soartvalue;
    HomeTypeModel homeTypeModel;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        ButterKnife.bind(this);
        // initViews must run before initEvents, because initEvents registers the item click
        // listener on mAdapter, which initViews creates.
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        image_break.setVisibility(View.VISIBLE);
        // 设置布局管理器
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        //设置固定大小
        recyclerview.setHasFixedSize(true);
        //设置增加或删除条目的动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        //设置刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        //设置滚动监听器
        recyclerview.addOnScrollListener(mOnScrollListener);
        goodsList = new ArrayList<HomeTypeModelDataGoodsList>();
        //实例化Adapter
        mAdapter = new HomeTypeAdapter(goodsList, context);
        //给RecyclerView设置适配器
        recyclerview.setAdapter(mAdapter);
        ed_user_search.addTextChangedListener(new LimitInputTextWatcher(ed_user_search));
    }

    @Override
    protected void initEvents() {
        image_break.setOnClickListener(this);
        mAdapter.setOnItemClickListener(onItemClickListener);
        btn_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // A new search starts again from the first page.
                page = 1;
                initData(page);
                break;
            case R.id.image_break:
                defaultFinish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels queued requests whose sign is this activity before the activity is torn down.
        if (requestQueue != null)
            requestQueue.cancelBySign(this);
        super.onDestroy();
    }

    /**
     * 条目点击事件
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(SearchDetailsActivity.this, ProductDetailsActivity.class);
            // position indexes goodsList, the same list the adapter was built on.
            intent.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(intent);
        }
    };
    //请求回调
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        public void onStart(int what) {
            // The isFinishing check keeps the dialog from being shown on an activity that is
            // already closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        public void onSucceed(int what, Response<String> response) {

            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST: {
                    // Only an HTTP 200 is parsed; any other status leaves the list untouched.
                    int code = response.getHeaders().getResponseCode();//服务器响应码
                    Log.e("NetWorkAddress.HOME_TYPE_ADDRESS_WHAT", "response.get().toString()" + response.get().toString());
                    if (code == 200) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        homeTypeModel = json.fromJson(response.get().toString(), HomeTypeModel.class);
                        // The body's own code field must equal "success"; otherwise its msg is
                        // passed through MyjChineseConvertor and shown as a toast.
                        if ("success".equals(homeTypeModel.getCode())) {
                            // Page 1 means a new search or refresh, so earlier results are
                            // dropped; later pages append, so after page 2 loads the grid shows
                            // page 1 items followed by page 2 items.
                            if (page == 1) {
                                goodsList.clear();
                            }
                            goodsList.addAll(homeTypeModel.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toast(MyjChineseConvertor.GetjChineseConvertor(SearchDetailsActivity.this, homeTypeModel.getMsg()));
                        }
                    }
                }
                break;
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {
            mSwipeRefreshLayout.setRefreshing(false);
            // Undoes the increment made before a load-more request so that the next scroll retries
            // the same page, e.g. a failed page 3 returns page to 2; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            toast(R.string.str_no_network);
        }

        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }
    };

    // 刷新监听。
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting to page 1 makes the reply replace goodsList rather than extend it.
            page = 1;
            initData(page);
            // The pull-to-refresh spinner stops at once; progress for the request is shown by the
            // WaitDialog from onStart instead.
            mSwipeRefreshLayout.setRefreshing(false);

        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //如果是最后一条
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                // Posting to a Handler runs the load after the current scroll callback has
                // returned.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        // page goes up before the request; onFailed steps it back on failure.
                        page++;
                        initData(page);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    };

    private void initData(int pages) {
        // Without a connection only a toast is shown and no request is queued, so none of the
        // response callbacks run.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(R.string.str_no_network);
        } else {
            // A new WaitDialog is created for every request; onStart shows it and onFinish
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/goods/getlist", RequestMethod.POST);
            request.add(PostData.p, pages);
            request.add(PostData.keyword, ed_user_search.getText().toString().trim());
            // Both timeouts are 10 seconds, given in milliseconds.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // The what code routes the reply to the NETWORk_ADDRESS_GET_GOODS_LIST case in
            // onSucceed.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST, request, onResponseListener);
        }
    }
}
