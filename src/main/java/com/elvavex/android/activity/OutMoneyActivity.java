/*
 * Shows a paged, pull-to-refresh list of OutMoneyEntity records for the shop whose id arrives in
 * the launching intent. The page counter page2 drives all loading. initEvents loads page 1, a
 * pull-to-refresh resets the counter to 1, and scrolling to the last item raises it and loads the
 * next page. Each request runs on the io scheduler and is delivered on the main thread. There page
 * 1 replaces the shared mList and later pages are appended to it. An offline or failed load of a
 * later page rolls page2 back so the same page is asked for again.
 */
package com.elvavex.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.OutMoneyAdapter;
import com.elvavex.android.activity.entity.OutMoneyEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OutMoneyActivity extends BaseActivity {


    private OutMoneyAdapter mAdapter;
    private String shopId;
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    private LinearLayoutManager mLayoutManager;
    /**
     * Current 1-based page. It is reset by refresh, raised by the scroll listener and lowered
     * again by getList when a later page cannot be loaded.
     */
    private int page2 = 1;
    /**
     * One list instance is shared with the adapter: it is passed to the constructor and again to
     * setNewData, so clearing or appending here changes what the adapter shows.
     */
    private List<OutMoneyEntity.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_money_list);
        // Binding must come before initViews, because initViews uses the bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("提现记录");
        // The activity must be started with an extras bundle carrying "shopId", because that id is
        // sent with every page request.
        shopId = getIntent().getExtras().getString("shopId");
        mLayoutManager = new LinearLayoutManager(this);
        swipeMenuRecyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeMenuRecyclerView.addOnScrollListener(mOnScrollListener);
        mAdapter = new OutMoneyAdapter(mList);
        swipeMenuRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initEvents() {
        getList(page2);
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page2 = 1;
            getList(page2);
            // The swipe indicator is hidden at once instead of when the response arrives;
            // showloading covers the wait for the request.
            swipeRefreshLayout.setRefreshing(false);
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == recyclerView.SCROLL_STATE_IDLE) {
                // Next-page detection: with 20 items loaded, the last visible position is 19, and
                // 19 + 1 == 20 triggers a load of the next page.
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // 判断是否滚动到底部
                if (lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // Posts the load to the main thread's queue, so it runs after this scroll
                    // callback has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The counter moves before the request is made, which is why getList
                            // has to undo it when the request cannot complete.
                            page2++;
                            getList(page2);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private void getList(final int page) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            // Rolls back only a later page, and only if page2 still equals the page this call
            // asked for. Example: page2 was raised from 2 to 3, the device is offline, and page2
            // returns to 2. A refresh that already set page2 to 1 is left alone.
            if (page > 1 && page2 == page) page2--;
            return;
        }
        showloading(true);

        // The last argument is an MD5 of the other arguments, joined in the same order and
        // followed by PostData.key, so any change to a parameter must also be made in the hash
        // input.
        RetrofitManager.builder()
                .getOutMoneyList(
                        PostData.android,
                        SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                        page, PostData.page_size_num,
                        shopId,
                        MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + page + PostData.page_size_num + shopId + PostData.key)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OutMoneyEntity>() {
                    @Override
                    public void call(OutMoneyEntity logBean) {
                        EZLogger.i("checkMobild:", logBean.toString());
                        hideloadings();
                        if ("success".equals(logBean.getResult())) {
                            // The first-page check reads page2 when the response arrives, not the
                            // requested page, so a refresh clears the old rows before the new ones
                            // are added.
                            if (page2 == 1) {
                                mList.clear();
                                if (mAdapter != null)
                                    mAdapter.notifyDataSetChanged();
                            }
                            // An empty page adds nothing and leaves page2 unchanged.
                            if (logBean.getData().getList().size() > 0) {
                                mList.addAll(logBean.getData().getList());
                                mAdapter.setNewData(mList);
                            }
                        } else {
                            // A result other than "success" only shows the message from the
                            // response.
                            toast(logBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        // The network-error path uses the same rollback rule as the offline check
                        // at the top of getList.
                        if (page > 1 && page2 == page) page2--;

                    }
                });
    }

    /**
     * Empty on purpose; the only click handled here is the back image, through onViewClicked.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Wired to the back image by the binding class and closes the screen.
     */
    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }
}
