package com.elvavex.android.support;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.activity.LogActivity;
import com.elvavex.android.activity.WelcomeActivitys;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import butterknife.internal.DebouncingOnClickListener;
import shopserver.ShopServer;

import org.junit.rules.TestRule;
import org.junit.rules.Verifier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ConnectException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as Android would: starts screens from the intents the app sends, runs the main
 * looper's clock forward while the network stand-ins answer on their own threads, and reads what a screen shows.
 */
public final class AppRun {
    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * What each test's fresh app needs: the server, the permissions granted, and ButterKnife's clicks let through.
     * ButterKnife takes one click per frame (a static flag that a posted task sets again); a test that ended right
     * after a click leaves the flag unset for the next test's fresh looper.
     */
    public static void prepare() {
        server();
        grantPermissions();
        watchPlainApiCalls();
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final List<URI> plainApiCalls = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean connectionsFail;

    /**
     * Notes each API call that goes out over plain http, as the connections ask the proxy selector for its URL
     * (HttpURLConnection with the whole URL, OkHttp with the scheme and host alone); no proxy is used either way.
     */
    private static void watchPlainApiCalls() {
        plainApiCalls.clear();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (connectionsFail) {
                    throw new UncheckedIOException(new ConnectException("Network is unreachable"));
                }
                String path = uri.getPath() == null ? "" : uri.getPath();
                if ("http".equals(uri.getScheme()) && (path.length() <= 1 || path.startsWith("/index.php/zapi/"))) {
                    plainApiCalls.add(uri);
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Fails a test during which an API call went out over plain http: each carries the member's id and token. */
    public static TestRule noApiCallInCleartext() {
        return new Verifier() {
            @Override
            protected void verify() {
                assertEquals(Collections.emptyList(), new ArrayList<>(plainApiCalls));
            }
        };
    }

    /**
     * Runs step while every connection fails as it is opened, as when the network drops after the phone's check
     * that it is up; the calls that step sends are then failed calls, not answers.
     */
    public static void connectionsFail(Runnable step) {
        connectionsFail = true;
        try {
            step.run();
        } finally {
            connectionsFail = false;
        }
    }

    /** Runs step with the phone offline, as the app's network check then finds it, and brings it back online after. */
    public static void offline(Runnable step) {
        ConnectivityManager net = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        try {
            step.run();
        } finally {
            shadowOf(net).setActiveNetworkInfo(connected);
        }
    }

    /** The permissions the manifest asks for, as a person would grant them at the prompt. */
    public static void grantPermissions() {
        ShadowApplication shadow = shadowOf(app());
        shadow.grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CALL_PHONE",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Marks the first-run guide as seen, as the splash does after showing it. */
    public static void guideSeen() {
        app().getSharedPreferences("hailinongFirst", Context.MODE_PRIVATE).edit().putBoolean("firstapp", false).commit();
    }

    /** Stores a signed-in member the way the login screen does. */
    public static void signedIn(String memberId, String token) {
        SharePreferencesUtil.saveStr(app(), "USER_ID", memberId);
        SharePreferencesUtil.saveStr(app(), "USER_MOBILE", token);
    }

    /** The shop server stand-in, started once per JVM. */
    public static ShopServer server() {
        return ShopServer.start();
    }

    /**
     * Logs in through the app's own login screen, as a person would, and drops the MainActivity it starts;
     * afterwards the member id and token are stored as the login screen stores them.
     */
    public static void logIn(String mobile, String password) {
        server();
        LogActivity login = open(LogActivity.class, new Intent(app(), LogActivity.class));
        ((EditText) login.findViewById(R.id.ed_user_register_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_user_register_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.chebox_yes)).setChecked(true);
        login.findViewById(R.id.btn_register_log).performClick();
        settle();
        // the first request of a JVM (class loading, TLS) may take longer than one settle in real time
        for (int i = 0; i < 100 && SharePreferencesUtil.getStr(app(), "USER_ID").isEmpty(); i++) {
            run(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        nextStarted();
        if (SharePreferencesUtil.getStr(app(), "USER_ID").isEmpty()) {
            throw new AssertionError("log in as " + mobile + " failed");
        }
    }

    /** Whether a wait dialog (the app's spinner while a request is out) still shows. */
    public static boolean waitDialogShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof WaitDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Starts the launcher activity from its MAIN/LAUNCHER intent. */
    public static WelcomeActivitys launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), WelcomeActivitys.class);
        return Robolectric.buildActivity(WelcomeActivitys.class, intent).setup().get();
    }

    /** Moves the main looper's clock forward by ms, letting network answers arrive on the way. */
    public static void run(long ms) {
        long step = 50;
        for (long t = 0; t < ms; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs until the app has sent a request that takes real time to answer (up to ms of the app's clock). */
    public static void settle() {
        run(1500);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts, as Android would, the activity that the app's next started intent names; fails if none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no activity was started, expected " + expected.getSimpleName());
        }
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return open(expected, intent);
    }

    /** Opens an activity with the given intent and runs it until its first answers have come. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** A finger's tap on the view: a down and an up at its centre, as the touch screen sends them. */
    public static void tap(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The tab activity that MainActivity's tab host shows now. */
    public static Activity currentTab(Activity main) {
        TabHost tabs = main.findViewById(com.elvavex.android.R.id.tab_host);
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a.getWindow().getDecorView() == tabs.getCurrentView()) {
                return a;
            }
        }
        throw new AssertionError("no tab is showing");
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
