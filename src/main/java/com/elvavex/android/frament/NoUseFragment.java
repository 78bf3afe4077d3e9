/*
 * Lists the current user's coupons of one category, chosen by the "type" argument, in pages
 * fetched through RetrofitManager with RxJava. The inflated view is cached and reused when the
 * view is re-created; onDestroyView cancels a running request and flags a reload that onCreateView
 * performs on reattach. Pull-to-refresh restarts at page 1, and reaching the last item while idle
 * requests the next page, with isLoading and hasMore preventing extra requests. Pages accumulate
 * in mList, which the adapter receives, and an empty-state layout shows when nothing has loaded.
 */
package com.elvavex.android.frament;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.CouponNoUseAdapter;
import com.elvavex.android.activity.entity.CouponListEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NoUseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.no_coupon_lay)
    LinearLayout noCouponLay;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the inflated layout across onDestroyView/onCreateView cycles, so the list and its data
     * are not rebuilt.
     */
    private View view = null;



    private CouponNoUseAdapter mAdapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Pages are appended here and the same list instance is given to the adapter; it is cleared
     * only when a successful page-1 response arrives.
     */
    private List<CouponListEntity.DataBean.ListBean> mList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    private String type;
    private String ispast;
    private String isvalid;
    /**
     * True from the start of a request until its success or error callback runs, or until
     * onDestroyView cancels it.
     */
    private boolean isLoading = false;
    /**
     * Turns false once a page comes back shorter than pageSize, which stops the scroll listener
     * from asking for more.
     */
    private boolean hasMore = true;
    /**
     * Set only when onDestroyView cancelled a running request, so the reattached view repeats it
     * for the same page.
     */
    private boolean reloadPending = false;
    /**
     * The running request; it is unsubscribed before a new one starts, so only the latest response
     * reaches the list.
     */
    private Subscription subscription;

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view != null) {
            if (view != null) {
                // The cached view may still be attached to its old container, and it must be
                // detached before being returned, or adding it again fails because it already has
                // a parent.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                // views were unbound in onDestroyView
                unbinder = ButterKnife.bind(this, view);
                if (reloadPending) {
                    reloadPending = false;
                    findByData();
                }
            } else {
                return view;
            }
        } else {
            view = inflater.inflate(R.layout.fragment_no_use, null);
            unbinder = ButterKnife.bind(this, view);
            initViews();
            initEvents();
        }
        return view;
    }

    protected void initViews() {
        // The type argument is required, because findByData switches on it.
        type = getArguments().getString("type");
        findByData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void initEvents() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeMenuRecyclerView.setLayoutManager(linearLayoutManager);// 布局管理器。
        swipeRefreshLayout.setOnRefreshListener(this);// 刷新监听。
        swipeMenuRecyclerView.addOnScrollListener(mOnScrollListener);
        mAdapter = new CouponNoUseAdapter(null);
        swipeMenuRecyclerView.setAdapter(mAdapter);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Example: with 10 items, the last visible position 9 satisfies 9 + 1 == 10, so the
            // next page is requested only if no load is running and more pages are expected.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && linearLayoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()
                    && !isLoading && hasMore) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // State is checked again because a refresh or another scroll may have
                        // started a request before this runnable ran.
                        if (isLoading || !hasMore) {
                            return;
                        }

                        page++;
                        findByData();

                        mAdapter.notifyDataSetChanged();
                    }
                });

            }


        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private void findByData() {
        // "1" asks for valid coupons, "2" for invalid ones and "3" for expired ones; any other
        // value keeps the previous ispast and isvalid.
        switch (type) {
            case "1":
                ispast = "";
                isvalid = "true";
                break;
            case "2":
                ispast = "";
                isvalid = "false";
                break;
            case "3":
                ispast = "true";
                isvalid = "";
                break;
        }

        if (subscription != null) {
            subscription.unsubscribe();
        }
        isLoading = true;
        // The sign is the MD5 of the same values in parameter order followed by PostData.key. The
        // request runs on the io scheduler and its results are delivered on the main thread.
        subscription = RetrofitManager.builder()
                .getCouponList(PostData.android,
                        ispast,
                        isvalid,
                        SharePreferencesUtil.getStr(getActivity(), "USER_ID"),
                        SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"),
                        page,
                        pageSize,
                        MD5.GetMD5Code(PostData.android + ispast + isvalid + SharePreferencesUtil.getStr(getActivity(), "USER_ID") +
                                SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + page + pageSize + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CouponListEntity>() {
            @Override
            public void call(CouponListEntity couponListEntity) {
                EZLogger.i("couponList:", couponListEntity.toString());
                if ("success".equals(couponListEntity.getResult())) {
                    // A page-1 result replaces the list, which covers both the first load and
                    // pull-to-refresh.
                    if (page == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if (couponListEntity.getData().getList().size() > 0) {
                        mList.addAll(couponListEntity.getData().getList());
                    }
                    // With pageSize 10, a full page of 10 keeps paging on, while 7 items mark the
                    // last page.
                    hasMore = couponListEntity.getData().getList().size() >= pageSize;

                    if (mList.size() == 0) {
                        noCouponLay.setVisibility(View.VISIBLE);
                    } else {
                        noCouponLay.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(mList);
                    mAdapter.setType(type);
                } else {
                    toast(couponListEntity.getMsg());
                }

                // Cleared in both branches, so a server-side failure does not block later scroll
                // loads.
                isLoading = false;
                hideloadings();
            }
        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                isLoading = false;
                                toast(getString(R.string.str_no_network));
                                hideloadings();
                                // Moving the page back lets the next scroll retry the same page.
                                if (page > 1) page--;
                            }
                        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a request still running is cancelled and flagged for reload; a finished one needs
        // nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            isLoading = false;
            reloadPending = true;
        }
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page = 1;
        findByData();
        // The spinner is hidden at once rather than when the response arrives; isLoading tracks
        // the actual request.
        swipeRefreshLayout.setRefreshing(false);
    }
}
