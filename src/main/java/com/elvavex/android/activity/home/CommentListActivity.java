/*
 * Shows a paged, filterable list of comments for one goods id. initViews wires the RecyclerView,
 * the scroll listener and pull-to-refresh, and initEvents then loads page 0 with no filter. Every
 * load goes through getCommentList, which signs the request, appends a successful page to the list
 * the adapter displays and rewrites the good, neutral and bad counters. The page index p and the
 * filter string result are shared by all loads. Tab clicks and refresh clear the list and reset p
 * before loading, while reaching the bottom increments p and loads with the current filter.
 */
package com.elvavex.android.activity.home;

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
import com.elvavex.android.activity.entity.CommentListEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.CommentListAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//评论列表
public class CommentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.good_tv)
    TextView goodTv;
    @BindView(R.id.neutral_tv)
    TextView neutralTv;
    @BindView(R.id.bad_tv)
    TextView badTv;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.comment_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager manager;
    private CommentListAdapter mAdapter;
    /**
     * Passed to the adapter when it is built, and only ever cleared or appended in place, never
     * reassigned. Each change is followed by notifyDataSetChanged.
     */
    private List<CommentListEntity.DataBean.ListBean> list = new ArrayList<>();
    private String goods_id;
    /**
     * Zero-based page index, sent as a string and hashed into the signature. It is incremented
     * before a bottom load and stepped back after a failed one, never below 0.
     */
    private int p = 0;
    /**
     * Current filter sent as the type parameter: empty for all, or good, neutral or bad as set by
     * the tabs. Refresh and bottom loads reuse it, so paging stays inside the chosen filter.
     */
    private String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("全部评价");
        // The goods id must arrive as the goodsId string extra. It is sent with every request and
        // is part of the signature.
        goods_id = getIntent().getExtras().getString("goodsId");

        manager = new LinearLayoutManager(this);
        commentRv.setLayoutManager(manager);
        // The all tab starts highlighted with the same red background, white text and 15 by 4
        // padding that changeTxt applies, matching the empty starting filter.
        allTv.setBackgroundResource(R.drawable.bg_comment_btn_red);
        allTv.setTextColor(getResources().getColor(R.color.white));
        allTv.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4), getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4));
        //滚动监听事件
        commentRv.addOnScrollListener(mOnScrollListener);
        mAdapter = new CommentListAdapter(list, this);
        commentRv.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Highlights tv1 and restores the other three to the normal style. It also resets p to 0 and
     * notifies the adapter, and because callers clear the list first, the old comments disappear
     * before the new filter loads. Padding is set after the backgrounds so that it takes effect
     * over them.
     */
    private void changeTxt(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        p = 0;
        mAdapter.notifyDataSetChanged();
        tv1.setBackgroundResource(R.drawable.bg_comment_btn_red);
        tv1.setTextColor(getResources().getColor(R.color.white));
        tv2.setBackgroundResource(R.drawable.bg_comment_btn);
        tv2.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        tv3.setBackgroundResource(R.drawable.bg_comment_btn);
        tv3.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        tv4.setBackgroundResource(R.drawable.bg_comment_btn);
        tv4.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        tv1.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4), getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4));
        tv2.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4), getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4));
        tv3.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4), getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4));
        tv4.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4), getResources().getDimensionPixelOffset(R.dimen.dimen_15), getResources().getDimensionPixelOffset(R.dimen.dimen_4));
    }

    @Override
    protected void initEvents() {
        getCommentList("");
    }

    @Override
    public void onClick(View v) {

    }

    private void getCommentList(String type) {
        // The loading indicator is hidden again in both the success callback and the error
        // callback.
        showloading(true);
        // The last argument is the MD5 of platform, goods id, user id, mobile, page and type,
        // followed by PostData.key, in the same order the values are sent. For page 2 filtered by
        // good, the page and type part reads "2good". Any change to the parameters must be made in
        // the hash as well. The request runs on the io scheduler, and the callbacks run on the
        // main thread because they touch views and the list.
        RetrofitManager.builder()
                .commentList(PostData.android, goods_id, SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(this, "USER_MOBILE"), p + "", type,
                        MD5.GetMD5Code(PostData.android + goods_id + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + p + type + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommentListEntity>() {
                    @Override
                    public void call(CommentListEntity commentListEntity) {
                        hideloadings();
                        // Only a "success" result appends the page and updates the counts; any
                        // other result hides the loading indicator and steps the page back.
                        if (commentListEntity.getResult().equals("success")) {
                            // The counters are rewritten on every successful page, whatever its
                            // page number.
                            CommentListEntity.DataBean.NumberBean data = commentListEntity.getData().getNumber();
                            // Pages accumulate here. Only the callers reset the list, by clearing
                            // it before they load.
                            list.addAll(commentListEntity.getData().getList());
                            mAdapter.notifyDataSetChanged();
                            goodTv.setText("好评( " + data.getGood() + " )");
                            neutralTv.setText("中评( " + data.getNeutral() + " )");
                            badTv.setText("差评( " + data.getBad() + " )");
                        } else if (p > 0) {
                            p--;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the loading indicator is hidden and the page steps back; list
                        // and counts stay as they were.
                        hideloadings();
                        // Example: a failed load of page 3 leaves p at 2, so the next bottom
                        // scroll asks for page 3 again. A failed page 0 leaves p at 0.
                        if (p > 0) {
                            p--;
                        }
                    }
                });
    }

    /**
     * 滚动监听
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Triggers when scrolling stops with the last item visible. With an empty adapter the
            // layout manager reports -1, so -1 + 1 equals the count of 0 and a load is triggered
            // as well.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                //表示滚动到了最后一个item
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        p++;
                        getCommentList(result);
                    }
                });
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void onRefresh() {
        // Keeps the current filter and starts again from page 0. The refresh spinner is turned off
        // as soon as the request starts; the loading indicator from getCommentList covers the
        // wait.
        p = 0;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getCommentList(result);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Back finishes the activity. Each tab clears the list and restyles the tabs through
     * changeTxt, which also resets p. It then stores its filter in result, so later paging and
     * refresh reuse it, and loads page 0.
     */
    @OnClick({R.id.base_back_img, R.id.all_tv, R.id.good_tv, R.id.neutral_tv, R.id.bad_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.all_tv:
                list.clear();
                changeTxt(allTv, goodTv, neutralTv, badTv);
                result = "";
                getCommentList(result);
                break;
            case R.id.good_tv:
                list.clear();
                changeTxt(goodTv, allTv, neutralTv, badTv);
                result = "good";
                getCommentList(result);
                break;
            case R.id.neutral_tv:
                list.clear();
                changeTxt(neutralTv, allTv, goodTv, badTv);
                result = "neutral";
                getCommentList(result);
                break;
            case R.id.bad_tv:
                list.clear();
                changeTxt(badTv, allTv, goodTv, neutralTv);
                result = "bad";
                getCommentList(result);
                break;
        }
    }
}
