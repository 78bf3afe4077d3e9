package com.elvavex.android.application;

import android.app.Application;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.sobot.chat.SobotApi;
import com.yolanda.nohttp.NoHttp;

/**
 * The application: starts the network library and the location client, keeps the last location
 * and opens customer service for the screens.
 */
public class MyApplication extends Application {

    private static MyApplication application;
    // Never null: empty until the location client delivers its first fix.
    private static BDLocation location = new BDLocation();
    private LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        NoHttp.initialize(this);
        //定位
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    location = bdLocation;
                }
            }
        });
        mLocationClient.start();
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static BDLocation getLocation() {
        return location;
    }

    public static int getWindowWidth() {
        return application.getResources().getDisplayMetrics().widthPixels;
    }

    //在线客服
    public static void startSobot() {
        SobotApi.startSobotChat(application);
    }
}
