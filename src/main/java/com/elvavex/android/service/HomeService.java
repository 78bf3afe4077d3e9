/*
 * Fetches home-screen data from the server through a chain of Retrofit requests and keeps the
 * results in static lists and a static entity that other code reads through the static getters.
 * Each start command begins the chain with getHomeType, which first stores the client, member id,
 * token and MD5 sign in instance fields that every later request reuses. A successful home-type
 * response starts the product-type request, whose response starts the picture-goods request and,
 * only when its result is "success", the coin/token request. Requests run on the io scheduler and
 * their callbacks on the main thread, so this class changes the caches only there.
 */
package com.elvavex.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.elvavex.android.activity.entity.HomePicGoodsEntity;
import com.elvavex.android.activity.entity.HomeProductsTypeEntity;
import com.elvavex.android.activity.entity.HomeTypeEntity;
import com.elvavex.android.activity.entity.SlDetailEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeService extends Service {
    /**
     * Set by getHomeType before any request is made; the chained requests read these fields, so
     * they must not be called before getHomeType has run.
     */
    String client;
    String memberId;
    String membertoken;
    String sign;
    /**
     * 首页底部类型 缓存
     **/
    private static List<HomeTypeEntity.DataBean.CatBean> homeTypeEntity = new ArrayList<>();


    /**
     * Holds the last product-type response whose result was "success"; stays null until one
     * arrives.
     */
    public static HomeProductsTypeEntity adEntity;

    /**
     * Cleared and refilled in place, so callers holding the list from getHomeChildTypes see later
     * updates.
     */
    public static List<HomePicGoodsEntity.DataBean.PicgoodsBean> picGoods=new ArrayList<>();

    /**
     * Both lists are refreshed together, and only when the mbcoin list is non-empty; for example a
     * response with no mbcoin entries and three tongzheng entries leaves both lists unchanged.
     */
    public static List<SlDetailEntity.DataBean.MbcoinBean> slList=new ArrayList<>();
    public static List<SlDetailEntity.DataBean.TongzhengBean> tzList=new ArrayList<>();

    /**
     * Binding always throws UnsupportedOperationException, so the service does its work only
     * through onStartCommand.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EZLogger.e("RequestService:", "onStartCommand");

        // Every start command reruns the whole request chain and rereads the credentials from
        // preferences.
        getHomeType();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns the cached list itself, not a copy, so its contents can change after later
     * responses.
     */
    public static List<HomeTypeEntity.DataBean.CatBean> getHomeTypeEntitys() {
        return homeTypeEntity;
    }

    private void getHomeType() {
        client = PostData.android;
        memberId = SharePreferencesUtil.getStr(this,
                "USER_ID");
        membertoken = SharePreferencesUtil.getStr(this,
                "USER_MOBILE");
        // The digest input is the platform string, stored user id, stored mobile value and key
        // joined in that order with no separators, so changing the order or any part changes the
        // sign.
        sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this,
                "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key);
        RetrofitManager
                .builder()
                .getHomeType(client, memberId, membertoken, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeTypeEntity>() {
                    @Override
                    public void call(HomeTypeEntity homeTypeList) {
                        EZLogger.i("homeTypeList:", homeTypeList.toString());
                        // The next request starts before the category list is checked, so the
                        // chain continues even when no categories come back; an empty list leaves
                        // the previous cache in place.
                        getHomeProductsType();
                        if (homeTypeList.getData().getCat().size() > 0) {
                            homeTypeEntity.clear();
                            homeTypeEntity.addAll(homeTypeList.getData().getCat());
                        }

                    }
                }, new Action1<Throwable>() {
                    // Errors are logged: caches keep their last contents and later requests in
                    // the chain are not made.
                    @Override
                    public void call(Throwable throwable) {
                        EZLogger.e("HomeService:", "getHomeType failed: " + throwable);
                    }
                });
    }

    /**
     * Returns null until a successful product-type response has been stored.
     */
    public static HomeProductsTypeEntity getHomeProductsTypes() {
        return adEntity;
    }

    private void getHomeProductsType() {

        RetrofitManager
                .builder()
                .getHomeProductType(client, memberId, membertoken, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeProductsTypeEntity>() {
                    @Override
                    public void call(HomeProductsTypeEntity homeProductsTypeEntity) {
                        // The picture-goods request starts whatever the result field says; only
                        // getIndex depends on "success".
                        getHomeChildType();
                        if (homeProductsTypeEntity.getResult().equals("success")) {
                            adEntity = homeProductsTypeEntity;
                           getIndex();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        EZLogger.e("HomeService:", "getHomeProductsType failed: " + throwable);
                    }
                });
    }

    public static List<HomePicGoodsEntity.DataBean.PicgoodsBean> getHomeChildTypes() {
        return picGoods;
    }

    public static List<SlDetailEntity.DataBean.MbcoinBean> getSlList() {
        return slList;
    }

    public static List<SlDetailEntity.DataBean.TongzhengBean> getTzList(){
        return tzList;
    }

    private void getHomeChildType() {
        RetrofitManager
                .builder()
                .getHomePicGoods(client, memberId, membertoken, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomePicGoodsEntity>() {
                    @Override
                    public void call(HomePicGoodsEntity homeChildTypeEntity) {
                        // A non-success result or an empty list both leave picGoods as it was.
                        if ("success".equals(homeChildTypeEntity.getResult())) {
                            if (homeChildTypeEntity.getData().getPicgoods().size() > 0) {
                                picGoods.clear();
                                picGoods.addAll(homeChildTypeEntity.getData().getPicgoods());
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        EZLogger.e("HomeService:", "getHomeChildType failed: " + throwable);
                    }
                });

    }

    /**
     * 编织币，通证
     */
    private void getIndex() {
        RetrofitManager
                .builder()
                .getIndex(client,memberId,membertoken,sign)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SlDetailEntity>() {
                    @Override
                    public void call(SlDetailEntity slDetailEntity) {
                        if ("success".equals(slDetailEntity.getResult())) {
                            if (slDetailEntity.getData().getMbcoin().size()>0){
                                slList.clear();
                                tzList.clear();
                                slList.addAll(slDetailEntity.getData().getMbcoin());
                                tzList.addAll(slDetailEntity.getData().getTongzheng());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; slList and tzList keep their previous
                        // contents.
                        EZLogger.e("HomeService:", "getIndex failed: " + throwable);
                    }
                });
    }
}
