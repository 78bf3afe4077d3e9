/*
 * Runs the splash screen: it asks for phone-state, location and call permissions, waits three
 * seconds, then routes by saved state. A first launch, with the "firstapp" flag still true, clears
 * the flag and opens AndyViewPagerActivity. A later launch with no saved USER_ID opens
 * LogActivity; otherwise getData posts to the start-ad endpoint through a NoHttp queue with one
 * worker. Later steps go through one Handler: message 0 ticks the countdown, while 1 and -1 both
 * open MainActivity. Any failure, non-200 reply or non-success result sends -1 after one second,
 * and tapping the ad image opens its target instead.
 */
package com.elvavex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.HomeAds;
import com.elvavex.android.activity.home.HomeTypeSearchActivity;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.activity.shopcar.StoreManagementActivity;
import com.elvavex.android.activity.usercenter.MessageDetailsActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.service.HomeService;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.GlideLoadUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

public class WelcomeActivitys extends Activity {

    /**
     * Seconds left on the ad. getCount decrements it and leaves the screen when it reaches 0.
     */
    private int count = 3;
    private TextView countText;
    private ImageView logoImg;
    private ImageView qidongImg;
    private LinearLayout addLay;
    private AlphaAnimation animation;
    private Intent serviceIntent;
    private LocationClient mLocClient;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Static, so the value outlives this instance. getCount sets it at zero and the ad click sets
     * it too.
     */
    public static boolean imgClick = false;
    public RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_activitys);
        ButterKnife.bind(this, this);
        initViews();
        //创建请求队列
        requestQueue = NoHttp.newRequestQueue(1);

        initEvents();
    }

    /**
     * 获取广告得请求网络
     */
    private void getData() {
        if (!ConsUtils.isNetworkConnected(this)) {
            // When offline, the app goes to MainActivity after one second via message -1 and shows
            // no ad.
            handler.sendEmptyMessageDelayed(-1, 1000);
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/theme/homestart",
                    RequestMethod.POST);
            // The signature joins the client value, the saved USER_ID, the saved USER_MOBILE value
            // (sent as memtoken) and the key, in that order.
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            // 1 * 1000 * 10 = 10000 ms, so both the connect and read timeouts are ten seconds.
            request.setConnectTimeout(1 * 1000 * 10);
            request.setReadTimeout(1 * 1000 * 10);
            // NETWORk_HOME_START is the what code that onSucceed checks to recognise this reply.
            requestQueue.add(NetWorkAddress.NETWORk_HOME_START, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {

        }


        @Override
        public void onSucceed(int what, Response<String> response) {
            // 响应成功，返回的是字符串。
            if (what == NetWorkAddress.NETWORk_HOME_START && response.getHeaders().getResponseCode() == 200) {
                //获取相应实体内的字符串
                String string = response.get();
                EZLogger.i("response:", string);
                JSONObject jsonObject = JSONObject.parseObject(string);
                String result = jsonObject.getString("result");
                    if ("success".equals(result)) {
                        JSONObject dataStr = jsonObject.getJSONObject("data");
                        // Ad data is read from data.start. The ad layout and logo become visible
                        // only on a success reply.
                        final HomeAds.DataBean.StartBean adsBean = JSON.parseObject(dataStr.getJSONObject("start").toJSONString(), HomeAds.DataBean.StartBean.class);
                        addLay.setVisibility(View.VISIBLE);
                        logoImg.setVisibility(View.VISIBLE);
                        //跳转
                        final String articleId = adsBean.getArticle_id();
                        final int shopId = adsBean.getShop_id();
                        qidongImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imgClick = true;
                                // link_type picks the target. "article" opens
                                // MessageDetailsActivity with article_id, "shop" opens
                                // StoreManagementActivity with shop_id as text, and "gallery"
                                // opens HomeTypeSearchActivity with the gallery filter. Any other
                                // value opens ProductDetailsActivity with goods_id as text, and
                                // each branch finishes the splash.
                                if (adsBean.getLink_type().equals("article")){
                                    Intent intent = new Intent(WelcomeActivitys.this, MessageDetailsActivity.class);
                                    intent.putExtra("article_id", articleId);
                                    startActivity(intent);
                                    finish();
                                }else if (adsBean.getLink_type().equals("shop")){
                                    Intent intentShopId = new Intent(WelcomeActivitys.this, StoreManagementActivity.class);
                                    intentShopId.putExtra("shop_id",""+shopId);
                                    startActivity(intentShopId);
                                    finish();
                                }else if (adsBean.getLink_type().equals("gallery")){
                                    Intent intenthaoom = new Intent(WelcomeActivitys.this, HomeTypeSearchActivity.class);
                                    intenthaoom.putExtra("is_brand_goods",adsBean.getGallery_filter());
                                    startActivity(intenthaoom);
                                    finish();
                                }else {
                                   //商品详情
                                    Intent intent = new Intent(WelcomeActivitys.this, ProductDetailsActivity.class);
                                    intent.putExtra("id", String.valueOf(adsBean.getGoods_id()));
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                        // Loads the ad image URL into logoImg with image_welcome as the
                        // placeholder, then starts the countdown one second later.
                        GlideLoadUtils.getInstance().glideLoad(WelcomeActivitys.this, adsBean.getImage_url(), logoImg, R.mipmap.image_welcome);
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(-1, 1000);
                    }

            } else {
                handler.sendEmptyMessageDelayed(-1, 1000);
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            EZLogger.i("failed:", response.toString());
            handler.sendEmptyMessageDelayed(-1, 1000);
        }

        @Override
        public void onFinish(int what) {

        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 re-posts itself every second. The chain runs until getCount leaves the
            // screen, a skip tap removes it, or onDestroy clears the handler.
            if (msg.what == 0) {
                countText.setText(getCount() + "");
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            if (msg.what == 1) {
                // Drops any other queued skip messages, so several quick taps start MainActivity
                // once.
                handler.removeMessages(1);
                Intent intent = new Intent(WelcomeActivitys.this, MainActivity.class);
                startActivity(intent);
                WelcomeActivitys.this.finish();
            }
            if (msg.what == -1) {
                //没网络
                Intent intent = new Intent(WelcomeActivitys.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }


    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages also cancels the pending redirectGo runnable if the
        // screen closes within three seconds. cancelAll and stop end any queued ad request and the
        // queue's worker.
        count = 0;
        handler.removeCallbacksAndMessages(null);
        requestQueue.cancelAll();
        requestQueue.stop();
    }

    /**
     * 初始化视图
     */
    protected void initViews() {
        countText = (TextView) findViewById(R.id.logo_time);
        logoImg = (ImageView) findViewById(R.id.logo_img);
        addLay = (LinearLayout) findViewById(R.id.add_lay);
        addLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the ad layout stops the tick chain and goes to MainActivity after 100
                // ms via message 1.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(1, 100);
            }
        });
        qidongImg = (ImageView) findViewById(R.id.qidong_img);
        sharedPreferences = getSharedPreferences("hailinongFirst", MODE_PRIVATE);
        // redirectGo runs whether the permissions are granted or denied; a denial only adds a
        // toast.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions("android.permission.READ_PHONE_STATE",
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.CALL_PHONE").build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        //是否第一次登陆
                        redirectGo();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(WelcomeActivitys.this, "请允许定位权限", Toast.LENGTH_LONG).show();
                        redirectGo();
                    }
                });


    }

    /**
     * 广告倒计时
     *
     * @return
     */
    private int getCount() {
        // Trace from 3: the ticks return 2, then 1, then 0. At 0, imgClick is forced true, so the
        // second check passes and MainActivity opens about three seconds after the ad reply.
        count--;
        if (count == 0) {
            imgClick = true;
        }

        if (count == 0 && imgClick == true) {
            imgClick = true;
            Intent intent = new Intent(WelcomeActivitys.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        return count;
    }

    /**
     * 初始化事件
     */
    protected void initEvents() {

        // 动画
        animation = new AlphaAnimation(0.3f, 1.0f);
        // Fades the start image from 30% to full opacity over 500 ms.
        animation.setDuration(500);

        qidongImg.startAnimation(animation);

        // Starts HomeService with no extras as soon as the splash opens. This screen does not stop
        // the service.
        serviceIntent = new Intent(this, HomeService.class);
        startService(serviceIntent);

    }

    /**
     * 判断是否是第一次登陆
     */
    private void redirectGo() {
        // Runs 3000 ms after the permission callback. onDestroy's removeCallbacksAndMessages
        // cancels it if the screen closes first.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // A missing flag defaults to true, so a fresh install sees the guide. commit
                // writes the false flag synchronously before the screen leaves.
                if (sharedPreferences.getBoolean("firstapp", true)) {
                    // 第一次进入程序，显示引导页
                    editor = sharedPreferences.edit();
                    editor.putBoolean("firstapp", false);
                    editor.commit();
                    Intent intent = new Intent();
                    intent.setClass(WelcomeActivitys.this,
                            AndyViewPagerActivity.class);
                    startActivity(intent);
                    WelcomeActivitys.this.finish();

                } else {
                    // A non-empty saved USER_ID counts as logged in and fetches the ad. Otherwise
                    // LogActivity opens and the splash finishes.
                    if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(WelcomeActivitys.this, "USER_ID"))) {


                        getData();

                    } else {
                        startActivity(new Intent(WelcomeActivitys.this, LogActivity.class));
                        finish();
                    }
                }
            }
        }, 3 * 1000);
    }
}
