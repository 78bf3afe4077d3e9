/*
 * Shows a paged list of offline shops from a remote query, filtered by city, category or shop name
 * and sorted in one of several orders. The initial load, search button, sort buttons, commission
 * picker, city picker, category result, pull-to-refresh and scroll-to-end all end in getlist.
 * getlist sends a signed request and then either replaces the shared list behind the adapter (page
 * 1) or appends to it. TagData, page and orderrTypeTe record the active query so refresh and
 * load-more can rebuild it. initViews must run before initEvents because the first request needs
 * the adapter, and the city picker must exist before any click.
 */
package com.elvavex.android.activity.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.usercenter.CollectionShopStoreActivity;
import com.elvavex.android.activity.usercenter.SelectedShopActivity;
import com.elvavex.android.adapter.LoanAddressAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.JsonBean;
import com.elvavex.android.model.LoanModel;
import com.elvavex.android.model.LoanModelDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.JsonFileReader;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.view.selected.SingleSelectView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 线下商家界面
 */
public class LineShopDetailsActivity extends BaseActivity implements SingleSelectView.OnSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.image_break)
    ImageView image_break;//返回
    @BindView(R.id.ed_user_search_shop)
    EditText ed_user_search_shop;//搜索线下商家
    @BindView(R.id.te_user_address_name)
    TextView te_user_address_name;//城市
    @BindView(R.id.user_all_type)
    Button user_all_type;//全部类目
    @BindView(R.id.user_scale)
    Button user_scale;//佣金比例
    @BindView(R.id.user_all_address)
    Button user_all_address;//距离最近
    @BindView(R.id.user_search_shop_refresh)
    SwipeRefreshLayout user_search_shop_refresh;//下拉刷新
    @BindView(R.id.user_search_shop_recy)
    SwipeMenuRecyclerView user_search_shop_recy;//列表
    @BindView(R.id.linner_address)
    LinearLayout linner_address;//开启城市选择器
    @BindView(R.id.btn_search)
    Button btn_search;//搜索按钮
    /**
     * Set in initEvents from the intent or the app location, and overwritten by the city picker;
     * item clicks pass it on, but queries read the city from te_user_address_name's text instead.
     */
    String city;//城市
    LinearLayoutManager linearLayoutManager;
    LoanAddressAdapter loanAddressAdapter;
    LoanModel loanModel;
    List<LoanModelDataList> loanModelDataLists;
    /**
     * Labels for the commission picker, added from CommData.titlesScale in initViews; OnSelected
     * matches the chosen text against the same array by index.
     */
    ArrayList<String> CarAddresslist = new ArrayList<>();
    private SingleSelectView selectedCarAddress;//佣金比例选择器
    /**
     * Sent as "longitude,latitude" in every request and in its signature; both are empty strings
     * until initEvents fills them.
     */
    String longitude="", latitude="";//经纬度
    /**
     * One-based page of the latest request: new queries reset it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    int page = 1;
    /**
     * Sort value sent as is; the code uses "", "distance", "order_count desc" and "red_dis_percent
     * desc".
     */
    String orderrTypeTe = "";//排序类型
    //搜索标记
    public int TagData=0;
    //三级省市区数据
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Indexed [province][city]; kept the same length as options1Items so picker indexes line up
     * across the three lists.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Indexed [province][city][district]; a city without districts holds one empty string, so
     * every index the picker returns exists.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Built by ShowPickerView during initViews and shown by the linner_address click.
     */
    OptionsPickerView pvOptions;
    //地址
    String peivence, local;
    Intent intent;
    //所选类目
    String info, inf2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_shop_details);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }
/**
 * cat_id from the launching intent; mode 0 queries append it only when it is non-empty.
 */
String cartID;
    @Override
    protected void initViews() {
        // The list is handed to the picker before the loop below adds the commission titles to
        // that same list object.
        selectedCarAddress = new SingleSelectView(this);
        selectedCarAddress.setAdapter(CarAddresslist);
        selectedCarAddress.setOnSelectedListener(this);
       //佣金比例相关
        for (int i = 0; i < CommData.titlesScale.length; i++) {
            CarAddresslist.add(CommData.titlesScale[i]);
        }
        //省市信息
        String province_data_json = JsonFileReader.getJson(this, "provinceNews.json");
        // Builds the three picker lists and pvOptions; doing it here is what lets the city
        // selector be shown later.
        initLocalCity(province_data_json);
        //相关列表
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        user_search_shop_recy.setLayoutManager(linearLayoutManager);
        loanModelDataLists = new ArrayList<>();
        loanAddressAdapter = new LoanAddressAdapter(loanModelDataLists, this);
        user_search_shop_recy.setAdapter(loanAddressAdapter);
        // Loads the next page when scrolling stops with the last item visible.
        user_search_shop_recy.addOnScrollListener(mOnScrollListener);//开启加载更多
        user_search_shop_refresh.setOnRefreshListener(this);//下拉刷新操作
        // Opens the shop screen with the shop's id and name, type "other", and this screen's
        // current coordinates and city.
        loanAddressAdapter.setOnClickItemListener(new LoanAddressAdapter.onClickItemListener() {
            @Override
            public void onItemClicks(LoanModelDataList tag) {
                Intent intent = new Intent(LineShopDetailsActivity.this, CollectionShopStoreActivity.class);
                intent.putExtra("shop_id", tag.getShop_id());
                intent.putExtra("title", tag.getShop_name());
                intent.putExtra("type", "other");
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                intent.putExtra("city",city);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEvents() {
        // The city and coordinates come from the nearby tab when it sends them (its city picker);
        // otherwise (from LineShopActivity) the location is read only here, so a later change in
        // MyApplication's location does not reach this screen.
        intent = getIntent();
        city = intent.hasExtra("city") ? intent.getStringExtra("city") : MyApplication.getLocation().getCity();//城市
        longitude = intent.hasExtra("longitude") ? intent.getStringExtra("longitude") : String.valueOf(MyApplication.getLocation().getLongitude());//经度
        latitude = intent.hasExtra("latitude") ? intent.getStringExtra("latitude") : String.valueOf(MyApplication.getLocation().getLatitude());//纬度
        image_break.setOnClickListener(this);
        user_all_type.setOnClickListener(this);
        user_scale.setOnClickListener(this);
        //分类名称
        user_all_type.setTextColor(Color.rgb(204,  0, 1));
        // Shows the category name from the intent, highlighted because the first query may be
        // filtered by that category.
        user_all_type.setText(intent.getStringExtra("cat_name"));
        //获得城市
        te_user_address_name.setText(city);
        linner_address.setOnClickListener(this);//开启城市
        cartID = intent.getStringExtra("cat_id");
        TagData = 0;
        if (!TextUtils.isEmpty(cartID)) {
            // The query string starts from the displayed city; with a city of "Foo" and cat_id "7"
            // it becomes "city=Foo&cat_id=7".
            getlist(page, "city=" + te_user_address_name.getText().toString() + "&cat_id=" + cartID, orderrTypeTe);
        } else {
            getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
        }
        user_all_address.setOnClickListener(this);
        btn_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.image_break:
                defaultFinish();
                break;
            //搜索
            case R.id.btn_search:
                // Blank or whitespace-only input does nothing; otherwise it searches by shop name
                // alone, with no city, sorted by distance, in mode 4.
                if (!TextUtils.isEmpty(ed_user_search_shop.getText().toString().trim())) {
                    page=1;
                    TagData=4;
                    orderrTypeTe="distance";
                    getlist(page,"shop_name=" + ed_user_search_shop.getText().toString().trim(),orderrTypeTe);
                }
                break;
            //城市选择
            case R.id.linner_address:
                // Resets the page first because the picker's selection callback requests whatever
                // page currently holds.
                page=1;
                pvOptions.show();
                break;
            //距离最近
            case R.id.user_all_address:
                page=1;
                user_all_type.setTextColor(Color.rgb(51,51,51));
                user_scale.setTextColor(Color.rgb(51,51,51));
                user_all_address.setTextColor(Color.rgb(204,  0, 1));
                page=1;
              // Nearest sends an empty sort value and switches to mode 2, querying by city only.
              orderrTypeTe="";
                TagData=2;
                getlist(page,"city=" + te_user_address_name.getText().toString(), orderrTypeTe);
                break;
            case R.id.user_all_type:
                //全部类目
                user_scale.setTextColor(Color.rgb(51,51,51));
                user_all_address.setTextColor(Color.rgb(51,51,51));
                user_all_type.setTextColor(Color.rgb(204,  0, 1));
                Intent intent=new Intent(this,SelectedShopActivity.class);
                // Request code 100; onActivityResult switches on result code 100, which
                // SelectedShopActivity must return along with the extras info1 and info2.
                startActivityForResult(intent,100);
                break;
            case R.id.user_scale:
                // Only shows the picker; no request is made until OnSelected receives a choice.
                selectedCarAddress.show(user_scale);
                user_all_type.setTextColor(Color.rgb(51,51,51));
                user_all_address.setTextColor(Color.rgb(51,51,51));
                user_scale.setTextColor(Color.rgb(204,  0, 1));
                break;
            default:
                break;
        }
    }
    /**
     * 选择佣金比例后的选择
     */
    @Override
    public void OnSelected(SingleSelectView singleSelectView, String text) {
        // Index 0 sorts by "order_count desc", 1 by "red_dis_percent desc" and 2 by "distance",
        // each querying by city only; unmatched text does nothing, and TagData is left unchanged,
        // so a later refresh or load-more rebuilds the previous mode's filter.
        if (singleSelectView == selectedCarAddress) {
            if (CommData.titlesScale[0].equals(text)) {
                page = 1;
                orderrTypeTe ="order_count desc";
                getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
            } else if (CommData.titlesScale[1].equals(text)) {
                page = 1;
                orderrTypeTe ="red_dis_percent desc";
                getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
            } else if (CommData.titlesScale[2].equals(text)) {
                page = 1;
                orderrTypeTe = "distance";
                getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Every mode restarts at page 1; setRefreshing(false) runs right after the request starts,
        // so the swipe spinner stops before the response arrives.
        page = 1;
        if (TagData==0) {
            if (!TextUtils.isEmpty(cartID)) {
                getlist(page, "city=" + te_user_address_name.getText().toString() + "&cat_id=" + cartID, orderrTypeTe);
            } else {
                getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
            }
            user_search_shop_refresh.setRefreshing(false);
        } else if (TagData==1) {
            getlist(page, "city=" + te_user_address_name.getText().toString()+ "&shop_name=" + ed_user_search_shop.getText().toString().trim(), orderrTypeTe);
            user_search_shop_refresh.setRefreshing(false);
        } else if (TagData==2){
            getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
            user_search_shop_refresh.setRefreshing(false);
        }else if (TagData==3){
            // Mode 3 always refreshes with an empty sort value.
            orderrTypeTe="";
            getlist(page, "city=" + te_user_address_name.getText().toString()+ "&cat_id=" + inf2, orderrTypeTe);
            user_search_shop_refresh.setRefreshing(false);
        }else if (TagData==4){
            // Mode 4 repeats the search-button query: shop name only, sorted by distance.
            page = 1;
            TagData=4;
            orderrTypeTe="distance";
            getlist(page,"shop_name=" + ed_user_search_shop.getText().toString().trim(),orderrTypeTe);
            user_search_shop_refresh.setRefreshing(false);
        } else {
            getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
            user_search_shop_refresh.setRefreshing(false);
        }
    }
    /**
     * 上啦加载更多的操作
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Triggers only at idle when the last visible position is the last item: with 20
            // items, last visible index 19 gives 19 + 1 == 20, so the next page loads.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = loanAddressAdapter.getItemCount();
                if (lastVisibleItemPosition + 1 == itemCount) {
                    // The posted runnable runs on a later pass of the current thread's message
                    // loop, not inside the scroll callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The page is raised before the request; getlist lowers it again when
                            // there is no network or the request fails.
                            page++;
                            if (TagData==0) {
                                if (!TextUtils.isEmpty(cartID)) {
                                    getlist(page, "city=" + te_user_address_name.getText().toString() + "&cat_id=" + cartID, orderrTypeTe);
                                } else {
                                    getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
                                }
                            } else if (TagData==1) {
                                getlist(page, "city=" + te_user_address_name.getText().toString()+ "&shop_name=" + ed_user_search_shop.getText().toString().trim(), orderrTypeTe);
                            } else if (TagData==2){
                                getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
                            }else if (TagData==3){
                                orderrTypeTe="";
                                getlist(page, "city=" + te_user_address_name.getText().toString()+ "&cat_id=" + inf2, orderrTypeTe);
                            }else if (TagData==4){
                                orderrTypeTe="distance";
                                getlist(page, "shop_name=" + ed_user_search_shop.getText().toString().trim(), orderrTypeTe);
                            }else {
                                getlist(page, "city=" + te_user_address_name.getText().toString(), orderrTypeTe);
                            }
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
    /**
     * 获得线下商家
     */
    private void getlist(int pageNum, String city, String orderrType) {
        // Offline, a load-more for the current page steps page back so the next scroll retries it:
        // page 3 requested offline returns page to 2.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            if (pageNum > 1 && page == pageNum) page--;
        } else {
            showloading(true);
            // The MD5 signature hashes platform, "lng,lat", the query string, sort, page, page
            // size and then the key, in the same order as the arguments, so any change to one
            // parameter must be made in both places; the work runs on the io scheduler and the
            // callbacks run on the main thread so they can touch views.
            RetrofitManager.builder().getStoreShop(PostData.android, longitude + "," + latitude, city, orderrType, pageNum, PostData.page_size_num,MD5.GetMD5Code(PostData.android + longitude + "," + latitude + city + orderrType + pageNum + PostData.page_size_num + PostData.key)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LoanModel>() {
                @Override
                public void call(LoanModel entity) {
                    EZLogger.i("checkMobildgetlist:", entity.toString());
                    hideloadings();
                    loanModel = entity;
                    // Page 1 clears the list before the result is checked, so a failed or empty
                    // first page leaves an empty list.
                    if (pageNum == 1) {
                        loanModelDataLists.clear();
                        loanAddressAdapter.notifyDataSetChanged();
                    }
                    // Only a success result with a non-empty list is appended.
                    if ("success".equals(loanModel.getResult()) && loanModel.getData().getList().size() > 0) {
                        loanModelDataLists.addAll(loanModel.getData().getList());
                        loanAddressAdapter.notifyDataSetChanged();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors hide the loading indicator and step a failed load-more page back;
                    // the list keeps its current content.
                    hideloadings();
                    if (pageNum > 1 && page == pageNum) page--;
                }
            });
        }
    }
    /**
     * 获得省市数据
     */
    private void initLocalCity(String area_data_json) {
        // Reads provinceNews.json itself and passes the text through MyjChineseConvertor before
        // parsing it into JsonBean entries.
        String JsonData = ConsUtils.getJson(this, "provinceNews.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(MyjChineseConvertor.GetjChineseConvertor(this,JsonData));//转成实体
        options1Items = jsonBean;
        /** * 添加城市数据 */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getItems().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getItems().get(c).getLocal_name();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getItems().get(c).getItems() == null || jsonBean.get(i).getItems().get(c).getItems().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getItems().get(c).getItems().size(); d++) {//该城市对应地区所有数据
                        City_AreaList.add(jsonBean.get(i).getItems().get(c).getItems().get(d).getLocal_name());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        ShowPickerView();

    }

    private void ShowPickerView() {// 弹出选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence=options1Items.get(options1).getPickerViewText();
                // Overwrites the city field, so later item clicks pass the picked city while the
                // coordinates stay as set in initEvents.
                city=options2Items.get(options1).get(options2);
                local=options3Items.get(options1).get(options2).get(options3);
                user_all_type.setTextColor(getResources().getColor(R.color.text_color_normal_333));
                user_all_address.setTextColor(getResources().getColor(R.color.text_color_normal_333));
                // Highlights user_scale and forces a distance sort; TagData is left unchanged.
                user_scale.setTextColor(getResources().getColor(R.color.color_agreement));
                te_user_address_name.setText(city);
                orderrTypeTe="distance";
                // Uses page, which the linner_address click reset to 1.
                getlist(page,"city=" + te_user_address_name.getText().toString(),orderrTypeTe);
            }
        })
                .setTitleText(MyjChineseConvertor.GetjChineseConvertor(this, "城市选择"))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // The three lists must stay parallel, as built in initLocalCity.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

    }

    /**
     * resultCode等于100说明已选择类目
     *
     * @param requestCode 是我们的请求码即调用startActivityForResult()传递过去的值
     * @param resultCode  是返回的处理结果
     * @param data        处理完请求后返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so only result 100 applies the chosen category.
        switch (resultCode) {
            case 100:
                Bundle bundle = data.getExtras();
                info = bundle.getString("info1");
                inf2 = bundle.getString("info2");
                user_all_type.setText(info);
                TagData = 3;
                page = 1;
                orderrTypeTe = "";
                // Switches to mode 3 with an empty sort and queries the current city with the
                // returned cat_id.
                getlist(page, "city=" + te_user_address_name.getText().toString() + "&cat_id=" + inf2, orderrTypeTe);
                break;
            default:
                break;
        }
    }
}
