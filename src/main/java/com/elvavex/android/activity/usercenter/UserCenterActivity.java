/*
 * Shows the signed-in user's account page: a profile header, order shortcuts, collection and
 * coupon counts, and entries that open other screens. It also lets the user share a link to WeChat
 * or bind a WeChat account. Each resume sends two signed Retrofit requests; their RxJava results
 * arrive on the main thread and are written into the bound views. The member reply is kept in
 * get_userinfo so the share board can read it later. WeChat binding runs as a chain: OAuth
 * verification, a profile fetch, a save of the unionid, then a member reload. Shared preferences
 * supply the user id and mobile for every request and receive several member fields back, and an
 * EventBus subscription lets other screens ask for a member reload.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.activity.MyCouponActivity;
import com.elvavex.android.activity.TaskCenterActivity;
import com.elvavex.android.activity.entity.MyInfoEntitiy;
import com.elvavex.android.activity.manufactor.ManufactorActivity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.shopcar.PicRegActivity;
import com.elvavex.android.activity.shopcar.ShopCarActivity;
import com.elvavex.android.app.BaseHomeActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.event.UserCenterEvent;
import com.elvavex.android.model.Bottom;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.UserInfoEntity;
import com.elvavex.android.model.data.ThemeAllId;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.view.CustomScrollview;
import com.elvavex.android.view.icon.CircleImageView;
import com.elvavex.android.widget.DialogOneButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCenterActivity extends BaseHomeActivity {

    int page = 1;
    ThemeAllId themeAllId;
    Bottom bottom;
    /**
     * Latest member reply, null until the first getUserInfo response arrives; the share board
     * checks it before building a link.
     */
    UserInfoEntity get_userinfo;
    String goodsId = "";
    @BindView(R.id.dzf)
    TextView dzf;
    @BindView(R.id.dfh_txt)
    TextView dfhTxt;
    @BindView(R.id.dsh_txt)
    TextView dshTxt;
    @BindView(R.id.dpj_txt)
    TextView dpj_txt;
    @BindView(R.id.ywc_txt)
    TextView ywcTxt;
    @BindView(R.id.my_order_ray)
    RelativeLayout myOrderRay;
    Bitmap qrCode = null;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private UMShareAPI mShareAPI = null;
    @BindView(R.id.re_title_1)
    RelativeLayout reTitle1;
    @BindView(R.id.person_ray)
    RelativeLayout person_ray;
    @BindView(R.id.image_circle)
    CircleImageView image_circle;
    ImageView image_er_home;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.weixin_img)
    ImageView weixinImg;
    @BindView(R.id.user_type_txt)
    TextView userTypeTxt;

    @BindView(R.id.top_lay)
    LinearLayout topLay;
    @BindView(R.id.te_usercenter_type)
    TextView te_usercenter_type;
    @BindView(R.id.te_usercenter_pay_number)
    TextView te_usercenter_pay_number;
    @BindView(R.id.te_centern_mobile)
    TextView te_centern_mobile;
    String wallet;


    /**
     * 优惠券
     */
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    /**
     * 我的收藏
     */
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * 关注店铺
     */
    @BindView(R.id.tv_focus_shop)
    TextView tvFocusShop;
    /**
     * 我的钱包
     */
    @BindView(R.id.tv_my_wallet)
    TextView tvMyWallet;
    /**
     * 在线客服
     */
    @BindView(R.id.tv_my_customer_service)
    TextView tvMyCustomerService;
    /**
     * 购物车
     */
    @BindView(R.id.tv_my_shopping_cart)
    TextView tvMyShoppingCart;
    /**
     * 我的消息
     */
    @BindView(R.id.tv_my_msg)
    TextView tvMyMsg;
    /**
     * 我的分享
     */
    @BindView(R.id.tv_my_share)
    TextView tvMyShare;
    /**
     * 我的新闻
     */
    @BindView(R.id.tv_my_news)
    TextView tvMyNews;
    /**
     * 我的身份
     */
    @BindView(R.id.tv_my_identity)
    TextView tvMyIdentity;
    @BindView(R.id.my_setting_img)
    ImageView mySettingImg;

    @BindView(R.id.circle_ray)
    RelativeLayout circleRay;

    @BindView(R.id.tv_task_center)
    TextView tvTaskCenter;
    /**
     * 缴费码
     */
    @BindView(R.id.tv_payment_code)
    TextView tvPaymentCode;

    @BindView(R.id.swipe_target)
    CustomScrollview swipeTarget;
    @BindView(R.id.re_head)
    LinearLayout reHead;

    String uid;

    /**
     * Member flags filled only by a successful getUserInfo reply; until then they keep their
     * defaults (false, 0, null), and isAuthorCard decides whether the identity entry opens
     * verification.
     */
    private boolean isZDTActive;
    private int unLimitedType;
    private String applyStatus;
    private boolean isAuthorCard;
    /**
     * WeChat unionid from the last member reply; null or empty selects the unbound icon, and
     * saveinfo passes this field to the reload that follows a save.
     */
    private String unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before initViews and
        // initEvents, because both touch bound views; the EventBus registration below is balanced
        // by the unregister in onDestroy.
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        EventBus.getDefault().register(this);
        goodsId = "";
    }

    /**
     * Starts WeChat OAuth through Umeng; the result reaches umAuthListener only because
     * onActivityResult forwards activity results to UMShareAPI.
     */
    private void weixinLogin() {
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    // 获取我的数据
    private void getMyInofo() {
        // Fetches the collection and coupon counts. The signature is the MD5 of the platform
        // constant, stored user id, stored mobile and PostData.key, concatenated in that order;
        // the same id and mobile are also sent as parameters, so changing one without the other
        // makes them disagree. Work runs on the io scheduler and the callbacks run on the main
        // thread, so they may touch views.
        RetrofitManager.builder().getMyInfo(PostData.android,
                SharePreferencesUtil.getStr(this, "USER_ID"),
                SharePreferencesUtil.getStr(this, "USER_MOBILE"), MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyInfoEntitiy>() {
                    @Override
                    public void call(MyInfoEntitiy entity) {
                        EZLogger.i("MyInfoEntitiy:", entity.toString());
                        // Only a "success" result updates the three counters; any other result
                        // shows the server message. Appending "" turns each count into text, so
                        // setText receives a string and not an int resource id.
                        if ("success".equals(entity.getResult())) {
                            tvCollect.setText(entity.getData().getCollect_goods_num() + "");
                            tvFocusShop.setText(entity.getData().getCollect_shop_num() + "");
                            tvRedPackage.setText(entity.getData().getCoupon_num() + "");
                        } else {
                            toast(entity.getMsg());
                        }
                        // The loading indicator is hidden here on both success and server failure,
                        // and again in the error action.
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                    }
                });
    }

    //获取用户信息
    private void getUserInfo(String unionids) {
        // Loads the member record and mirrors it into views, fields and preferences. The unionids
        // argument is sent as given: onResume and the refresh event pass an empty string, while
        // saveinfo passes the stored unionid. The signature uses the same digest input as
        // getMyInofo and leaves unionids out.
        RetrofitManager.builder().getUserInfo(PostData.android, unionids,
                SharePreferencesUtil.getStr(this, "USER_ID"),
                SharePreferencesUtil.getStr(this, "USER_MOBILE"), MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserInfoEntity>() {
            @Override
            public void call(UserInfoEntity entity) {
                EZLogger.i("checkMobild:", entity.toString());
                get_userinfo = entity;
                if ("success".equals(get_userinfo.getResult())) {
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // unlimited_type, so this value must be numeric for the rest of this branch to
                    // run.
                    unLimitedType = Integer.parseInt(get_userinfo.getData().getMember().getUnlimited_type());
                    applyStatus = get_userinfo.getData().getMember().getUnlimited_apply_status();
                    isZDTActive = get_userinfo.getData().getMember().isXyl_disabled();
                    isAuthorCard = get_userinfo.getData().getMember().isIs_auth_idcard();
                    te_centern_mobile.setText(get_userinfo.getData().getMember().getMobile());
                    // Stores member values under these preference keys; USER_PHONE is a different
                    // key from USER_MOBILE, which the requests here read and sign with, so saving
                    // it does not change them.
                    SharePreferencesUtil.saveStr(UserCenterActivity.this, "USER_PHONE", get_userinfo.getData().getMember().getMobile());
                    SharePreferencesUtil.saveStr(UserCenterActivity.this, "MEMBER_ID", get_userinfo.getData().getMember().getMember_id());
                    SharePreferencesUtil.saveStr(UserCenterActivity.this, "USER_NAME", get_userinfo.getData().getMember().getName());
                    SharePreferencesUtil.saveStr(UserCenterActivity.this, "user_area", get_userinfo.getData().getMember().getComer_area_grade());
                    SharePreferencesUtil.saveStr(UserCenterActivity.this, "avatar_image_url", get_userinfo.getData().getMember().getAvatar_image_url());
                    get_userinfo.getData().getMember().getRcom_type();
                    get_userinfo.getData().getMember().isHas_shop();
                    get_userinfo.getData().getMember().isIs_areacomer();

                    unionid = get_userinfo.getData().getMember().getUnionid();

                    // TextUtils.isEmpty treats both null and "" as not bound.
                    if (TextUtils.isEmpty(unionid)) {
                        weixinImg.setBackgroundResource(R.drawable.weixin_unbind);
                    } else {
                        weixinImg.setBackgroundResource(R.drawable.weixin_bind);
                    }

                    userTypeTxt.setText(get_userinfo.getData().getMember().getRcom_type_name());

                    get_userinfo.getData().getMember().getName();
                    get_userinfo.getData().getMember().getArea();
                    wallet = get_userinfo.getData().getMember().getWallet();
                    // The name and nickname pass through MyjChineseConvertor before being prefixed
                    // with their label strings.
                    te_usercenter_type.setText(getString(R.string.str_sasa_number) + MyjChineseConvertor.GetjChineseConvertor(UserCenterActivity.this, get_userinfo.getData().getMember().getName()));
                    te_usercenter_pay_number.setText(getString(R.string.str_sasa_nickanem) + MyjChineseConvertor.GetjChineseConvertor(UserCenterActivity.this, get_userinfo.getData().getMember().getNickname()));
                    // Glide shows the default avatar while the image loads and when the URL fails,
                    // loads it at high priority, and caches it on disk.
                    Glide.with(UserCenterActivity.this).load(get_userinfo.getData().getMember().getAvatar_image_url())
                            .placeholder(R.mipmap.touxiang_user_center).error(R.mipmap.touxiang_user_center).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(image_circle);
                } else {
                    //自定义按钮
                    DialogOneButton dialog = new DialogOneButton(UserCenterActivity.this, new DialogOneButton.onChooseListener() {
                        @Override
                        public void onConfirm() {
                            logError(UserCenterActivity.this);
                        }
                    });
                    dialog.setChooseMStr("您的账号在另一设备登录,请退出重新登录");
                    dialog.setBtnStr("重新登录");
                    dialog.show();
                    // 设置Dialog是否可以取消  false不可以  true可以
                    dialog.setCancelable(false);
                }
            }
        }, new Action1<Throwable>() {
            // Request errors are dropped here, so the views keep whatever they last showed.
            @Override
            public void call(Throwable throwable) {

            }
        });

    }


    /**
     * 从其他界面返回刷新当前界面所需数据
     */
    @Override
    protected void onResume() {
        // Both requests run on every resume, including the first one after onCreate, so the page
        // shows fresh data after returning from any screen it opened.
        super.onResume();
        getUserInfo("");
        getMyInofo();

    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in onCreate, so the bus no longer delivers events
        // to this activity; the two member flags are also reset.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        applyStatus = "";
        unLimitedType = 0;
    }

    /**
     * 初始化布局结构
     */
    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_me_me));
    }

    /**
     * 各个事件监听
     **/
    @Override
    protected void initEvents() {
        // Registers this activity as the avatar's click listener, so avatar taps go to onClick
        // below and not to onViewClicked.
        image_circle.setOnClickListener(this);
        //umeng 分享三方实现
        mShareListener = new CustomShareListener(this);
        // Builds the share board once during onCreate; onViewClicked opens it and
        // onConfigurationChanged closes it, and both rely on it having been set here.
        shareMessgae();
    }

    //分享朋友和朋友圈
    private void shareMessgae() {
        //分享面板视图添加
        mShareAction = new ShareAction(UserCenterActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    // The board lists WeChat chat and WEIXIN_CIRCLE only; this callback runs when
                    // the user picks one of them.
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Returns silently while get_userinfo is null or its result is not
                        // "success", because the link target comes from the member record.
                        if (get_userinfo == null || !"success".equals(get_userinfo.getResult())) {
                            return;
                        }
                        // The card uses the launcher icon as thumbnail, the member's rcom_url as
                        // target, the app name as title and a fixed description; a new ShareAction
                        // sends it to the chosen platform and reports the outcome to
                        // mShareListener.
                        UMImage image = new UMImage(UserCenterActivity.this, R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(get_userinfo.getData().getMember().getRcom_url());
                        web.setTitle(getString(R.string.app_name));
                        web.setThumb(image);
                        web.setDescription("百年洪门  消费维新\n消费挖矿  人人共享");
                        new ShareAction(UserCenterActivity.this)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });

    }

    /**
     * Saves one member field, with type naming the field and value holding its content. When
     * offline it shows a toast and returns before any request is made. The digest input puts type
     * after the platform constant and value after the mobile: for type "unionid" it is android,
     * "unionid", user id, mobile, value, then PostData.key.
     */
    private void saveinfo(String value, String type) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        RetrofitManager.builder().saveInfo(PostData.android, type,
                SharePreferencesUtil.getStr(this, "USER_ID"),
                SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                value, MD5.GetMD5Code(PostData.android + type + SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE") + value + PostData.key)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Common>() {
            @Override
            public void call(Common common) {
                EZLogger.i("checkMobild:", common.toString());
                // On success the member data is reloaded with the unionid field, which still holds
                // the value from the previous load; that reload then sets unionid and the WeChat
                // icon from the server reply.
                if ("success".equals(common.getResult())) {
                    getUserInfo(unionid);
                } else {
                    toast(MyjChineseConvertor.GetjChineseConvertor(UserCenterActivity.this, common.getMsg()));
                }
            }
        }, new Action1<Throwable>() {
            // Request errors are ignored, and no toast is shown.
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * First step of WeChat binding: once OAuth succeeds it requests the WeChat profile, and that
     * reply goes to umAuthListener1.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // only the keys are logged, the values carry the OAuth tokens
            EZLogger.d("userinfo", "user info:" + data.keySet());
            Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
            UMShareAPI mShareAPI = UMShareAPI.get(context);
            mShareAPI.getPlatformInfo(UserCenterActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener1);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Second step of WeChat binding: receives the WeChat profile map and sends its unionid to the
     * server.
     */
    private UMAuthListener umAuthListener1 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The JSON text is assembled by plain concatenation and only logged, not sent; any key
            // missing from the map appears as the text null.
            String json = "{\"openid\":\"" + map.get("openid") + "\",\"nickname\":\"" + map.get("screen_name") + "\",\"sex\":\"" + map.get("gender")
                    + "\",\"province\":\"" + map.get("province") + "\",\"city\":\"" + map.get("city") + "\",\"country\":\"" + map.get("country")
                    + "\",\"headimgur\":\"" + map.get("profile_image_url") + "\",\"privilege\":[],\"unionid\":\"" + map.get("unionid") + "\"}";

            EZLogger.i("json:", json);
            // Only the unionid is saved, under type "unionid"; a null unionid is passed on to
            // saveinfo unchanged.
            saveinfo(map.get("unionid"), "unionid");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(context, "获取用户信息失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(context, "取消获取用户信息", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result to UMShareAPI lets Umeng finish OAuth and share flows and call the
        // listeners above and CustomShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /*
    分享之后接口回调
     */
    private class CustomShareListener implements UMShareListener {

        /**
         * Holds the activity weakly, so this field does not keep it reachable; get() returns null
         * once the activity has been collected.
         */
        private WeakReference<UserCenterActivity> mActivity;

        private CustomShareListener(UserCenterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by enum name; it gets its own toast and no server report.
            // Any other platform outside the excluded list gets a success toast and a
            // shareCallBack: a WEIXIN_CIRCLE result, for example, shows the toast and sends the
            // report, while SMS produces neither.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + mActivity.get().getString(R.string.str_sc_successful), Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(mActivity.get(), platform + mActivity.get().getString(R.string.str_share_successsful), Toast.LENGTH_SHORT).show();
                    shareCallBack();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult: listed platforms fail silently, and the
            // others show the error toast and log the throwable message when one is present.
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
                Toast.makeText(mActivity.get(), platform + mActivity.get().getString(R.string.str_share_errar), Toast.LENGTH_SHORT).show();
                if (t != null) {
                    EZLogger.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancel shows a toast for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(), platform + mActivity.get().getString(R.string.str_share_cancle), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Called by EventBus while this activity is registered, between onCreate and onDestroy; with
     * the default thread mode it runs on the posting thread. Only the value "refresh" reloads
     * member data, and a null getIsReload throws. The counts from getMyInofo are not reloaded
     * here.
     */
    @Subscribe
    public void onEvent(UserCenterEvent event) {
        if (event.getIsReload().equals("refresh")) {
            Log.e("刷新数据", "refresh");
            getUserInfo("");
        }
    }


    /**
     * ButterKnife wires each listed id to this method; an id also needs a matching case below,
     * because unmatched ids fall through to default.
     */
    @OnClick({R.id.dfh_txt, R.id.dsh_txt, R.id.dzf, R.id.dpj_txt, R.id.ywc_txt, R.id.my_order_ray, R.id.tv_payment_code,
            R.id.tv_my_interests, R.id.tv_my_shopping_cart, R.id.tv_my_wallet, R.id.tv_my_share,
            R.id.my_setting_img, R.id.tv_my_identity, R.id.lay_red_packet, R.id.lay_collect,
            R.id.lay_focus_shop_cart, R.id.tv_task_center, R.id.tv_my_msg, R.id.tv_my_customer_service,
            R.id.tv_my_news})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The order shortcuts all open MyOrderActivity and differ only in the filter extra;
            // the all-orders entry sends an empty string.
            case R.id.dfh_txt:  //待发货
                intent=new Intent(UserCenterActivity.this, MyOrderActivity.class);
                intent.putExtra("filter","waitdly");
                startActivity(intent);
                break;
            case R.id.dsh_txt:  //待收货
                intent=new Intent(UserCenterActivity.this, MyOrderActivity.class);
                intent.putExtra("filter","waitrecv");
                startActivity(intent);
                break;
            case R.id.dzf:   //待支付
                intent=new Intent(UserCenterActivity.this, MyOrderActivity.class);
                intent.putExtra("filter","waitpay");
                startActivity(intent);
                break;
            case R.id.dpj_txt:   //待评价
                intent=new Intent(UserCenterActivity.this, MyOrderActivity.class);
                intent.putExtra("filter","waittrade");
                startActivity(intent);
                break;
            case R.id.ywc_txt:   //已完成
                intent=new Intent(UserCenterActivity.this, MyOrderActivity.class);
                intent.putExtra("filter","waitcmt");
                startActivity(intent);
                break;
            case R.id.my_order_ray: //全部订单
                intent=new Intent(UserCenterActivity.this, MyOrderActivity.class);
                intent.putExtra("filter","");
                startActivity(intent);
                break;
            case R.id.my_setting_img:  //设置
                intent = new Intent(UserCenterActivity.this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_interests:  //关注的厂商
                intent = new Intent(this, ManufactorActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_shopping_cart:  //购物车
                intent = new Intent(this, ShopCarActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_wallet:  //跳转到钱包
                IntentUtils.goMyWalletActivity(this);
                break;
            case R.id.tv_my_share:
                // The board exists from onCreate, so it can open before member data arrives; until
                // then its click callback ignores selections.
                mShareAction.open();
                break;
            case R.id.tv_my_identity:
                // isAuthorCard stays false until a successful member reply, so before that reply
                // arrives the identity screen always opens.
                if (!isAuthorCard) {
                    IntentUtils.goIdentityActivity(this);
                } else {
                    toast("已经实名认证");
                }
                break;
            case R.id.lay_red_packet:   //优惠券
                intent = new Intent(this, MyCouponActivity.class);
                startActivity(intent);
                break;
            // The same collection screen serves goods and shops, chosen by the type extra "good"
            // or "shop".
            case R.id.lay_collect: //收藏的商品
                intent = new Intent(UserCenterActivity.this, MyCollectionsActivity.class);
                intent.putExtra("type", "good");
                startActivity(intent);
                break;
            case R.id.lay_focus_shop_cart: //关注的店铺
                intent = new Intent(UserCenterActivity.this, MyCollectionsActivity.class);
                intent.putExtra("type", "shop");
                startActivity(intent);
                break;
            //任务中心
            case R.id.tv_task_center:
                intent = new Intent(this, TaskCenterActivity.class);
                startActivity(intent);
                break;

            //缴费码
            case R.id.tv_payment_code:
                intent = new Intent(this, PicRegActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_msg:
                //我的消息
                IntentUtils.goMyMessageActivity(this);
                break;
            case R.id.tv_my_customer_service:
                //在线客服
                MyApplication.startSobot();
                break;
            case R.id.tv_my_news:
                intent = new Intent(UserCenterActivity.this, MessageActivity.class);
                // Passes the first entry of CommData.titles2 as the name, with type "news".
                intent.putExtra("name", CommData.titles2[0]);
                intent.putExtra("type", "news");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the avatar taps registered in initEvents; the body is empty, so those taps have no
     * effect.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Reports a completed share to the server, using the same digest input as getMyInofo; the
     * reply is only logged and nothing changes on screen.
     */
    private void shareCallBack() {
        RetrofitManager.builder().shareCallBack(PostData.android,
                SharePreferencesUtil.getStr(this, "USER_ID"),
                SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Common>() {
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board whenever a configuration change is delivered to this callback.
        mShareAction.close();
    }
}
