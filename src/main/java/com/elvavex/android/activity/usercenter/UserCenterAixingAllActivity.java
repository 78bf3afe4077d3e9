/*
 * Loads a paged list of records for the signed-in user through a signed POST request and shows
 * them in a recycler view, with pull-to-refresh for page one and load-more when the list is
 * scrolled to its end. The fields page, loadPage and loading are shared by mbcoinlist, the scroll
 * listener and the response listener: mbcoinlist records the requested page, onSucceed adds rows
 * and advances page, and onFinish clears loading. initViews must run before the first request,
 * because mbcoinlist reads intent, which initViews sets.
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
import com.elvavex.android.adapter.YIBeiAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Mbcoinlist;
import com.elvavex.android.model.MbcoinlistDataList;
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
 * 艾星币的明细
 */
public class UserCenterAixingAllActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;//标题
    @BindView(R.id.imag_button_close)
    Button imag_button_close;//返回

    Intent intent;//传递的参数

    /**
     * page is the last page whose rows were added; loadPage is the page of the request in flight,
     * copied into page only when that response brings rows.
     */
    int page = 1;
    int loadPage = 1;//正在请求的页
    /**
     * Set when a request is queued and cleared in onFinish; load-more skips while it is true, but
     * pull-to-refresh does not check it.
     */
    boolean loading;//是否正在加载

    //下拉刷新
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeRecyclerView)
    SwipeMenuRecyclerView swipeRecyclerView;
    private LinearLayoutManager mLayoutManager;

    Mbcoinlist mbcoinlist;//获取的艾星币的明细
    List<MbcoinlistDataList> mbcoinlistDataListList;
    YIBeiAdapter yiBeiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_aixing_all);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // The first request runs after initViews has stored intent and initEvents has built the
        // list and adapter that onSucceed fills.
        mbcoinlist(page);

    }


    //获取易呗明细的接口
    private void mbcoinlist(final int pag) {
        // Offline, only a message is shown; loading and loadPage stay unchanged.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {

            showloading(true);
            loading = true;
            // Recorded before queuing so onSucceed knows which page the response belongs to.
            loadPage = pag;
            Request<String> tList = NoHttp.createStringRequest("https://api.example/index.php/zapi/member/mbcoinlist", RequestMethod.POST);
            tList.add(PostData.biz_type, "");
            tList.add(PostData.client, PostData.android);
            // direction is read from the launching intent's "direction" extra and used again in
            // the sign.
            tList.add(PostData.direction, intent.getStringExtra("direction"));
            tList.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            tList.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            tList.add(PostData.page_index, pag);
            tList.add(PostData.page_size, PostData.page_size_num);
            // The sign is the MD5 of client, direction, member id, the value stored under
            // USER_MOBILE, page, page size and PostData.key joined in that order with no
            // separator, and biz_type is not part of it; any change in order or value gives a
            // different digest. For page 2, "2" appears just before the page size.
            tList.add(PostData.sign, MD5.GetMD5Code(PostData.android + intent.getStringExtra("direction") + SharePreferencesUtil.getStr(this, "USER_ID") +
                    SharePreferencesUtil.getStr(this, "USER_MOBILE") + pag + PostData.page_size_num + PostData.key));
            //连接超时时间
            tList.setConnectTimeout(10000);
            //设置服务器响应头信息超时
            tList.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MBCOLIN_LIST, tList, onResponseListener);
        }
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);

        //接收传递的值
        intent = getIntent();

        te_sendmessage_title.setText(getString(R.string.str_ole_yi_bei));


    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);

        // Kept in a field because the scroll listener asks it for the last visible position.
        mLayoutManager = new LinearLayoutManager(this);
        swipeRecyclerView.setLayoutManager(mLayoutManager);
        swipeRecyclerView.setHasFixedSize(true);
        swipeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter gets this same list object, so later clear and addAll on it, followed by
        // notifyDataSetChanged, update the screen.
        mbcoinlistDataListList = new ArrayList<>();
        swipeRecyclerView.addOnScrollListener(mOnScrollListener);
        yiBeiAdapter = new YIBeiAdapter(mbcoinlistDataListList, context);
        swipeRecyclerView.setAdapter(yiBeiAdapter);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            default:
                break;
        }
    }


    //下拉刷新
    @Override
    public void onRefresh() {
        // page is reset before any response arrives; rows are cleared only when the page-1
        // response succeeds, and the spinner is turned off at once instead of when data arrives.
        page = 1;
        mbcoinlist(page);
        swipeRefreshLayout.setRefreshing(false);
    }

    //上拉加载
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires only when scrolling stops with the last item visible: with 20 rows, positions
            // run 0 to 19, so a last visible position of 19 plus 1 equals the count of 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    mLayoutManager.findLastVisibleItemPosition() + 1 == yiBeiAdapter.getItemCount()) {
                // The Handler is created on the UI thread that delivers scroll events, so the
                // runnable runs there after this callback returns; notifyDataSetChanged runs even
                // when no request is made.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            // Asks for the page after the last one that returned rows; if that
                            // page comes back empty, page does not advance, and the next scroll to
                            // the end asks for the same page again.
                            mbcoinlist(page + 1);
                        }
                        yiBeiAdapter.notifyDataSetChanged();
                    }
                });

            }
        }
    };

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESSSTART_MBCOLIN_LIST://获取明细
                    // Any status other than 200 is ignored, leaving the list as it was.
                    if (response.getHeaders().getResponseCode() == 200) {

                        mbcoinlist = json.fromJson(response.get().toString().trim(), Mbcoinlist.class);
                        if ("success".equals(mbcoinlist.getResult())) {
                            // A page-1 response empties the list first, even when it brings no
                            // rows, so a refresh replaces the list rather than appending to it.
                            if (loadPage == 1)
                                mbcoinlistDataListList.clear();
                            if (mbcoinlist.getData().getList().size() > 0) {
                                page = loadPage;
                                mbcoinlistDataListList.addAll(mbcoinlist.getData().getList());
                                yiBeiAdapter.notifyDataSetChanged();
                            }


                        } else {
                            toast(MyjChineseConvertor.GetjChineseConvertor(UserCenterAixingAllActivity.this, mbcoinlist.getMsg()));
                        }
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only hides the loading view; no message is shown, and loading is reset in onFinish.
            hideloadings();
        }

        @Override
        public void onFinish(int what) {
            //对话框销毁
            hideloadings();
            // Cleared here after success or failure, which lets the scroll listener request
            // another page.
            loading = false;

        }
    };
}
