/*
 * Shows the signed-in member's shop status and links to shop-management screens. On every resume
 * it fetches the member's user info through Retrofit and RxJava and, separately, checks brand-shop
 * registration through a NoHttp request. When the member's shop is approved, a second NoHttp
 * request loads shop details that fill the shop header and may prompt the user to complete missing
 * fields. Both NoHttp responses go to one shared listener and are told apart by their request
 * code. The parsed results are kept in fields (get_userinfo, common, hasShop, shopDetails,
 * location strings), and onClick reads them to decide where to go and which extras to send.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.SettlementCenterActivity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.usercenter.CollectionShopStoreActivity;
import com.elvavex.android.activity.usercenter.PersionalAndBrpanActivity;
import com.elvavex.android.activity.usercenter.ShopPicActivity;
import com.elvavex.android.activity.usercenter.UserServiceActivity;
import com.elvavex.android.activity.web.ShopXyActivity;
import com.elvavex.android.app.BaseHomeActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.HasShop;
import com.elvavex.android.model.UserInfoEntity;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.widget.ChoiceDialog;
import com.elvavex.android.widget.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCreadShopActivity extends BaseHomeActivity {

    @BindView(R.id.btn_go_shop)
    Button btn_go_shop;
    @BindView(R.id.btn_tie)
    TextView btn_tie;
    @BindView(R.id.btn_xainshang)
    Button btn_xainshang;
    @BindView(R.id.btn_xianxia)
    Button btn_xianxia;
    @BindView(R.id.re_xaingshang)
    RelativeLayout re_xaingshang;
    @BindView(R.id.re_xianxia)
    LinearLayout re_xianxia;
    @BindView(R.id.into_dp)
    LinearLayout intoDp;//店铺管理

    @BindView(R.id.order_rule)
    LinearLayout orderRule;//订单
    @BindView(R.id.pay_shop_lay)
    LinearLayout payShopLay;

    @BindView(R.id.bind_select_lay)
    LinearLayout bind_select_lay;


    @BindView(R.id.release)
    LinearLayout release;
    @BindView(R.id.commodity)
    LinearLayout commodity;
    @BindView(R.id.offline)
    LinearLayout offline;
    @BindView(R.id.xy_tv)
    TextView xyTv;
    @BindView(R.id.chebox_yes)
    CheckBox checkBox;



    /**
     * Parsed result of the check-register request. It stays null until a 200 response arrives, and
     * the btn_go_shop case treats null as a failed request.
     */
    Common common;

    @BindView(R.id.linner_xianxi)
    LinearLayout linner_xianxi;
    @BindView(R.id.lionner_share_net)
    LinearLayout lionner_share_net;//线上分享
    @BindView(R.id.linner_share_xainxai)
    LinearLayout linner_share_xainxai;//线下分享
    @BindView(R.id.linner_shop_details)
    LinearLayout linner_shop_details;//商铺详情
    @BindView(R.id.linner_shop_pic)
    LinearLayout linner_shop_pic;  //轮播
    /**
     * Raw JSON body of the last successful shop-info response. It is forwarded unchanged to
     * ShopDetailsActivity, so it is null until getinfo has answered.
     */
    String shopDetails;

    //创建二维码
    @BindView(R.id.create_code_lay)
    LinearLayout createCodeLay;

    //平台客服
    @BindView(R.id.customer_img_has)
    ImageView customerImgHas;

    @BindView(R.id.customer_img_normal)
    ImageView customerImgNormal;

    //商家结算
    @BindView(R.id.settlement_lay)
    LinearLayout settlement_lay;

    @BindView(R.id.linner_hasda)
    LinearLayout linner_hasda;
    @BindView(R.id.re_no_shop)
    LinearLayout re_no_shop;
    @BindView(R.id.re_has_shop)
    LinearLayout re_has_shop;

    @BindView(R.id.imahe_has_shop)
    ImageView imahe_has_shop;
    @BindView(R.id.te_has_shop_1)
    TextView te_has_shop_1;
    @BindView(R.id.te_has_shop_2)
    TextView te_has_shop_2;
    @BindView(R.id.te_has_shop_3)
    TextView te_has_shop_3;
    @BindView(R.id.btn_type_shop)
    TextView btn_type_shop;
    /**
     * Latest user-info result. It is replaced on every emission from getUserInfo, so a reload
     * overwrites the values onClick reads.
     */
    UserInfoEntity get_userinfo;
    /**
     * Parsed shop-info response. It is set even when the result is not "success", and the guarded
     * click cases skip their action while it is null.
     */
    HasShop hasShop;
    /**
     * Held so each new getUserInfo call can cancel the previous request, and so onDestroy can stop
     * a pending callback from touching views.
     */
    private Subscription userInfoSubscription;

    /**
     * city is empty until the approved-shop branch of getUserInfo copies it from MyApplication's
     * location.
     */
    public String city="",privioce="";
    /**
     * These defaults are sent to CollectionShopStoreActivity until an approved-shop response
     * overwrites them with the current location as strings.
     */
    String longitude="116.4136103013";
    String latitude="39.9110666857";
    /**
     * setContentView must come before ButterKnife.bind so the annotated views exist, and
     * initEvents needs those bound views. Data is loaded in onResume rather than here, so it
     * reloads each time the screen comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_cread_shop);
        EZLogger.i("entity", "onCreate");
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initBar();
    }

    /**
     * Clearing the translucent flag and adding the bar-background flag lets the window draw the
     * status bar itself. Fitting the first content child to system windows keeps the layout below
     * the bar; the null check covers a content view with no children.
     */
    private void initBar() {
        Window window = getWindow();
        //透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, true);
        }
    }

    /**
     * Both requests run on every resume, so returning from a shop-setup screen refreshes the
     * state. The two requests are independent, and their responses can arrive in either order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EZLogger.i("entity", "onResume");
        getUserInfo();
        checkregshop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EZLogger.i("entity", "onResume");
    }

    /**
     * Pairs with the register call in onCreate. Unsubscribing stops a late user-info result from
     * updating views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EZLogger.i("entity", "onDestroy");
        EventBus.getDefault().unregister(this);
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
    }

    /**
     * Only the "shopRefresh" reload value triggers work, and it refreshes user info only, not the
     * registration check. Other values are ignored.
     */
    @Subscribe
    public void onEvent(OrderEvent event) {
        if (event.getIsReload().equals("shopRefresh")) {
            Log.e("刷新数据","shopRefresh");
            getUserInfo();
        }
    }

    /**
     * Starts with the first tab highlighted, in the same color the btn_xainshang click applies.
     */
    @Override
    protected void initViews() {
        btn_xainshang.setTextColor(getResources().getColor(R.color.new_color_pp));
    }

    /**
     * Shared by checkregshop and getinfo. The what argument is the NetWorkAddress code each
     * request was queued with. onStart and onFinish do nothing.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // A non-200 response leaves common at its previous value, which is null on first load.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_CHECK_REGISTER_SHOP) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    common = json.fromJson(response.get().toString(), Common.class);
                    Log.e("checkregshop:", response.get().toString());
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_INFO) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // The body is stored before parsing so it can be passed on as-is, even when
                    // the parsed result is not "success".
                    shopDetails=response.get().toString();
                    Log.e("店铺getInfo:", response.get().toString());
                    hasShop = json.fromJson(response.get().toString(), HasShop.class);
                    // Only a "success" result updates the header. Any other result leaves the
                    // views as they were.
                    if ("success".equals(hasShop.getResult())) {
                        // Each load applies a rounded transform with radius 6. Glide replaces an
                        // earlier request on the same ImageView, so the last load, which has the
                        // error image, is the one whose result shows.
                        Glide.with(UserCreadShopActivity.this).load(hasShop.getData().getInfo().getLogo_s_url())
                                .transform(new GlideRoundTransform(UserCreadShopActivity.this,6))
                                .into(imahe_has_shop);
                         Glide.with(UserCreadShopActivity.this).load(hasShop.getData().getInfo().getLogo_s_url())
                                .placeholder(R.mipmap.ic_launcher_error)
                                .transform(new GlideRoundTransform(UserCreadShopActivity.this,6))
                                .into(imahe_has_shop);
                        Glide.with(UserCreadShopActivity.this).load(hasShop.getData().getInfo().getLogo_s_url())
                                .error(R.mipmap.ic_launcher_error)
                                .transform(new GlideRoundTransform(UserCreadShopActivity.this,6))
                                .into(imahe_has_shop);

                        te_has_shop_1.setText(MyjChineseConvertor.GetjChineseConvertor(UserCreadShopActivity.this, hasShop.getData().getInfo().getShop_name()));
                        // Sales values are inserted as returned, between a label prefix and a unit
                        // suffix, before conversion. For example, a value of "3" becomes the
                        // prefix, then 3, then the unit.
                        te_has_shop_2.setText( MyjChineseConvertor.GetjChineseConvertor(UserCreadShopActivity.this, "月销售额:"+hasShop.getData().getInfo().getMonthly_sales()+"万元"));
                        te_has_shop_3.setText(MyjChineseConvertor.GetjChineseConvertor(UserCreadShopActivity.this, "已销售额:"+hasShop.getData().getInfo().getCurmonth_sales()+"万元"));

                        // "brand" and "factory" get their own labels, and any other type falls
                        // into the last branch, null included, because the literal is the receiver
                        // of equals. The badge is made visible in all three branches.
                        if("brand".equals(hasShop.getData().getInfo().getShop_type())){
                            btn_type_shop.setVisibility(View.VISIBLE);
                            btn_type_shop.setText( MyjChineseConvertor.GetjChineseConvertor(UserCreadShopActivity.this, "品牌"));
                        }else if("factory".equals(hasShop.getData().getInfo().getShop_type())){
                            btn_type_shop.setVisibility(View.VISIBLE);
                             btn_type_shop.setText(MyjChineseConvertor.GetjChineseConvertor(UserCreadShopActivity.this,"直营"));
                        }else{
                            btn_type_shop.setVisibility(View.VISIBLE);
                             btn_type_shop.setText(MyjChineseConvertor.GetjChineseConvertor(UserCreadShopActivity.this,"个人"));
                        }

                        //一些必填项
                        final String bizTime=hasShop.getData().getInfo().getBiz_time();
                        final String telPhone=hasShop.getData().getInfo().getTel();
                        final String redDisPercent=hasShop.getData().getInfo().getRed_dis_percent();
                        // If business time, phone or red_dis_percent is null or empty, a dialog
                        // offers to open ShopDetailsActivity. The left button only closes it. This
                        // runs on every successful load, so the prompt returns on each resume
                        // until all three are filled.
                        if(StringUtil.isNullOrEmpty(bizTime)||StringUtil.isNullOrEmpty(telPhone)||StringUtil.isNullOrEmpty(redDisPercent)){
                            ChoiceDialog dialog = new ChoiceDialog(UserCreadShopActivity.this, new ChoiceDialog.OnChoiceListener() {
                                @Override
                                public void onLeft() {
                                }

                                @Override
                                public void onRight() {
                                    Intent intentShop = new Intent(UserCreadShopActivity.this, ShopDetailsActivity.class);
                                    intentShop.putExtra("shopDetails",shopDetails);
                                    startActivity(intentShop);
                                }
                            });
                            dialog.setLeft(MyjChineseConvertor.GetjChineseConvertor("取消"));
                            dialog.setRight(MyjChineseConvertor.GetjChineseConvertor("去完善"));
                            dialog.setMessage(UserCreadShopActivity.this.getResources().getString(R.string.str_store_msg));
                            dialog.show();
                        }

                    }

                }
            }
        }
        // A failure on either request only logs and shows a toast, and common and hasShop keep
        // their previous values.
        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            Log.e("onFailed", String.valueOf(exception));
            toast("请求失败，请稍后重试");
        }
        @Override
        public void onFinish(int what) {
        }
    };

    @Override
    protected void initEvents() {
        // The activity itself handles every click, and onClick dispatches on the view id.
        btn_go_shop.setOnClickListener(this);
        btn_tie.setOnClickListener(this);
        btn_xainshang.setOnClickListener(this);
        btn_xianxia.setOnClickListener(this);
        intoDp.setOnClickListener(this);
        orderRule.setOnClickListener(this);
        createCodeLay.setOnClickListener(this);
        payShopLay.setOnClickListener(this);
        linner_shop_pic.setOnClickListener(this);
        release.setOnClickListener(this);
        commodity.setOnClickListener(this);
        offline.setOnClickListener(this);
        linner_xianxi.setOnClickListener(this);
        lionner_share_net.setOnClickListener(this);
        linner_share_xainxai.setOnClickListener(this);
        linner_shop_details.setOnClickListener(this);
        bind_select_lay.setOnClickListener(this);
        xyTv.setOnClickListener(this);
        customerImgHas.setOnClickListener(this);
        customerImgNormal.setOnClickListener(this);
        settlement_lay.setOnClickListener(this);

        // The box is reset before its listener is attached, so this call does not fire the
        // listener and isMyChecked keeps its initial false.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CheckBoxListener());
    }
    /**
     * Mirrors the agreement checkbox. Every path in the btn_go_shop case that opens
     * PersionalAndBrpanActivity requires it to be true.
     */
    public boolean isMyChecked=false;
    /**
     * Copies the checked state into isMyChecked on every change, both checking and unchecking.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (isChecked) {
                UserCreadShopActivity.this.isMyChecked=true;
            }else{
                UserCreadShopActivity.this.isMyChecked=false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tie:
                //客服
                MyApplication.startSobot();
                break;
            case R.id.btn_go_shop:
                // Without a shop: a null common shows an error toast; a "success" result opens
                // PersionalAndBrpanActivity if the agreement is checked; any other result opens
                // UserServiceActivity. With a "pass" shop, the activity opens only if common is
                // "success" and the box is checked, and nothing happens otherwise. Any other
                // approval status needs only the checkbox.
                if (!get_userinfo.getData().getMember().isHas_shop()) {
                    //没有开通店铺
                    if (common == null) {
                        toast("请求失败，请稍后重试");
                        break;
                    }
                    if ("success".equals(common.getResult())) {
                        if(!isMyChecked){
                            toast( "请先同意蓝湾平台服务协议");
                        }else{
                            Intent intent = new Intent(UserCreadShopActivity.this, PersionalAndBrpanActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(UserCreadShopActivity.this, UserServiceActivity.class);
                        startActivity(intent);
                    }
                } else {
                    //已经开通店铺
                    if ("pass".equals(get_userinfo.getData().getMember().getShop().getApprove_status())) {
                        if (common != null && "success".equals(common.getResult())) {
                            //申请品牌开通
                            if(!isMyChecked){
                                toast( "请先同意蓝湾平台服务协议");
                            }else{
                                Intent intent = new Intent(UserCreadShopActivity.this, PersionalAndBrpanActivity.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        //继续申请品牌开通
                        if(!isMyChecked){
                            toast( "请先同意蓝湾平台服务协议");
                        }else{
                            Intent intent = new Intent(UserCreadShopActivity.this, PersionalAndBrpanActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                break;

            // The two tab buttons swap the accent color with gray rgb(51,51,51), and their panels
            // swap between VISIBLE and GONE, so exactly one panel shows.
            case R.id.btn_xainshang:
                btn_xainshang.setTextColor(getResources().getColor(R.color.new_color_pp));
                btn_xianxia.setTextColor(Color.rgb(51, 51, 51));
                re_xaingshang.setVisibility(View.VISIBLE);
                re_xianxia.setVisibility(View.GONE);
                break;

            case R.id.btn_xianxia:
                btn_xianxia.setTextColor(getResources().getColor(R.color.new_color_pp));
                btn_xainshang.setTextColor(Color.rgb(51, 51, 51));
                re_xianxia.setVisibility(View.VISIBLE);
                re_xaingshang.setVisibility(View.GONE);
                break;

            // Skips silently when shop info has not loaded or has no shop_id.
            case R.id.bind_select_lay:
                if (hasShop == null) {
                    break;
                }
                if(hasShop.getData().getInfo().getShop_id()!=null){
                    IntentUtils.goSelectBindPayActivity(this,hasShop.getData().getInfo().getShop_id());
                }
                break;

            case R.id.into_dp: //店铺管理
                if (hasShop == null) {
                    break;
                }
                // The shop id comes from user info, not from hasShop, although the null guard
                // above checks hasShop.
                Intent intent = new Intent(context, StoreManagementActivity.class);
                intent.putExtra("Offline_share_intro",hasShop.getData().getInfo().getOnline_share_intro());
                intent.putExtra("shop_id",get_userinfo.getData().getMember().getShop().getShop_id());
                startActivity(intent);
                break;

            case R.id.order_rule: //订单管理
                // The "shop_online" flag and the title extra tell ShopOrderActivity which list to
                // show.
                Intent intent2 = new Intent(this, ShopOrderActivity.class);
                intent2.putExtra("user_online","shop_online");
                intent2.putExtra("title","店铺订单");
                startActivity(intent2);
                break;
				
			//商家结算
            case R.id.settlement_lay:
                if (hasShop == null) {
                    break;
                }
                // Shop id and both balance values come from the last shop-info response, so they
                // can be stale until the next resume reloads it.
                Intent intent31 = new Intent(this, SettlementCenterActivity.class);
                intent31.putExtra("shopId",hasShop.getData().getInfo().getShop_id());
                intent31.putExtra("balance",hasShop.getData().getInfo().getBalance());
                intent31.putExtra("balance_freeze",hasShop.getData().getInfo().getBalance_freeze());
                startActivity(intent31);
                break;
				
               //二维码
            case R.id.create_code_lay:
                // Opens the QR screen with no extras.
                Intent intent3 = new Intent(context, ErWeimaActivity.class);
                startActivity(intent3);
                break;

            //平台客服
            case R.id.customer_img_has:
                //客服
                MyApplication.startSobot();
                break;

            case R.id.customer_img_normal:
                //客服
                MyApplication.startSobot();
                break;

            //跳到网红轮播
            case R.id.linner_shop_pic:
                // Shop id is read from user info, and no hasShop guard applies here.
                Intent intent6 = new Intent(context, ShopPicActivity.class);
                intent6.putExtra("shop_id",get_userinfo.getData().getMember().getShop().getShop_id());
                startActivity(intent6);
                break;

            case R.id.offline:
                // offline, commodity and release send the same kind of title extra. release reuses
                // CommodityActivity, and only the title value differs.
                Intent intent7 = new Intent(context, OfflineActivity.class);
                intent7.putExtra("title","店铺管理");
                startActivity(intent7);
                break;

            case R.id.commodity:
                Intent intent30 = new Intent(context, CommodityActivity.class);
                intent30.putExtra("title","店铺管理");
                startActivity(intent30);
                break;

            //商铺结算界面
            case R.id.pay_shop_lay:
                // Both the shop id and red_dis_percent come from the user-info shop object, not
                // from the shop-info response.
                Intent intent4 = new Intent(context, ShopPayCarActivity.class);
                intent4.putExtra("shop_id",get_userinfo.getData().getMember().getShop().getShop_id());
                intent4.putExtra("red_dis_percent",get_userinfo.getData().getMember().getShop().getRed_dis_percent());
                startActivity(intent4);
                break;


            //发布商品
            case R.id.release:
                Intent intent5 = new Intent(context, CommodityActivity.class);
                intent5.putExtra("title","发布商品");
                startActivity(intent5);
                break;

            case R.id.linner_share_xainxai:
                if (hasShop == null) {
                    break;
                }
                //线下分享
                Intent intentxianxi = new Intent(UserCreadShopActivity.this, ShreContentActivity.class);
                intentxianxi.putExtra("pic", hasShop.getData().getInfo().getLogo_s_url());
                intentxianxi.putExtra("share_content", hasShop.getData().getInfo().getOffline_share_intro());
                intentxianxi.putExtra("type", "offline_share_intro");
                intentxianxi.putExtra("shop_id", hasShop.getData().getInfo().getShop_id());
                intentxianxi.putExtra("nickname", hasShop.getData().getInfo().getShop_name());
                startActivity(intentxianxi);
                break;

            case R.id.linner_shop_details:
                // shopDetails is null if shop info has not loaded yet, so the extra is then null.
                Intent intentShop = new Intent(UserCreadShopActivity.this, ShopDetailsActivity.class);
                intentShop.putExtra("shopDetails",shopDetails);
                startActivity(intentShop);
                break;
            case R.id.lionner_share_net:
                if (hasShop == null) {
                    break;
                }
                //线上分享
                Intent intentSharx = new Intent(UserCreadShopActivity.this, ShreContentActivity.class);
                intentSharx.putExtra("pic", hasShop.getData().getInfo().getLogo_s_url());
                intentSharx.putExtra("share_content", hasShop.getData().getInfo().getOnline_share_intro());
                intentSharx.putExtra("type", "online_share_intro");
                intentSharx.putExtra("shop_id", hasShop.getData().getInfo().getShop_id());
                intentSharx.putExtra("nickname", hasShop.getData().getInfo().getShop_name());
                startActivity(intentSharx);
                break;

                //跳线下详情
            case R.id.linner_xianxi:
                // longitude, latitude and city hold their field defaults unless an approved-shop
                // response has replaced them.
                Intent intent2x = new Intent(UserCreadShopActivity.this, CollectionShopStoreActivity.class);
                intent2x.putExtra("shop_id", get_userinfo.getData().getMember().getShop().getShop_id());
                intent2x.putExtra("title", get_userinfo.getData().getMember().getShop().getShop_name());
                intent2x.putExtra("type", "other");
                intent2x.putExtra("longitude",longitude);
                intent2x.putExtra("latitude", latitude);
                intent2x.putExtra("city", city);
                startActivity(intent2x);
                break;

            case R.id.xy_tv:
                // Opens the agreement text that the checkbox refers to.
                Intent intent1 = new Intent(this, ShopXyActivity.class);
                startActivity(intent1);
                break;

            default:
                break;
        }
    }
    /**
     * The member id and memtoken come from the stored "USER_ID" and "USER_MOBILE" preferences.
     * sign is the MD5 of client, id, mobile and key concatenated in that order, so changing the
     * order or the values changes the digest. The previous subscription is cancelled first, so
     * only the newest response updates the screen.
     */
    private void getUserInfo() {
        String client = PostData.android;
        String member_id = SharePreferencesUtil.getStr(this, "USER_ID");
        String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key);
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the callbacks can change views directly.
        userInfoSubscription = RetrofitManager.builder().getUserInfoT(client, member_id, memtoken, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoEntity>() {
                    @Override
                    public void call(UserInfoEntity get_userinfos) {
                        get_userinfo = get_userinfos;
                        EZLogger.i("entity:", get_userinfo.toString());
                        // Four view states: no shop shows the no-shop panel and hides the rest.
                        // "wait" shows that panel with the button disabled and relabeled, without
                        // hiding the others. "pass" shows the shop panel, loads shop info and
                        // records the location. Any other status shows the no-shop panel with a
                        // continue-application label.
                        if ("success".equals(get_userinfo.getResult())) {
                           //是否开通店铺
                            if (!get_userinfo.getData().getMember().isHas_shop()) {
                                //未开通店铺
                                re_no_shop.setVisibility(View.VISIBLE);
                                re_has_shop.setVisibility(View.GONE);
                                linner_hasda.setVisibility(View.GONE);
                            } else {
                                if ("wait".equals(get_userinfo.getData().getMember().getShop().getApprove_status())) {
                                    //等待审核
                                    re_no_shop.setVisibility(View.VISIBLE);
                                    btn_go_shop.setText(MyjChineseConvertor.GetjChineseConvertor(UserCreadShopActivity.this, "正在审核中"));
                                    btn_go_shop.setEnabled(false);
                                } else if("pass".equals(get_userinfo.getData().getMember().getShop().getApprove_status())) {
                                    re_has_shop.setVisibility(View.VISIBLE);
                                    getinfo(get_userinfo.getData().getMember().getShop().getShop_id());
                                    linner_hasda.setVisibility(View.VISIBLE);

                                    // Location values come from MyApplication at the moment the
                                    // response arrives and are stored as strings for the
                                    // linner_xianxi click.
                                    city = MyApplication.getLocation().getCity();
                                    longitude = String.valueOf(MyApplication.getLocation().getLongitude());
                                    latitude = String.valueOf(MyApplication.getLocation().getLatitude());
                                }else{
                                    re_no_shop.setVisibility(View.VISIBLE);
                                    btn_go_shop.setText(MyjChineseConvertor.GetjChineseConvertor(UserCreadShopActivity.this, "店铺审核未通过，继续开通"));
                                    re_has_shop.setVisibility(View.GONE);
                                    linner_hasda.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            toast(get_userinfo.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("getUserInfo", String.valueOf(throwable));
                        toast("请求失败，请稍后重试");
                    }
                });
    }


    //检测是否已提交申请开通品牌商铺
    private void checkregshop() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/checkregshop", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.shop_type, "brand");
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + "brand" + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_CHECK_REGISTER_SHOP, request, onResponseListener);
        }
    }


    /**
     * Called only from the approved-shop branch of getUserInfo. It follows checkregshop's pattern,
     * except that the shop id is both a parameter and part of the sign, placed before the key. The
     * result arrives under the shop-info code.
     */
    private void getinfo(String shop_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/shop/getinfo", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.shop_id, shop_id);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + shop_id + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_INFO, request, onResponseListener);
        }
    }

}
