package com.elvavex.android;

import android.app.Activity;
import android.content.Intent;

import com.elvavex.android.support.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app from its launcher under Robolectric, lets the splash run its course,
 * and prints what each screen it reaches shows; on MainActivity it opens each tab in turn.
 * -Dstart.member=ID starts as a stored member (USER_ID); without it the app starts as a new user.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.grantPermissions();
        AppRun.guideSeen();
        String member = System.getProperty("start.member", "");
        if (!member.isEmpty()) {
            AppRun.signedIn(member, System.getProperty("start.token", ""));
        }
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
