/*
 * Shows one shop's header details and four sortable goods tabs for the shop id passed in the
 * launching intent. onCreate binds views and builds one IntoDpFragment per tab, each started with
 * its ascending sort parameter. onStart starts the pull-to-refresh, whose onRefresh sends a signed
 * POST request and fills the header text and images on the UI thread. Selecting a tab posts its
 * sort string on the default EventBus, and tapping a selected tab again switches between ascending
 * and descending through the shared num counter. A broadcast receiver registered in onStart and
 * removed in onStop stores location fields sent with the broadcast.
 */
package com.elvavex.android.activity.shopcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.adapter.TabFragmentAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.frament.IntoDpFragment;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.OkHttpUtils;
import com.elvavex.android.view.CustomViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 进入店铺
 */
public class IntoDpActivity extends BaseActivity implements OnRefreshListener {

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private TabFragmentAdapter mAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    private TextView dpTitle;// 店铺名称
    private ImageView dpBg;// 店铺背景
    private ImageView dpIcon;// 店铺logo
    private TextView dpType;// 店铺类型
    private TextView dpAll;// 全部商品
    private TextView dpNum;// 近期成交单数

    EditText dp_search;//搜索

    @BindView(R.id.image_brak)
    ImageView image_brak;//返回键

    String shopId;
    Intent intent;

    /**
     * Counts reselections across all tabs. An odd value makes the next reselection post the
     * descending parameter and an even value the ascending one, so starting at 1 the first
     * reselection sorts descending.
     */
    private int num = 1;
    /**
     * Filled by MyReceiver from each matching broadcast, together with the three fields below.
     */
    public String city = "";
    public String privioce = "";
    String longitude = "";
    String latitude = "";

    MyReceiver receiver;

    // 自定义广播接收器
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects the broadcast to carry an extras bundle; a key missing from it leaves the
            // matching field null rather than empty.
            Bundle bundle = intent.getExtras();
            city = bundle.getString("city");
            privioce = bundle.getString("privioce");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_dp);
        //绑定
        ButterKnife.bind(IntoDpActivity.this);
        //初始化
        initViews();
    }

    @Override
    protected void initViews() {
        // 菜单中所有控件的创建与初始化
        dpTitle = (TextView) findViewById(R.id.dp_title);
        dpBg = (ImageView) findViewById(R.id.dp_bg);
        dpIcon = (ImageView) findViewById(R.id.dp_icon);
        dpType = (TextView) findViewById(R.id.dp_type);
        dpAll = (TextView) findViewById(R.id.dp_all);
        dpNum = (TextView) findViewById(R.id.dp_num);
        // 下拉刷新框架控件的初始化
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        //意图初始化
        intent = getIntent();
        // shopId feeds both every fragment and the signed request; it is null when the launching
        // intent has no shop_id.
        shopId = intent.getStringExtra("shop_id");

        // The shop header is loaded only through this listener: onRefresh calls findByData.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);//关闭加载更多
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        // With four pages, a limit of 4 keeps every tab fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setScanScroll(false); // 关闭viewPager左右滑动
        //返回按钮点击监听
        image_brak.setOnClickListener(this);
        //搜索
        dp_search = (EditText) findViewById(R.id.dp_search);
        //加载控件
        initFragments();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 下拉刷新控件自动刷新数据
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

        //广播接收
        receiver = new MyReceiver();
        //for receive customer msg from service
        IntentFilter filter = new IntentFilter();
        // The action must match the one the sender broadcasts character for character, including
        // the leading space.
        filter.addAction(" com.elvavex.android.service");
        // Registered here and unregistered in onStop so the calls stay paired; a new receiver
        // object is created on every start.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }

    /**
     * The index into this list is shared with getParameterAsc and getParameterDesc, so all three
     * lists must keep the same order.
     */
    List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("算力");
        titles.add("销量");
        titles.add("日期");
        titles.add("价格");
        return titles;
    }

    // 算力 red_mbcoin desc/asc
    // 销量 buy_count desc/asc
    // 日期 last_modify desc/asc
    // 价格 price asc/desc

    List<String> getParameterAsc() {
        List<String> titles = new ArrayList<>();
        titles.add("red_mbcoin asc");// 算力
        titles.add("buy_count asc");// 销量
        titles.add("last_modify asc");// 日期
        titles.add("price asc");// 价格
        return titles;
    }

    /**
     * Same order as the ascending list, so index 3 gives "price desc" for the fourth tab.
     */
    List<String> getParameterDesc() {
        List<String> titles = new ArrayList<>();
        titles.add("red_mbcoin desc");// 算力
        titles.add("buy_count desc");// 销量
        titles.add("last_modify desc");// 日期
        titles.add("price desc");// 价格
        return titles;
    }

    Fragment getFragment(int position) {
        // Every page starts with its ascending parameter, which matches the icon tab 0 gets in
        // getTabView.
        String parameter = getParameterAsc().get(position);
        return IntoDpFragment.newInstance(parameter, shopId);
    }

    private void initFragments() {
        mAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // getTitles() builds a new list on each call; its four titles give four fragments at
        // positions 0 to 3.
        for (int i = 0; i < getTitles().size(); i++) {
            mAdapter.addFragment(getFragment(i), getTitles().get(i));
        }
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // attached after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // Added after the custom views exist, because changeTabStatus reads each tab's custom
        // view.
        tabLayout.addOnTabSelectedListener(tabChangeListener);
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        ImageView imgTitle = (ImageView) view.findViewById(R.id.img_title);
        imgTitle.setImageResource(R.mipmap.paixu);
        txtTitle.setText(getTitles().get(position));
        // The pager opens on page 0, so only that tab starts in red with the xia icon; the others
        // start grey with paixu.
        if (position == 0) {
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.red));
            imgTitle.setImageResource(R.mipmap.xia);
        } else {
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.result_minor_text));
        }
        // Clicking moves the pager to this page; because the pager is linked through
        // setupWithViewPager, the page change selects the matching tab.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(position);
            }
        });
        return view;
    }

    private TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // false jumps to the page without a scroll animation.
            viewPager.setCurrentItem(tab.getPosition(), false);
            changeTabStatus(tab, 0);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            changeTabStatus(tab, 1);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            changeTabStatus(tab, 2);
        }
    };

    /**
     * type 0 means selected, 1 unselected, 2 reselected. With num at 1, reselecting tab 0 posts
     * "red_mbcoin desc", shows the shang icon and makes num 2, so the next reselection of any tab
     * posts the ascending clause.
     */
    private void changeTabStatus(TabLayout.Tab tab, int type) {
        View view = tab.getCustomView();
        ImageView imgTitle = (ImageView) view.findViewById(R.id.img_title);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        if (type == 0) {
            // Selecting a tab always posts its ascending clause as a plain String on the default
            // bus, so every String subscriber receives it.
            EventBus.getDefault().post(getParameterAsc().get(tab.getPosition()));
            imgTitle.setImageResource(R.mipmap.xia);
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (type == 1) {
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.result_minor_text));
            imgTitle.setImageResource(R.mipmap.paixu);
        } else {
            if (num % 2 == 0) {
                EventBus.getDefault().post(getParameterAsc().get(tab.getPosition()));
                imgTitle.setImageResource(R.mipmap.xia);
            } else {
                EventBus.getDefault().post(getParameterDesc().get(tab.getPosition()));
                imgTitle.setImageResource(R.mipmap.shang);
            }
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.red));
            // num is shared by all tabs and selecting a different tab does not reset it.
            num++;
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onRefresh() {
        findByData();
    }

    /**
     * 点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        // Only the back image gets this activity as its click listener here, so other ids do
        // nothing.
        switch (v.getId()) {
            // 返回
            case R.id.image_brak:
                defaultFinish();
                break;
        }
    }

    //店铺数据
    private void findByData() {
        // 请求参数（1）客户端标识 (2)商家Id (3)标准签名值
        // (1) 客户端标识
        String client = "android";
        // (3) 签名秘钥
        String secretKey = "YOUR_SIGN_KEY";
        // 标准签名值=md5(client+ shop_id+secretKey)
        Map<String, String> map = new HashMap<>();
        // (1) 客户端标识
        map.put("client", client);
        // (2) 坐标（留空）
        String coord = "";
        // coord is sent empty and is not part of the signature.
        map.put("coord", coord);
        // (2) 商家Id
        map.put("shop_id", shopId);
        // (3) 标准签名值
        map.put("sign", MD5.GetMD5Code(client + shopId + secretKey));
        // 请求接口数据
        new OkHttpUtils(20);
        // The sign value is the MD5 of client, shop id and secret key joined in that order; with a
        // null shopId the joined string contains "null". Views are changed only inside
        // runOnUiThread, since this callback may run off the main thread.
        OkHttpUtils.postEnqueue("https://api.shop.example/index.php/zapi/shop/getinfo", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure only the spinner stops; the header keeps whatever it showed
                // before.
                closeSwipe(swipeToLoadLayout);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Closed before parsing so the spinner stops even when parsing throws.
                    closeSwipe(swipeToLoadLayout);
                    // string() reads the whole body into memory and the body can be read only
                    // once.
                    String responseJson = response.body().string();
                    JSONObject jsonObject = JSONObject.parseObject(responseJson);
                    // Only a result of "success" fills the header; any other value or a missing
                    // key goes to the log line below.
                    if (TextUtils.equals(jsonObject.getString("result"), "success")) {
                        // fastjson returns null for a missing object, so a response without data
                        // or info throws a NullPointerException here, which the catch below
                        // prints.
                        JSONObject json = jsonObject.getJSONObject("data").getJSONObject("info");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 店铺名称
                                dpTitle.setText(json.getString("shop_name"));
                                // 店铺背景
                                Glide.with(IntoDpActivity.this).load(json.getString("sign_m_url")).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(dpBg);
                                // 店铺LOGO
                                Glide.with(context).load(json.getString("logo_s_url")).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(dpIcon);
                                // 店铺类型
                                if (TextUtils.equals("brand", json.getString("shop_type"))) {
                                    // Any other shop_type, including a missing one, shows 普通店.
                                    dpType.setText("品牌店");
                                } else {
                                    dpType.setText("普通店");
                                }
                                // 全部商品
                                dpAll.setText(json.getString("goods_count") + "件\n全部商品");
                                // 近期成交量
                                dpNum.setText(json.getString("order_count") + "单\n近期成交");
                            }
                        });
                    } else {
                        Log.e("查询背景、小图、数量等数据","失败");
                    }
                } catch (Exception e) {
                    // Errors thrown before the UI update is posted are only printed, and the
                    // header stays unchanged.
                    e.printStackTrace();
                }
            }
        }, map);
    }
}
