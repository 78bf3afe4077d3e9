package com.elvavex.android;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elvavex.android.activity.LogActivity;

import com.elvavex.android.support.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app from its launcher under Robolectric, lets the splash run its course,
 * and prints what each screen it reaches shows; on MainActivity it opens each tab in turn.
 * The shop server stand-in runs beside it in this JVM (its log shows each request and the SMS codes it sends).
 * -Dstart.login=MOBILE:PASSWORD logs in on the login screen as a person would; without it the app stops there.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.server();
        AppRun.grantPermissions();
        AppRun.guideSeen();
        String[] login = System.getProperty("start.login", "").split(":", 2);
        Activity screen = AppRun.launch();
        show(screen);
        for (int idle = 0; idle < 8; idle++) {
            AppRun.run(1000);
            Intent next = AppRun.nextStarted();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            idle = 0;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = AppRun.open(cls, next);
            show(screen);
            if (screen instanceof LogActivity && login.length == 2) {
                ((EditText) screen.findViewById(R.id.ed_user_register_phone)).setText(login[0]);
                ((EditText) screen.findViewById(R.id.ed_user_register_pwd)).setText(login[1]);
                ((CheckBox) screen.findViewById(R.id.chebox_yes)).setChecked(true);
                screen.findViewById(R.id.btn_register_log).performClick();
                AppRun.settle();
            }
            if (screen instanceof MainActivity) {
                int[] tabs = {R.id.radio_type, R.id.radio_investment, R.id.radio_more, R.id.radio_five, R.id.radio_safety};
                for (int tab : tabs) {
                    screen.findViewById(tab).performClick();
                    AppRun.settle();
                    System.out.println("  tab " + AppRun.currentTab(screen).getClass().getSimpleName() + ": "
                            + AppRun.texts(AppRun.currentTab(screen)));
                }
                break;
            }
        }
    }

    private static void show(Activity a) {
        System.out.println("screen " + a.getClass().getSimpleName() + ": " + AppRun.texts(a));
    }
}
