/*
 * Robolectric tests of the app's start and its main tab host. The splash sends a new user to
 * LogActivity and a stored member to MainActivity, including when the server's start link is set
 * to null. MainActivity's radio buttons and a "select_tab" extra switch which tab activity is
 * current. Every test runs after AppRun.prepare and AppRun.guideSeen, under the rule from
 * AppRun.noApiCallInCleartext.
 */
package com.elvavex.android;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.elvavex.android.activity.LogActivity;
import com.elvavex.android.activity.home.HomeActivity;
import com.elvavex.android.activity.home.TypeShopActivity;
import com.elvavex.android.activity.search.SearchActivity;
import com.elvavex.android.activity.shopcar.UserCreadShopActivity;
import com.elvavex.android.activity.usercenter.UserCenterActivity;
import com.elvavex.android.support.AppRun;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's start: the launcher's splash leads on, and MainActivity's five tabs open. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() {
        AppRun.prepare();
        AppRun.guideSeen();
    }

    @Rule
    public final TestRule noApiCallInCleartext = AppRun.noApiCallInCleartext();

    @Test
    public void newUserGoesFromSplashToLogin() {
        Activity splash = AppRun.launch();
        assertFalse(AppRun.texts(splash).contains("跳过"));  // no skip box before an ad has come
        // The splash gets AppRun.run(3500) before its next screen is checked; with no member
        // signed in, that screen must be LogActivity.
        AppRun.run(3500);
        // Starting the next screen is not enough: the splash must finish too.
        AppRun.follow(LogActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedMemberGoesFromSplashToMain() {
        // A stored member id and token send the splash to MainActivity instead, and this case is
        // given 8000 rather than 3500.
        AppRun.signedIn("1001", "token");
        Activity splash = AppRun.launch();
        AppRun.run(8000);
        AppRun.follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedMemberGoesOnToMainWhenTheServerHasNoStartAd() {
        // The start link is saved and cleared so the splash finds none; the finally block puts it
        // back so later tests see the state unchanged.
        State state = AppRun.server().state();
        State.Link ad = state.start;
        state.start = null;
        try {
            AppRun.signedIn("1001", "token");
            Activity splash = AppRun.launch();
            AppRun.run(8000);
            AppRun.follow(MainActivity.class);
            assertTrue(splash.isFinishing());
        } finally {
            state.start = ad;
        }
    }

    @Test
    public void tabsOpenByTheirButtonsAndBySelectTab() {
        // setup() drives the new activity through create, start and resume before the tabs are
        // read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppRun.settle();
        TabHost tabs = main.findViewById(R.id.tab_host);
        // With no extra, the host starts on the HomeActivity tab.
        assertEquals(HomeActivity.class, AppRun.currentTab(main).getClass());

        // buttons[i] pairs with screens[i]; the last button leads back to HomeActivity, so the
        // loop also returns to the first tab after visiting the others.
        int[] buttons = {R.id.radio_type, R.id.radio_investment, R.id.radio_more, R.id.radio_five, R.id.radio_safety};
        Class<?>[] screens = {TypeShopActivity.class, SearchActivity.class, UserCreadShopActivity.class,
                UserCenterActivity.class, HomeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            AppRun.settle();
            assertEquals(screens[i], AppRun.currentTab(main).getClass());
        }

        // newIntent delivers a second intent to the running activity; select_tab 4 must pick the
        // fifth tab and also check its radio button.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("select_tab", 4));
        AppRun.settle();
        assertEquals(4, tabs.getCurrentTab());
        assertEquals(UserCenterActivity.class, AppRun.currentTab(main).getClass());
        assertTrue(((RadioButton) main.findViewById(R.id.radio_five)).isChecked());
    }
}
