/*
 * Shows one product page: on create and on every resume it fetches the product detail, the cart
 * count and the favourite state. It then fills the banner, price line, shop block, review summary
 * and an HTML description in a WebView. The add, buy and attribute buttons open an
 * AddCarPopupWindow, whose clicks come back through itemClick, which checks spec and stock and
 * calls add_cart; tag then decides whether success opens the cart or only refreshes the badge.
 * Favourites, sharing (fetch an image URL, open the share board, report through shareCallBack),
 * calling the shop and long-press image saving all use state that getDetail writes, such as
 * getGoodsinfoAndroid, goodsId and phoneStr. Every request is signed with an MD5 of its parameters
 * plus PostData.key, and its result is handled on the main thread.
 */
package com.elvavex.android.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.activity.WelcomeActivitys;
import com.elvavex.android.activity.entity.ProductDetailEntity;
import com.elvavex.android.activity.entity.ProductShareEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.shopcar.ShopCarActivity;
import com.elvavex.android.activity.shopcar.StoreManagementActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.CartModel;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.model.CheckFav;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.HomeTypeSkus;
import com.elvavex.android.utils.AddCarPopupWindow;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.DownPicUtil;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.GlideLoadUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.view.banner.BannerView;
import com.elvavex.android.view.viewpager.BadgeView;
import com.elvavex.android.widget.ChoiceDialogPhone;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//商品详情
public class ProductDetailsActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.share_img)
    ImageView share_img;
    @BindView(R.id.image_hert)
    ImageView image_hert;
    @BindView(R.id.detail_banner)
    BannerView detailBanner;
    @BindView(R.id.te_produce_name)
    TextView te_produce_name;
    @BindView(R.id.sx_tv)
    TextView sxTv;
    @BindView(R.id.te_produce_news_ptice)
    TextView te_produce_news_ptice;
    @BindView(R.id.goods_type)
    TextView goods_type;
    @BindView(R.id.te_user_number)
    TextView te_user_number;
    @BindView(R.id.hd_price_tv)
    TextView hdPriceTv;
    @BindView(R.id.te_conunt)
    TextView te_conunt;
    @BindView(R.id.contact_lay)
    LinearLayout contactLay;

    @BindView(R.id.store_lay)
    LinearLayout storeLay;
    @BindView(R.id.contact_customer_lay)
    LinearLayout contact_customer_lay;
    @BindView(R.id.recharge_rul_web_view)
    WebView recharge_rul_web_view;
    @BindView(R.id.select_shop_attribute)
    TextView selectShopAttribute;
    @BindView(R.id.linne_image_shop_buy_car)
    LinearLayout linne_image_shop_buy_car;
    @BindView(R.id.btn_shop_car)
    Button btn_shop_car;
    @BindView(R.id.linner_hert)
    LinearLayout linner_hert;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.old_price_lay)
    LinearLayout oldPriceLay;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.near_count_txt)
    TextView nearCountTxt;
    @BindView(R.id.all_goods_txt)
    TextView allGoodsTxt;
    @BindView(R.id.bottom_ray)
    RelativeLayout bottomRay;
    @BindView(R.id.comment_ray)
    RelativeLayout comment_ray;
    @BindView(R.id.comment_lay)
    LinearLayout comment_lay;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.good_tv)
    TextView goodTv;
    @BindView(R.id.bad_tv)
    TextView badTv;
    @BindView(R.id.zp_tv)
    TextView zpTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.comment_txt)
    TextView comment_txt;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    /**
     * Created in initEvents and attached to each share started from the share board, so every
     * share outcome lands in CustomShareListener.
     */
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Banner image URLs; getDetail clears and refills the list on each response, so repeated loads
     * from onCreate and onResume do not stack duplicate images.
     */
    List<String> bannerList = new ArrayList<>();
    int index = 1;
    int tagData = 0;
    /**
     * Launch intent, cached in initViews. Its "id" extra is the product id sent by getDetail,
     * checkfavgoods, addfavgoods and delfavgoods, so none of these may run before initViews.
     */
    Intent intent;
    /**
     * Most recent popup, replaced on each popup-button click and dismissed in onDestroy. itemClick
     * and add_cart read the chosen quantity and product id from it.
     */
    private AddCarPopupWindow joinCarPubWindow;
    /**
     * Last detail response, stored even when its result is not "success". It stays null until the
     * first response, and onClick tests it and its data before building a popup, so itemClick and
     * add_cart can read getData().getInfo() without further checks.
     */
    ProductDetailEntity getGoodsinfoAndroid;
    String phoneStr;
    /**
     * Stock as text from getStore; itemClick parses it to compare against the quantity picked in
     * the popup.
     */
    String kucun;
    /**
     * Start from the intent extras "isyibei" and "isyibeinum". getDetail then overwrites both from
     * the product info, and both are passed into every AddCarPopupWindow.
     */
    String isYibei;
    String yibei;
    String yibeiCount;
    CheckFav checkFav;
    String product_id;
    /**
     * Favourite state as text: "true", "false", or "" before checkfavgoods answers. Only "true"
     * makes a heart click call delfavgoods, so both "" and "false" lead to addfavgoods.
     */
    String isPublic = "";
    /**
     * Product price parsed with Double.valueOf; it is written only in getDetail.
     */
    public double shopprice;
    public List<HomeTypeSkus> skus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Binding must come before initViews and initEvents, which both use the @BindView fields.
        ButterKnife.bind(this);
        // initViews caches intent and creates badgeView2, which the three requests below and their
        // callbacks use, so it must run first.
        initViews();
        initEvents();
        // Three independent requests; their responses can arrive in any order, and each callback
        // touches only its own views and fields.
        getDetail();
        getCarNum();
        checkfavgoods();

    }


    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
        getCarNum();
        checkfavgoods();
        // Resetting to 1 means the next add-to-cart success only refreshes the badge, unless the
        // buy path sets tag to 2 again.
        tag = 1;
        // Hidden until the new getCarNum response decides whether it shows.
        badgeView2.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        intent = this.getIntent();
        WindowManager wm = this.getWindowManager();

        // Only the width is applied: the banner becomes a square of width by width, so a 1080 px
        // wide display gives a 1080 x 1080 banner.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams imagebtn_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imagebtn_params.height = width;
        imagebtn_params.width = width;
        detailBanner.setLayoutParams(imagebtn_params);
        // Created here but attached to te_user_number only when getCarNum receives a non-empty
        // count.
        badgeView2 = new BadgeView(ProductDetailsActivity.this);
        isYibei = intent.getStringExtra("isyibei");
        yibeiCount = intent.getStringExtra("isyibeinum");

    }


    @Override
    protected void initEvents() {
        // All of the activity's own buttons share onClick; clicks inside the popup go to itemClick
        // instead.
        back_img.setOnClickListener(this);
        share_img.setOnClickListener(this);
        linne_image_shop_buy_car.setOnClickListener(this);
        btn_shop_car.setOnClickListener(this);
        linner_hert.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        storeLay.setOnClickListener(this);
        contactLay.setOnClickListener(this);
        selectShopAttribute.setOnClickListener(this);
        contact_customer_lay.setOnClickListener(this);
        comment_ray.setOnClickListener(this);
        // JavaScript and DOM storage are turned on for the product description HTML that getDetail
        // loads into this WebView.
        recharge_rul_web_view.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = recharge_rul_web_view.getSettings();
        settings.setDomStorageEnabled(true);                  //DOM Storage
        settings.setDatabaseEnabled(true);                    //启用数据库
        settings.setAppCacheEnabled(true);                    //启用缓存
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setLoadWithOverviewMode(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // Wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //分享回调
        mShareListener = new CustomShareListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When WelcomeActivitys.imgClick is set, the home screen opens on tab 0 and this
            // activity finishes; in both cases defaultFinish then runs. onDestroy clears the flag.
            case R.id.back_img:
                if (WelcomeActivitys.imgClick) {
                    Intent intent = new Intent(ProductDetailsActivity.this, MainActivity.class);
                    intent.putExtra("select_tab", 0);
                    startActivity(intent);
                    finish();
                }
                defaultFinish();
                break;
            // Sharing first fetches an image URL from the server; the share board opens only once
            // that succeeds.
            case R.id.share_img:
                getShareImg();
                break;
            // Opens the cart with type "1", the same extra add_cart sends after a buy.
            case R.id.linne_image_shop_buy_car: {
                Intent intent = new Intent(ProductDetailsActivity.this, ShopCarActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.btn_shop_car://加入购物车
                // The popup is built from getGoodsinfoAndroid, so nothing happens until the detail
                // response has data. Each click builds a new popup and replaces the previous
                // reference.
                if (getGoodsinfoAndroid != null && getGoodsinfoAndroid.getData() != null) {
                    joinCarPubWindow = new AddCarPopupWindow(ProductDetailsActivity.this,
                            ProductDetailsActivity.this, getGoodsinfoAndroid, itemClick, isYibei, yibeiCount);
                    joinCarPubWindow.showAtLocation(btn_shop_car, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                break;

            case R.id.linner_hert://收藏
                // isPublic is set by checkfavgoods and flipped only by successful add or delete
                // responses.
                if ("true".equals(isPublic)) {
                    delfavgoods();
                } else {
                    addfavgoods();
                }
                break;

            case R.id.select_shop_attribute:
                if (getGoodsinfoAndroid != null && getGoodsinfoAndroid.getData() != null) {
                    //商品属性
                    joinCarPubWindow = new AddCarPopupWindow(ProductDetailsActivity.this,
                            ProductDetailsActivity.this, getGoodsinfoAndroid, itemClick, isYibei, yibeiCount);
                    joinCarPubWindow.showAtLocation(btn_shop_car, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                break;
            case R.id.btn_buy://立即购买
                // Anchored at btn_buy, while the other two popups use btn_shop_car. With
                // Gravity.TOP and zero offsets, the anchor view only supplies the window token.
                if (getGoodsinfoAndroid != null && getGoodsinfoAndroid.getData() != null) {
                    joinCarPubWindow = new AddCarPopupWindow(ProductDetailsActivity.this,
                            ProductDetailsActivity.this, getGoodsinfoAndroid, itemClick, isYibei, yibeiCount);
                    joinCarPubWindow.showAtLocation(btn_buy, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                break;
            case R.id.contact_lay://点击拨打电话
                // Shows phoneStr, the shop phone taken from the detail. The right button dials
                // directly with ACTION_CALL, and only when CALL_PHONE is already granted; no
                // permission request is made here.
                ChoiceDialogPhone dialog = new ChoiceDialogPhone(ProductDetailsActivity.this, new ChoiceDialogPhone.OnChoiceListener() {
                    @Override
                    public void onLeft() {
                    }

                    @Override
                    public void onRight() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneStr));
                        //     开启系统拨号器
                        if (ActivityCompat.checkSelfPermission(ProductDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }

                    }
                });
                dialog.setMessage(phoneStr);
                dialog.setLeft("取消");
                dialog.setRight("呼叫");
                dialog.show();

                break;
            case R.id.contact_customer_lay:
                MyApplication.startSobot();
                break;
            case R.id.comment_ray://跳转到评论列表
                // goodsId is null until getDetail has succeeded.
                IntentUtils.goCommentListActivity(this, goodsId);
                break;
            case R.id.store_lay:
                // Guarded like the popup buttons because shop_id comes from the detail. This
                // activity finishes after the shop screen opens.
                if (getGoodsinfoAndroid == null || getGoodsinfoAndroid.getData() == null) {
                    break;
                }
                Intent intentShopId = new Intent(ProductDetailsActivity.this, StoreManagementActivity.class);
                intentShopId.putExtra("shop_id", getGoodsinfoAndroid.getData().getInfo().getShop_id());
                startActivity(intentShopId);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 获取分享链接的图片
     */
    private void getShareImg() {
        // The sign is an MD5 over android, goodsId, USER_ID, USER_MOBILE and key, in that order;
        // changing the order or any field changes the hash.
        showloading(true);
        RetrofitManager.builder()
                .productDetailShare(PostData.android, goodsId, SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(ProductDetailsActivity.this, "USER_MOBILE"),
                        MD5.GetMD5Code(PostData.android + goodsId + SharePreferencesUtil.getStr(this, "USER_ID") +
                                SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ProductShareEntity>() {
                    @Override
                    public void call(ProductShareEntity entity) {
                        EZLogger.i("entity:", entity.toString());
                        // On success the returned avatar_image_url becomes the shared picture;
                        // otherwise the server's msg is toasted. The loader is cleared in both
                        // cases.
                        if (entity.getResult().equals("success")) {
                            shareMessgae(entity.getData().getAvatar_image_url());
                        } else {
                            toast(entity.getMsg());
                        }
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors only clear the loading indicator; no message is shown.
                        hideloadings();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup window is not left attached to a destroyed activity.
        if (joinCarPubWindow != null) {
            joinCarPubWindow.dismiss();//消除PopupWindow
        }
        // Cleared so a later product page started without the flag goes back normally.
        WelcomeActivitys.imgClick = false;
    }

    private void shareMessgae(final String shareImg) {
        // An empty URL opens no board at all. Otherwise the board lists the two WEIXIN targets,
        // and picking one starts a second ShareAction that sends only the image built from the
        // URL, with mShareListener reporting the outcome.
        if (!TextUtils.isEmpty(shareImg)) {
            mShareAction = new ShareAction(ProductDetailsActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            UMImage image = new UMImage(ProductDetailsActivity.this, shareImg);  //网络图片
                            new ShareAction(ProductDetailsActivity.this).withMedia(image).setPlatform(share_media).setCallback(mShareListener).share();

                        }
                    });
            mShareAction.open();
        }
    }

    //收藏
    private void addfavgoods() {
        // The sign hashes android, the product id, USER_ID, USER_MOBILE and key in that order,
        // while the call passes USER_ID and USER_MOBILE before the id; keep both in step when
        // editing.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            RetrofitManager.builder()
                    .addfavgoods(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                            SharePreferencesUtil.getStr(this, "USER_MOBILE"), intent.getStringExtra("id"),
                            MD5.GetMD5Code(PostData.android + intent.getStringExtra("id") +
                                    SharePreferencesUtil.getStr(this, "USER_ID") +
                                    SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common common) {
                            hideloadings();
                            EZLogger.i("checkMobild:", common.toString());
                            // Only a "success" result sets isPublic to "true" and the pressed
                            // heart. Any other result leaves both unchanged and shows nothing.
                            if ("success".equals(common.getResult())) {
                                isPublic = "true";
                                image_hert.setBackgroundResource(R.drawable.icon_collection_press);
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

    //取消收藏
    private void delfavgoods() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            RetrofitManager.builder()
                    .delfavgoods(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                            SharePreferencesUtil.getStr(this, "USER_MOBILE"), intent.getStringExtra("id"),
                            MD5.GetMD5Code(PostData.android + intent.getStringExtra("id") +
                                    SharePreferencesUtil.getStr(this, "USER_ID") +
                                    SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common common) {
                            EZLogger.i("checkMobild:", common.toString());
                            hideloadings();
                            // Mirror of addfavgoods: success sets "false" and the empty heart, and
                            // any other result is silent.
                            if ("success".equals(common.getResult())) {
                                isPublic = "false";
                                image_hert.setBackgroundResource(R.drawable.icon_collection_no);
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

    private void checkfavgoods() {//是否已经收藏
        // Unlike the other requests, this one shows no loading indicator and ignores errors, so
        // isPublic stays "" until a response arrives.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            RetrofitManager.builder()
                    .checkfavgoods(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                            SharePreferencesUtil.getStr(this, "USER_MOBILE"), intent.getStringExtra("id"),
                            MD5.GetMD5Code(PostData.android + intent.getStringExtra("id") +
                                    SharePreferencesUtil.getStr(this, "USER_ID") +
                                    SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CheckFav>() {
                        @Override
                        public void call(CheckFav common) {
                            EZLogger.i("CheckFav:", common.toString());
                            checkFav = common;
                            if ("success".equals(checkFav.getResult())) {
                                // Any is_fav other than "true" counts as not favourited.
                                if ("true".equals(checkFav.getData().getIs_fav())) {
                                    image_hert.setBackgroundResource(R.drawable.icon_collection_press);
                                    isPublic = "true";
                                } else {
                                    isPublic = "false";
                                    image_hert.setBackgroundResource(R.drawable.icon_collection_no);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        }
    }


    private void add_cart() {
        // Called only from itemClick, after a popup exists, because it reads the quantity and the
        // chosen product id from joinCarPubWindow.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            String product_id1;
            String sign;
            // Without SKUs the product's own id is ordered; with SKUs, the id the popup picked.
            // The sign hashes android, USER_ID, USER_MOBILE, quantity, that id and key, so
            // quantity 2 and id "p1" put "2p1" just before the key.
            if (getGoodsinfoAndroid.getData().getInfo().getSkus().size() <= 0) {
                product_id1 = getGoodsinfoAndroid.getData().getInfo().getProduct_id();
                sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE") +
                        String.valueOf(joinCarPubWindow.getNum()) +
                        getGoodsinfoAndroid.getData().getInfo().getProduct_id() + PostData.key);
            } else {
                product_id1 = joinCarPubWindow.getProduct_id();
                sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE") +
                        String.valueOf(joinCarPubWindow.getNum()) +
                        joinCarPubWindow.getProduct_id() + PostData.key);
            }
            RetrofitManager.builder()
                    .addGoodsCart(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                            SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                            String.valueOf(joinCarPubWindow.getNum()),
                            product_id1,
                            sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ChanModel>() {
                        @Override
                        public void call(ChanModel entity) {
                            EZLogger.i("checkMobild:", entity.toString());
                            if ("success".equals(entity.getResult())) {
                                // tag 2, set by the buy path, jumps straight to the cart screen.
                                // Otherwise the popup closes and the count is fetched again.
                                if (tag == 2) {
                                    Intent intent = new Intent(ProductDetailsActivity.this, ShopCarActivity.class);
                                    intent.putExtra("type", "1");
                                    startActivity(intent);
                                } else {
                                    if (joinCarPubWindow.isShowing()) {
                                        joinCarPubWindow.dismiss();//消除PopupWindow
                                    }
                                    getCarNum();
                                    // This runs before getCarNum's response arrives, and that
                                    // response can make the badge visible again.
                                    badgeView2.setVisibility(View.GONE);
                                }
                            } else {
                                toast(entity.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any request error gets the same fixed add-to-cart failure toast.
                            toast("加入购物车失败");
                        }
                    });
        }
    }

    /**
     * Goods id from the detail info, used by sharing and the comment list; it is separate from the
     * intent "id" extra sent by the other requests.
     */
    private String goodsId;

    private void getDetail() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            // The sign is an MD5 over android, the intent id, USER_ID and key; the call itself
            // passes USER_ID first.
            RetrofitManager.builder()
                    .getDetail(SharePreferencesUtil.getStr(this, "USER_ID"), intent.getStringExtra("id"), PostData.android, MD5.GetMD5Code(PostData.android + intent.getStringExtra("id") + SharePreferencesUtil.getStr(this, "USER_ID") + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ProductDetailEntity>() {
                        @Override
                        public void call(ProductDetailEntity entity) {
                            EZLogger.i("checkMobildgetlist:", entity.toString());
                            hideloadings();
                            // Stored before the result check, so a failed response still replaces
                            // any earlier detail.
                            getGoodsinfoAndroid = entity;
                            bannerList.clear();
                            if ("success".equals(getGoodsinfoAndroid.getResult())) {
                                for (int i = 0; i < getGoodsinfoAndroid.getData().getInfo().getImages().size(); i++) {
                                    bannerList.add(getGoodsinfoAndroid.getData().getInfo().getImages().get(i).getImage_url());
                                }
                                detailBanner.setBannerStyle(2);
                                // isDestroyed exists only from API 17. Below that level the banner
                                // is never filled, and from 17 on it is skipped when the response
                                // arrives after the activity is gone. Each image shows for 5000
                                // ms.
                                if (Build.VERSION.SDK_INT >= 17) {
                                    if (!isDestroyed()) {
                                        detailBanner.setImages(bannerList, ProductDetailsActivity.this);
                                        detailBanner.setDelayTime(5000);
                                    } else {
                                        Log.e("ProductDetailsActivity:", "Picture loading failed,activity is Destroyed");
                                    }
                                }
                                // Replaces the intent extras read in initViews, so popups opened
                                // after this use the server's values.
                                isYibei = getGoodsinfoAndroid.getData().getInfo().getIs_mbcoin_buy();
                                yibeiCount = getGoodsinfoAndroid.getData().getInfo().getBuy_mbcoin();
                                if (getGoodsinfoAndroid.getData().getInfo() != null) {
                                    te_produce_name.setText(MyjChineseConvertor.GetjChineseConvertor(ProductDetailsActivity.this, getGoodsinfoAndroid.getData().getInfo().getName()));
                                    // The first matching rule sets the price line. is_mbcoin_buy
                                    // "true" gives "¥:99 + 算力:10" for price 99 and buy_mbcoin 10.
                                    // is_xyl_goods "true" switches on xyl_buy_type: "1" shows
                                    // price plus buy_mbcoin, "2" shows buy_advance plus
                                    // buy_mbcoin, "3" shows price only, and any other type leaves
                                    // the text unchanged. Every other case shows the price only.
                                    if ("true".equals(getGoodsinfoAndroid.getData().getInfo().getIs_mbcoin_buy())) {
                                        te_produce_news_ptice.setText("¥:" + getGoodsinfoAndroid.getData().getInfo().getPrice() +
                                                " + 算力:" + getGoodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
                                    } else if ("true".equals(getGoodsinfoAndroid.getData().getInfo().getIs_xyl_goods())) {
                                        switch (getGoodsinfoAndroid.getData().getInfo().getXyl_buy_type()) {
                                            case "1":
                                                te_produce_news_ptice.setText("¥:" + getGoodsinfoAndroid.getData().getInfo().getPrice() +
                                                        " + 算力" + getGoodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
                                                break;
                                            case "2":
                                                te_produce_news_ptice.setText("通证" + getGoodsinfoAndroid.getData().getInfo().getBuy_advance() +
                                                        " + 算力" + getGoodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
                                                break;
                                            case "3":
                                                te_produce_news_ptice.setText("¥:" + getGoodsinfoAndroid.getData().getInfo().getPrice());
                                                break;
                                            default:
                                                break;
                                        }
                                    } else if ("true".equals(getGoodsinfoAndroid.getData().getInfo().getIs_xyl_buy())) {
                                        te_produce_news_ptice.setText("¥:" + getGoodsinfoAndroid.getData().getInfo().getPrice());
                                    } else {
                                        te_produce_news_ptice.setText("¥:" + getGoodsinfoAndroid.getData().getInfo().getPrice());
                                    }
                                    // These fields feed later handlers: kucun is used by the stock
                                    // check in itemClick, phoneStr by the call dialog, and goodsId
                                    // by sharing and the comment list.
                                    kucun = getGoodsinfoAndroid.getData().getInfo().getStore();
                                    yibei = getGoodsinfoAndroid.getData().getInfo().getRed_mbcoin();
                                    phoneStr = getGoodsinfoAndroid.getData().getInfo().getShop_tel();
                                    goodsId = getGoodsinfoAndroid.getData().getInfo().getGoods_id();
                                    te_conunt.setText(MyjChineseConvertor.GetjChineseConvertor(ProductDetailsActivity.this, "最近销量:" + getGoodsinfoAndroid.getData().getInfo().getBuy_count()));
                                    // Spec names are copied into this local array, one slot per
                                    // SKU.
                                    String strings[] = new String[getGoodsinfoAndroid.getData().getInfo().getSkus().size()];
                                    // The description HTML passes through getNewContent and loads
                                    // with a null base URL. The long-press listener is set again
                                    // on each load, which replaces the earlier one rather than
                                    // adding another.
                                    recharge_rul_web_view.loadDataWithBaseURL(null, getNewContent(getGoodsinfoAndroid.getData().getInfo().getIntro()), "text/html", "utf-8", null);
                                    initListener(recharge_rul_web_view);
                                    shopprice = Double.valueOf(getGoodsinfoAndroid.getData().getInfo().getPrice());
                                    for (int i = 0; i < getGoodsinfoAndroid.getData().getInfo().getSkus().size(); i++) {
                                        strings[i] = getGoodsinfoAndroid.getData().getInfo().getSkus().get(i).getSpec_name();
                                    }
                                    storeName.setText(getGoodsinfoAndroid.getData().getInfo().getShop_name());
                                    // Shop stats get unit suffixes, so 12 orders reads "12单" and
                                    // 30 goods reads "30件".
                                    nearCountTxt.setText(getGoodsinfoAndroid.getData().getInfo().getShop_order_count() + "单");
                                    allGoodsTxt.setText(getGoodsinfoAndroid.getData().getInfo().getGoods_count() + "件");
                                    // Only a shop_type of "brand" reveals goods_type; the view is
                                    // never hidden here.
                                    if (getGoodsinfoAndroid.getData().getInfo().getShop_type().equals("brand")) {
                                        goods_type.setVisibility(View.VISIBLE);
                                    }

                                    GlideLoadUtils.getInstance().glideLoad(ProductDetailsActivity.this, getGoodsinfoAndroid.getData().getInfo().getLogo_m_url(), goodsImg, R.mipmap.ic_launcher_error);
                                    ProductDetailEntity.DataBean.InfoBean.TraderateBean bean = getGoodsinfoAndroid.getData().getInfo().getTraderate();
                                    // With no reviews at all, the review row is hidden and its
                                    // click disabled. The counts below are still written into the
                                    // hidden views.
                                    if (bean.getAll() == 0) {
                                        comment_lay.setEnabled(false);
                                        comment_ray.setVisibility(View.GONE);
                                        comment_txt.setText("暂无商品评价");
                                        sxTv.setVisibility(View.GONE);
                                    }
                                    allTv.setText("全部");
                                    goodTv.setText("好评( " + bean.getGood() + " )");
                                    badTv.setText("差评( " + bean.getBad() + " )");
                                    zpTv.setText("中评( " + bean.getNeutral() + " )");
                                    contentTv.setText(bean.getHide_mobile() + ":" + bean.getContent());
                                    // An empty spec name hides the attribute line, but its text is
                                    // still set.
                                    if (TextUtils.isEmpty(bean.getSpec_name())) {
                                        sxTv.setVisibility(View.GONE);
                                    }
                                    sxTv.setText("属性:" + bean.getSpec_name());
                                    // The original price shows, struck through, only when cost is
                                    // non-empty and StringUtil.DoubleXYL(cost) is not "0";
                                    // otherwise those views keep their layout visibility.
                                    if (!TextUtils.isEmpty(getGoodsinfoAndroid.getData().getInfo().getCost()) && !StringUtil.DoubleXYL(getGoodsinfoAndroid.getData().getInfo().getCost()).equals("0")) {
                                        oldPriceLay.setVisibility(View.VISIBLE);
                                        hdPriceTv.setVisibility(View.VISIBLE);
                                        oldPriceTv.setText(getGoodsinfoAndroid.getData().getInfo().getCost());
                                        oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    }
                                }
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
     * Cart count badge, created in initViews and attached to te_user_number once a non-empty count
     * arrives.
     */
    BadgeView badgeView2;

    /**
     * 获取购物车数量
     */
    private void getCarNum() {

        // With no network, both purchase buttons are disabled along with the toast, and no request
        // is sent.
        if (!ConsUtils.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
            btn_shop_car.setEnabled(false);
            btn_buy.setEnabled(false);
        } else {
            showloading(true);
            RetrofitManager.builder()
                    .getCount(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"), SharePreferencesUtil.getStr(this, "USER_MOBILE"), MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<CartModel>() {
                        @Override
                        public void call(CartModel entity) {
                            EZLogger.i("checkMobild:", entity.toString());
                            hideloadings();
                            if ("success".equals(entity.getResult())) {
                                // Whether items_count is empty decides visibility; the number
                                // shown is items_quantity parsed as an int.
                                if (TextUtils.isEmpty(entity.getData().getCart().getItems_count())) {
                                    badgeView2.setVisibility(View.GONE);
                                } else {
                                    badgeView2.setVisibility(View.VISIBLE);
                                    badgeView2.setTargetView(te_user_number);
                                    badgeView2.setBadgeCount(Integer.parseInt(entity.getData().getCart().getItems_quantity()));//小红点显示数字
                                }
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
     * 1 means add to cart only and 2 means buy now; add_cart's success callback reads it. That
     * callback is delivered later on the main thread, so setting tag just after calling add_cart,
     * as one buy branch does, still takes effect in time.
     */
    int tag = 1;
    /**
     * Passed to each AddCarPopupWindow. The activity's own buttons use onClick, so these cases see
     * clicks that come from the popup.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_cancel:
                    if (joinCarPubWindow.isShowing()) {
                        joinCarPubWindow.dismiss();//消除PopupWindow
                    }
                    break;
                case R.id.btn_buy://立即购买
                    // Buy: without SKUs, the item goes straight to the cart with tag 2 and the
                    // popup closes. With SKUs, a chosen product id is required and the quantity
                    // must not exceed kucun: quantity 3 with stock "2" shows the shortage toast
                    // and keeps the popup open, while quantity 2 proceeds.
                    if (getGoodsinfoAndroid.getData().getInfo().getSkus().size() <= 0) {//无商品属性直接加入购物车
                        tag = 2;
                        add_cart();
                        if (joinCarPubWindow.isShowing()) {
                            joinCarPubWindow.dismiss();//消除PopupWindow
                        }
                    } else {
                        if (!TextUtils.isEmpty(joinCarPubWindow.getProduct_id())) {
                            if (joinCarPubWindow.getNum() > Integer.parseInt(kucun)) {
                                toast("库存不足");
                            } else {
                                add_cart();
                                tag = 2;
                                if (joinCarPubWindow.isShowing()) {
                                    joinCarPubWindow.dismiss();//消除PopupWindow
                                }
                            }

                        } else {
                            toast(MyjChineseConvertor.GetjChineseConvertor(ProductDetailsActivity.this, "请选择商品属性"));
                        }
                    }

                    break;
                // Add to cart: same checks, but tag keeps its value. Without SKUs the popup is not
                // dismissed here; add_cart's success callback closes it.
                case R.id.btn_shop_car://加入购物车
                    if (getGoodsinfoAndroid.getData().getInfo().getSkus().size() <= 0) {//无商品属性直接加入购物车
                        add_cart();
                    } else {
                        if (!TextUtils.isEmpty(joinCarPubWindow.getProduct_id())) {
                            if (joinCarPubWindow.getNum() > Integer.parseInt(kucun)) {
                                toast("库存不足");
                            } else {
                                add_cart();
                                if (joinCarPubWindow.isShowing()) {
                                    joinCarPubWindow.dismiss();//消除PopupWindow
                                }

                            }

                        } else {
                            toast(MyjChineseConvertor.GetjChineseConvertor(ProductDetailsActivity.this, "请选择商品属性"));
                        }
                    }


                    break;
                // Opens the comment list for goodsId, the same as the review row in onClick.
                case R.id.comment_lay:
                    IntentUtils.goCommentListActivity(ProductDetailsActivity.this, goodsId);
                    break;
                default:
                    break;
            }

        }
    };

    private void initListener(final WebView webView) {
        // The long press is always consumed by returning true, so the WebView's own long-press
        // handling never runs. Only image hits offer the save dialog.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailsActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取图片的路径：
                            String saveImgUrl = hitTestResult.getExtra();
                            //保存图片
                            DownPicUtil.downPic(saveImgUrl, new DownPicUtil.DownFinishListener() {
                                // After the download, the local path is posted to mhandler, which
                                // adds it to the gallery.
                                @Override
                                public void getDownPath(String s) {
                                    Toast.makeText(ProductDetailsActivity.this, "下载完成", Toast.LENGTH_LONG).show();
                                    Message msg = Message.obtain();
                                    msg.obj = s;
                                    mhandler.sendMessage(msg);
                                }
                            });
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    // 显示
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                return true;
            }
        });

    }

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String path = (String) msg.obj;
            String[] str = path.split("/");
            String name = str[str.length - 1];
            try {
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), path, name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            Toast.makeText(ProductDetailsActivity.this, "图片保存图库成功", Toast.LENGTH_LONG).show();
        }
    };

    //分享成功回调
    private void shareCallBack() {
        // Reports a finished share to the server, signed over android, USER_ID, USER_MOBILE and
        // key. The response is only logged; success and error both change nothing else.
        String milticastCode = PostData.android;
        String USER_ID = SharePreferencesUtil.getStr(this, "USER_ID");
        String USER_MOBILE = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                SharePreferencesUtil.getStr(this, "USER_MOBILE") +
                PostData.key);
        RetrofitManager.builder()
                .shareCallBack(milticastCode, USER_ID, USER_MOBILE, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common entity) {
                        EZLogger.i("checkMobild:", entity.toString());
                        if ("success".equals(entity.getResult())) {
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        EZLogger.i("checkMobild:", throwable.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so share results reach mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Share outcome callbacks. The activity is held through a WeakReference for the toasts, and as
     * an inner class the listener also calls shareCallBack on the outer instance.
     */
    public class CustomShareListener implements UMShareListener {

        private WeakReference<ProductDetailsActivity> mActivity;

        CustomShareListener(ProductDetailsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE gets only a saved toast. Platforms outside the exclusion list get a
            // success toast and trigger shareCallBack, while excluded platforms produce nothing.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + MyjChineseConvertor.GetjChineseConvertor(" 收藏成功啦"), Toast.LENGTH_SHORT).show();
            } else {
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
                    Toast.makeText(mActivity.get(), platform + MyjChineseConvertor.GetjChineseConvertor(" 分享成功啦"), Toast.LENGTH_SHORT).show();
                    shareCallBack();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult: failures on those platforms stay silent,
            // and the others get a toast plus a log of t's message when t is present.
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
                Toast.makeText(mActivity.get(), platform + MyjChineseConvertor.GetjChineseConvertor(" 分享失败啦"), Toast.LENGTH_SHORT).show();
                if (t != null) {
                    EZLogger.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel shows a toast for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(), platform + MyjChineseConvertor.GetjChineseConvertor(ProductDetailsActivity.this, " 分享取消了"), Toast.LENGTH_SHORT).show();
        }
    }

}
