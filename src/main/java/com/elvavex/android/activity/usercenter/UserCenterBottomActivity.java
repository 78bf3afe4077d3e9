/*
 * Shows one of four account or income histories of the signed-in user as a list that can be pulled
 * to refresh and that loads more rows when scrolled to the end. The intent's "type" extra picks
 * both the title and, in initdata, which log endpoint and type value are posted; the "money" extra
 * fills the number header. initdata queues each page on the shared requestQueue, and
 * onResponseListener appends every successful page to list, which the adapter reads directly. The
 * page and isLoading fields tie these steps together: a refresh resets page to 0, the scroll
 * listener raises page under the isLoading guard, and onFinish releases that guard.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.UserCenterBottomAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.BottomModel;
import com.elvavex.android.model.data.BottomModelDataList;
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
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

public class UserCenterBottomActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_number)
    TextView te_number;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.re_cyview)
    SwipeMenuRecyclerView re_cyview;

    /**
     * Launch intent, kept as a field because initdata reads its "type" extra again on every load.
     */
    Intent intent;
    /**
     * Last parsed reply, overwritten by each successful response from either endpoint.
     */
    BottomModel bottomModel;
    LinearLayoutManager layoutManager;
    /**
     * Rows shown on screen; the adapter holds this same instance, so addAll followed by
     * notifyDataSetChanged is how new rows appear.
     */
    List<BottomModelDataList> list;
    /**
     * Set by the scroll listener before a load-more is scheduled, and cleared in onFinish or when
     * offline, so at most one load-more waits or runs at a time.
     */
    boolean isLoading;
    /**
     * Page number posted as p: 0 at start and after a refresh, raised by one for each load-more.
     */
    int page = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_bottom);
        ButterKnife.bind(this);
        // initEvents must run before list.clear(), because it is what creates list and the
        // adapter; in the other order list would still be null. Page 0 then asks for the first
        // page.
        initViews();
        initEvents();

        list.clear();
        initdata(page);
    }


    /**
     * 初始化UI
     */
    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws a drawable only inside its bounds, so without setBounds the
        // back icon would have zero size and stay invisible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
    }
    /**
     * Built once in initEvents over list; onSucceed and the scroll listener only notify it.
     */
    UserCenterBottomAdapter adapter;
    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        intent = getIntent();
        // The header shows the "money" extra exactly as passed, with no formatting.
        te_number.setText(intent.getStringExtra("money"));
        // Types 1 to 4 each pick a title string; any other value leaves the layout's own title.
        if("1".equals(intent.getStringExtra("type"))){
            te_sendmessage_title.setText(getString(R.string.str_user_my_details_dream_number));
        }else if("2".equals(intent.getStringExtra("type"))){
            te_sendmessage_title.setText(getString(R.string.str_user_my_details_shop_number));
        }else if("3".equals(intent.getStringExtra("type"))){
            te_sendmessage_title.setText(getString(R.string.str_user_my_details_money_number));
        }else if("4".equals(intent.getStringExtra("type"))){
            te_sendmessage_title.setText(getString(R.string.str_user_my_details_tem_number));
        }
        // layoutManager is kept as a field because the scroll listener asks it for the last
        // visible position.
        layoutManager = new LinearLayoutManager(this);
        re_cyview.setLayoutManager(layoutManager);
        re_cyview.setHasFixedSize(true);
        re_cyview.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        re_cyview.addOnScrollListener(mOnScrollListener);
        list = new ArrayList<>();
        adapter = new UserCenterBottomAdapter(list,context);
        re_cyview.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    private void initdata(int pages) {
        // Offline, nothing is sent. If this call was a load-more for the current page (pages > 0
        // and equal to page), page steps back so the next scroll asks for that page again, e.g.
        // page 3 returns to 2. Clearing isLoading lets the scroll listener try again.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            if (pages > 0 && page == pages) page--;
            isLoading = false;
        } else {
            // A new dialog is made for each request; onStart shows it, and onFailed or onFinish
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            // Types 1 and 2 post to the account-log endpoint with type "1" and "2"; types 3 and 4
            // post to the income-log endpoint with type "1" and "2". The what code handed to
            // requestQueue tells onSucceed which endpoint answered. Any other type queues nothing.
            if("1".equals(intent.getStringExtra("type"))){
                Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/user/get_account_log", RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.p, pages);
                request.add(PostData.type,"1");
                // Connect and read timeouts are 10 seconds each.
                request.setConnectTimeout(10 * 1000);
                request.setReadTimeout(10 * 1000);
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_GET_ACCOUNT_LOG, request, onResponseListener);
            }else if("2".equals(intent.getStringExtra("type"))){
                Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/user/get_account_log", RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.p, pages);
                request.add(PostData.type,"2");
                request.setConnectTimeout(10 * 1000);
                request.setReadTimeout(10 * 1000);
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_GET_ACCOUNT_LOG, request, onResponseListener);
            }else if("3".equals(intent.getStringExtra("type"))){
                Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/user/get_income_log_xx", RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.p, pages);
                request.add(PostData.type,"1");
                request.setConnectTimeout(10 * 1000);
                request.setReadTimeout(10 * 1000);
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_GET_ACCOUNT_LOG_XX, request, onResponseListener);
            }else if("4".equals(intent.getStringExtra("type"))){
                Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/user/get_income_log_xx", RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.p, pages);
                request.add(PostData.type,"2");
                request.setConnectTimeout(10 * 1000);
                request.setReadTimeout(10 * 1000);
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_GET_ACCOUNT_LOG_XX, request, onResponseListener);
            }
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the back button is routed here; it closes the screen through defaultFinish.
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
    /**
     * 网络回调
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The dialog is shown only while the activity is not finishing, so no dialog is
            // attached to a screen that is closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Both branches handle the reply the same way and differ only in which what code
            // matched. A reply counts only when the HTTP status is 200 and the body's code is
            // "success"; in every other case the list stays as it was.
            if (what == NetWorkAddress.NETWORk_ADDRESS_USER_GET_ACCOUNT_LOG) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    bottomModel = json.fromJson(response.get()
                            .toString(), BottomModel.class);
                    if ("success".equals(bottomModel.getCode())) {
                        if (page <= 1) {  // p 0 and p 1 both answer the first page
                            list.clear();
                        }
                        // An empty page adds no rows, but page keeps its raised value, so the next
                        // load-more asks for the page after it.
                        if(bottomModel.getData().getList().size()>0){
                            list.addAll(bottomModel.getData().getList());
                        }
                        // The adapter is notified even when no rows were added or cleared.
                        adapter.notifyDataSetChanged();
                    }
                }
            }else if (what == NetWorkAddress.NETWORk_ADDRESS_USER_GET_ACCOUNT_LOG_XX) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    bottomModel = json.fromJson(response.get()
                            .toString(), BottomModel.class);
                    if ("success".equals(bottomModel.getCode())) {
                        if (page <= 1) {  // p 0 and p 1 both answer the first page
                            list.clear();
                        }
                        if(bottomModel.getData().getList().size()>0){
                            list.addAll(bottomModel.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every error type, including the catch-all branch, only dismisses the wait dialog. No
            // message is shown, and list and page keep their current values.
            Exception exception = response.getException();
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
            // Clearing isLoading here lets the scroll listener schedule the next load-more once
            // this request has ended.
            isLoading = false;
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
    /**
     * Handler on the thread that builds the activity, used to delay each load-more by one second.
     */
    private Handler handler = new Handler();
    /**
     * 刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // After 2000 ms, page returns to 0, so onSucceed clears the list before adding the
            // first page. The spinner stops as soon as the request is queued, not when the reply
            // arrives.
            re_cyview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page=0;
                    initdata(page);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 2000);
        }
    };
    /**
     * 加载
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // This fires when the last row is on screen: with 10 rows, last visible position 9
            // gives 9 + 1 == 10. With no rows, findLastVisibleItemPosition returns -1, and -1 + 1
            // == 0 also matches.
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            if (lastVisibleItemPosition + 1 == adapter.getItemCount()) {
                Log.d("test", "loading executed");
                boolean isRefreshing = mSwipeRefreshLayout.isRefreshing();
                // While a pull-to-refresh is running, load-more is skipped so the two loads do not
                // both change page.
                if (isRefreshing) {
                    adapter.notifyItemRemoved(adapter.getItemCount());
                    return;
                }
                // isLoading is set before the delay, so further scroll events during the wait and
                // during the request schedule nothing more.
                if (!isLoading) {
                    isLoading = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The first load-more after start or after a refresh posts p 1, which
                            // onSucceed handles like page 0 by clearing the list first.
                            page=page+1;
                            initdata(page);
                            adapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            }
        }
    };
}
