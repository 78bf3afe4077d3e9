/*
 * Shows a list of nearby stores sorted by distance, with a grid of up to eight store categories
 * above it and a three-level region picker for changing the city. onCreate binds the views, sets
 * up the lists, adapters and picker, wires the click handlers, then requests the category list and
 * the first page of stores. The fields page and type and the city text on screen are shared state.
 * The picker and pull-down reset page to 1 and pull-up advances it. get_cate_list reads this state
 * to decide whether to replace or append results, and rolls page back when a request cannot be
 * made or fails. Category taps and header buttons open other store screens, passing the current
 * coordinates and city as extras.
 */
package com.elvavex.android.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.usercenter.CollectionShopStoreActivity;
import com.elvavex.android.adapter.GlidXianxIAAdapter;
import com.elvavex.android.adapter.LoanAddressAdapter;
import com.elvavex.android.app.BaseHomeActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.JsonBean;
import com.elvavex.android.model.LoanModel;
import com.elvavex.android.model.LoanModelDataList;
import com.elvavex.android.model.data.Getcatlist;
import com.elvavex.android.model.data.GetcatlistDataCats;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.JsonFileReader;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements OnRefreshListener2 so the pull-to-refresh scroll view reports pull-down and pull-up
 * gestures to the two handlers below.
 */
public class SearchActivity extends BaseHomeActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    @BindView(R.id.te_user_name)
    TextView te_user_name;
    @BindView(R.id.re_conmtetn)
    RelativeLayout re_conmtetn;
    @BindView(R.id.recycler_view_other)
    RecyclerView recycler_view_other;
    @BindView(R.id.btn_search)
    TextView btn_search;

    @BindView(R.id.re_user_address)
    RelativeLayout re_user_address;
    @BindView(R.id.recycler_view_right)
    RecyclerView recycler_view_right;
    @BindView(R.id.image_message)
    ImageView image_message;
    @BindView(R.id.re_more)
    RelativeLayout re_more;
    public String privioce = "";
    @BindView(R.id.mPullRefreshScrollView)
    PullToRefreshScrollView mPullRefreshScrollView;
    /**
     * Starting values only; initViews overwrites all three from the application's stored location
     * before any request is sent.
     */
    String longitude = "116.4136103013";
    String latitude = "39.9110666857";
    String city = "北京市";
    /**
     * One-based page index of the store list, read by the refresh handlers and by get_cate_list's
     * callbacks.
     */
    int page = 1;
    /**
     * Empty means requests carry no city filter; the picker sets it to "selected", which adds a
     * city filter to later requests and to their signature.
     */
    String type = "";
    GetcatlistDataCats getcatlistDataCats;
    Getcatlist getcatlist;
    GlidXianxIAAdapter glidHomeAdapter;
    OptionsPickerView pvOptions;
    LoanModel loanModel;
    List<LoanModelDataList> loanModelDataLists;
    LoanAddressAdapter loanAddressAdapter;
    private GridLayoutManager mLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * Parallel picker data indexed by province, then by city within that province, then by area
     * within that city.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    String local, peivence;
    /**
     * The same list instance is held by glidHomeAdapter, so clearing or adding here and then
     * notifying the adapter updates the grid.
     */
    List<GetcatlistDataCats> cats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first because both init methods use bound views, and
        // initViews must precede initEvents because initEvents registers a listener on
        // glidHomeAdapter, which initViews creates.
        initViews();
        initEvents();
        getcatlist();
        // The first store page uses the city that initViews just displayed and the empty type, so
        // it has no city filter.
        get_cate_list(page, te_user_name.getText().toString(), type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EZLogger.i("onResume:", "onResume");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EZLogger.i("onDestroy:", "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        EZLogger.i("onPause:", "onPause");
    }

    @Override
    protected void initViews() {
        city = MyApplication.getLocation().getCity();
        privioce = MyApplication.getLocation().getProvince();
        longitude = String.valueOf(MyApplication.getLocation().getLongitude());
        latitude = String.valueOf(MyApplication.getLocation().getLatitude());
        te_user_name.setText(city);
        // Four-column category grid.
        mLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler_view_other.setLayoutManager(mLayoutManager);
        cats = new ArrayList<>();
        glidHomeAdapter = new GlidXianxIAAdapter(cats, this);
        recycler_view_other.setAdapter(glidHomeAdapter);
        // Nested scrolling is turned off so that both recycler views scroll as part of the outer
        // PullToRefreshScrollView instead of on their own.
        recycler_view_other.setNestedScrollingEnabled(false);
        String province_data_json = JsonFileReader.getJson(this, "provinceNews.json");
        initLocalCity(province_data_json);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view_right.setLayoutManager(linearLayoutManager);
        recycler_view_right.setNestedScrollingEnabled(false);
        recycler_view_right.setHasFixedSize(true);
        loanModelDataLists = new ArrayList<>();
        loanAddressAdapter = new LoanAddressAdapter(loanModelDataLists, this);
        recycler_view_right.setAdapter(loanAddressAdapter);
        // A tapped store opens its detail screen with the shop id, name and distance plus the
        // current coordinates and city.
        loanAddressAdapter.setOnClickItemListener(new LoanAddressAdapter.onClickItemListener() {
            @Override
            public void onItemClicks(LoanModelDataList tag) {
                EZLogger.i("position:", tag.toString() + "");
                Intent intent = new Intent(SearchActivity.this, CollectionShopStoreActivity.class);
                intent.putExtra("shop_id", tag.getShop_id());
                intent.putExtra("title", tag.getShop_name());
                intent.putExtra("type", "other");
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                intent.putExtra("distance", tag.getDistance());
                intent.putExtra("city", city);
                startActivity(intent);
            }
        });
        mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(getString(R.string.str_pull_time));
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(getString(R.string.str_pull_down));
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.str_pull_down_open));
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page;
        // the two are routed to onPullDownToRefresh and onPullUpToRefresh.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(this);
    }

    /**
     * Reads the region JSON through ConsUtils, passes it through MyjChineseConvertor and parses
     * it. It then flattens the tree into the three parallel lists and builds the picker. For
     * example, a province with cities c1 (areas a1, a2) and c2 (no areas) adds [c1, c2] to
     * options2Items and [[a1, a2], [""]] to options3Items.
     */
    private void initLocalCity(String province_data_jsonbend) {
        String JsonData = ConsUtils.getJson(this, "provinceNews.json");
        ArrayList<JsonBean> jsonBean = parseData(MyjChineseConvertor.GetjChineseConvertor(this, JsonData));
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getItems().size(); c++) {
                String CityName = jsonBean.get(i).getItems().get(c).getLocal_name();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city without areas still gets one empty entry, so options3Items.get(p).get(c)
                // is never an empty list when the picker reads its third column.
                if (jsonBean.get(i).getItems().get(c).getItems() == null ||
                        jsonBean.get(i).getItems().get(c).getItems().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getItems().get(c).getItems().size(); d++) {
                        String AreaName = jsonBean.get(i).getItems().get(c).getItems().get(d).getLocal_name();
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Called only after the lists are filled, because setPicker takes them as they stand.
        ShowPickerView();
    }

    private void ShowPickerView() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                peivence = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                local = options3Items.get(options1).get(options2).get(options3);
                String s = peivence + city + local;
                te_user_name.setText(city);
                // Resetting to page 1 makes the response replace the list, and type "selected"
                // keeps the city filter for later pulls too.
                page = 1;
                type = "selected";
                get_cate_list(page, city, type);
            }
        }).setTitleText(getString(R.string.str_oo_nick_phone_city))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }


    @Override
    protected void initEvents() {
        // The activity itself is the click listener; onClick dispatches on the view id.
        glidHomeAdapter.setOnItemClickListener(onitem);
        re_user_address.setOnClickListener(this);
        image_message.setOnClickListener(this);
        re_more.setOnClickListener(this);
        btn_search.setOnClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clears the list at once so stale stores are not shown while page 1 reloads.
        page = 1;
        loanModelDataLists.clear();
        loanAddressAdapter.notifyDataSetChanged();
        get_cate_list(page, te_user_name.getText().toString(), type);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The page is advanced before the request. If the device is offline or the request fails,
        // get_cate_list steps it back, so a failed pull from page 2 to 3 leaves page at 2 and the
        // next pull asks for 3 again.
        page++;
        get_cate_list(page, te_user_name.getText().toString(), type);
    }

    OnItemClickListener onitem = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            // The grid holds at most eight categories, so position 7 is its last cell, which opens
            // the full shop list instead of a category. Other positions index the full response
            // list, which matches the grid because cats copies the first eight entries in order.
            if (position == 7) {
                Intent intent = new Intent(SearchActivity.this, LineShopActivity.class);
                startActivity(intent);
            } else {
                Intent intentDetails = new Intent(SearchActivity.this, LineShopDetailsActivity.class);
                intentDetails.putExtra("cat_id", getcatlist.getData().getCats().get(position).getCat_id());
                intentDetails.putExtra("cat_name", getcatlist.getData().getCats().get(position).getCat_name());
                intentDetails.putExtra("city", city);
                intentDetails.putExtra("longitude", longitude);
                intentDetails.putExtra("latitude", latitude);
                startActivity(intentDetails);
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_more:
                Intent intentMore = new Intent(SearchActivity.this, LineShopDetailsActivity.class);
                intentMore.putExtra("more", "more");
                intentMore.putExtra("cat_name", "全部分类");
                intentMore.putExtra("type", "other");
                intentMore.putExtra("longitude", longitude);
                intentMore.putExtra("latitude", latitude);
                intentMore.putExtra("city", city);
                startActivity(intentMore);
                break;
            case R.id.re_user_address:
                pvOptions.show();
                break;
            case R.id.image_message:
                IntentUtils.goMyMessageActivity(this);
                break;
            case R.id.ed_user_search:
                Intent intent = new Intent(SearchActivity.this, SearchDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_search:
                // Same target as re_more, but with an empty city.
                Intent intentSerarch = new Intent(SearchActivity.this, LineShopDetailsActivity.class);
                intentSerarch.putExtra("more", "more");
                intentSerarch.putExtra("cat_name", "全部分类");
                intentSerarch.putExtra("type", "other");
                intentSerarch.putExtra("longitude", longitude);
                intentSerarch.putExtra("latitude", latitude);
                intentSerarch.putExtra("city", "");
                startActivity(intentSerarch);

                break;


        }
    }

    //获取门店类型目录list
    private void getcatlist() {
        // When offline only a message is shown; the grid stays empty and is not retried.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            // The signature is the MD5 of the client id followed by the key. The request runs on
            // the io scheduler and results arrive on the main thread.
            RetrofitManager
                    .builder()
                    .getStoreType(PostData.android, MD5.GetMD5Code(PostData.android + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Getcatlist>() {
                        @Override
                        public void call(Getcatlist entity) {
                            EZLogger.i("checkMobildgetlist:", entity.toString());
                            hideloadings();
                            try {
                                getcatlist = entity;
                                if ("success".equals(getcatlist.getResult())) {
                                    if (getcatlist.getData().getCats().size() > 0) {
                                        // Reads the activity's page field, which is 1 at startup,
                                        // so the grid is cleared before it is filled.
                                        if (page == 1) {
                                            cats.clear();
                                        }
                                        for (int i = 0; i < getcatlist.getData().getCats().size(); i++) {
                                            getcatlistDataCats = new GetcatlistDataCats();
                                            // Categories after the eighth are skipped.
                                            if (i < 8) {
                                                getcatlistDataCats.setCat_id(getcatlist.getData().getCats().get(i).getCat_id());
                                                getcatlistDataCats.setCat_name(getcatlist.getData().getCats().get(i).getCat_name());
                                                getcatlistDataCats.setCat_order(getcatlist.getData().getCats().get(i).getCat_order());
                                                getcatlistDataCats.setLogo_url(getcatlist.getData().getCats().get(i).getLogo_url());
                                                cats.add(getcatlistDataCats);
                                                glidHomeAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                } else {
                                    toast(getcatlist.getMsg());
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failure only hides the loading indicator; the grid is unchanged
                            // and no message appears.
                            hideloadings();
                        }
                    });
        }

    }

    //按距离获取门店列表
    private void get_cate_list(int page, final String newsCity, final String type) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            // Undoes the increment from onPullUpToRefresh, because no request is made.
            if (SearchActivity.this.page > 1) {
                SearchActivity.this.page--;
            }
            // Ends the pull indicator, which would otherwise keep spinning.
            mPullRefreshScrollView.onRefreshComplete();
        } else {
            String client = PostData.android;
            String coord = "" + longitude + "," + latitude + "";
            String filter = "";
            String sign;
            if ("selected".equals(type)) {
                filter = "city=" + newsCity + "";
                // The signature hashes the request values in the order they are sent: client,
                // coord, filter, orderby, page, page size, then key. With a city filter, "city="
                // plus the city sits between coord and "distance". Without one the filter is empty
                // and adds nothing, so both branches follow the same rule.
                sign = MD5.GetMD5Code(PostData.android + "" + longitude + "," + latitude + "" + "city=" + newsCity + "distance" + page + PostData.page_size_num + "" + PostData.key + "");
            } else {
                sign = MD5.GetMD5Code(PostData.android + "" + longitude + "," + latitude + "" + "distance" + page + PostData.page_size_num + "" + PostData.key + "");
            }
            String orderby = "distance";
            String page_size_num = PostData.page_size_num;
            RetrofitManager
                    .builder()
                    .getStoreShop(client, coord, filter, orderby, page, page_size_num, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<LoanModel>() {
                        @Override
                        public void call(LoanModel entity) {
                            EZLogger.i("checkMobildgetlist:", entity.toString());
                            hideloadings();
                            // The indicator is ended for every response, including non-success
                            // ones.
                            mPullRefreshScrollView.onRefreshComplete();
                            loanModel = entity;
                            // A non-success result leaves the list unchanged and shows no message.
                            if ("success".equals(loanModel.getResult())) {
                                // The first page replaces the list, even when it is empty; an
                                // empty later page leaves the list as it is.
                                if (SearchActivity.this.page == 1) {
                                    loanModelDataLists.clear();
                                }
                                loanModelDataLists.addAll(loanModel.getData().getList());
                                loanAddressAdapter.notifyDataSetChanged();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                            // Rolls back the page advanced by pull-up, so the next pull retries
                            // the same page.
                            if (SearchActivity.this.page > 1) {
                                SearchActivity.this.page--;
                            }
                            mPullRefreshScrollView.onRefreshComplete();
                        }
                    });
        }

    }

    /**
     * Runs on the UI thread through contextActiovtuy and stops the given SwipeToLoadLayout's
     * refresh and load-more animations. Each state is cleared only if it is active.
     */
    public void closeSwipe(final SwipeToLoadLayout swipeToLoadLayout) {
        contextActiovtuy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

        });
    }
}
