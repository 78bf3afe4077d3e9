/*
 * Drives the sign-in screens under Robolectric against the shop server that AppRun.server()
 * exposes. Each test fills fields and taps views as a person would, then checks what the app shows
 * or stores and what the server's State recorded. Most steps that reach the server are followed by
 * AppRun.settle() before anything is asserted. The helpers make fresh mobile numbers from the
 * shared static counter, read the stored member id, and fetch the SMS code the server holds so
 * that a test can type it back.
 */
package com.elvavex.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavex.android.activity.AndyViewPagerActivity;
import com.elvavex.android.activity.LogActivity;
import com.elvavex.android.activity.RegisterActivity;
import com.elvavex.android.activity.SelectCountryActivity;
import com.elvavex.android.activity.UserForgetPwdActivity;
import com.elvavex.android.activity.home.TypeShopActivity;
import com.elvavex.android.activity.usercenter.MessageDetailsActivity;
import com.elvavex.android.activity.usercenter.SettingActivity;
import com.elvavex.android.activity.usercenter.UserCenterActivity;
import com.elvavex.android.activity.web.RegistrationProtocolActivity;
import com.elvavex.android.service.HomeService;
import com.elvavex.android.support.AppRun;
import com.elvavex.android.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in jobs against the shop server stand-in: start, area code, register, log in, reset, agreement, log out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Counts newMobile calls in this JVM. Because it is static it keeps growing from one test to
     * the next, so successive numbers differ.
     */
    private static int accounts;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from AppRun's prepared state rather than
        // from what an earlier test left behind.
        AppRun.prepare();
    }

    /**
     * A JUnit rule that AppRun builds. It wraps each test, so its check covers every test in the
     * class.
     */
    @Rule
    public final TestRule noApiCallInCleartext = AppRun.noApiCallInCleartext();

    private static String newMobile() {
        // Builds the prefix plus four digits from the counter and nanoTime modulo 5000. For
        // example, counter 3 and remainder 1234 give 1237, and %04d turns that into 13900001237.
        return String.format("1390000%04d", ++accounts + (int) (System.nanoTime() % 5000));
    }

    private static String userId() {
        // Reads the member id the app stored under USER_ID. The tests compare it with "" to check
        // that nobody is signed in.
        return SharePreferencesUtil.getStr(AppRun.app(), "USER_ID");
    }

    /**
     * Sets the EditText's text directly, without a keyboard. The id must name an EditText in that
     * activity, or the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String smsCode(String mobile, String type) {
        // Reads the code the server State holds for this mobile and purpose, such as signup or
        // reset.
        String code = AppRun.server().state().smsCode(mobile, type);
        // If no code was sent, the test fails here with a clear message instead of later on a
        // wrong-code toast.
        assertTrue("no SMS code was sent to " + mobile, code != null && !code.isEmpty());
        return code;
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        // No guide-seen flag is set here, so after 3500 ms the splash must have started the guide.
        // Tapping skip on the guide must lead to the login screen.
        AppRun.launch();
        AppRun.run(3500);
        AndyViewPagerActivity guide = AppRun.follow(AndyViewPagerActivity.class);
        guide.findViewById(R.id.guide_skip_tv).performClick();
        AppRun.follow(LogActivity.class);
    }

    @Test
    public void storedMemberSeesTheStartAdWithCountdownSkipAndTarget() {
        // The guide is marked seen and a login is stored before launch, so the splash shows the
        // start ad instead of the guide.
        AppRun.guideSeen();
        AppRun.logIn("13800138000", "123456");
        Activity splash = AppRun.launch();
        // After 4200 ms the countdown label must read 1 or 2, and the three home lists must
        // already be loaded.
        AppRun.run(4200);
        assertTrue(splash.findViewById(R.id.logo_img).isShown());
        assertTrue(((TextView) splash.findViewById(R.id.logo_time)).getText().toString().matches("[12]"));
        assertTrue(HomeService.getHomeTypeEntitys().size() > 0);
        assertTrue(HomeService.getHomeChildTypes().size() > 0);
        assertTrue(HomeService.getSlList().size() > 0);

        // Tapping the ad image opens the article whose id is held in the server's start record.
        splash.findViewById(R.id.qidong_img).performClick();
        MessageDetailsActivity article = AppRun.follow(MessageDetailsActivity.class);
        assertEquals(AppRun.server().state().start.article_id, article.getIntent().getStringExtra("article_id"));

        // A second launch checks the other exit: after a short extra run, add_lay leads to
        // MainActivity.
        Activity again = AppRun.launch();
        AppRun.run(4200);
        again.findViewById(R.id.add_lay).performClick();
        AppRun.run(200);
        AppRun.follow(MainActivity.class);
    }

    @Test
    public void areaCodeIsChosenFromTheCountryList() {
        LogActivity login = AppRun.open(LogActivity.class, new Intent(AppRun.app(), LogActivity.class));
        login.findViewById(R.id.select_phone_area).performClick();
        Intent pick = AppRun.nextStarted();
        SelectCountryActivity countries = AppRun.open(SelectCountryActivity.class, pick);
        RecyclerView list = countries.findViewById(R.id.country_rv);
        // Scans the server's country list for num 886. If there are several matches the last one
        // wins; if there are none the index stays -1.
        int taiwan = -1;
        for (int i = 0; i < AppRun.server().state().countries.size(); i++) {
            if (AppRun.server().state().countries.get(i).num.equals("886")) {
                taiwan = i;
            }
        }
        list.findViewHolderForAdapterPosition(taiwan).itemView.performClick();
        assertTrue(countries.isFinishing());
        // The picker's result code and intent are handed to the login screen with receiveResult,
        // which calls its onActivityResult as the system would after the picker finishes.
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        // The chosen area code is shown with a leading plus sign.
        assertEquals("+886", ((TextView) login.findViewById(R.id.select_phone_area)).getText().toString());
        type(login, R.id.ed_user_register_phone, "0912345678");
        type(login, R.id.ed_user_register_pwd, "654321");
        ((android.widget.CheckBox) login.findViewById(R.id.chebox_yes)).setChecked(true);
        login.findViewById(R.id.btn_register_log).performClick();
        AppRun.settle();
        // This 886 number and password belong to member 1002 in the server's data.
        assertEquals("1002", userId());
    }

    /**
     * Fills the register form and submits it. The code request is always tapped first. A null code
     * means typing the one the server recorded for signup; any other code is typed as given.
     */
    private static RegisterActivity register(String mobile, String code, String password) {
        RegisterActivity screen = AppRun.open(RegisterActivity.class, new Intent(AppRun.app(), RegisterActivity.class));
        type(screen, R.id.phone_ev, mobile);
        screen.findViewById(R.id.get_code_tv).performClick();
        // The settle has to come before smsCode, so that the server has stored the code before it
        // is read.
        AppRun.settle();
        type(screen, R.id.sms_code_ev, code == null ? smsCode(mobile, "signup") : code);
        type(screen, R.id.password_ev, password);
        type(screen, R.id.password_confirm_ev, password);
        screen.findViewById(R.id.register_btn).performClick();
        AppRun.settle();
        return screen;
    }

    @Test
    public void registerRefusesAWrongCodeAndATakenPhone() {
        String mobile = newMobile();
        // Three registrations on one fresh number: a wrong code, the right code, then the same
        // number again.
        RegisterActivity wrong = register(mobile, "000000", "abc123");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // The wrong code must create no account under area 86 and must leave the screen open.
        assertNull(AppRun.server().state().accountByMobile("86", mobile));
        assertTrue(!wrong.isFinishing());

        RegisterActivity right = register(mobile, null, "abc123");
        assertTrue(right.isFinishing());
        // On success the screen finishes and the server stores the password exactly as typed.
        assertEquals("abc123", AppRun.server().state().accountByMobile("86", mobile).password);

        // A third attempt with a fresh code is refused because the number is now taken.
        register(mobile, null, "abc123");
        assertEquals("该手机号已注册,请直接登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInStoresTheMemberAndOpensMainButAWrongPasswordIsRefused() {
        LogActivity login = AppRun.open(LogActivity.class, new Intent(AppRun.app(), LogActivity.class));
        type(login, R.id.ed_user_register_phone, "13800138000");
        type(login, R.id.ed_user_register_pwd, "wrong-password");
        ((android.widget.CheckBox) login.findViewById(R.id.chebox_yes)).setChecked(true);
        login.findViewById(R.id.btn_register_log).performClick();
        AppRun.settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password stores no member id.
        assertEquals("", userId());

        // On the same screen, the right password signs in member 1001 from the server's data.
        type(login, R.id.ed_user_register_pwd, "123456");
        login.findViewById(R.id.btn_register_log).performClick();
        AppRun.settle();
        assertEquals("1001", userId());
        State.Account account = AppRun.server().state().account("1001");
        // The account's current token is what the app stored under the key USER_MOBILE.
        assertEquals(account.token, SharePreferencesUtil.getStr(AppRun.app(), "USER_MOBILE"));
        AppRun.follow(MainActivity.class);
    }

    @Test
    public void resetPasswordLetsTheNewOneLogInAndNotTheOld() {
        String mobile = newMobile();
        register(mobile, null, "old-pass");
        UserForgetPwdActivity reset = AppRun.open(UserForgetPwdActivity.class,
                new Intent(AppRun.app(), UserForgetPwdActivity.class));
        type(reset, R.id.ed_user_phone, mobile);
        reset.findViewById(R.id.btn_send_verification_code).performClick();
        AppRun.settle();
        type(reset, R.id.ed_user_verification_code, smsCode(mobile, "reset"));
        type(reset, R.id.ed_user_pwd, "new-pass");
        type(reset, R.id.ed_user_pwd_s, "new-pass");
        reset.findViewById(R.id.btn_log).performClick();
        AppRun.settle();
        assertTrue(reset.isFinishing());

        // The catch expects AppRun.logIn to fail with an AssertionError for the old password. If
        // the old password signs in, the IllegalStateException is not caught here, and the test
        // fails.
        try {
            AppRun.logIn(mobile, "old-pass");
            throw new IllegalStateException("the old password still logs in");
        } catch (AssertionError expected) {
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        }
        AppRun.logIn(mobile, "new-pass");
    }

    @Test
    public void theUserAgreementOpensFromLoginAndRegister() throws Exception {
        LogActivity login = AppRun.open(LogActivity.class, new Intent(AppRun.app(), LogActivity.class));
        login.findViewById(R.id.text_message).performClick();
        RegistrationProtocolActivity page = AppRun.follow(RegistrationProtocolActivity.class);
        // Takes the URL the page's WebView loaded and fetches it over HTTP, checking that the body
        // names the agreement.
        String url = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.recharge_rul_web_view)).getUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The \A delimiter makes Scanner.next return the whole stream as one token.
        try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(body.next().contains("用户注册协议"));
        }

        // The link on the register screen must open the same page.
        RegisterActivity register = AppRun.open(RegisterActivity.class, new Intent(AppRun.app(), RegisterActivity.class));
        register.findViewById(R.id.message_tv).performClick();
        AppRun.follow(RegistrationProtocolActivity.class);
    }

    @Test
    public void theLanguageLabelSwitchesTheTextsToTraditionalAndBack() {
        LogActivity login = AppRun.open(LogActivity.class, new Intent(AppRun.app(), LogActivity.class));
        TextView label = login.findViewById(R.id.left_tv);
        // The label offers the script to switch to, so before any switch it names traditional
        // characters.
        assertEquals("繁體字", label.getText().toString());
        ((View) label.getParent()).performClick();
        assertEquals("已經轉換為繁體字", ShadowToast.getTextOfLatestToast());
        // The switch finishes this login screen and starts a new one, whose label now offers the
        // other script.
        assertTrue(login.isFinishing());
        label = AppRun.follow(LogActivity.class).findViewById(R.id.left_tv);
        assertEquals("简体字", label.getText().toString());
        // A screen opened after the switch shows its title in the new script, so the choice holds
        // beyond the login screen.
        TypeShopActivity types = AppRun.open(TypeShopActivity.class, new Intent(AppRun.app(), TypeShopActivity.class));
        assertEquals("分類", ((TextView) types.findViewById(R.id.te_sendmessage_title)).getText().toString());

        ((View) label.getParent()).performClick();
        assertEquals("已经转换为简体字", ShadowToast.getTextOfLatestToast());
        // Switching back restarts the login screen again and brings back the first label.
        label = AppRun.follow(LogActivity.class).findViewById(R.id.left_tv);
        assertEquals("繁體字", label.getText().toString());
    }

    @Test
    public void logOutAndAnUnknownTokenLeadToTheLoginScreen() {
        AppRun.logIn("13800138000", "123456");
        SettingActivity settings = AppRun.open(SettingActivity.class, new Intent(AppRun.app(), SettingActivity.class));
        // Logging out from settings clears the stored id and leads to the login screen.
        settings.findViewById(R.id.btn_out).performClick();
        assertEquals("", userId());
        AppRun.follow(LogActivity.class);

        AppRun.logIn("13800138000", "123456");
        // Issuing a new token on the server leaves the app holding an old one. The user center's
        // call then brings up a dialog whose choice button signs the member out.
        AppRun.server().state().newToken(AppRun.server().state().account("1001"));
        AppRun.open(UserCenterActivity.class, new Intent(AppRun.app(), UserCenterActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppRun.tap(dialog.findViewById(R.id.choice_button));
        assertEquals("", userId());
        AppRun.follow(LogActivity.class);
    }
}
