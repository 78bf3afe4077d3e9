/*
 * Shows the signed-in user's income summary and a paged list of income records fetched from a POST
 * endpoint. Every load goes through get_income_log, which queues a request whose answer arrives in
 * onResponseListener. onSucceed fills the summary text views and replaces or appends rows in
 * listList, the same list the adapter draws. The page field is the shared cursor: onResume and
 * pull-to-refresh reset it to 0, and the scroll listener advances it when the last row comes into
 * view. Clicks on the withdraw button and the three member rows depend on earrinShouyi, which
 * stays null until a response has been parsed.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.UserCenterEarringAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.EarrinShouyi;
import com.elvavex.android.model.EarrinShouyiDataList;
import com.elvavex.android.utils.ConsUtils;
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
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

public class EarningsRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * recyclerView
     */
    @BindView(R.id.recy_history)
    SwipeMenuRecyclerView recy_history;
    Intent intent;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_tixian)
    Button btn_tixian;
    /**
     * 收益
     */
    @BindView(R.id.te_shouyi_num)
    TextView te_shouyi_num;
    /**
     * 梦想币
     */
    @BindView(R.id.te_dream_num)
    TextView te_dream_num;
    /**
     * 分销金额
     */
    @BindView(R.id.te_fenxiao_money)
    TextView te_fenxiao_money;
    /**
     * 普通会员
     */
    @BindView(R.id.te_title_onr_vip_num)
    TextView te_title_onr_vip_num;
    /**
     * vip会员
     */
    @BindView(R.id.te_title_two_vip_num)
    TextView te_title_two_vip_num;
    /**
     * vip钻石会员
     */
    @BindView(R.id.te_title_three_vip_num)
    TextView te_title_three_vip_num;
    /**
     * 普通
     */
    @BindView(R.id.linner_vip_one)
    LinearLayout linner_vip_one;
    /**
     * vip会员
     */
    @BindView(R.id.linner_vip_two)
    LinearLayout linner_vip_two;
    @BindView(R.id.linner_vip_three)
    LinearLayout linner_vip_three;
    /**
     * Page number sent as the p parameter. It is 0 on start, reset to 0 by onResume and onRefresh,
     * and raised by one for each delayed load the scroll listener runs.
     */
    int page = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_record);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // On a fresh launch onResume follows onCreate and calls get_income_log(0) again, so two
        // requests for the first page are queued.
        get_income_log(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the first page, which replaces the rows held in
        // listList once a non-empty page arrives.
        page = 0;
        get_income_log(page);
    }

    UserCenterEarringAdapter adapter;

    /**
     * Queues one income-log request for the given page, or only shows a no-network toast when
     * offline. The request carries the user id read from shared preferences under USER_ID and the
     * page as p, with 10-second connect and read timeouts. The what code lets onSucceed tell this
     * response apart. Each call makes a new WaitDialog, which onStart shows and onFinish or
     * onFailed dismisses.
     */
    private void get_income_log(int pages) {
        int what_code = NetWorkAddress.NETWORk_ADDRESS_GET_INCOME_LOG;
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(EarningsRecordActivity.this);
            com.yolanda.nohttp.rest.Request<String> requests = NoHttp.createStringRequest("https://api.example-shop.example/index.php/zapi/user/get_income_log", RequestMethod.POST);
            requests.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            requests.add(PostData.p,pages);

            requests.setConnectTimeout(10 * 1000);
            requests.setReadTimeout(10 * 1000);
            requestQueue.add(what_code, requests, onResponseListener);
        }

    }
    /**
     * Holds the last parsed response, including unsuccessful ones. It is null until the first 200
     * reply arrives, and while it or its data is null onClick ignores every view except the close
     * button.
     */
    EarrinShouyi earrinShouyi;
    /**
     * 会员收益list
     */
    List<EarrinShouyiDataList> listList;
    /**
     * Kept as a field because the scroll listener asks it for the last visible position.
     */
    LinearLayoutManager layoutManager;

    @Override
    protected void initViews() {
        intent = getIntent();
        te_sendmessage_title.setText(getString(R.string.str_user_see_shouyi_history));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this the back icon would have empty bounds and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null,
                null, null);
    }

    @Override
    protected void initEvents() {
        // The activity itself handles these clicks in onClick below.
        imag_button_close.setOnClickListener(this);
        btn_tixian.setOnClickListener(this);
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        recy_history.setLayoutManager(layoutManager);
        recy_history.setHasFixedSize(true);
        //设置增加或删除条目的动画
        recy_history.setItemAnimator(new DefaultItemAnimator());
        /**下拉刷新监听*/
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //监听滚动到底部
        recy_history.addOnScrollListener(mOnScrollListener);

        //初始化自定义的适配器
        listList=new ArrayList<>();
        // The adapter gets this exact list instance, so rows change by mutating listList and
        // notifying the adapter. Assigning a new list to listList would leave the adapter showing
        // the old one.
        adapter=new UserCenterEarringAdapter(listList,context);
        recy_history.setAdapter(adapter);
        linner_vip_one.setOnClickListener(this);
        linner_vip_two.setOnClickListener(this);
        linner_vip_three.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close button works before data has loaded; the other cases read
        // earrinShouyi.getData() and would throw without this check.
        if (view.getId() != R.id.imag_button_close && (earrinShouyi == null || earrinShouyi.getData() == null)) {
            return;
        }
        switch (view.getId()) {
            /**返回*/
            case R.id.imag_button_close:
                defaultFinish();
                break;
            /**提现*/
            case R.id.btn_tixian:
                Intent intent = new Intent(this, TianxianActivcty.class);
                // Hands the three money amounts from the last response to the withdraw screen as
                // extras under these keys.
                intent.putExtra("yet_money",earrinShouyi.getData().getYet_money());
                intent.putExtra("wait_money",earrinShouyi.getData().getWait_money());
                intent.putExtra("have_money",earrinShouyi.getData().getHave_money());
                startActivity(intent);
                break;
                /**普通*/
            case R.id.linner_vip_one:
                // A member row opens its list only when its count is not the string "0". A count
                // of "0" does nothing, while "3" opens the screen with type "1"; the other two
                // rows follow the same rule with types "2" and "3".
                if (!"0".equals(earrinShouyi.getData().getFirst_num())){
                    Intent intents = new Intent(this, UserCenterVipOneActivity.class);
                    intents.putExtra("type","1");
                    startActivity(intents);
                }
                break;
                /**vip会员*/
            case R.id.linner_vip_two:
                if (!"0".equals(earrinShouyi.getData().getSecond_num())){
                    Intent intents1 = new Intent(this, UserCenterVipTwoActivity.class);
                    intents1.putExtra("type","2");
                    startActivity(intents1);
                }
                break;
                /**vip钻石会员*/
            case R.id.linner_vip_three:
                if (!"0".equals(earrinShouyi.getData().getThird_num())){
                    Intent intents11 = new Intent(this, UserCenterVipThreeActivity.class);
                    intents11.putExtra("type","3");
                    startActivity(intents11);
                }
                break;

        }
    }
    /**
     * 是否正在加载
     */
    boolean isLoading;

    private Handler handler = new Handler();
    /**
     * 回调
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
                case NetWorkAddress.NETWORk_ADDRESS_GET_INCOME_LOG:
                    if (response.getHeaders().getResponseCode() == 200) {
                        // The body is parsed into earrinShouyi before the code is checked, so even
                        // a non-success reply replaces the previous value that onClick reads.
                        String responses = response.get().toString().trim();
                        earrinShouyi = json.fromJson(responses, EarrinShouyi.class);
                        if ("success".equals(earrinShouyi.getCode())) {
                            te_shouyi_num.setText(earrinShouyi.getData().getTotal_award());
                            // The dream-coin count comes from the amount_points extra of the
                            // launching intent, not from this response, and the distribution
                            // amount is always shown as 0.00.
                            te_dream_num.setText(intent.getStringExtra("amount_points"));
                            te_title_onr_vip_num.setText(earrinShouyi.getData().getFirst_num());
                            te_title_two_vip_num.setText(earrinShouyi.getData().getSecond_num());
                            te_title_three_vip_num.setText(earrinShouyi.getData().getThird_num());
                            te_fenxiao_money.setText("0.00");
                            // An empty page changes nothing, even when page is 0, so the rows
                            // already shown stay. A non-empty reply replaces the rows when page is
                            // 0 or 1 and is appended for higher pages; for example, page 2 adds
                            // its entries after those already loaded.
                            if (earrinShouyi.getData().getList().size() > 0) {
                                if (page <= 1) {  // p 0 and p 1 both answer the first page
                                    listList.clear();
                                }
                                listList.addAll(earrinShouyi.getData().getList());
                                adapter.notifyDataSetChanged();
                            }

                        }

                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch, whatever the error type, only dismisses the wait dialog. No message is
            // shown, and the list and summary keep their earlier contents.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {//没有网络
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            } else if (exception instanceof TimeoutError) {//请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {//找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {//URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {//没有缓存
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
            // Runs after either success or failure, so the dialog is dismissed whatever the
            // outcome.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
    @Override
    public void onRefresh() {
        // The reload is posted to the current thread's message queue instead of running inside the
        // refresh callback. The spinner stops right after the request is queued, not when the
        // response arrives, because the request completes asynchronously.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                page = 0;
                get_income_log(page);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // True when the last adapter item is on screen: with 10 items and last visible
            // position 9, 9 + 1 equals 10. With no items the layout manager reports -1, so -1 + 1
            // equals 0 and a load is triggered on an empty list too.
            if ((lastVisibleItemPosition + 1) == adapter.getItemCount()) {

                Log.d("test", "loading executed");
                boolean isRefreshing = mSwipeRefreshLayout.isRefreshing();

                // While a pull-to-refresh is running, no next page is scheduled.
                if (isRefreshing) {
                    adapter.notifyItemRemoved(adapter.getItemCount());
                    return;
                }

                // isLoading lets only one delayed load be pending at a time; scroll events that
                // arrive before it runs are ignored.
                if (!isLoading) {
                    isLoading = true;

                    // After one second the page advances and its request is queued. isLoading is
                    // cleared at once, before the response arrives, so another scroll can queue
                    // the following page while this one is still loading.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            get_income_log(page);
                            adapter.notifyDataSetChanged();
                            isLoading = false;
                        }
                    }, 1000);
                }
            }
        }
    };
}
