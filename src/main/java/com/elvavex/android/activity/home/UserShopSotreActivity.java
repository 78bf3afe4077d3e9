/*
 * Lists one supplier's goods in a two-column grid, page by page. The supplier's name and id come
 * from the starting intent; initData posts the id and a page number to the goods list endpoint
 * with NoHttp. onResponseListener replaces the list on page 0 or appends on later pages. The field
 * page is the shared counter: pull-to-refresh resets it to 0, reaching the last item raises it,
 * and a failed or rejected reply lowers it again. isLoading allows one next-page load at a time
 * and is cleared in onFinish; tapping a goods item opens its detail screen.
 */
package com.elvavex.android.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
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

/**
 * 商家商铺的Activity
 */

public class UserShopSotreActivity extends BaseActivity {


    private GridLayoutManager mLayoutManager;
    @BindView(R.id.re_shop_cy)
    SwipeMenuRecyclerView recyclerview;    /*声明一个swiperefreshlayout对象*/
    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set while a next-page load is scheduled or pending, so repeated scroll events don't schedule more.
     */
    boolean isLoading;

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    HomeTypeModel homeTypeModel;
    Intent intent;

    /**
     * Supplier id from the intent, sent as supplier_id with every page request.
     */
    String soartvalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_shop_sotre);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // page is already 0 here, because field initialisers run when the activity object is
        // built.
        initData(page);
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable_change = getResources().getDrawable(R.mipmap.image_break);
        drawable_change.setBounds(0, 0, drawable_change.getMinimumWidth(), drawable_change.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable_change, null, null, null);
        intent = getIntent();
        te_sendmessage_title.setText(intent.getStringExtra("Supplier_name"));
        soartvalue = intent.getStringExtra("Supplier_id");
        // Two columns; the scroll listener uses this manager's last visible position to detect the
        // end of the list.
        mLayoutManager = new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        recyclerview.addOnScrollListener(mOnScrollListener);
        // The item click listener reads from goodsList by position, so this is the adapter's backing
        // list.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }


    /**
     * The parameter shadows the field page; the request's p is one more than it, so counter 0
     * sends p=1 and counter 2 sends p=3.
     */
    private void initData(int page) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(R.string.str_no_network);
        } else {
            // A dialog still open from an earlier call is closed and a new one made; it is shown
            // in onStart when the request begins.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/goods/getlist",
                    RequestMethod.POST);
            request.add(PostData.p, page + 1);
            request.add(PostData.supplier_id, soartvalue);
            // Connect and read each give up after 10000 ms, which ends in onFailed and then
            // onFinish.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The what constant tags the request so onSucceed can tell its reply apart from others
            // on the shared queue.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST, request, onResponseListener);
        }

    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // isFinishing is checked so no dialog is shown over an activity that is closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST) {
                int responseCode = response.getHeaders().getResponseCode();
                Log.e("NetWorkAddress.HOME_TYPE_ADDRESS_WHAT", "response.get().toString()" + response.get().toString());
                // Only an HTTP 200 reply is parsed; any other code leaves the list and the page
                // counter unchanged.
                if (responseCode == 200) {
                    homeTypeModel = json.fromJson(response.get().toString(), HomeTypeModel.class);
                    // A reply whose code is not "success" steps page back, for example from 3 to
                    // 2, so the next scroll asks for the same page again, and the converted msg is
                    // shown.
                    if (!"success".equals(homeTypeModel.getCode())) {
                        if (page > 0) {
                            page--;
                        }
                        toast(MyjChineseConvertor.GetjChineseConvertor(UserShopSotreActivity.this, homeTypeModel
                                .getMsg()));
                    } else {
                        // Page 0 means a first load or a refresh, so old goods are dropped before
                        // the new ones go in; later pages append.
                        if (page == 0) {
                            goodsList.clear();
                        }
                        goodsList.addAll(homeTypeModel.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // The page counter is stepped back so the failed page can be loaded again. The dialog
            // is dismissed if it is showing.
            if (page > 0) {
                page--;
            }
            Exception exception = response.getException();
            // Every exception type, and the final else, takes the same step of closing a dialog
            // that is showing.
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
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
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
            // Runs after both success and failure, so a finished request always frees the way for
            // the next scroll-triggered load.
            isLoading = false;
        }
    };

    /**
     * Created on the main thread along with the activity, so runnables posted to it run on that
     * thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Zero-based page counter shared by initData calls, the refresh and scroll listeners, and the
     * response callbacks.
     */
    int page = 0;

    /*下拉刷新数据*/
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //延时2s
            recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resetting to 0 makes the reply replace the list; the spinner is stopped as
                    // soon as the request is queued, before any reply arrives.
                    page = 0;
                    initData(page);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 2000);
        }
    };


    /*上拉监听*/
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            // The test below passes when the last item is visible, e.g. 10 goods and last visible
            // index 9; with no goods the manager gives -1 and the count is 0, so it passes then
            // too.
            int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            //判断是否滑到最后一项，进行分页加载
            if (lastVisibleItem + 1 == mAdapter.getItemCount()) {
                Log.d("test", "loading executed");

                boolean isRefreshing = mSwipeRefreshLayout.isRefreshing();
                //防止在 swiperefreshlayout刷新时又一次上拉加载
                if (isRefreshing) {
                    mAdapter.notifyItemRemoved(mAdapter.getItemCount());
                    return;
                }
                //未在加载时才加载下一页
                if (!isLoading) {
                    isLoading = true;
                    //延时1s后加载下一页
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 1000 ms the page number is raised before the request is built.
                            // isLoading is cleared when its reply comes, or at once when offline.
                            if (!ConsUtils.isNetworkConnected(context)) {
                                toast(R.string.str_no_network);
                                isLoading = false;
                                return;
                            }
                            page++;
                            initData(page);
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            }
        }
    };
    /**
     * The same list the adapter was built over in initViews; after that it is only cleared and
     * appended to, never reassigned.
     */
    private List<HomeTypeModelDataGoodsList> goodsList;
    private HomeTypeAdapter mAdapter;


    /**
     * 这块点击事件的处理
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(UserShopSotreActivity.this, ProductDetailsActivity.class);
            // The detail screen receives the goods id under the "id" extra. position indexes
            // goodsList.
            intent.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(intent);

        }
    };


    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Cancels any queued request whose cancel sign is this activity before the activity is
            // torn down.
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
    }
}
