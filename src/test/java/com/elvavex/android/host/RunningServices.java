package com.elvavex.android.host;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric host: its own shadow records a started service and never runs it, so the splash's HomeService (the
 * home tab's categories, ad blocks and picture rows) would load nothing. This one still records it, and runs it as
 * Android does: on the main thread, created once per app, then onStartCommand for each start.
 */
@Implements(className = "android.app.ContextImpl")
public class RunningServices extends ShadowContextImpl {
    private static Application app;
    private static final Map<String, ServiceController<?>> running = new HashMap<>();
    private static int startId;

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        ComponentName name = super.startService(service);
        new Handler(Looper.getMainLooper()).post(() -> run(new Intent(service)));
        return name;
    }

    private static void run(Intent intent) {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            running.clear();
        }
        String name = intent.getComponent().getClassName();
        try {
            if (!running.containsKey(name)) {
                Class<? extends Service> cls = Class.forName(name, true, app.getClassLoader()).asSubclass(Service.class);
                running.put(name, Robolectric.buildService(cls, intent).create());
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service " + name, e);
        }
        running.get(name).withIntent(intent).startCommand(0, ++startId);
    }
}
