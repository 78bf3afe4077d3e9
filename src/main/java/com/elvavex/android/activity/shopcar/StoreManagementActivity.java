/*
 * Shows one shop's page: a header with the shop's name, images and counts, a goods list that can
 * be sorted, searched and paged, and buttons to favourite, share and reach customer service.
 * onCreate binds the views, then initViews builds the list and sends the first goods request,
 * initEvents wires the clicks and builds the share board, findByData loads the header through
 * OkHttp, and checkfavshop asks whether the shop is already a favourite. The goods-list request
 * and the three favourite requests share one NoHttp listener, which tells them apart by their
 * `what` code and updates goodsList, isCheck and the favourite icon. The fields page, statesOrder
 * and shopNmae together make up the current list query. Each sort click, search edit or pull
 * changes them and then passes them to initData.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.activity.WelcomeActivitys;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.StoreManagerAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.HomeTypeModel;
import com.elvavex.android.model.ModelCheck;
import com.elvavex.android.model.ModelShare;
import com.elvavex.android.model.data.HomeTypeModelDataGoodsList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.GlideLoadUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OkHttpUtils;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.ToolsHelper;
import com.elvavex.android.utils.WaitDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements OnRefreshListener2, so a pull-down on the scroll view calls onPullDownToRefresh and a
 * pull-up calls onPullUpToRefresh.
 */
public class StoreManagementActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * Click counters for the four sort columns, and their parity picks the sort direction.
     * Clicking one column resets the other three to 1. tag1 and tag2 are tested before they are
     * incremented, so the first click (1, odd) sorts ascending. tag3 and tag4 are incremented
     * first, so their first click (1 becomes 2, even) sorts descending.
     */
    int tag1 = 1;
    int tag2 = 1;
    int tag3 = 1;
    int tag4 = 1;

    /**
     * The current orderby value sent with every list request. The first request, made from
     * initViews, uses this default.
     */
    public String statesOrder = "buy_count desc";

    /**
     * One-based page index. A reply for page 1 replaces goodsList, and a reply for any later page
     * is appended to it.
     */
    int page = 1;

    Intent intent;

    String type = "";

    String shopId = "";

    /**
     * The same list object is handed to storeManagerAdapter, so onSucceed changes it in place and
     * then calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<HomeTypeModelDataGoodsList> goodsList;

    StoreManagerAdapter storeManagerAdapter;

    HomeTypeModel homeTypeModel;

    ModelShare modelShare;
    ModelCheck modelCheck;
    /**
     * Read from the launching intent in initEvents. Used only as the description of the shared web
     * page.
     */
    String Offline_share_intro;

    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.three_img)
    ImageView threeImg;
    @BindView(R.id.four_img)
    ImageView fourImg;

    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife must bind before initViews touches the views, and
        // initViews sets intent and shopId, which initEvents, findByData and checkfavshop then
        // read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_management);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        findByData();
        checkfavshop();
    }

    /**
     * The filter parameter for the goods request, in the form "shop_id=<id>&name=<search text>".
     * For example, shopId "42" and search "tea" give "shop_id=42&name=tea". The name part is empty
     * when there is no search.
     */
    String shopNmae;

    @BindView(R.id.swipeRecyclerView)
    SwipeMenuRecyclerView swipeRecyclerView;

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size before it is attached as the left icon of the close button.
        Drawable drawable = getResources().getDrawable(R.drawable.cg_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        intent = getIntent();
        // If the "shop_id" extra is absent, shopId becomes null, and string concatenation writes
        // "null" into shopNmae and the signed values.
        shopId = intent.getStringExtra("shop_id");
        shopNmae = "shop_id=" + shopId + "&name=";

        //设置更新时间的格式
        mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, "上次刷新时间"));
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, "下拉刷新"));
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, "松开即可刷新"));
        //这里设置下拉刷新和上拉加载更多功能   Mode.BOTH  都支持
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // The activity itself receives both pull-down and pull-up callbacks, because the mode is
        // BOTH.
        mPullRefreshScrollView.setOnRefreshListener(this);

        // First list load with page 1, "buy_count desc" and an empty name filter.
        initData(page, statesOrder, shopNmae);

        //配置列表的item
        GridLayoutManager layoutParams = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        swipeRecyclerView.setLayoutManager(layoutParams);
        // Nested scrolling is turned off so the list moves with the outer PullToRefreshScrollView,
        // which owns the pull gestures.
        swipeRecyclerView.setNestedScrollingEnabled(false);
        goodsList = new ArrayList();
        storeManagerAdapter = new StoreManagerAdapter(goodsList, context);
        swipeRecyclerView.setAdapter(storeManagerAdapter);

        // Keeps the soft keyboard hidden when the page opens, even though dp_search is present.
        ToolsHelper.hideInput(StoreManagementActivity.this, dp_search);

        dp_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter is rebuilt from the trimmed text on every edit. Typing "ab" sends two
                // requests, one for "a" and then one for "ab". Clearing the box sets an empty name
                // but sends no request, so the list still shows the last search until a sort or a
                // pull.
                shopNmae = "shop_id=" + shopId + "&name=" + dp_search.getText().toString().trim();
                if (!TextUtils.isEmpty(dp_search.getText().toString().trim())) {
                    // A non-empty search always sorts by "red_mbcoin desc" and starts again from
                    // page 1, whichever column was selected before.
                    statesOrder = "red_mbcoin desc";
                    page = 1;
                    initData(page, statesOrder, shopNmae);
                }
            }
        });
    }

    @BindView(R.id.btn_store_time_sort)
    Button btn_store_time_sort;
    @BindView(R.id.btn_store_number_sort)
    Button btn_store_number_sort;
    @BindView(R.id.btn_store_monetory)
    Button btn_store_monetory;
    @BindView(R.id.btn_store_price)
    Button btn_store_price;
    @BindView(R.id.linner_store_time)
    LinearLayout linner_store_time;
    @BindView(R.id.linner_store_number)
    LinearLayout linner_store_number;
    @BindView(R.id.linner_store_monetory)
    LinearLayout linner_store_monetory;
    @BindView(R.id.linner_store_price)
    LinearLayout linner_store_price;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.te_store_time)
    TextView teStoreTime;
    @BindView(R.id.te_store_number)
    TextView teStoreNumber;
    @BindView(R.id.te_store_monetory)
    TextView teStoreMonetory;
    @BindView(R.id.te_store_price)
    TextView teStorePrice;
    @BindView(R.id.mPullRefreshScrollView)
    PullToRefreshScrollView mPullRefreshScrollView;
    @BindView(R.id.dp_sc)
    ImageView dp_sc;
    @BindView(R.id.dp_kf)
    ImageView dp_kf;
    @BindView(R.id.dp_fx)
    ImageView dp_fx;

    @Override
    protected void initEvents() {
        // Every click is routed to onClick, which dispatches on the view id.
        imag_button_close.setOnClickListener(this);
        linner_store_time.setOnClickListener(this);
        linner_store_number.setOnClickListener(this);
        linner_store_monetory.setOnClickListener(this);
        linner_store_price.setOnClickListener(this);
        backImg.setOnClickListener(this);
        dp_sc.setOnClickListener(this);
        dp_kf.setOnClickListener(this);
        dp_fx.setOnClickListener(this);

        // The share listener holds this activity only through a WeakReference.
        mShareListener = new CustomShareListener(this);
        shareMessgae();//分享调用

        // Reads the `intent` field, which initViews sets, so initViews must run before initEvents.
        Offline_share_intro = intent.getStringExtra("Offline_share_intro");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The favourite state as a string. It is empty until checkfavshop replies, then holds the
     * server's is_fav value, or "true" or "false" after a successful add or delete. Any value
     * other than "true" makes the favourite button call addfavshop.
     */
    String isCheck = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                ToolsHelper.hideInput(StoreManagementActivity.this, dp_search);
                // When WelcomeActivitys.imgClick is set, MainActivity is opened on tab 0 before
                // this page closes. Otherwise the page just closes.
                if (WelcomeActivitys.imgClick) {
                    Intent intent = new Intent(StoreManagementActivity.this, MainActivity.class);
                    intent.putExtra("select_tab", 0);
                    startActivity(intent);
                }
                defaultFinish();
                break;
            //收藏
            case R.id.dp_sc:
                // Toggles the favourite. The icon and isCheck change only when the server replies
                // with success, in onSucceed.
                if ("true".equals(isCheck)) {
                    delfavshop();
                } else {
                    addfavshop();
                }
                break;
            //客服
            case R.id.dp_kf:
                // Uses the shared MyApplication.startSobot call. No state of this page is
                // involved.
                MyApplication.startSobot();
                break;
            //分享
            case R.id.dp_fx:
                // Opens the board built in shareMessgae. What happens when a platform is chosen is
                // decided by its callback.
                mShareAction.open();
                break;
            case R.id.linner_store_time:
                // The clicked column goes first in setTextColor and setLine, so it is highlighted.
                // This column shows twoImg, while the number column shows oneImg.
                setTextColor(teStoreTime, teStoreNumber, teStorePrice, teStoreMonetory);
                setLine(twoImg, oneImg, threeImg, fourImg);
                // Sorting clears the name filter in the query but leaves the typed text in
                // dp_search.
                shopNmae = "shop_id=" + shopId + "&name=";
                // Odd tag1 gives "red_mbcoin asc" with the xia icon, and even gives desc with the
                // shang icon. Starting at 1, clicks alternate asc, desc, asc and so on.
                if (tag1 % 2 == 1) {
                    btn_store_time_sort.setBackgroundResource(R.mipmap.xia);
                    statesOrder = "red_mbcoin asc";
                } else {
                    btn_store_time_sort.setBackgroundResource(R.mipmap.shang);
                    statesOrder = "red_mbcoin desc";
                }
                tag1++;
                page = 1;
                initData(page, statesOrder, shopNmae);

                // The other three columns go back to the neutral icon, and their counters reset,
                // so the next click on any of them starts again from its first direction.
                btn_store_number_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_monetory.setBackgroundResource(R.mipmap.paixu);
                btn_store_price.setBackgroundResource(R.mipmap.paixu);

                tag2 = 1;
                tag3 = 1;
                tag4 = 1;
                break;
            // Same shape as the time column. tag2 is tested before it is incremented, so the first
            // click gives "buy_count asc".
            case R.id.linner_store_number:
                setTextColor(teStoreNumber, teStoreMonetory, teStorePrice, teStoreTime);
                setLine(oneImg, threeImg, twoImg, fourImg);
                shopNmae = "shop_id=" + shopId + "&name=";
                if (tag2 % 2 == 1) {
                    page = 1;
                    btn_store_number_sort.setBackgroundResource(R.mipmap.xia);
                    statesOrder = "buy_count asc";
                    initData(page, statesOrder, shopNmae);
                } else {
                    page = 1;
                    btn_store_number_sort.setBackgroundResource(R.mipmap.shang);
                    statesOrder = "buy_count desc";
                    initData(page, statesOrder, shopNmae);
                }
                tag2++;
                btn_store_time_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_monetory.setBackgroundResource(R.mipmap.paixu);
                btn_store_price.setBackgroundResource(R.mipmap.paixu);

                tag1 = 1;
                tag3 = 1;
                tag4 = 1;
                break;
            // Because tag3 is incremented before the test, the first click (2, even) gives
            // "last_modify desc" and the second gives asc.
            case R.id.linner_store_monetory:
                setTextColor(teStoreMonetory, teStoreNumber, teStorePrice, teStoreTime);
                setLine(threeImg, oneImg, twoImg, fourImg);
                shopNmae = "shop_id=" + shopId + "&name=";
                tag3++;
                if (tag3 % 2 == 1) {
                    page = 1;
                    btn_store_monetory.setBackgroundResource(R.mipmap.xia);
                    statesOrder = "last_modify asc";
                    initData(page, statesOrder, shopNmae);
                } else {
                    page = 1;
                    btn_store_monetory.setBackgroundResource(R.mipmap.shang);
                    statesOrder = "last_modify desc";
                    initData(page, statesOrder, shopNmae);
                }

                btn_store_time_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_number_sort.setBackgroundResource(R.mipmap.paixu);
                btn_store_price.setBackgroundResource(R.mipmap.paixu);

                tag1 = 1;
                tag2 = 1;
                tag4 = 1;
                break;
            // Same pattern as the last_modify column. The first click gives "price desc", and
            // later clicks alternate.
            case R.id.linner_store_price:
                setTextColor(teStorePrice, teStoreNumber, teStoreTime, teStoreMonetory);
                setLine(fourImg, oneImg, twoImg, threeImg);
                shopNmae = "shop_id=" + shopId + "&name=";
                tag4++;
                if (tag4 % 2 == 1) {
                    page = 1;
                    btn_store_price.setBackgroundResource(R.mipmap.xia);
                    statesOrder = "price asc";
                    initData(page, statesOrder, shopNmae);
                } else {
                    page = 1;
                    btn_store_price.setBackgroundResource(R.mipmap.shang);
                    statesOrder = "price desc";
                    initData(page, statesOrder, shopNmae);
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
     * Colours the first TextView new_red and the other three normal. Callers pass the selected
     * column first.
     */
    private void setTextColor(TextView one, TextView two, TextView three, TextView four) {
        one.setTextColor(getResources().getColor(R.color.new_red));
        two.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        three.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        four.setTextColor(getResources().getColor(R.color.text_color_normal_333));
    }


    /**
     * Shows only the first indicator image and hides the other three.
     */
    private void setLine(ImageView one, ImageView two, ImageView three, ImageView four) {
        one.setVisibility(View.VISIBLE);
        two.setVisibility(View.GONE);
        three.setVisibility(View.GONE);
        four.setVisibility(View.GONE);
    }

    @BindView(R.id.dp_all)
    TextView dp_all;
    @BindView(R.id.dp_num)
    TextView dp_num;
    @BindView(R.id.dianpu_name)
    TextView dianpuName;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.dp_bg)
    ImageView dp_bg;
    @BindView(R.id.dp_icon)
    ImageView dp_icon;
    @BindView(R.id.dp_type)
    TextView dp_type;
    @BindView(R.id.dp_search)
    EditText dp_search;//搜索栏
    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    /**
     * Built once in shareMessgae, then opened by dp_fx and closed in onConfigurationChanged.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Receives share results. Through the WeakReference, a pending share does not keep the
     * activity reachable after it is gone.
     */
    private class CustomShareListener implements UMShareListener {
        private WeakReference<StoreManagementActivity> mActivity;

        private CustomShareListener(StoreManagementActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE gets its own toast and does not call shareCallBack.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Only platforms outside this excluded set show the success toast and report the
                // share to the server through shareCallBack.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    shareCallBack();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same set of platforms is excluded from the failure toast. The throwable's
            // message is logged only when one is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    EZLogger.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike success and error, a cancel shows a toast for every platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareMessgae() {

        // The board lists only two platforms. Choosing one builds a web share from the shop info
        // that findByData stored in modelShare.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // If findByData has not yet succeeded in parsing the shop info, the click
                        // does nothing at all.
                        if (modelShare == null || modelShare.getData() == null || modelShare.getData().getInfo() == null) {
                            return;
                        }
                        UMImage image = new UMImage(StoreManagementActivity.this, modelShare.getData().getInfo().getLogo_s_url());

                        // The shared link carries the stored "PHONE" preference as its rc query
                        // value.
                        UMWeb web = new UMWeb("http://www.shop.example/index.php/wap/passport-signup.html?rc=" + SharePreferencesUtil.getStr(StoreManagementActivity.this, "PHONE"));
                        web.setTitle(modelShare.getData().getInfo().getShop_name());//标题

                        web.setThumb(image);  //缩略图

                        web.setDescription(Offline_share_intro);//描述
                        // Each click makes a new ShareAction for the chosen platform, reporting
                        // back through mShareListener.
                        new ShareAction(StoreManagementActivity.this).withMedia(web).setPlatform(share_media)
                                .setCallback(mShareListener).share();
                    }
                });
    }

    /**
     * 查看是否已经收藏
     */
    private void checkfavshop() {
        // The sign is the MD5 of client, member_id, memtoken, shop_id and PostData.key joined in
        // that order, the same values that are posted. memtoken is read from the "USER_MOBILE"
        // preference.
        if (ConsUtils.isNetworkConnected(context)) {

            String client = PostData.android;
            String member_id = SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_ID");
            String memtoken = SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_MOBILE");
            String shop_id = shopId;
            String sign = MD5.GetMD5Code(client + member_id + memtoken + shop_id + PostData.key);
            mWaitDialog = new WaitDialog(StoreManagementActivity.this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/checkfavshop", RequestMethod.POST);
            request.add(PostData.client, client);
            request.add(PostData.member_id, member_id);
            request.add(PostData.memtoken, memtoken);
            request.add(PostData.shop_id, shop_id);
            request.add(PostData.sign, sign);
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The CHECK code routes the reply to the matching case in onResponseListener, which
            // sets isCheck and the icon.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_CHECK_FAV_SHOP, request, onResponseListener);
        } else {
            toast(getString(R.string.str_no_network));
        }
    }

    /**
     * 收藏
     */
    private void addfavshop() {
        // Same request shape as checkfavshop. On success onSucceed sets isCheck to "true" and
        // shows the collected icon.
        if (ConsUtils.isNetworkConnected(context)) {

            String client = PostData.android;
            String member_id = SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_ID");
            String memtoken = SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_MOBILE");
            String shop_id = shopId;
            String sign = MD5.GetMD5Code(client + member_id + memtoken + shop_id + PostData.key);
            mWaitDialog = new WaitDialog(StoreManagementActivity.this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/addfavshop", RequestMethod.POST);
            request.add(PostData.client, client);
            request.add(PostData.member_id, member_id);
            request.add(PostData.memtoken, memtoken);
            request.add(PostData.shop_id, shop_id);
            request.add(PostData.sign, sign);
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADD_FAV_SHOP, request, onResponseListener);
        } else {
            toast(getString(R.string.str_no_network));
        }
    }

    /**
     * 取消收藏
     */
    private void delfavshop() {
        // Same request shape again. On success onSucceed sets isCheck to "false" and restores the
        // outline icon.
        if (ConsUtils.isNetworkConnected(context)) {

            String client = PostData.android;
            String member_id = SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_ID");
            String memtoken = SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_MOBILE");
            String shop_id = shopId;
            String sign = MD5.GetMD5Code(client + member_id + memtoken + shop_id + PostData.key);
            mWaitDialog = new WaitDialog(StoreManagementActivity.this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/delfavshop", RequestMethod.POST);
            request.add(PostData.client, client);
            request.add(PostData.member_id, member_id);
            request.add(PostData.memtoken, memtoken);
            request.add(PostData.shop_id, shop_id);
            request.add(PostData.sign, sign);
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_DEL_FAV_SHOP, request, onResponseListener);
        } else {
            toast(getString(R.string.str_no_network));
        }
    }

    /**
     * 获取店铺背景、小图、数量等信息
     */
    private void findByData() {
        // The key here is a local value, not PostData.key. The sign covers only android, shopId
        // and key, and the empty coord value is posted but not signed.
        String android = "android";
        String key = "YOUR_API_KEY";
        Map<String, String> map = new HashMap<>();
        map.put("client", android);
        map.put("coord", "");
        map.put("shop_id", shopId);
        map.put("sign", MD5.GetMD5Code(android + shopId + key));
        new OkHttpUtils(20);
        OkHttpUtils.postEnqueue("https://api.shop.example/index.php/zapi/shop/getinfo", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    // OkHttp runs enqueue callbacks off the main thread, which is why the view
                    // updates below are posted with runOnUiThread.
                    String responseJson = response.body().string();
                    JSONObject jsonObject = JSONObject.parseObject(responseJson);
                    // modelShare is filled before result is checked, so the share board can use
                    // whatever parsed even when the result is not success.
                    modelShare = json.fromJson(jsonObject.toString(), ModelShare.class);
                    if (TextUtils.equals(jsonObject.getString("result"), "success")) {
                        // If "data" or "info" is missing, this throws a NullPointerException,
                        // which the catch below only prints.
                        final JSONObject info = jsonObject.getJSONObject("data").getJSONObject("info");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, info.getString("shop_name")));
                                GlideLoadUtils.getInstance().glideLoadSpecial(StoreManagementActivity.this, info.getString("sign_m_url"), dp_bg, R.drawable.icon_home_error);
                                ToolsHelper.buldDefDisplayImageOptions();
                                GlideLoadUtils.getInstance().glideLoad(StoreManagementActivity.this, info.getString("logo_s_url"), dp_icon, R.mipmap.ic_launcher);
                                // Only shop_type "brand" gets the brand label, and every other
                                // value, null included, gets the ordinary label.
                                if (TextUtils.equals("brand", info.getString("shop_type"))) {
                                    dp_type.setText(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, "品牌店"));
                                } else {
                                    dp_type.setText(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, "普通店"));
                                }
                                // The goods and order counts are shown with a unit character
                                // appended, for example "35件" and "120单".
                                dp_all.setText(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, info.getString("goods_count") + "件"));
                                dp_num.setText(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, info.getString("order_count") + "单"));
                                dianpuName.setText(MyjChineseConvertor.GetjChineseConvertor(StoreManagementActivity.this, info.getString("shop_name")));
                            }
                        });
                    } else {
                        Log.e("查询背景、小图、数量等数据", "失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, map);
    }

    /**
     * One listener serves the goods list and the check, add and delete favourite requests. The
     * `what` code given to requestQueue.add selects the case.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST:
                    // Only HTTP 200 replies are parsed. Any other code skips the list update and
                    // the refresh-complete call in this branch.
                    int responseCode = response.getHeaders().getResponseCode();
                    if (responseCode == 200) {
                        hideloadings();
                        mPullRefreshScrollView.onRefreshComplete();
                        EZLogger.i("entity:", response.get().toString());
                        homeTypeModel = json.fromJson(response.get().toString(), HomeTypeModel.class);
                        if ("success".equals(homeTypeModel.getResult())) {

                            // This is what makes page 1 replace and later pages append. For
                            // example, a pull-up from page 1 requests page 2 and adds its items
                            // after the first page's items.
                            if (page == 1) {
                                goodsList.clear();
                            }
                            // An empty page adds nothing but still notifies the adapter, and page
                            // is not rolled back.
                            if (homeTypeModel.getData().getList().size() > 0) {
                                goodsList.addAll(homeTypeModel.getData().getList());
                            }
                            storeManagerAdapter.notifyDataSetChanged();
                        } else {
                            toast(homeTypeModel.getMsg());
                        }
                    }
                    break;
                case NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_DEL_FAV_SHOP:
                    responseCode = response.getHeaders().getResponseCode();
                    if (responseCode == 200) {
                        Common common = json.fromJson(response.get().toString(), Common.class);
                        if ("success".equals(common.getResult())) {
                            isCheck = "false";
                            dp_sc.setBackgroundResource(R.drawable.icon_diapu_collect);
                        }
                    }
                    break;
                case NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADD_FAV_SHOP:
                    responseCode = response.getHeaders().getResponseCode();
                    if (responseCode == 200) {
                        Common common = json.fromJson(response.get().toString(), Common.class);
                        if ("success".equals(common.getResult())) {
                            isCheck = "true";
                            dp_sc.setBackgroundResource(R.drawable.icon_dianpu_has_collect);
                        }
                    }
                    break;
                case NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_CHECK_FAV_SHOP:
                    responseCode = response.getHeaders().getResponseCode();
                    if (responseCode == 200) {
                        modelCheck = json.fromJson(response.get().toString(), ModelCheck.class);
                        if ("success".equals(modelCheck.getResult())) {

                            // The server's is_fav string is stored as-is, and the icon shows
                            // collected only for the exact value "true".
                            isCheck = modelCheck.getData().getIs_fav();

                            if ("true".equals(modelCheck.getData().getIs_fav())) {
                                dp_sc.setBackgroundResource(R.drawable.icon_dianpu_has_collect);
                            } else {
                                dp_sc.setBackgroundResource(R.drawable.icon_diapu_collect);
                            }
                        } else {
                            toast(modelCheck.getMsg());
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only goods-list failures end the refresh animation and show a toast. Favourite
            // failures fail silently.
            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST) {
                mPullRefreshScrollView.onRefreshComplete();
                toast("加载失败");
            }

        }

        @Override
        public void onFinish(int what) {
            // Runs after every request, whatever its result, so the loading indicator is hidden
            // even when onSucceed skips a non-200 reply.
            hideloadings();
        }
    };

    /**
     * 获取列表
     *
     * @param pageNews     页数
     * @param order        排序
     * @param shopContext  shopNmae
     */
    private void initData(int pageNews, String order, String shopContext) {

        // pageNews goes in the sign as a string and is posted as an int. Both give the same
        // digits, for example "2" and 2. The sign joins client, filter, orderby, page_index,
        // PostData.page_size_num and PostData.key in that order.
        if (ConsUtils.isNetworkConnected(context)) {
            // The matching hide happens in onFinish, or earlier in the 200 branch of onSucceed.
            showloading(true);
            // 获取列表
            String client = PostData.android;
            String filter = shopContext;
            String orderby = order;
            String page_index = "" + pageNews;
            String sign = MD5.GetMD5Code(client + filter + orderby + page_index + PostData.page_size_num + PostData.key);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/goods/getlist", RequestMethod.POST);
            request.add(PostData.client, client);
            request.add(PostData.filter, filter);
            request.add(PostData.orderby, orderby);
            request.add(PostData.page_index, pageNews);
            request.add(PostData.page_size, PostData.page_size_num);
            request.add(PostData.sign, sign);

            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The reply is handled by onResponseListener under the GET_GOODS_LIST code.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_GOODS_LIST, request, onResponseListener);

        } else {
            toast(R.string.str_no_network);
        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Cancels the queued requests whose cancel sign is this activity, so their callbacks
            // do not touch views after destruction.
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
        // Resets the shared flag, so later pages stop sending the user back to MainActivity.
        WelcomeActivitys.imgClick = false;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down reloads from page 1 and keeps the current order and filter.
        page = 1;
        initData(page, statesOrder, shopNmae);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // page is advanced before the request, so the reply is appended because page is no longer
        // 1.
        page++;
        initData(page, statesOrder, shopNmae);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can finish its callbacks after
        // the user returns from the chosen platform's app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享成功回调
     */
    private void shareCallBack() {

        // Reports a completed share. The sign joins client, USER_ID, USER_MOBILE and PostData.key
        // in that order, and the reply is only logged.
        String client = PostData.android;

        String memberId = SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_ID");

        String membertoken = SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_MOBILE");

        String sign = MD5.GetMD5Code(client + SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_ID") + SharePreferencesUtil.getStr(StoreManagementActivity.this, "USER_MOBILE")  + PostData.key);

        RetrofitManager.builder()
                .shareCallBack(client, memberId, membertoken, sign)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common entity) {
                        EZLogger.i("checkMobild:", entity.toString());
                        // Neither branch acts on the result.
                        if ("success".equals(entity.getResult())) {

                        } else {

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        EZLogger.i("checkMobild:", throwable.toString());
                    }
                });
    }

    //配置切换屏幕，关闭分享
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Depends on mShareAction having been built in initEvents during onCreate.
        mShareAction.close();
    }

    //重写父类的方法实现返回键的功能
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is always consumed. exitApp runs only on the first ACTION_DOWN without
        // repeats, so holding the key or releasing it does not exit twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    //退出当前页面
    private void exitApp() {
        // Matches the back_img path but calls finish instead of defaultFinish and does not hide
        // the keyboard.
        if (WelcomeActivitys.imgClick) {
            Intent intent = new Intent(StoreManagementActivity.this, MainActivity.class);
            intent.putExtra("select_tab", 0);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

}
