package com.elvavex.android.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.elvavex.android.activity.WelcomeActivitys;
import com.elvavex.android.utils.SharePreferencesUtil;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
                Thread.sleep(2);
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
