/*
 * Shows the signed-in user's orders as a paged list in a pull-to-refresh scroll view, filtered by
 * order status, and lets the user act on each order. The fragment arguments supply filter and
 * user_online. The six tab views each rewrite filter, reset page to 1 and call findByData, which
 * fetches one signed page and either replaces or extends listBeans before installing a fresh
 * OrderRuleAdapter. Each order row nests an OrderRuleAdapterMall for its items. Row buttons call
 * cancel, recv or remove, start payment, or open the logistics or comment screens; cancel, recv,
 * remove and a successful zero-amount payment all reload page 1. An OrderEvent carrying
 * "orderRefresh" also reloads page 1; the EventBus subscription is made on the first view
 * inflation and dropped in onDestroy.
 */
package com.elvavex.android.frament;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elvavex.android.R;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.activity.entity.CreateOrderNewEntity;
import com.elvavex.android.activity.entity.OrderListEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.usercenter.OrderDetailActivty;
import com.elvavex.android.activity.usercenter.WuliuActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.view.DividerItemDecoration;
import com.elvavex.android.widget.ChoiceDialog;
import com.elvavex.android.widget.CustomRecyclerView;
import com.elvavex.android.widget.DialogOneButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own listener for both pull directions of the scroll view and for clicks on all six
 * status tabs, so every reload path ends in findByData.
 */
public class OrderOnLineFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView>, View.OnClickListener {

    /**
     * One-based page number sent with each list request. A pull-up increments it before fetching,
     * and an offline or failed fetch rolls it back when it is above 1, so page 3 failing returns
     * it to 2. Every tab change, event or successful order action resets it to 1.
     */
    int page = 1;

    /**
     * Status tabs, wired by onClick as main_img0 to the empty filter, main_img1 to "waitpay",
     * main_img4 to "waitdly", main_img2 to "waitrecv", main_img3 to "waitcmt" and main_img5 to
     * "waittrade".
     */
    TextView main_img0;
    TextView main_img1;
    TextView main_img4;
    TextView main_img2;
    TextView main_img3;
    TextView main_img5;

    /**
     * Indicator lines under the tabs, passed first to getHideLine in pairs: lineAll with
     * main_img0, lineOne with main_img1, lineTwo with main_img4, lineThree with main_img2,
     * lineFour with main_img3 and line_five with main_img5.
     */
    TextView lineAll;
    TextView lineOne;
    TextView lineTwo;
    TextView lineThree;
    TextView lineFour;
    TextView line_five;

    PullToRefreshScrollView mPullRefreshScrollView;

    /**
     * Rebuilt around the same listBeans list after every successful fetch, so this field always
     * points at the adapter currently attached to swipeMenuRecyclerView.
     */
    private OrderRuleAdapter orderRuleAdapter;

    /**
     * Read from the arguments, sent as a request field and passed to the adapter as mType, where
     * the value "shop_online" hides both action buttons on every row.
     */
    String user_online;
    /**
     * Current status filter, read by findByData for the request and by the adapter on each bind
     * and click. It must not be null, because switch on a null String throws NullPointerException.
     */
    public String filter;

    OrderListEntity orderModel;
    /**
     * The one list the adapter is built on: cleared when page 1 arrives and appended to for later
     * pages.
     */
    List<OrderListEntity.DataBean.ListBean> listBeans = new ArrayList<>();

    CustomRecyclerView swipeMenuRecyclerView;
    /**
     * Scratch buffer refilled on every row bind; each bind copies it into a new list before
     * handing it to the item adapter.
     */
    List<OrderListEntity.DataBean.ListBean.ItemsBean> itemsBeanList = new ArrayList<>();


    ImageView orderImg;
    /**
     * Order ids queued for payment. It is cleared in onResume and at the start of each pay-button
     * click, so a payment carries exactly the ids added by that click.
     */
    List<String> order = new ArrayList<String>();


    /**
     * Root view cached across onCreateView calls so the list, adapter and event subscription are
     * set up once per fragment instance.
     */
    private View view = null;

    FrameLayout no_order_fly;

    /**
     * On later calls the cached view is detached from its old parent first, because a View with a
     * parent cannot be added to another container. Setup runs only on the first call, which also
     * keeps EventBus from registering this object twice.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Order matters: initView fills the view fields, initViews reads the arguments and
            // starts the first fetch, and initEvents then builds the adapter with the user_online
            // value initViews has just set.
            view = inflater.inflate(R.layout.fragment_order_online, null);
            EventBus.getDefault().register(this);
            initView(view);
            initViews();
            initEvents();
        }
        return view;
    }

    private void initView(View view) {
        main_img0 = (TextView) view.findViewById(R.id.main_img0);

        main_img1 = (TextView) view.findViewById(R.id.main_img1);
        main_img4 = (TextView) view.findViewById(R.id.main_img4);

        main_img2 = (TextView) view.findViewById(R.id.main_img2);
        main_img3 = (TextView) view.findViewById(R.id.main_img3);
        main_img5 = (TextView) view.findViewById(R.id.main_img5);

        lineAll = (TextView) view.findViewById(R.id.line_all);
        lineOne = (TextView) view.findViewById(R.id.line_one);
        lineTwo = (TextView) view.findViewById(R.id.line_two);
        lineThree = (TextView) view.findViewById(R.id.line_three);
        lineFour = (TextView) view.findViewById(R.id.line_four);
        line_five = (TextView) view.findViewById(R.id.line_five);

        orderImg = (ImageView) view.findViewById(R.id.order_img);
        no_order_fly = (FrameLayout) view.findViewById(R.id.no_order_fly);

        mPullRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.mPullRefreshScrollView);
        swipeMenuRecyclerView = (CustomRecyclerView) view.findViewById(R.id.swipeMenuRecyclerView);
    }

    /**
     * Requires arguments holding "user_online" and "filter"; getArguments() returning null would
     * throw here. The first fetch starts before initEvents has attached the adapter, which is safe
     * because its result arrives asynchronously.
     */
    protected void initViews() {
        main_img0.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));
        Bundle bundle = getArguments();
        user_online = bundle.getString("user_online");
        filter = bundle.getString("filter");
        // Must run after filter is read so the highlighted tab and indicator match the list being
        // fetched.
        getStates();
        Log.e("user_online:", user_online);
        findByData();
    }

    /**
     * Pairs with the single registration in onCreateView. Because it follows the fragment rather
     * than its view, an OrderEvent that arrives while the view is detached still runs findByData
     * on the cached views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * All six tabs share this fragment's onClick. Mode BOTH enables pull-down, which reloads page
     * 1, and pull-up, which requests the next page.
     */
    protected void initEvents() {
        main_img0.setOnClickListener(this);
        main_img1.setOnClickListener(this);
        main_img4.setOnClickListener(this);
        main_img2.setOnClickListener(this);
        main_img3.setOnClickListener(this);
        main_img5.setOnClickListener(this);

        mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(MyjChineseConvertor.GetjChineseConvertor(MyApplication.getApplication(), "上次刷新时间"));
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(MyjChineseConvertor.GetjChineseConvertor(getActivity(), "下拉刷新"));
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel(MyjChineseConvertor.GetjChineseConvertor(MyApplication.getApplication(), "松开即可刷新"));
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(this);

        // A one-column grid lays rows out as a plain vertical list. Nested scrolling is turned off
        // so the outer pull-to-refresh scroll view does all the scrolling and detects the pull
        // gestures.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        swipeMenuRecyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, ContextCompat.getColor(context, R.color.white)));
        swipeMenuRecyclerView.setNestedScrollingEnabled(false);
        swipeMenuRecyclerView.setLayoutManager(layoutManager);
        // Starts on the empty listBeans so the list is attached before the first response;
        // findByData replaces this adapter once data arrives.
        orderRuleAdapter = new OrderRuleAdapter(listBeans, MyApplication.getApplication(), user_online);
        swipeMenuRecyclerView.setAdapter(orderRuleAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops ids queued before the user left this screen, for example for a payment screen, so
        // they are not sent again.
        order.clear();
    }

    /**
     * Only the "orderRefresh" marker triggers a reload of page 1 for the current filter;
     * getIsReload() must return non-null or equals throws.
     */
    @Subscribe
    public void onEvent(OrderEvent event) {
        if (event.getIsReload().equals("orderRefresh")) {
            Log.e("刷新数据", "orderEvent");
            page = 1;
            findByData();
        }
    }

    // Shows the first indicator line and hides the other five.
    private void getHideLine(TextView mainImgAll, TextView mainImg0, TextView mainImg1, TextView mainImg2, TextView mainImg3, TextView mainImg4) {
        // The first argument is the line that stays visible; callers may pass the other five in
        // any order.
        mainImgAll.setVisibility(View.VISIBLE);
        mainImg0.setVisibility(View.INVISIBLE);
        mainImg1.setVisibility(View.INVISIBLE);
        mainImg2.setVisibility(View.INVISIBLE);
        mainImg3.setVisibility(View.INVISIBLE);
        mainImg4.setVisibility(View.INVISIBLE);
    }

    /**
     * Brings the tabs in line with the filter from the arguments: the matching tab gets
     * new_color_pp and its indicator line, the others get rgb(55, 55, 55). An unrecognised filter
     * matches no case and leaves main_img0 highlighted as initViews set it.
     */
    private void getStates() {
        switch (filter) {
            case (""):
                main_img0.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img1.setTextColor(Color.rgb(55, 55, 55));
                main_img4.setTextColor(Color.rgb(55, 55, 55));
                main_img2.setTextColor(Color.rgb(55, 55, 55));
                main_img3.setTextColor(Color.rgb(55, 55, 55));
                main_img5.setTextColor(Color.rgb(55, 55, 55));

                getHideLine(lineAll, lineOne, lineTwo, lineThree, lineFour, line_five);
                break;
            // The "waitpay" filter highlights main_img1 and lineOne, the same pairing the
            // main_img1 click uses.
            case ("waitpay"):
                //待付款 waitpay 0
                main_img1.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));

                main_img4.setTextColor(Color.rgb(55, 55, 55));
                main_img2.setTextColor(Color.rgb(55, 55, 55));
                main_img3.setTextColor(Color.rgb(55, 55, 55));
                main_img5.setTextColor(Color.rgb(55, 55, 55));

                getHideLine(lineOne, lineAll, lineTwo, lineThree, lineFour, line_five);
                break;
            case ("waitdly"):
                //待发货 waitdly 1
                main_img4.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img1.setTextColor(Color.rgb(55, 55, 55));
                main_img2.setTextColor(Color.rgb(55, 55, 55));
                main_img3.setTextColor(Color.rgb(55, 55, 55));
                main_img5.setTextColor(Color.rgb(55, 55, 55));

                getHideLine(lineTwo, lineAll, lineOne, lineThree, lineFour, line_five);
                break;
            case ("waitrecv"):
                //待收货 waitrecv 2
                main_img2.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img1.setTextColor(Color.rgb(55, 55, 55));
                main_img4.setTextColor(Color.rgb(55, 55, 55));
                main_img3.setTextColor(Color.rgb(55, 55, 55));
                main_img5.setTextColor(Color.rgb(55, 55, 55));

                getHideLine(lineThree, lineAll, lineOne, lineTwo, lineFour, line_five);
                break;
            // Unlike the other cases this reads the colour through getActivity(), so it needs the
            // fragment to be attached.
            case ("waitcmt"):
                //待评价 waitcmt 3
                main_img3.setTextColor(getActivity().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img5.setTextColor(Color.rgb(55, 55, 55));
                main_img1.setTextColor(Color.rgb(55, 55, 55));
                main_img4.setTextColor(Color.rgb(55, 55, 55));
                main_img2.setTextColor(Color.rgb(55, 55, 55));

                getHideLine(lineFour, lineAll, lineOne, lineTwo, lineThree, line_five);
                break;
            // The "waittrade" filter highlights main_img5 and line_five, matching the main_img5
            // click.
            case ("waittrade"):
                main_img5.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img1.setTextColor(Color.rgb(55, 55, 55));
                main_img4.setTextColor(Color.rgb(55, 55, 55));
                main_img2.setTextColor(Color.rgb(55, 55, 55));
                main_img3.setTextColor(Color.rgb(55, 55, 55));

                getHideLine(line_five, lineAll, lineFour, lineOne, lineTwo, lineThree);
                break;
            default:
                break;
        }
    }

    /**
     * Each tab sets page and filter before calling findByData, because the request reads both
     * fields. The colour and indicator changes after the call still apply at once, since the fetch
     * completes asynchronously.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_img0:
                page = 1;
                filter = "";
                findByData();
                main_img0.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img1.setTextColor(Color.rgb(51, 51, 51));
                main_img4.setTextColor(Color.rgb(51, 51, 51));
                main_img2.setTextColor(Color.rgb(51, 51, 51));
                main_img3.setTextColor(Color.rgb(51, 51, 51));
                main_img5.setTextColor(Color.rgb(51, 51, 51));

                getHideLine(lineAll, lineOne, lineTwo, lineThree, lineFour, line_five);
                break;
            case R.id.main_img1:
                page = 1;
                filter = "waitpay";
                findByData();
                main_img1.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img4.setTextColor(Color.rgb(51, 51, 51));
                main_img2.setTextColor(Color.rgb(51, 51, 51));
                main_img3.setTextColor(Color.rgb(51, 51, 51));
                main_img5.setTextColor(Color.rgb(51, 51, 51));

                getHideLine(lineOne, lineAll, lineTwo, lineThree, lineFour, line_five);
                break;
            case R.id.main_img2:
                page = 1;
                filter = "waitrecv";
                findByData();
                main_img2.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img1.setTextColor(Color.rgb(51, 51, 51));
                main_img4.setTextColor(Color.rgb(51, 51, 51));
                main_img3.setTextColor(Color.rgb(51, 51, 51));
                main_img5.setTextColor(Color.rgb(51, 51, 51));

                getHideLine(lineThree, lineAll, lineOne, lineTwo, lineFour, line_five);
                break;
            case R.id.main_img3:
                filter = "waitcmt";
                page = 1;
                findByData();
                main_img3.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img1.setTextColor(Color.rgb(51, 51, 51));
                main_img4.setTextColor(Color.rgb(51, 51, 51));
                main_img2.setTextColor(Color.rgb(51, 51, 51));
                main_img5.setTextColor(Color.rgb(51, 51, 51));

                getHideLine(lineFour, lineAll, lineOne, lineTwo, lineThree, line_five);
                break;
            // main_img4 selects "waitdly" and pairs with lineTwo, so tab order on screen does not
            // follow the view id numbers.
            case R.id.main_img4:
                page = 1;
                filter = "waitdly";
                findByData();
                main_img4.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img1.setTextColor(Color.rgb(51, 51, 51));
                main_img2.setTextColor(Color.rgb(51, 51, 51));
                main_img3.setTextColor(Color.rgb(51, 51, 51));
                main_img5.setTextColor(Color.rgb(51, 51, 51));

                getHideLine(lineTwo, lineAll, lineOne, lineThree, lineFour, line_five);
                break;
            case R.id.main_img5:
                filter = "waittrade";
                page = 1;
                findByData();
                main_img5.setTextColor(MyApplication.getApplication().getResources().getColor(R.color.new_color_pp));

                main_img0.setTextColor(Color.rgb(55, 55, 55));
                main_img1.setTextColor(Color.rgb(51, 51, 51));
                main_img4.setTextColor(Color.rgb(51, 51, 51));
                main_img2.setTextColor(Color.rgb(51, 51, 51));
                main_img3.setTextColor(Color.rgb(51, 51, 51));

                getHideLine(line_five, lineAll, lineFour, lineOne, lineTwo, lineThree);
                break;
            default:
                break;
        }
    }

    /**
     * Offline, it only stops the refresh animation and undoes a pull-up increment: page 2 goes
     * back to 1, while page 1 stays 1. Online, it shows the loading indicator and requests the
     * page for the current filter.
     */
    private void findByData() {
        if (!ConsUtils.isNetworkConnected(MyApplication.getApplication())) {
            mPullRefreshScrollView.onRefreshComplete();
            if (page > 1) page--;
            return;
        }
        showloading(true);
        // The status goes out as the text "order_status=" plus the filter, alongside user id,
        // mobile, user_online, an empty field, page and page size. The MD5 sign string
        // concatenates the same values in the same order, leaving out the empty field, then
        // appends PostData.key; any parameter change must be repeated in it the same way.
        RetrofitManager.builder().orderOnLineList(PostData.android, "order_status=" + filter, SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID"),
                SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE"), user_online, "", page, PostData.page_size_num,
                MD5.GetMD5Code(PostData.android + "order_status=" + filter + SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID")
                        + SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE") + user_online + page + PostData.page_size_num + PostData.key))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<OrderListEntity>() {
            // Runs on the main thread through observeOn, so views can be touched directly. The
            // refresh animation is stopped even when the result is not "success".
            @Override

            public void call(OrderListEntity entity) {
                hideloadings();
                EZLogger.i("checkMobild:", entity.toString());
                mPullRefreshScrollView.onRefreshComplete();
                orderModel = entity;
                EZLogger.i("page：", page + "");
                // A result other than "success" leaves listBeans and the empty-state view as they
                // were.
                if ("success".equals(orderModel.getResult())) {
                    // Page 1 replaces the list and later pages append. With a page size of 10,
                    // page 2 adds rows 11 to 20 after the first ten. getData().getList() must be
                    // non-null, or addAll throws.
                    if (page == 1) {
                        listBeans.clear();
                    }

                    listBeans.addAll(orderModel.getData().getList());
                    // A new adapter is attached over the same listBeans each time, so every row,
                    // including rows appended from earlier pages, is bound again.
                    orderRuleAdapter = new OrderRuleAdapter(listBeans, MyApplication.getApplication(), user_online);
                    swipeMenuRecyclerView.setAdapter(orderRuleAdapter);
                    orderRuleAdapter.notifyDataSetChanged();

                    // Every known filter handles the empty state the same way: no rows shows
                    // orderImg and paints no_order_fly white, and any rows hide orderImg. The
                    // white background is not reset when rows return. An unknown filter changes
                    // neither view.
                    switch (filter) {
                        case (""):
                            if (listBeans.size() == 0) {
                                orderImg.setVisibility(View.VISIBLE);
                                no_order_fly.setBackgroundColor(MyApplication.getApplication().getResources().getColor(R.color.white));
                            } else {
                                orderImg.setVisibility(View.GONE);
                            }
                            break;
                        case ("waitpay"):
                            if (listBeans.size() == 0) {
                                orderImg.setVisibility(View.VISIBLE);
                                no_order_fly.setBackgroundColor(MyApplication.getApplication().getResources().getColor(R.color.white));
                            } else {
                                orderImg.setVisibility(View.GONE);
                            }
                            break;
                        case ("waitdly"):
                            if (listBeans.size() == 0) {
                                orderImg.setVisibility(View.VISIBLE);
                                no_order_fly.setBackgroundColor(MyApplication.getApplication().getResources().getColor(R.color.white));
                            } else {
                                orderImg.setVisibility(View.GONE);
                            }
                            break;
                        case ("waitrecv"):
                            if (listBeans.size() == 0) {
                                orderImg.setVisibility(View.VISIBLE);
                                no_order_fly.setBackgroundColor(MyApplication.getApplication().getResources().getColor(R.color.white));
                            } else {
                                orderImg.setVisibility(View.GONE);
                            }
                            break;
                        case ("waitcmt"):
                            if (listBeans.size() == 0) {
                                orderImg.setVisibility(View.VISIBLE);
                                no_order_fly.setBackgroundColor(MyApplication.getApplication().getResources().getColor(R.color.white));
                            } else {
                                orderImg.setVisibility(View.GONE);
                            }
                            break;
                        case ("waittrade"):
                            if (listBeans.size() == 0) {
                                orderImg.setVisibility(View.VISIBLE);
                                no_order_fly.setBackgroundColor(MyApplication.getApplication().getResources().getColor(R.color.white));
                            } else {
                                orderImg.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }, new Action1<Throwable>() {
            // Network or parse errors stop the loading indicator and refresh animation, roll back
            // a pull-up page increment the same way as the offline path, and show a toast.
            @Override
            public void call(Throwable throwable) {
                hideloadings();
                mPullRefreshScrollView.onRefreshComplete();
                if (page > 1) page--;
                Toast.makeText(MyApplication.getApplication(), "网络出错了!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A pull-down always restarts from page 1, so the success path clears listBeans before adding.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        page = 1;
        findByData();
    }

    /**
     * Increments first so findByData requests the next page; if that request fails or no network
     * is found, page is decremented again.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        page++;
        findByData();
    }

    /**
     * Only defers to the superclass; the inflated view stays in the view field and is reattached
     * by the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Lists the items of one order inside an order row. It holds the list it was built with, and
     * item clicks pass through each holder to the listener set on this adapter.
     */
    class OrderRuleAdapterMall extends AllBaseAdapter<OrderListEntity.DataBean.ListBean.ItemsBean, OrderRuleAdapterMall.DefaultViewHolder> {

        private List<OrderListEntity.DataBean.ListBean.ItemsBean> titles;
        Context mcontext;

        public OrderRuleAdapterMall(List<OrderListEntity.DataBean.ListBean.ItemsBean> data, Context context) {
            super(data, context);
            this.titles = data;
            mcontext = context;
        }

        /**
         * Overridden with an empty body; items change only by building a new adapter, which the
         * order row does on every bind.
         */
        @Override
        public void notifyDataSetChanged(List<OrderListEntity.DataBean.ListBean.ItemsBean> dataList) {
        }

        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items rather than failing.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_smal, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, int position) {
            // Loads the small image with high priority and full disk caching, showing the launcher
            // icon while loading and on error.
            Glide.with(holder.itemView.getContext()).load(titles.get(position).getImage_s_url()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
            holder.name.setText(titles.get(position).getName());
            // The price goes through ConsUtils.subMath before the currency prefix; nums1 shows the
            // quantity after an "x".
            holder.price.setText("¥ " + ConsUtils.subMath(titles.get(position).getPrice()));
            holder.nums1.setText("x" + titles.get(position).getNums());
            // Both branches set visibility because holders are recycled: a row without a spec must
            // hide a view that an earlier row may have shown.
            if (TextUtils.isEmpty(titles.get(position).getSpec_name())) {
                holder.specName.setVisibility(View.GONE);
            } else {
                holder.specName.setVisibility(View.VISIBLE);
                holder.specName.setText(titles.get(position).getSpec_name() + "");
            }
            // An empty or null return value is shown as 0 instead of blank.
            if (TextUtils.isEmpty(titles.get(position).getUser_return_mbcoin())) {
                holder.giveTv.setText("赠送算力: 0");
            } else {
                holder.giveTv.setText("赠送算力: " + titles.get(position).getUser_return_mbcoin());
            }
            // Pushed into the holder on every bind so a recycled holder forwards clicks to the
            // listener of the adapter now using it.
            holder.setOnItemClickListener(mOnItemClickListener);
        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            OnItemClickListener mOnItemClickListener;
            ImageView img;
            TextView name;
            TextView specName;
            TextView price;
            TextView nums1;
            TextView giveTv;


            Button btn_cancle_pay;
            Button btn_submit_pay;

            /**
             * The whole item view is clickable and forwards to the listener with the holder's
             * adapter position.
             */
            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                img = (ImageView) itemView.findViewById(R.id.orderr_img);
                name = (TextView) itemView.findViewById(R.id.orderr_name);
                price = (TextView) itemView.findViewById(R.id.orderr_price);
                nums1 = (TextView) itemView.findViewById(R.id.orderr_nums1);
                specName = (TextView) itemView.findViewById(R.id.spec_name);
                giveTv = (TextView) itemView.findViewById(R.id.give_tv);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // A null listener makes the click a no-op. The order row's listener ignores
                    // this position and uses the position of the order row instead.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Binds one order per row: shop name, status label, counts and totals, two action buttons
     * chosen by filter and order_status, and a nested list of the order's items.
     */
    class OrderRuleAdapter extends AllBaseAdapter<OrderListEntity.DataBean.ListBean, OrderRuleAdapter.DefaultViewHolder> {

        private List<OrderListEntity.DataBean.ListBean> titles;
        Context mcontext;
        /**
         * Holds user_online; "shop_online" hides both action buttons on every row.
         */
        String mType;

        public OrderRuleAdapter(List<OrderListEntity.DataBean.ListBean> data, Context context, String type) {
            super(data, context);
            this.titles = data;
            mcontext = context;
            this.mType = type;
        }

        @Override
        public void notifyDataSetChanged(List<OrderListEntity.DataBean.ListBean> dataList) {
        }

        private OnItemClickListener mOnItemClickListener;
        /**
         * Replaced on every bind, because each nested RecyclerView gets its own layout manager.
         */
        private LinearLayoutManager mLayoutManager;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderr_fragment_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, final int position) {
            holder.mobile.setText(MyjChineseConvertor.GetjChineseConvertor(titles.get(position).getShop_name()));

            // Final copy of the row position for the nested item listener, whose own position
            // parameter would otherwise shadow it.
            final int positionSpical = position;

            // Under the all tab the label follows order_status, with 4 and 5 both shown as
            // completed and other values leaving the recycled text unchanged. Under a specific tab
            // the label follows the filter alone. "waitcmt" and any unknown filter fall to the
            // final else and show the completed label.
            if ("".equals(filter)) {
                switch (titles.get(position).getOrder_status()) {
                    case 0:
                        //待付款 waitpay
                        holder.status.setText(R.string.str_wait_pay);
                        break;
                    case 1:
                        //待发货 waitdly
                        holder.status.setText("待发货");
                        break;
                    case 2:
                        //待收货 waitrecv
                        holder.status.setText(R.string.str_wait_received);
                        break;
                    case 3:
                        //待评价 waitcmt
                        holder.status.setText(R.string.str_wait_comment);
                        break;
                    case 4:
                    case 5:
                        holder.status.setText(R.string.str_order_completed);
                        break;
                    default:
                        break;
                }
            } else if ("waitpay".equals(filter)) {
                holder.status.setText("待付款");
            } else if ("waitdly".equals(filter)) {
                holder.status.setText(R.string.str_wait_delivery);
            } else if ("waitrecv".equals(filter)) {
                holder.status.setText(R.string.str_wait_received);
            } else if ("waittrade".equals(filter)) {
                holder.status.setText(R.string.str_wait_comment);
            } else {
                holder.status.setText(R.string.str_order_completed);
            }

            holder.nums2.setText("共" + titles.get(position).getItemnum() + "件商品");
            holder.amount.setText("(含运费" + ConsUtils.subMath(titles.get(position).getCost_shipping()) + ")");
            holder.order_price.setText("¥ " + ConsUtils.subMath(titles.get(position).getCur_amount()));

            // The "shop_online" type hides both buttons whatever the filter, so their listeners
            // below cannot be reached by the user.
            if ("shop_online".equals(mType)) {
                holder.btn_cancle_pay.setVisibility(View.GONE);
                holder.btn_submit_pay.setVisibility(View.GONE);
            } else if ("".equals(filter)) {
                switch (titles.get(position).getOrder_status()) {
                    case 0:
                        holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                        holder.btn_submit_pay.setVisibility(View.VISIBLE);
                        holder.btn_cancle_pay.setText(R.string.str_order_cancel);
                        holder.btn_submit_pay.setText("去支付");
                        break;
                    case 1:

                        holder.btn_cancle_pay.setVisibility(View.GONE);
                        holder.btn_submit_pay.setVisibility(View.VISIBLE);
                        holder.btn_submit_pay.setText(R.string.str_order_urge);
                        break;
                    case 2:

                        holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                        holder.btn_submit_pay.setVisibility(View.VISIBLE);
                        holder.btn_cancle_pay.setText("查看物流");
                        holder.btn_submit_pay.setText(R.string.str_order_received);
                        break;
                    case 3:
                        holder.btn_cancle_pay.setVisibility(View.GONE);
                        holder.btn_submit_pay.setVisibility(View.VISIBLE);
                        holder.btn_submit_pay.setText("去评价");
                        break;
                    case 4:
                        holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                        holder.btn_submit_pay.setVisibility(View.VISIBLE);
                        holder.btn_cancle_pay.setText(R.string.str_order_delete);
                        holder.btn_submit_pay.setText("已完成");

                        // For status 4 the status text is set a second time to the completed
                        // label, the same value the label switch above already set.
                        holder.status.setText(R.string.str_order_completed);
                        break;
                    case 5:
                        holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                        holder.btn_submit_pay.setVisibility(View.VISIBLE);
                        holder.btn_cancle_pay.setText(R.string.str_order_delete);
                        holder.btn_submit_pay.setText("已完成");
                        break;
                    default:
                        break;
                }

            } else if ("waitpay".equals(filter)) {
                //待付款 waitpay
                holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_cancle_pay.setText(R.string.str_order_cancel);
                holder.btn_submit_pay.setText("去支付");
            } else if ("waitdly".equals(filter)) {
                //待发货 waitdly
                holder.btn_cancle_pay.setVisibility(View.GONE);
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setText(R.string.str_order_urge);
            } else if ("waitrecv".equals(filter)) {
                //待收货 waitrecv
                holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_cancle_pay.setText("查看物流");
                holder.btn_submit_pay.setText(R.string.str_order_received);
            } else if ("waittrade".equals(filter)) {
                holder.btn_cancle_pay.setVisibility(View.GONE);
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setText("去评价");
            } else {
                holder.btn_cancle_pay.setVisibility(View.VISIBLE);
                holder.btn_submit_pay.setVisibility(View.VISIBLE);
                holder.btn_cancle_pay.setText(R.string.str_order_delete);
                holder.btn_submit_pay.setText("已完成");
            }

            // The left button's action mirrors its label: under the all tab status 0 cancels, 1
            // and 2 open logistics, 3 to 5 delete; under a specific tab the filter decides. Cases
            // for buttons hidden by the bind above are unreachable by tapping.
            holder.btn_cancle_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("".equals(filter)) {
                        switch (titles.get(position).getOrder_status()) {
                            case 0:
                                //待付款 waitpay 0
                                cancel(titles.get(position).getOrder_id());
                                break;
                            case 1:
                            case 2:
                                // opens the logistics page
                            {
                                // Passes the logistics name, number and company of this order to
                                // WuliuActivity.
                                Intent intent = new Intent(context, WuliuActivity.class);
                                intent.putExtra("logi_name", titles.get(position).getLogi_name());
                                intent.putExtra("logi_no", titles.get(position).getLogi_no());
                                intent.putExtra("logi_corp", titles.get(position).getLogi_corp());
                                startActivity(intent);
                            }
                            break;
                            case 3:
                            case 4:
                            case 5:
                                remove(titles.get(position).getOrder_id());
                                break;
                            default:
                                break;
                        }

                    } else if ("waitpay".equals(filter)) {
                        cancel(titles.get(position).getOrder_id());
                    } else if ("waitdly".equals(filter)) {
                        // no action while waiting for delivery
                    } else if ("waitrecv".equals(filter)) {
                        Intent intent = new Intent(context, WuliuActivity.class);
                        intent.putExtra("logi_name", titles.get(position).getLogi_name());
                        intent.putExtra("logi_no", titles.get(position).getLogi_no());
                        intent.putExtra("logi_corp", titles.get(position).getLogi_corp());
                        startActivity(intent);
                    } else {
                        remove(titles.get(position).getOrder_id());
                    }
                }
            });
            // The right button pays, urges, confirms receipt or opens comments. Clearing order
            // first guarantees a payment carries only this row's order id.
            holder.btn_submit_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order.clear();
                    if ("".equals(filter)) {
                        switch (titles.get(position).getOrder_status()) {
                            case 0:
                                //待付款 waitpay 0
                                if (ConsUtils.isTaiwan()) {
                                    // The zero test is exact string comparison: "0.00" and "0"
                                    // count as zero, but "0.0" or "0.000" count as non-zero.
                                    // getCur_amount() must be non-null or equals throws.
                                    if (!titles.get(position).getCur_amount().equals("0.00") && !titles.get(position).getCur_amount().equals("0")) {
                                        ConsUtils.showTaiwanOrderDialog(getActivity(),new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                    } else {
                                        order.add(titles.get(position).getOrder_id());
                                        ChoiceDialog dialog = new ChoiceDialog(getActivity(), new ChoiceDialog.OnChoiceListener() {
                                            @Override
                                            public void onLeft() {

                                            }

                                            @Override
                                            public void onRight() {
                                                getOrderNew();
                                            }
                                        });
                                        dialog.setMessage("是否支付此订单");
                                        dialog.setLeft("取消");
                                        dialog.setRight("确定");
                                        dialog.show();
                                    }
                                } else {
                                    // Outside that branch a non-zero amount goes straight to
                                    // SelectThirdPayActivity with the queued id, while a zero
                                    // amount is confirmed in a dialog and settled through
                                    // getOrderNew.
                                    if (!titles.get(position).getCur_amount().equals("0.00") && !titles.get(position).getCur_amount().equals("0")) {
                                        order.add(titles.get(position).getOrder_id());
                                        Intent intent = new Intent(context, SelectThirdPayActivity.class);
                                        // The cast holds because order is created as an ArrayList
                                        // and never reassigned.
                                        intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                                        startActivity(intent);
                                    } else {
                                        order.add(titles.get(position).getOrder_id());
                                        ChoiceDialog dialog = new ChoiceDialog(getContext(), new ChoiceDialog.OnChoiceListener() {
                                            @Override
                                            public void onLeft() {

                                            }

                                            @Override
                                            public void onRight() {
                                                getOrderNew();
                                            }
                                        });
                                        dialog.setMessage("是否支付此订单");
                                        dialog.setLeft("取消");
                                        dialog.setRight("确定");
                                        dialog.show();
                                    }
                                }
                                break;
                            case 1:
                                //待发货 waitdly 1
                                Toast.makeText(context, "催单成功，已尽快为您处理", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                //待收货 waitrecv 2
                                recv(titles.get(position).getOrder_id());
                                break;
                            case 3:
                                //待评价 waitcmt 3
                                IntentUtils.goCommentActivity(getActivity(), titles.get(position).getOrder_id(), titles.get(position).getShop_id(), titles.get(position).getItems());
                                break;
                            default:
                                break;
                        }

                    } else if ("waitpay".equals(filter)) {
                        if (ConsUtils.isTaiwan()) {
                            if (!titles.get(position).getCur_amount().equals("0.00") && !titles.get(position).getCur_amount().equals("0")) {
                                ConsUtils.showTaiwanOrderDialog(getActivity(),new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            } else {
                                order.add(titles.get(position).getOrder_id());
                                ChoiceDialog dialog = new ChoiceDialog(getActivity(), new ChoiceDialog.OnChoiceListener() {
                                    @Override
                                    public void onLeft() {

                                    }

                                    @Override
                                    public void onRight() {
                                        getOrderNew();
                                    }
                                });
                                dialog.setMessage("是否支付此订单");
                                dialog.setLeft("取消");
                                dialog.setRight("确定");
                                dialog.show();
                            }
                        }else{
                            if (!titles.get(position).getCur_amount().equals("0.00") && !titles.get(position).getCur_amount().equals("0")) {
                              order.add(titles.get(position).getOrder_id());
                                Intent intent = new Intent(context, SelectThirdPayActivity.class);
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                                startActivity(intent);
                            } else {
                                order.add(titles.get(position).getOrder_id());
                                ChoiceDialog dialog = new ChoiceDialog(getContext(), new ChoiceDialog.OnChoiceListener() {
                                    @Override
                                    public void onLeft() {

                                    }

                                    @Override
                                    public void onRight() {
                                        getOrderNew();
                                    }
                                });
                                dialog.setMessage("是否支付此订单");
                                dialog.setLeft("取消");
                                dialog.setRight("确定");
                                dialog.show();
                            }
                        }
                    } else if ("waitdly".equals(filter)) {
                        //待发货 waitdly
                        Toast.makeText(context, "催单成功，已尽快为您处理", Toast.LENGTH_SHORT).show();
                    } else if ("waittrade".equals(filter)) {
                        IntentUtils.goCommentActivity(getActivity(), titles.get(position).getOrder_id(), titles.get(position).getShop_id(), titles.get(position).getItems());
                    } else if ("waitrecv".equals(filter)) {
                        recv(titles.get(position).getOrder_id());
                    }
                }
            });
            // Each nested list gets a new layout manager on every bind, since one layout manager
            // cannot serve two RecyclerViews.
            mLayoutManager = new LinearLayoutManager(mcontext);
            holder.swipeMenuRecyclerView.setLayoutManager(mLayoutManager);
            holder.swipeMenuRecyclerView.setHasFixedSize(true);
            holder.swipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The shared buffer is cleared and refilled with this row's items, then copied below,
            // so later binds cannot alter the list this row's item adapter holds.
            itemsBeanList.clear();
            itemsBeanList.addAll(titles.get(position).getItems());
            // each row gets its own copy so rows don't share one item list
            OrderRuleAdapterMall college = new OrderRuleAdapterMall(new ArrayList<>(itemsBeanList), mcontext);
            holder.swipeMenuRecyclerView.setAdapter(college);
            // Any item tap opens the order's detail screen, identified by the row's order id and
            // not by the item tapped.
            college.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The filter extra indexes its array by order_status, so statuses 0 to 5 are
                    // covered. Status 2 sends "waitrecv", and status 4 or 5 sends "waitcmt". Under
                    // a specific tab the current filter is passed unchanged.
                    Intent intent = new Intent(getActivity(), OrderDetailActivty.class);
                    intent.putExtra("id", String.valueOf(titles.get (positionSpical).getOrder_id()));
                    intent.putExtra("type", "");
                    // an order opened from "all" carries the filter of its own state
                    intent.putExtra("filter", "".equals(filter) ? new String[]{"waitpay", "waitdly", "waitrecv", "waittrade", "waitcmt", "waitcmt"}[titles.get(positionSpical).getOrder_status()] : filter);
                    Log.i("filter:",filter);
                    startActivity(intent);
                }
            });


        }

        /**
         * Holds the views of one order row. The action views are looked up as TextViews, and the
         * nested CustomRecyclerView receives a new adapter on each bind.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            OnItemClickListener mOnItemClickListener;
            ImageView img;
            TextView mobile;
            TextView status;
            CustomRecyclerView swipeMenuRecyclerView;
            TextView nums2;
            TextView amount;
            TextView order_price;

            RelativeLayout re_user_message;
            TextView btn_cancle_pay;
            TextView btn_submit_pay;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                mobile = (TextView) itemView.findViewById(R.id.orderr_mobile);
                status = (TextView) itemView.findViewById(R.id.orderr_status);
                swipeMenuRecyclerView = (CustomRecyclerView) itemView.findViewById(R.id.swipeMenuRecyclerView);

                nums2 = (TextView) itemView.findViewById(R.id.orderr_nums2);
                amount = (TextView) itemView.findViewById(R.id.orderr_amount);
                order_price = (TextView) itemView.findViewById(R.id.order_price);
                btn_cancle_pay = (TextView) itemView.findViewById(R.id.btn_cancle_pay);
                btn_submit_pay = (TextView) itemView.findViewById(R.id.btn_submit_pay);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                // Forwards whole-row clicks only when a listener has been set through
                // setOnItemClickListener; a null listener makes the click a no-op.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }

        /**
         * Pays the queued orders without a third-party screen, used for zero-amount orders. On
         * "success" it shows a one-button dialog whose confirm reloads page 1. Any other result
         * only hides the loading indicator.
         */
        private void getOrderNew() {
            showloading(true);
            String order_ids = "";
            // Joins the ids with a trailing comma, so ids 12 and 34 give "12,34,". A single id is
            // then replaced by the bare id, so 12 alone gives "12", not "12,".
            for (int i = 0; i < order.size(); i++) {
                order_ids = order_ids + order.get(i) + ",";
            }
            if (order.size() == 1) {
                order_ids = order.get(0);
            }
            String client = PostData.android;
            String memberId = SharePreferencesUtil.getStr(context, "USER_ID");
            String membertoken = SharePreferencesUtil.getStr(context, "USER_MOBILE");
            // The sign is MD5 over client, user id, mobile and the joined ids in that order,
            // followed by PostData.key. It must use the same order_ids string that is sent.
            String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(context, "USER_ID") + SharePreferencesUtil.getStr(context, "USER_MOBILE") + order_ids + PostData.key);
            RetrofitManager.builder()
                    .getOrderNew(client, memberId, membertoken, order_ids, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CreateOrderNewEntity>() {
                        @Override
                        public void call(CreateOrderNewEntity entity) {
                            hideloadings();
                            EZLogger.i("checkMobild:", entity.toString());
                            // getResult() must be non-null because equals is called on it. A
                            // non-success result closes the loading indicator without a message.
                            if (entity.getResult().equals("success")) {
                                DialogOneButton dialogOneButton = new DialogOneButton(getActivity(), new DialogOneButton.onChooseListener() {
                                    @Override
                                    public void onConfirm() {
                                        page = 1;
                                        findByData();
                                    }
                                });
                                dialogOneButton.setChooseMStr("订单支付成功");
                                dialogOneButton.setBtnStr("确定");
                                dialogOneButton.show();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                        }
                    });
        }


    }

    /**
     * Cancels one order. Without a network only a toast is shown. "success" reloads page 1 of the
     * current filter, another result toasts the server message, and an error only hides the
     * loading indicator.
     */
    private void cancel(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(MyApplication.getApplication(), "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            showloading(true);
            // The sign string joins client, user id, mobile and order id in the same order as the
            // arguments, then appends PostData.key.
            RetrofitManager.builder().orderCancel(PostData.android, SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID"),
                    SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE"), order_id,
                    MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID")
                            + SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE") + order_id + PostData.key))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Common>() {
                @Override
                public void call(Common common) {
                    hideloadings();
                    if ("success".equals(common.getResult())) {
                        page = 1;
                        findByData();
                    } else {
                        Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    hideloadings();
                }
            });
        }
    }

    /**
     * Confirms receipt of one order with the same flow as cancel. Preferences are read through
     * getActivity(), so the fragment must be attached when the button is tapped.
     */
    private void recv(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(getActivity(), "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            showloading(true);
            RetrofitManager.builder().orderReceive(PostData.android, SharePreferencesUtil.getStr(getActivity(), "USER_ID"),
                    SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"), order_id,
                    MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(getActivity(), "USER_ID")
                            + SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + order_id + PostData.key))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Common>() {
                @Override
                public void call(Common common) {
                    hideloadings();
                    if ("success".equals(common.getResult())) {
                        page = 1;
                        findByData();
                    } else {
                        Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    hideloadings();
                }
            });
        }
    }

    /**
     * Deletes one order with the same flow and sign layout as cancel. "success" reloads page 1, so
     * the deleted row leaves the list only after the new response arrives.
     */
    private void remove(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(getActivity(), "网络出错了!", Toast.LENGTH_SHORT).show();
        } else {
            showloading(true);
            RetrofitManager.builder().orderDelete(PostData.android, SharePreferencesUtil.getStr(getActivity(), "USER_ID"),
                    SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"), order_id,
                    MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(getActivity(), "USER_ID")
                            + SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + order_id + PostData.key)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Common>() {
                @Override
                public void call(Common common) {
                    hideloadings();
                    if ("success".equals(common.getResult())) {
                        page = 1;
                        findByData();
                    } else {
                        Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    hideloadings();
                }
            });
        }
    }

}
