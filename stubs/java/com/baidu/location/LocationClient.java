// Stand-in for the Baidu location SDK (com.baidu.location): there is no positioning here, so the
// location is a fixed one (Beijing, 北京市, by default). start() delivers it to the registered
// listeners on the main thread; setLocation (for tests and runs that want another place) replaces
// it and delivers the new one to every started client.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<LocationClient> STARTED = new ArrayList<>();
    private static BDLocation fixedLocation = beijing();

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    /** Replaces the fixed location and hands it to every started client. */
    public static void setLocation(BDLocation location) {
        List<LocationClient> clients;
        synchronized (LocationClient.class) {
            fixedLocation = location;
            clients = new ArrayList<>(STARTED);
        }
        for (LocationClient client : clients) {
            client.deliver();
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void start() {
        synchronized (LocationClient.class) {
            if (!STARTED.contains(this)) {
                STARTED.add(this);
            }
        }
        deliver();
    }

    private void deliver() {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location;
                synchronized (LocationClient.class) {
                    location = fixedLocation;
                }
                List<BDAbstractLocationListener> copy;
                synchronized (listeners) {
                    copy = new ArrayList<>(listeners);
                }
                for (BDAbstractLocationListener listener : copy) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation beijing() {
        BDLocation location = new BDLocation();
        location.setProvince("北京市");
        location.setCity("北京市");
        location.setLatitude(39.9110666857);
        location.setLongitude(116.4136103013);
        return location;
    }
}
