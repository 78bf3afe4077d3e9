/*
 * Shows a two-column grid of goods for one category, fetched page by page with a signed search
 * request and re-sorted by four header tabs. initViews reads the title and type from the launching
 * Intent and starts the first load. initEvents builds goodsList and the adapter over it, and every
 * later load goes through initData. The fields page, statesOrder and type are shared state.
 * Sort-tab clicks and pull-to-refresh reset page to 1 and reload, while scrolling to the bottom
 * increments page and appends the result.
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
import android.view.View;
import android.widget.Button;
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
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.widget.GridSpacingItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeTypeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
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
    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.te_store_time)
    TextView teStoreTime;
    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.te_store_monetory)
    TextView teStoreMonetory;
    @BindView(R.id.three_img)
    ImageView threeImg;
    @BindView(R.id.te_store_price)
    TextView teStorePrice;
    @BindView(R.id.four_img)
    ImageView fourImg;
    /**
     * Intent that launched this screen; initViews reads its "cat_name" and "is_brand_goods"
     * extras.
     */
    Intent intent;
    /**
     * Backing list handed to mAdapter in initEvents; initData clears and refills this same
     * instance and then notifies the adapter.
     */
    private List<HomeTypeModelDataGoodsList> goodsList;
    private GridLayoutManager mLayoutManager;
    private HomeTypeAdapter mAdapter;
    /**
     * Sort clause sent with every request. It starts as "buy_count desc" and is replaced by each
     * sort-tab click, so refresh and load-more keep the current sort.
     */
    public String statesOrder = "buy_count desc";
    /**
     * Click counters for the time, number, monetory and price tabs; their parity picks ascending
     * (odd) or descending (even). A click on one tab resets the other three to 1, so each tab
     * starts over when it is selected again.
     */
    int tag1 = 1, tag2 = 1, tag3 = 1, tag4 = 1;
    HomeTypeModel homeTypeModel;
    /**
     * One-based number of the last requested page; load-more increments it before requesting.
     */
    int page = 1;
    /**
     * Filter taken from the "is_brand_goods" extra and passed as the typename argument of every
     * request.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_type);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    /**
     * Loads one page with the given sort and type. The response is observed on the main thread, so
     * goodsList, the adapter and the views are only touched there.
     */
    private void initData(int pageNews, String order, String typename) {
        // Without a network the request is skipped. The refresh spinner stops, and a failed
        // load-more page is stepped back so the next bottom scroll asks for it again.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(R.string.str_no_network);
            swipeRefreshLayout_home.setRefreshing(false);
            // Steps back only while page still equals the requested page, so a page reset to 1 by
            // a refresh or sort click in the meantime is left alone. Example: a scroll makes page
            // 3, the load fails, page becomes 2, and the next bottom scroll requests 3 again.
            if (pageNews > 1 && page == pageNews) page--;
            return;
        }
        showloading(true);
        // The last argument is the MD5 of platform, type, order, page, page size and PostData.key
        // concatenated in that order. Changing any request argument therefore also changes the
        // hash input, and the two must be kept in step.
        RetrofitManager.builder().getHomeTypeSearch(PostData.android, typename, order, pageNews, PostData.page_size_num, MD5.GetMD5Code(PostData.android + typename + order + pageNews + PostData.page_size_num + PostData.key)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HomeTypeModel>() {
            @Override
            public void call(HomeTypeModel homeModel) {
                hideloadings();
                swipeRefreshLayout_home.setRefreshing(false);
                // Keeps the latest response in the field.
                homeTypeModel = homeModel;
                if ("success".equals(homeTypeModel.getResult())) {
                    // Page 1 means a fresh load (start, refresh or sort change), so the old rows
                    // are dropped before the new ones are added.
                    if (pageNews == 1) {
                        goodsList.clear();
                    }
                    // An empty page adds nothing, but the adapter is still notified, which also
                    // shows the cleared list when page 1 comes back empty.
                    if (homeTypeModel.getData().getList().size() > 0) {
                        goodsList.addAll(homeTypeModel.getData().getList());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On any result other than "success" the server message is converted and
                    // toasted; goodsList and page stay as they were.
                    toast(MyjChineseConvertor.GetjChineseConvertor(HomeTypeActivity.this, homeTypeModel.getMsg()));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors stop the indicators, step a failed load-more page back and leave the list
                // as it was.
                hideloadings();
                swipeRefreshLayout_home.setRefreshing(false);
                if (pageNews > 1 && page == pageNews) page--;
            }
        });
    }


    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are first set
        // to its minimum size.
        Drawable drawable_img11 = getResources().getDrawable(R.mipmap.image_break);
        drawable_img11.setBounds(0, 0, drawable_img11.getMinimumWidth(), drawable_img11.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable_img11, null, null, null);
        intent = getIntent();
        // The title is the "cat_name" extra passed through the Chinese converter.
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(HomeTypeActivity.this, intent.getStringExtra("cat_name")));
        type = intent.getStringExtra("is_brand_goods");
        // This runs before initEvents creates goodsList and mAdapter. The response is delivered later
        // on the main thread, after both exist.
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
        // Two vertical columns; the decoration is also given 2 so that its spacing matches the
        // span count.
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        grid_recycler.setLayoutManager(mLayoutManager);
        grid_recycler.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dimen_2), false));
        grid_recycler.setHasFixedSize(true);
        grid_recycler.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout_home.setOnRefreshListener(this);
        // Attaches the load-more trigger defined in mOnScrollListener.
        grid_recycler.addOnScrollListener(mOnScrollListener);
        goodsList = new ArrayList<>();
        mAdapter = new HomeTypeAdapter(goodsList, context);
        grid_recycler.setAdapter(mAdapter);

    }

    /**
     * Handles the back button and the four sort tabs. Each tab highlights its own label and
     * indicator and sets its sort arrow. It then resets the other three arrows and counters and
     * reloads from page 1 with the new statesOrder.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                // When WelcomeActivitys.imgClick is set, MainActivity is opened on tab 0 before
                // this screen closes; defaultFinish runs in both cases.
                if (WelcomeActivitys.imgClick) {
                    Intent intent = new Intent(HomeTypeActivity.this, MainActivity.class);
                    intent.putExtra("select_tab", 0);
                    startActivity(intent);
                    finish();
                }
                defaultFinish();
                break;
            case R.id.linner_store_time:
                setTextColor(teStoreTime, teStoreNumber, teStorePrice, teStoreMonetory);
                setLine(twoImg, oneImg, threeImg, fourImg);
                // Incremented before the check, so the first click (1 to 2) gives "red_mbcoin
                // desc" and the second (2 to 3) gives "red_mbcoin asc".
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
                // Checked before incrementing, so the first click on this tab gives "buy_count
                // asc" and the second gives "buy_count desc".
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
                // Incremented first, like the time tab: the first click gives "last_modify desc"
                // and the second gives "last_modify asc".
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
                // Incremented first: the first click gives "price desc" and the second gives
                // "price asc".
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
        }
    }

    /**
     * Colors the first label new_red and the other three with the normal text color; callers pass
     * the selected tab's label first.
     */
    private void setTextColor(TextView one, TextView two, TextView three, TextView four) {
        one.setTextColor(getResources().getColor(R.color.new_red));
        two.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        three.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        four.setTextColor(getResources().getColor(R.color.text_color_normal_333));
    }

    /**
     * Shows only the first indicator image and hides the other three; callers pass the selected
     * tab's image first.
     */
    private void setLine(ImageView one, ImageView two, ImageView three, ImageView four) {
        one.setVisibility(View.VISIBLE);
        two.setVisibility(View.GONE);
        three.setVisibility(View.GONE);
        four.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag, so a later HomeTypeActivity's back button opens MainActivity
        // only if the flag is set again.
        WelcomeActivitys.imgClick = false;
    }

    /**
     * Pull-to-refresh reloads page 1 with the current sort, which replaces the whole list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        initData(page, statesOrder, type);
    }

    /**
     * Load-more trigger: when scrolling stops with the last item visible, the next page is
     * requested.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 判断是否到达底部,是则加载更多
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                // Example: with 20 items the last index is 19, and 19 + 1 == 20 fires the load.
                // With no items findLastVisibleItemPosition returns -1, so the check also passes.
                // The increment and request run in a posted Runnable after the scroll callback
                // returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        initData(page, statesOrder, type);
                    }
                });
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
