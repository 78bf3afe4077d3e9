/*
 * Shows a two-column grid of goods, fetched page by page from the home-type search endpoint. The
 * results are filtered by a string from the launching intent or the search box, and ordered by one
 * of four sortable header columns. Every load goes through initData, which cancels any request
 * still in flight, signs the parameters and, on success, either replaces the list (page 1) or
 * appends to it. Header clicks, pull-to-refresh and both search triggers restart at page 1, while
 * stopping a scroll at the last item asks for page + 1. goodsList is shared with the adapter, so
 * it is only changed in place and followed by notifyDataSetChanged, never reassigned.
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.activity.WelcomeActivitys;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.HomeTypeAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.HomeTypeModel;
import com.elvavex.android.model.data.HomeTypeModelDataGoodsList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.widget.GridSpacingItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页列表搜索
 */

public class HomeTypeSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.linner_store_time)
    LinearLayout linner_store_time;
    @BindView(R.id.btn_store_time_sort)
    Button btn_store_time_sort;
    @BindView(R.id.swipeRefreshLayout_home)
    SwipeRefreshLayout swipeRefreshLayout_home;
    @BindView(R.id.linner_store_number)
    LinearLayout linner_store_number;
    @BindView(R.id.btn_store_number_sort)
    Button btn_store_number_sort;
    @BindView(R.id.linner_store_monetory)
    LinearLayout linner_store_monetory;
    @BindView(R.id.btn_store_monetory)
    Button btn_store_monetory;
    @BindView(R.id.linner_store_price)
    LinearLayout linner_store_price;
    @BindView(R.id.btn_store_price)
    Button btn_store_price;
    @BindView(R.id.grid_recycler)
    SwipeMenuRecyclerView grid_recycler;
    @BindView(R.id.te_store_number)
    TextView teStoreNumber;
    @BindView(R.id.te_store_time)
    TextView teStoreTime;
    @BindView(R.id.te_store_monetory)
    TextView teStoreMonetory;
    @BindView(R.id.te_store_price)
    TextView teStorePrice;
    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.three_img)
    ImageView threeImg;
    @BindView(R.id.four_img)
    ImageView fourImg;
    Intent intent;
    HomeTypeModel homeTypeModel;
    private HomeTypeAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private List<HomeTypeModelDataGoodsList> goodsList;
    /**
     * Parity counters, one per header column, that decide ascending or descending on the next
     * click; clicking one column resets the other three to 1, so each column restarts from the
     * same direction.
     */
    int tag1 = 1;
    int tag2 = 1;
    int tag3 = 1;
    int tag4 = 1;
    /**
     * Order clause sent with every request; it starts as the descending buy_count order, before
     * any header is clicked.
     */
    public String statesOrder = "buy_count desc";
    /**
     * Highest page whose response carried items; scroll loads request page + 1 from it, and it is
     * raised only inside the success callback.
     */
    int page = 1;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.ed_user_search_shop)
    EditText ed_user_search_shop;
    /**
     * Filter sent as the typename parameter: first the is_brand_goods intent extra, then "name="
     * plus the search text once a search is made.
     */
    String type = "";
    private String content;
    /**
     * Latest request, kept so that a new load or onDestroy can unsubscribe it and stop its
     * callback from writing into goodsList.
     */
    private Subscription subscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_type_search);
        // Binding has to come before initViews and initEvents, because both read the bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    /**
     * Requests one page. Without a network it shows a toast and stops the refresh indicator, and
     * neither the page counter nor the list is touched.
     */
    private void initData(final int pageNews, String order, String typename) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(R.string.str_no_network);
            swipeRefreshLayout_home.setRefreshing(false);
        } else {
            showloading(true);
            // Dropping the previous subscription means only the newest request's result reaches
            // the list, so a fast second sort click is not overwritten by an older, slower
            // response.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // The signature is an MD5 of the platform tag, filter, order, page, page size and
            // PostData.key, concatenated in that order; changing any argument here needs the same
            // change in the hash input.
            subscription = RetrofitManager.builder().getHomeTypeSearch(PostData.android, typename, order, pageNews, PostData.page_size_num, MD5.GetMD5Code(PostData.android + typename + order + pageNews + PostData.page_size_num + PostData.key))
                    .
                            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Action1<HomeTypeModel>() {
                                @Override
                                public void call(HomeTypeModel get_userinfos) {
                                    hideloadings();
                                    swipeRefreshLayout_home.setRefreshing(false);
                                    homeTypeModel = get_userinfos;
                                    if ("success".equals(homeTypeModel.getResult())) {
                                        // Page 1 replaces the list; clearing here in the callback
                                        // keeps the old items visible until the new ones arrive
                                        // for refreshes and sort changes.
                                        if (pageNews == 1) {
                                            goodsList.clear();
                                        }
                                        // An empty page leaves page unchanged, so a later load
                                        // asks for the same number again: after page 3 returns
                                        // nothing, page stays 2 and the next scroll load requests
                                        // page 3 once more.
                                        if (homeTypeModel.getData().getList().size() > 0) {
                                            goodsList.addAll(homeTypeModel.getData().getList());
                                            page = pageNews;
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // A non-success result shows the server's message and
                                        // keeps the current list and page.
                                        toast(homeTypeModel.getMsg());
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Request or parse failures only stop the indicators and
                                    // toast; page and list stay as they were.
                                    hideloadings();
                                    swipeRefreshLayout_home.setRefreshing(false);
                                    toast("网络异常，请稍后重试");
                                }
                            });

        }
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // before it is placed on the left of the close button.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        intent = getIntent();
        type = intent.getStringExtra("is_brand_goods");
        // This request goes out before initEvents creates goodsList and mAdapter. The callback runs
        // later on the main thread, after onCreate has finished.
        initData(page, statesOrder, type);
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        linner_store_time.setOnClickListener(this);
        swipeRefreshLayout_home.setOnRefreshListener(this);
        linner_store_number.setOnClickListener(this);
        linner_store_monetory.setOnClickListener(this);
        linner_store_price.setOnClickListener(this);
        // Two columns, matching the span count given to GridSpacingItemDecoration below.
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        grid_recycler.setLayoutManager(mLayoutManager);
        grid_recycler.setHasFixedSize(true);//如果Item够简单，高度是确定的，打开FixSize将提高性能。
        grid_recycler.setItemAnimator(new DefaultItemAnimator());//设置Item默认动画，加也行，不加也行。
        grid_recycler.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dimen_3), false));
        grid_recycler.setNestedScrollingEnabled(false);
        swipeRefreshLayout_home.setOnRefreshListener(this);
        grid_recycler.addOnScrollListener(mOnScrollListener);
        // The list is created once and handed to the adapter; later code only clears it or adds to
        // it, so the adapter keeps seeing the same instance.
        goodsList = new ArrayList<>();
        mAdapter = new HomeTypeAdapter(goodsList, context);
        grid_recycler.setAdapter(mAdapter);
        btn_search.setOnClickListener(this);
        // The number column starts highlighted, matching the default buy_count desc order.
        setTextColor(teStoreNumber, teStoreTime, teStorePrice, teStoreMonetory);
        ed_user_search_shop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ismatather = false;
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = ed_user_search_shop.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        page = 1;
                        type = "name=" + ed_user_search_shop.getText().toString();
                        initData(page, statesOrder, type);
                        // Clearing right after starting the request empties the grid while it
                        // loads; the page-1 callback clears again before adding results.
                        goodsList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Every search action, with or without text, is reported as handled.
                    ismatather = true;
                }
                return ismatather;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each header case highlights its label and underline, sets its arrow, reloads page 1
            // with the new order, and resets the other arrows and counters. This case increments
            // before checking parity: from tag1 = 1, the first click makes it 2 and sorts
            // red_mbcoin desc, and the second makes it 3 and sorts asc.
            case R.id.linner_store_time:
                setTextColor(teStoreTime, teStoreNumber, teStorePrice, teStoreMonetory);
                setLine(twoImg, oneImg, threeImg, fourImg);
                tag1++;
                if (tag1 % 2 == 1) {
                    btn_store_time_sort.setBackgroundResource(R.mipmap.xia);
                    statesOrder = "red_mbcoin asc";

                } else {
                    btn_store_time_sort.setBackgroundResource(R.mipmap.shang);
                    statesOrder = "red_mbcoin desc";
                }
                page = 1;
                initData(page, statesOrder, type);
                btn_store_number_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_monetory.setBackgroundResource(R.mipmap.paixu);
                btn_store_price.setBackgroundResource(R.mipmap.paixu);
                tag2 = 1;
                tag3 = 1;
                tag4 = 1;
                break;
            case R.id.linner_store_number:
                setTextColor(teStoreNumber, teStoreMonetory, teStorePrice, teStoreTime);
                setLine(oneImg, threeImg, twoImg, fourImg);
                // Parity is checked before incrementing here, so from tag2 = 1 the first click
                // sorts buy_count asc and the second desc, the reverse of the other three columns.
                if (tag2 % 2 == 1) {
                    page = 1;
                    btn_store_number_sort.setBackgroundResource(R.mipmap.xia);
                    statesOrder = "buy_count asc";
                    initData(page, statesOrder, type);
                } else {
                    page = 1;
                    btn_store_number_sort.setBackgroundResource(R.mipmap.shang);
                    statesOrder = "buy_count desc";
                    initData(page, statesOrder, type);
                }
                tag2++;
                btn_store_time_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_monetory.setBackgroundResource(R.mipmap.paixu);
                btn_store_price.setBackgroundResource(R.mipmap.paixu);
                tag1 = 1;
                tag3 = 1;
                tag4 = 1;
                break;
            case R.id.linner_store_monetory:
                setTextColor(teStoreMonetory, teStoreNumber, teStorePrice, teStoreTime);
                setLine(threeImg, oneImg, twoImg, fourImg);
                // Increment first: tag3 goes from 1 to 2 on the first click, giving last_modify
                // desc.
                tag3++;
                if (tag3 % 2 == 1) {
                    page = 1;
                    btn_store_monetory.setBackgroundResource(R.mipmap.xia);
                    statesOrder = "last_modify asc";
                    initData(page, statesOrder, type);
                } else {
                    page = 1;
                    btn_store_monetory.setBackgroundResource(R.mipmap.shang);
                    statesOrder = "last_modify desc";
                    initData(page, statesOrder, type);
                }
                btn_store_time_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_number_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_price.setBackgroundResource(R.mipmap.paixu);
                tag1 = 1;
                tag2 = 1;
                tag4 = 1;
                break;
            case R.id.linner_store_price:
                setTextColor(teStorePrice, teStoreNumber, teStoreTime, teStoreMonetory);
                setLine(fourImg, oneImg, twoImg, threeImg);
                // As with tag1 and tag3, the first click from 1 gives price desc.
                tag4++;
                if (tag4 % 2 == 1) {
                    page = 1;
                    btn_store_price.setBackgroundResource(R.mipmap.xia);
                    statesOrder = "price asc";
                    initData(page, statesOrder, type);
                } else {
                    page = 1;
                    btn_store_price.setBackgroundResource(R.mipmap.shang);
                    statesOrder = "price desc";
                    initData(page, statesOrder, type);
                }
                btn_store_time_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_number_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_monetory.setBackgroundResource(R.mipmap.paixu);
                tag1 = 1;
                tag2 = 1;
                tag3 = 1;
                break;
            case R.id.imag_button_close:
                // When the welcome screen's flag is set, MainActivity is started on tab 0 before
                // closing; defaultFinish runs in both cases.
                if (WelcomeActivitys.imgClick) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("select_tab", 0);
                    startActivity(intent);
                    finish();
                }
                defaultFinish();
                break;
            case R.id.btn_search:
                // Same as the keyboard search action: empty text is ignored; otherwise the filter
                // becomes "name=" plus the text, and page 1 is reloaded with the current order.
                if (!TextUtils.isEmpty(ed_user_search_shop.getText().toString())) {
                    page = 1;
                    type = "name=" + ed_user_search_shop.getText().toString();
                    initData(page, statesOrder, type);
                    goodsList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Colors the first argument new_red and the other three with the normal text color; only which
     * view comes first matters.
     */
    private void setTextColor(TextView one, TextView two, TextView three, TextView four) {
        one.setTextColor(getResources().getColor(R.color.new_red));
        two.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        three.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        four.setTextColor(getResources().getColor(R.color.text_color_normal_333));
    }

    /**
     * Shows the first image and hides the other three, marking the selected column.
     */
    private void setLine(ImageView one, ImageView two, ImageView three, ImageView four) {
        one.setVisibility(View.VISIBLE);
        two.setVisibility(View.GONE);
        three.setVisibility(View.GONE);
        four.setVisibility(View.GONE);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 滑动停止且已到最后一项时加载下一页
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && (mLayoutManager.findLastVisibleItemPosition() + 1) == mAdapter.getItemCount()) {
                // Posting runs the request after the scroll callback returns. Every
                // qualifying stop asks for the next page, even if the previous one came back
                // empty.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // page and statesOrder are read when the runnable runs, not when it was
                        // posted.
                        initData(page + 1, statesOrder, type);
                    }
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag that the close button reads, so it applies only until this screen is
        // destroyed.
        WelcomeActivitys.imgClick = false;
        // Unsubscribing keeps a late response from touching the views and adapter of a destroyed
        // activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current order and filter; the old items stay
        // until the success callback clears them.
        page = 1;
        initData(page, statesOrder, type);
    }
}
