/*
 * Lists the user's messages page by page in a RecyclerView. artlist asks RetrofitManager for one
 * page on an IO thread and handles the reply on the main thread. For page 1 it clears the list,
 * and for any page it appends the items returned. Scrolling to the last row increments the shared
 * page field and requests that page, and pull-to-refresh resets page to 1. A failed request for
 * the newest page steps page back, so the same page is asked for again. Every list change goes
 * through messageDataListList, which the adapter holds by reference.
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
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.MessageHomeAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.MessageHome;
import com.elvavex.android.model.MessageHomeDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.imag_button_close)
    Button imag_button_close;


    Intent intent;
    /**
     * Highest page requested so far, starting at 1; each artlist callback compares its own page
     * argument with this value.
     */
    int page = 1;
    MessageHome message;
    /**
     * Backing list shared with messageAdapter. It is assigned once in initViews and then changed
     * in place, so notifyDataSetChanged sees each change.
     */
    List<MessageHomeDataList> messageDataListList;
    MessageHomeAdapter messageAdapter;

                @BindView(R.id.swipeMenuRecyclerView)
                SwipeMenuRecyclerView recyclerview;

                @BindView(R.id.swipeRefreshLayout)
                SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        // Runs after initViews has created the list and adapter that the response callback writes
        // into.
        artlist(page);
    }
    /**
     * Created in initViews and read by the scroll listener to find the last visible row.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * The page parameter hides the field, so the callbacks know which page they answer even after
     * the field has moved on.
     */
    private void artlist(final int page) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            // The sign is the MD5 of client, user id, mobile, page, page size and PostData.key
            // concatenated without separators. For page 2 the text is client + user id + mobile +
            // "2" + page size + key.
            RetrofitManager.builder().messageList(PostData.android,
                    SharePreferencesUtil.getStr(this,"USER_ID"),
                    SharePreferencesUtil.getStr(this,"USER_MOBILE"),
                    page,
                    PostData.page_size_num,
                    MD5.GetMD5Code(PostData.android+
                            SharePreferencesUtil.getStr(this,"USER_ID")+
                            SharePreferencesUtil.getStr(this,"USER_MOBILE")+
                            page+PostData.page_size_num+
                            PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<MessageHome>() {
                        @Override
                        public void call(MessageHome entity) {
                            EZLogger.i("checkMobild:", entity.toString());
                            hideloadings();
                            message = entity;

                            if ("success".equals(message.getResult())) {
                                // A reply for a page beyond the current field is dropped. For
                                // example, page 3 is in flight and a refresh sets the field to 1;
                                // when page 3's result arrives, 3 > 1, so it is ignored.
                                if (page > MessageHomeActivity.this.page) {
                                    return;
                                }
                                //判断是不是第一次加载
                                if (page == 1) {
                                    // Clearing only for page 1 makes a refresh replace the list,
                                    // while later pages append to it.
                                    messageDataListList.clear();
                                }
                                // An empty page leaves the list and adapter untouched and does not
                                // step page back.
                                if (message.getData().getList().size() > 0) {
                                    messageDataListList.addAll(message.getData().getList());
                                    messageAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The server's msg is shown as is, without the Chinese conversion
                                // used for the title.
                                toast(message.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                            // The page steps back only when the failure is for the newest page and
                            // that page is past 1. A failed page-4 request leaves page at 3, so
                            // the next scroll to the end asks for page 4 again.
                            if (page > 1 && page == MessageHomeActivity.this.page) {
                                MessageHomeActivity.this.page--;
                            }
                            // Every error, whatever its cause, is reported with the no-network
                            // text.
                            toast(getString(R.string.str_no_network));
                        }
                    });
        }
    }
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The check runs only when scrolling stops, so one fling to the end starts one
            // request.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) { //当屏幕停止滚动
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                int totalCount = messageAdapter.getItemCount();
                // Passes when the last adapter row is visible; with 20 items the last visible
                // position must be 19. On an empty list, findLastVisibleItemPosition returns -1,
                // so the check passes as well.
                if ((lastVisibleItemPosition + 1) == totalCount) {
                    // Posting runs the page change and the request on a later pass of the main
                    // loop, not inside the scroll callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The field is incremented before the call, so artlist receives the
                            // new value and its callbacks compare against it.
                            page++;
                            artlist(page);
                            messageAdapter.notifyDataSetChanged();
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


    @Override
    protected void initViews() {
        intent = getIntent();

        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"消息中心"));
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable,null,null,null);
        imag_button_close.setVisibility(View.VISIBLE);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.addOnScrollListener(mOnScrollListener);

        // The list is created before the adapter because the adapter keeps this same instance and
        // the response callback fills it.
        messageDataListList = new ArrayList<MessageHomeDataList>();
        messageAdapter = new MessageHomeAdapter(messageDataListList,this);
        recyclerview.setAdapter(messageAdapter);
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Resetting page makes any later page still in flight stale. The spinner is hidden at
        // once, not when the reload finishes, because artlist returns as soon as it subscribes.
        page = 1;
        artlist(page);
        mSwipeRefreshLayout.setRefreshing(false);
    }


}
