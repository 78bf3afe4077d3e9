/*
 * Shows a paged list for the section given by the "type" extra, titled by the "name" extra, and
 * opens MessageDetailsActivity with the tapped item's article_id. getList requests one page at a
 * time and appends it to titles. Pull-to-refresh restarts from page 1, and scrolling to the end
 * asks for the next page. page, loading and noMore are shared between the scroll listener and the
 * response callbacks. page is raised before a request and rolled back when the request fails or
 * comes back empty, loading blocks overlapping scroll requests, and noMore stops paging after an
 * empty page.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.MessageAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Message;
import com.elvavex.android.model.MessageDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 文章列表（新闻资讯 / 平台公告 / 帮助中心）：extras "name"（标题）和 "type"（栏目 node_id：news、notice、help），
 * 分页读取 content/artlist，点一行打开 MessageDetailsActivity。
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.message_refresh_layout)
    SwipeRefreshLayout messageRefreshLayout;
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    @BindView(R.id.message_empty_tv)
    TextView messageEmptyTv;

    private String type;
    /**
     * Page to request next, starting at 1; getList rolls it back when a request fails or returns
     * nothing.
     */
    private int page = 1;
    private boolean loading = false;
    private boolean noMore = false;
    private List<MessageDataList> titles = new ArrayList<>();
    private MessageAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String name = intent.getStringExtra("name");
        baseTitleTxt.setText(MyjChineseConvertor.GetjChineseConvertor(this, TextUtils.isEmpty(name) ? "" : name));
        mLayoutManager = new LinearLayoutManager(this);
        messageRv.setLayoutManager(mLayoutManager);
        mAdapter = new MessageAdapter(titles, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions outside titles are ignored instead of indexing past the list.
                if (position < 0 || position >= titles.size()) {
                    return;
                }
                Intent detail = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                detail.putExtra("article_id", titles.get(position).getArticle_id());
                startActivity(detail);
            }
        });
        messageRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        messageRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging, so the first-page response clears titles before adding.
                // It also clears noMore, so scrolling can page again.
                page = 1;
                noMore = false;
                getList();
            }
        });
        messageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when all of these hold: the scroll is downward, no request is
                // running, paging has not ended, and the last item is visible. With 20 items, a
                // last visible position of 19 meets 19 and page 2 is requested.
                if (dy > 0 && !loading && !noMore
                        && mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    page++;
                    getList();
                }
            }
        });
        getList();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }

    private void getList() {
        if (!ConsUtils.isNetworkConnected(context)) {
            messageRefreshLayout.setRefreshing(false);
            // Undoes the increment made by the scroll listener, so the same page is asked for next
            // time; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            toast(getString(R.string.str_no_network));
            return;
        }
        loading = true;
        // The callbacks use this captured value rather than page, which the scroll listener or a
        // refresh may change while the request is in flight.
        final int pageIndex = page;
        String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        // The last argument is an MD5 of the values joined as text in the order PostData.android,
        // memberId, type, pageIndex, page size, PostData.key. That order differs from the argument
        // order, and any change to these parameters must be mirrored in it.
        RetrofitManager.builder().adsList(
                PostData.android,
                memberId,
                pageIndex,
                PostData.page_size_num,
                type,
                MD5.GetMD5Code(PostData.android + memberId + type + pageIndex + PostData.page_size_num + PostData.key)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message response) {
                        loading = false;
                        messageRefreshLayout.setRefreshing(false);
                        if ("success".equals(response.getResult())) {
                            // A successful first page replaces the list; later pages are appended.
                            if (pageIndex == 1) {
                                titles.clear();
                            }
                            List<MessageDataList> list = response.getData() == null ? null : response.getData().getList();
                            // A null or empty page marks the end: scroll loading stops and page
                            // returns to the last page that had data, so an empty page 3 leaves
                            // page at 2.
                            if (list == null || list.isEmpty()) {
                                noMore = true;
                                if (pageIndex > 1) {
                                    page = pageIndex - 1;
                                }
                            } else {
                                titles.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-success result also rolls page back and shows the server's
                            // message, leaving the list as it was.
                            if (pageIndex > 1) {
                                page = pageIndex - 1;
                            }
                            toast(response.getMsg());
                        }
                        messageEmptyTv.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request shows no message; it only restores loading, page, the
                        // spinner and the empty-text visibility.
                        loading = false;
                        if (pageIndex > 1) {
                            page = pageIndex - 1;
                        }
                        messageRefreshLayout.setRefreshing(false);
                        messageEmptyTv.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
