/*
 * Shows one shop's detail page. onCreate binds the views, wires the click handlers and the share
 * board, then asks the server for the shop's details and for whether the current member has
 * favourited it; every request is signed with an MD5 of its parameters followed by PostData.key.
 * When the launching intent's "type" extra is "other", the page also loads nearby shops sorted by
 * distance into a recycler view, and tapping one opens another instance of this activity. The
 * fetched StoreDetailEntity is kept in getinfo and read by the pay, call, branch, licence-picture
 * and share actions, each of which does nothing until it has arrived. The favourite icon switches
 * between the add and delete calls according to isCheck, which the check, add and delete replies
 * all update.
 */
package com.elvavex.android.activity.usercenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.StoreDetailEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.shopcar.StoreManagementActivity;
import com.elvavex.android.adapter.LoanAddressAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.LoanModel;
import com.elvavex.android.model.LoanModelDataList;
import com.elvavex.android.model.ModelCheck;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.GlideLoadUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.widget.ChoiceDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 店铺详情页
 */

public class CollectionShopStoreActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.image_shop_store_pic)
    ImageView image_shop_store_pic;
    @BindView(R.id.te_store_name)
    TextView te_store_name;
    @BindView(R.id.str_gognli)
    TextView str_gognli;
    @BindView(R.id.te_pay_num)
    TextView te_pay_num;
    @BindView(R.id.te_pay_time)
    TextView te_pay_time;
    @BindView(R.id.store_type_name)
    TextView storeTypeName;
    @BindView(R.id.te_user_address)
    TextView te_user_address;
    @BindView(R.id.idcard_tv)
    TextView idcardTv;
    @BindView(R.id.image_tele_big)
    ImageView imageTeleBig;
    @BindView(R.id.re_user_idcard)
    RelativeLayout re_user_idcard;
    @BindView(R.id.swipeRecyclerView)
    SwipeMenuRecyclerView swipeRecyclerView;
    @BindView(R.id.re_shop_address_network)
    RelativeLayout re_shop_address_network;
    @BindView(R.id.image_states)
    ImageView image_states;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.btn_pay_user)
    TextView btn_pay_user;

    /**
     * Backing list for loanAddressAdapter. Both are created only in "other" mode, so they stay
     * null otherwise. Each fetched page is appended to the list, never replacing what is already
     * there.
     */
    List<LoanModelDataList> loanModelDataLists;
    LoanAddressAdapter loanAddressAdapter;
    /**
     * Launching intent, cached in initViews. Every request reads its shop_id, longitude, latitude,
     * city or distance extras from here, so initViews must run before any request method.
     */
    Intent intent;
    LoanModel loanModel;
    ModelCheck modelCheck;
    LinearLayoutManager linearLayoutManager;
    /**
     * Last shop-info reply. It is null until the first reply arrives, and it is stored even when
     * that reply's result is not "success". The click handlers test it for null before reading the
     * shop.
     */
    StoreDetailEntity getinfo;
    /**
     * Page number used for the nearby-shop list; initViews passes it while it is still 1.
     */
    int page = 1;
    /**
     * Favourite state as the server's string. Only "true" counts as favourited; any other value,
     * including the initial empty string, makes a tap on the icon send an add request.
     */
    String isCheck = "";
    /**
     * Share board limited to the two platforms set in shareMessgae. It is built once in initEvents
     * and closed on configuration change.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    // *************************** 生命周期 ****************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_shop_store);
        ButterKnife.bind(this);
        // Order matters: initViews caches the intent that every later call reads, and creates the
        // adapter that initEvents then attaches its item listener to.
        initViews();
        initEvents();
        // These two requests are independent, and their replies may arrive in either order.
        getinfo();
        checkfavshop();
    }


    // *************************** 抽象类接口实现 ****************************


    @Override
    protected void initViews() {
        this.intent = getIntent();

        String listType = intent.getStringExtra("type");
        // A missing "type" extra gives null, which fails this test, so the page then shows no list
        // and no adapter exists.
        if ("other".equals(listType)) {
            linearLayoutManager = new LinearLayoutManager(this);
            swipeRecyclerView.setLayoutManager(linearLayoutManager);
            loanModelDataLists = new ArrayList<>();
            loanAddressAdapter = new LoanAddressAdapter(loanModelDataLists, this);
            swipeRecyclerView.setAdapter(loanAddressAdapter);
            // Loads the first page of nearby shops as soon as the list exists.
            getlist(page);
        }
    }

    @Override
    protected void initEvents() {
        backImg.setOnClickListener(this);
        image_states.setOnClickListener(this);
        re_user_idcard.setOnClickListener(this);
        re_shop_address_network.setOnClickListener(this);
        btn_pay_user.setOnClickListener(this);
        shareImg.setOnClickListener(this);
        imageTeleBig.setOnClickListener(this);
        // The listener holds this activity only through a weak reference, and shareMessgae hands
        // it to each share it starts, so it must exist before the board is used.
        mShareListener = new CustomShareListener(this);
        // Built before the early return below so that the share button works whether or not the
        // nearby list is shown.
        shareMessgae();
        // 只有附近店铺列表模式下才有适配器
        if (loanAddressAdapter == null) {
            return;
        }
        loanAddressAdapter.setOnClickItemListener(new LoanAddressAdapter.onClickItemListener() {

            @Override
            public void onItemClicks(LoanModelDataList tag) {

                // Opens a fresh detail page for the tapped shop with "type" set to "other", so
                // that page loads its own nearby list. Location and city come from this page's
                // intent field, not from intent1, while distance comes from the tapped row.
                Intent intent1 = new Intent(CollectionShopStoreActivity.this, CollectionShopStoreActivity.class);//进入店铺详情
                intent1.putExtra("shop_id", tag.getShop_id());
                intent1.putExtra("title", tag.getShop_name());
                intent1.putExtra("type", "other");
                intent1.putExtra("longitude", intent.getStringExtra("longitude"));
                intent1.putExtra("latitude", intent.getStringExtra("latitude"));
                intent1.putExtra("distance", tag.getDistance());
                intent1.putExtra("city", intent.getStringExtra("city"));
                CollectionShopStoreActivity.this.startActivity(intent1);
            }
        });
    }

    /**
     * Asks whether the logged-in member has favourited this shop and sets isCheck and the icon
     * from the answer. With no network it only toasts, leaving isCheck empty, so a later tap on
     * the icon will try to add.
     */
    private void checkfavshop() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            String client = PostData.android;
            String member_id = SharePreferencesUtil.getStr(this, "USER_ID");
            // The member_token parameter is filled from the stored "USER_MOBILE" value. The same
            // value appears in the signature at the same position.
            String member_token = SharePreferencesUtil.getStr(this, "USER_MOBILE");
            // The signature concatenates client, member id, the USER_MOBILE value, shop_id and
            // PostData.key in that order before hashing, so it changes whenever any of them does.
            String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + intent.getStringExtra("shop_id") + PostData.key);
            // The request runs on the io scheduler and the reply is delivered on the main thread,
            // which both callbacks need because they touch views.
            RetrofitManager.builder().checkfavshop(client, member_id, member_token, intent.getStringExtra("shop_id"), sign).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ModelCheck>() {
                        @Override
                        public void call(ModelCheck modelCheck1) {
                            EZLogger.i("checkMobild:", modelCheck1.toString());
                            hideloadings();
                            modelCheck = modelCheck1;
                            // On a non-success result, the server's message is shown after passing
                            // through MyjChineseConvertor. isCheck and the icon keep their
                            // previous values.
                            if ("success".equals(modelCheck.getResult())) {
                                isCheck = modelCheck.getData().getIs_fav();
                                if ("true".equals(modelCheck.getData().getIs_fav())) {
                                    image_states.setBackgroundResource(R.drawable.icon_new_collect_check);
                                } else {
                                    image_states.setBackgroundResource(R.drawable.icon_new_collect);
                                }
                            } else {
                                toast(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, modelCheck.getMsg()));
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
     * Builds the share board. Each platform tap creates a separate ShareAction carrying a web
     * page, and its outcome is reported to mShareListener.
     */
    private void shareMessgae() {


        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // Before shop info has arrived, a platform tap is silently ignored.
                        if (getinfo == null) {
                            return;
                        }
                        UMImage image = new UMImage(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getLogo_s_url());
                        // The shared page is a fixed signup address with the stored "PHONE" value
                        // appended as its rc query parameter. The shop's logo serves as the
                        // thumbnail, and its name and share intro become the title and
                        // description.
                        UMWeb web = new UMWeb("http://www.shop-portal.example/index.php/wap/passport-signup.html?rc=" + SharePreferencesUtil.getStr(CollectionShopStoreActivity.this, "PHONE"));
                        web.setTitle(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getShop_name()));//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getOnline_share_intro()));//描述
                        new ShareAction(CollectionShopStoreActivity.this).withMedia(web)
                                .setPlatform(share_media).setCallback(mShareListener).share();
                    }
                });

    }


    @Override
    public void onClick(View v) {
        // Every case that reads shop data breaks out early while getinfo is null, so taps made
        // before the info reply do nothing.
        switch (v.getId()) {
            case R.id.back_img:
                defaultFinish();
                break;
            case R.id.btn_pay_user:
                if (getinfo == null) {
                    break;
                }
                Intent intentPay = new Intent(CollectionShopStoreActivity.this, PayUsersActivity.class);
                intentPay.putExtra("name", getinfo.getData().getInfo().getShop_name());
                intentPay.putExtra("shop_id", getinfo.getData().getInfo().getShop_id());
                intentPay.putExtra("red_dis_percent", getinfo.getData().getInfo().getRed_dis_percent());
                // Besides the shop name, id and discount percent, the pay screen receives the
                // "base" entry of the shop's discount-percent array.
                intentPay.putExtra("baseStr", getinfo.getData().getInfo().getRed_dis_percent_arr().getBase());
                startActivity(intentPay);
                break;
            case R.id.image_states:
                // Toggles the favourite: a current value of "true" sends a delete, and anything
                // else sends an add. The icon changes only after the server replies with success.
                if ("true".equals(isCheck)) {
                    delfavshop();
                } else {
                    addfavshop();

                }
                break;
            case R.id.image_tele_big:
                if (getinfo == null) {
                    break;
                }
                // Asks for confirmation before calling. onLeft does nothing, so cancelling simply
                // dismisses the dialog.
                ChoiceDialog dialog = new ChoiceDialog(CollectionShopStoreActivity.this, new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        Intent intent_1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getinfo.getData().getInfo().getTel()));
                        // The call starts only if CALL_PHONE is already granted. Otherwise
                        // confirming does nothing, because no permission request is made here.
                        if (ActivityCompat.checkSelfPermission(CollectionShopStoreActivity.this, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent_1);
                        }
                    }
                });
                dialog.setMessage("确定拨打?");
                dialog.setLeft("取消");
                dialog.setRight("确定");
                dialog.show();
                break;
            case R.id.re_shop_address_network:
                if (getinfo == null) {
                    break;
                }
                // Opens the shop's branch management page for the shop id taken from the fetched
                // info, not from the intent extra.
                Intent intentShopNet = new Intent(CollectionShopStoreActivity.this, StoreManagementActivity.class);
                intentShopNet.putExtra("shop_id", getinfo.getData().getInfo().getShop_id());
                startActivity(intentShopNet);
                break;
            case R.id.re_user_idcard:
                if (getinfo == null) {
                    break;
                }
                Intent intentIdCARD = new Intent(CollectionShopStoreActivity.this, PictureSctivity.class);
                // With no licence picture address, the picture page is not opened and idcardTv is
                // made visible instead.
                if (TextUtils.isEmpty(getinfo.getData().getInfo().getBiz_m_url())) {
                    idcardTv.setVisibility(View.VISIBLE);
                } else {
                    intentIdCARD.putExtra("idcard", getinfo.getData().getInfo().getBiz_m_url());
                    intentIdCARD.putExtra("idcardName", "idcardName");
                    startActivity(intentIdCARD);
                }
                break;
            case R.id.share_img:
                // The board opens even before the info loads. A platform tap then hits the null
                // check in shareMessgae and nothing is shared.
                mShareAction.open();
                break;
        }
    }

    /**
     * Adds this shop to the member's favourites, using the same parameters and signature as
     * checkfavshop. Only a success reply changes isCheck to "true" and shows the checked icon;
     * other replies and errors just hide the loading indicator.
     */
    private void addfavshop() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            String client = PostData.android;
            String member_id = SharePreferencesUtil.getStr(this, "USER_ID");
            String member_token = SharePreferencesUtil.getStr(this, "USER_MOBILE");
            String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + intent.getStringExtra("shop_id") + PostData.key);
            RetrofitManager.builder().addfavshop(client, member_id, member_token, intent.getStringExtra("shop_id"), sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common common) {
                            EZLogger.i("checkMobild:", common.toString());
                            hideloadings();
                            if ("success".equals(common.getResult())) {
                                isCheck = "true";
                                image_states.setBackgroundResource(R.drawable.icon_new_collect_check);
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
     * Mirror of addfavshop for removal. A success reply sets isCheck to "false" and restores the
     * unchecked icon, while any other outcome leaves the state untouched.
     */
    private void delfavshop() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            String client = PostData.android;
            String member_id = SharePreferencesUtil.getStr(this, "USER_ID");
            String member_token = SharePreferencesUtil.getStr(this, "USER_MOBILE");
            String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + intent.getStringExtra("shop_id") + PostData.key);
            RetrofitManager.builder().delfavshop(client, member_id, member_token, intent.getStringExtra("shop_id"), sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common common) {
                            EZLogger.i("checkMobild:", common.toString());
                            hideloadings();
                            if ("success".equals(common.getResult())) {
                                isCheck = "false";
                                image_states.setBackgroundResource(R.drawable.icon_new_collect);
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
     * Fetches one page of shops near the intent's location, filtered by its city and ordered by
     * distance. The server receives pageNews as the page, while the signature concatenates client,
     * coord, filter, orderby, the page field, page_size and PostData.key.
     */
    private void getlist(int pageNews) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            String client = PostData.android;
            // For example, longitude "113.2", latitude "23.1" and city "X" give coord "113.2,23.1"
            // and filter "city=X". A missing extra is concatenated as the text "null".
            String coord = intent.getStringExtra("longitude") + "," + intent.getStringExtra("latitude");
            String filter = "city=" + intent.getStringExtra("city");
            String orderby = "distance";
            String page_size = PostData.page_size_num;
            String sign = MD5.GetMD5Code(client + coord + filter + orderby + page + page_size + PostData.key);
            RetrofitManager.builder().getStoreShop(client, coord, filter, orderby, pageNews, page_size, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<LoanModel>() {
                        @Override
                        public void call(LoanModel loanModel1) {
                            EZLogger.i("checkMobildgetlist:", loanModel1.toString());
                            hideloadings();
                            loanModel = loanModel1;
                            if ("success".equals(loanModel.getResult())) {
                                // An empty page leaves the list and adapter untouched. A non-empty
                                // page is appended, and the whole adapter is refreshed.
                                if (loanModel.getData().getList().size() > 0) {
                                    loanModelDataLists.addAll(loanModel.getData().getList());
                                    loanAddressAdapter.notifyDataSetChanged();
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

    private void getinfo() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            Request<String> request_ = NoHttp.createStringRequest("https://api.shop-portal.example/index.php/zapi/shop/getinfo", RequestMethod.POST);
            request_.add(PostData.client, PostData.android);
            request_.add(PostData.coord, intent.getStringExtra("longitude") + "," + intent.getStringExtra("latitude"));
            request_.add(PostData.shop_id, intent.getStringExtra("shop_id"));
            request_.add(PostData.sign, MD5.GetMD5Code(PostData.android + intent.getStringExtra("longitude") + "," + intent.getStringExtra("latitude") + intent.getStringExtra("shop_id") + PostData.key));
            request_.setConnectTimeout(10000);
            request_.setReadTimeout(10000);


            // For example, client "a", longitude "113.2", latitude "23.1", shop_id "5" and key "k"
            // are hashed as "a113.2,23.15k", matching the comma-joined coord parameter.
            String sign = MD5.GetMD5Code(PostData.android + intent.getStringExtra("longitude") + "," + intent.getStringExtra("latitude") + intent.getStringExtra("shop_id") + PostData.key);
            RetrofitManager.builder().getHasShopInfo(PostData.android, intent.getStringExtra("longitude") + "," + intent.getStringExtra("latitude"), intent.getStringExtra("shop_id"), sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<StoreDetailEntity>() {
                        @Override
                        public void call(StoreDetailEntity getinfo1) {
                            EZLogger.i("checkMobildgetinfo:", getinfo1.toString());
                            hideloadings();
                            // Stored before the result check, so click handlers see a non-null
                            // value even after a non-success reply.
                            getinfo = getinfo1;
                            if ("success".equals(getinfo.getResult())) {
                                Log.i("imageeee", getinfo.getData().getInfo().getSign_m_url());
                                GlideLoadUtils.getInstance().glideLoad(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getLogo_s_url(), image_shop_store_pic, R.drawable.icon_home_error);

                                te_store_name.setText(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getShop_name()));
                                storeTypeName.setText(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getCat_name()));
                                // The order count is turned into text by concatenating it with an
                                // empty string, which avoids setText treating an int as a resource
                                // id.
                                te_pay_num.setText(getinfo.getData().getInfo().getOrder_count() + "");
                                te_pay_time.setText(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getBiz_time() + ""));
                                // The address is province, city, area and street concatenated with
                                // no separators, then converted as one string.
                                te_user_address.setText(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getProv() + getinfo.getData().getInfo().getCity() + getinfo.getData().getInfo().getArea()
                                        + getinfo.getData().getInfo().getAddr()));

                                // A shop with no phone number hides both phone icons, so the call
                                // dialog cannot be reached.
                                if (TextUtils.isEmpty(getinfo.getData().getInfo().getTel())) {
                                    rightImg.setVisibility(View.GONE);
                                    imageTeleBig.setVisibility(View.GONE);
                                }
                                // A distance passed in from the nearby list takes precedence over
                                // the distance in the reply. Either value gets the
                                // R.string.str_gognli suffix before conversion.
                                if (!TextUtils.isEmpty(intent.getStringExtra("distance"))) {
                                    str_gognli.setText(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, intent.getStringExtra("distance") + getString(R.string.str_gognli)));
                                } else {
                                    str_gognli.setText(MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, getinfo.getData().getInfo().getDistance() + getString(R.string.str_gognli)));
                                }
                                typeTv.setText(getinfo.getData().getInfo().getCat_name());
                            } else {
                                // On a non-success result, the server's message is shown as it is,
                                // without the conversion used elsewhere.
                                toast(getinfo.getMsg());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Unlike the favourite calls, a failed info request also shows the
                            // no-network toast.
                            hideloadings();
                            toast(getString(R.string.str_no_network));
                        }
                    });
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board whenever a configuration change is delivered to this activity.
        mShareAction.close();
    }

    /**
     * Tells the server the member completed a share. The signature covers client, member id, the
     * USER_MOBILE value and PostData.key. No loading indicator is shown, and the reply or error is
     * only logged.
     */
    private void shareCallBack() {
        String client = PostData.android;
        String member_id = SharePreferencesUtil.getStr(this, "USER_ID");
        String member_token = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key);
        RetrofitManager.builder().shareCallBack(client, member_id, member_token, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        EZLogger.i("checkMobild:", common.toString());
                        if ("success".equals(common.getResult())) {

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        EZLogger.i("checkMobild:", throwable.toString());
                    }
                });
    }

    /**
     * Share outcome handler. It shows a toast for each result and, after a successful share on
     * most platforms, calls shareCallBack on the enclosing activity.
     */
    private class CustomShareListener implements UMShareListener {

        /**
         * Weak reference used as the context for the toasts.
         */
        private WeakReference<CollectionShopStoreActivity> mActivity;

        public CustomShareListener(CollectionShopStoreActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by its enum name. It gets a "collected" toast and does
            // not report anything to the server.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, " 收藏成功啦"), Toast.LENGTH_SHORT).show();
            } else {
                // The platforms listed here get neither the success toast nor the server report.
                // Every other platform, including the two offered on the board, gets both.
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
                    Toast.makeText(mActivity.get(), platform + MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, " 分享成功啦"), Toast.LENGTH_SHORT).show();
                    CollectionShopStoreActivity.this.shareCallBack();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult. A failure toast is shown only for
            // platforms outside it, and the throwable's message is logged only when one was
            // passed.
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
                    && platform != SHARE_MEDIA.EVERNOTE
                    ) {
                Toast.makeText(mActivity.get(), platform + MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, " 分享失败啦"), Toast.LENGTH_SHORT).show();

                if (t != null) {
                    EZLogger.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            // Cancellation shows a toast for every platform, with no exclusions.
            Toast.makeText(mActivity.get(), platform + MyjChineseConvertor.GetjChineseConvertor(CollectionShopStoreActivity.this, " 分享取消了"), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * NoHttp response listener. Its only effect is to hide the loading indicator in onFailed; the
     * other callbacks do nothing.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {

        }

        @Override
        public void onFailed(int what, Response<String> response) {

            response.getException();
            hideloadings();
        }

        @Override
        public void onFinish(int what) {
        }
    };

}
