/*
 * Shows a paged list of records with status "wait" that a signed POST request fetches, and lets
 * the user pull to refresh it or scroll down to load more. onCreate binds the views, builds the
 * shared list and its adapter, then asks for page 1. Each reply reaches onResponseListener, which
 * replaces the list on page 1 and appends to it on later pages. The field page is shared by the
 * scroll listener, onRefresh, artlist and the reply callbacks. Scroll and refresh move it forward
 * or reset it, and the offline branch and the failure path move it back.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.WaitAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Mbtxapplylist;
import com.elvavex.android.model.MbtxapplylistDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides its own views, the activity is also the pull-to-refresh listener and the click listener
 * for the close button.
 */
public class WaitJiedunActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;                     //关闭按钮
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;       //下拉刷新
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView recyclerview;
    private LinearLayoutManager mLayoutManager;   //数据的线型排列方式
    Intent intent;
    /**
     * Holds the last parsed reply and is overwritten on every successful response.
     */
    Mbtxapplylist message = null;              //获取后台传来的数据
    WaitAdapter messageAdapter;
    /**
     * Rows shown by messageAdapter; it is created in initViews, so the reply callbacks rely on
     * initViews having run first.
     */
    List<MbtxapplylistDataList> messageDataListList;
    /**
     * Page currently requested, counted from 1; scrolling raises it and refresh resets it to 1.
     */
    int page = 1;

    /**
     * 监听回调
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            // Only replies tagged with this list's request id are handled; other ids are ignored.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_MBT_XAPP_LIST) {
                // Replies with a status other than 200 are dropped without a message; the loading
                // indicator is still hidden in onFinish.
                if (response.getHeaders().getResponseCode() == 200) {
                    message = json.fromJson(response.get().toString().trim(), Mbtxapplylist.class);
                    if ("success".equals(message.getResult())) {
                        // Page 1 means a first load or a refresh, so earlier rows are discarded
                        // instead of being kept ahead of the new ones.
                        if (page == 1) {
                            messageDataListList.clear();
                        }
                        if (message.getData().getList().size() > 0) {
                            messageDataListList.addAll(message.getData().getList());
                        }
                        // The adapter was built from this same list, so it is told to redraw after
                        // each change, including the clear on page 1.
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        toast(message.getMsg());
                    }
                }
            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {
            response.getException();
            hideloadings();
            // Rolls back the page that the scroll listener advanced, so the next scroll asks for
            // it again; for example, a failed page 3 sets page to 2 and the next scroll requests
            // 3.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_MBT_XAPP_LIST && page > 1) page--;
        }
        @Override
        public void onFinish(int what) {
            hideloadings();
        }
    };

    /**
     * RecyclerView 滚动事件
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling has stopped and the last row is visible; with 10
            // rows, the last visible position 9 plus 1 equals the count 10.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() + 1 == messageAdapter.getItemCount()) {
                // The Handler is created on the thread that delivers scroll events, so the
                // runnable runs there after the current callback returns.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        // The page is advanced before the request, and artlist or onFailed undo
                        // the increment if the load cannot go ahead.
                        page++;
                        artlist(page,"wait");
                        messageAdapter.notifyDataSetChanged();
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // The first load comes after initViews, because the reply writes into the list and adapter
        // that initViews creates.
        artlist(page,"wait");
    }


    /**
     * 加载数据
     */
    private void artlist(int pages,String status) {
        // When offline, no request is sent; a toast is shown instead.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            // Undoes the scroll listener's increment only when this call was for the current page
            // beyond the first; for example, page 2 goes back to 1, while a refresh with page 1 is
            // left alone.
            if (pages > 1 && page == pages) page--;
        } else {

            // The indicator is hidden again in onFinish or onFailed.
            showloading(true);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/mbtxapplylist",
                    RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(
                    this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this,
                    "USER_MOBILE"));
            request.add(PostData.page_index, pages);
            request.add(PostData.page_size, PostData.page_size_num);
            // The signature is an MD5 digest of the values joined in this fixed order: client,
            // member id, stored "USER_MOBILE" value, page, page size, status, then PostData.key.
            // Changing any value or the order changes the digest.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + SharePreferencesUtil.getStr(this, "USER_MOBILE")
                    + pages
                    + PostData.page_size_num
                    + status
                    + PostData.key));
            // The status sent here must be the same value that was included in the signature
            // above.
            request.add(PostData.status, status);
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The id passed here is the one the reply callbacks test before handling a response.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_MBT_XAPP_LIST, request, onResponseListener);
        }
    }


    @Override
    protected void initViews() {
        intent = this.getIntent();
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "待解冻明细"));
        Drawable drawable_leteval = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables only draws a drawable that has bounds, so the icon is sized to its
        // minimum width and height first.
        drawable_leteval.setBounds(0, 0, drawable_leteval.getMinimumWidth(),
                drawable_leteval.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable_leteval, null, null, null);
        imag_button_close.setVisibility(View.VISIBLE);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.addOnScrollListener(mOnScrollListener);

        // The list is created before the adapter, and the same instance is later cleared and
        // filled by the reply callbacks.
        messageDataListList = new ArrayList<>();
        messageAdapter = new WaitAdapter(messageDataListList, this);
        recyclerview.setAdapter(messageAdapter);




    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this); //关闭
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close: //关闭按钮
                defaultFinish(); //关闭该页面
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace the list rather than append to it.
        page = 1;
        artlist(page,"wait");
        // The swipe spinner is stopped at once; showloading is the only progress shown while the
        // request runs.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
