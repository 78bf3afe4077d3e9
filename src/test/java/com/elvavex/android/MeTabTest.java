/*
 * Robolectric tests of the "me" tab and the screens it opens, run against a server whose State the
 * tests edit directly. Each test makes a fresh member with member() and seeds favourites, coupons,
 * orders or other accounts under the state's lock. It then clicks through MainActivity and its
 * tabs and checks both the views and the server's account. Helpers walk view trees, lay lists out
 * at 1080x4000 so their rows exist, read QR codes with ZXing, fetch URLs and drive the ID-card
 * camera and its dialogs. clearStarted drains started intents, so the next nextStarted() returns
 * only what a later click started.
 */
package com.elvavex.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.elvavex.android.activity.home.HomeTypeSearchActivity;
import com.elvavex.android.activity.home.MessageHomeDetialsActivity;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.activity.usercenter.CollectionShopStoreActivity;
import com.elvavex.android.activity.usercenter.MessageDetailsActivity;
import com.elvavex.android.activity.usercenter.MessageHomeActivity;
import com.elvavex.android.widget.H5Activity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavex.android.activity.MyCouponActivity;
import com.elvavex.android.activity.MyWalletActivity;
import com.elvavex.android.activity.TaskCenterActivity;
import com.elvavex.android.activity.home.MyMessageActivity;
import com.elvavex.android.activity.manufactor.ManufactorActivity;
import com.elvavex.android.activity.shopcar.PicRegActivity;
import com.elvavex.android.activity.shopcar.ShopCarActivity;
import com.sobot.chat.activity.SobotChatActivity;
import com.elvavex.android.activity.usercenter.MessageActivity;
import com.elvavex.android.activity.usercenter.MyCollectionsActivity;
import com.elvavex.android.activity.usercenter.MyOrderActivity;
import com.elvavex.android.activity.usercenter.SettingActivity;
import com.elvavex.android.activity.usercenter.UserCenterActivity;
import com.elvavex.android.activity.IdentityActivity;
import com.elvavex.android.support.AppRun;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import shopserver.OrderBook;
import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab: dashboard, profile, favourites, coupons, tasks, invitations, real-name check, messages. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Varies the mobiles and the coupon and order ids so that records made by different tests are
     * unlikely to clash in the server state.
     */
    private static final Random RANDOM = new Random();
    /**
     * Every member made here gets this password, and member() types it into the login.
     */
    private static final String PASSWORD = "123456";

    @Before
    public void setUp() {
        AppRun.prepare();
        AppRun.guideSeen();
    }

    @Rule
    public final TestRule noApiCallInCleartext = AppRun.noApiCallInCleartext();

    // ---- helpers ----

    private static State state() {
        // The tests lock on the object this returns while they change it, so the locks only line
        // up if every call returns the same State.
        return AppRun.server().state();
    }

    /** A fresh member in the server's state, logged in through the app's login screen. */
    private static State.Account member() {
        State.Account a;
        synchronized (state()) {
            // The mobile is "1356" followed by 1000000 + nextInt(9000000), a number from 1000000
            // to 9999999, so it always has 11 digits; for example, 2345678 gives 13563345678.
            a = state().createAccount("86", "1356" + (1000000 + RANDOM.nextInt(9000000)), PASSWORD, null);
        }
        // The login goes through the app with the account's mobile and the plain PASSWORD.
        AppRun.logIn(a.mobile, PASSWORD);
        return a;
    }

    /**
     * Adds a coupon for the member with fixed money, limit and description; toTime and used decide
     * which of the three coupon tabs it lands on.
     */
    private static State.Coupon coupon(State.Account a, String name, long toTime, boolean used) {
        State.Coupon c = new State.Coupon();
        // Ids are "T" plus a random number from 0 to 999999, for example "T42".
        c.coupon_id = "T" + RANDOM.nextInt(1000000);
        c.member_id = a.member_id;
        c.cpns_name = name;
        c.cpns_type = "money";
        c.cpns_money = "10";
        c.limit_name = "满100元可用";
        c.cpns_desc = name + "说明";
        // Every coupon starts at 1700000000; the coupon test's expired coupon ends at 1700000001,
        // and the others end at 4102444800.
        c.from_time = 1700000000L;
        c.to_time = toTime;
        c.used = used;
        synchronized (state()) {
            state().coupons.add(c);
        }
        return c;
    }

    /** MainActivity as the login leaves it, with the "me" tab chosen by its button. */
    private static UserCenterActivity meTab() {
        // Builds and resumes a new MainActivity, then clicks the fifth radio button; the cast
        // fails if that button shows any screen other than UserCenterActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        main.findViewById(R.id.radio_five).performClick();
        AppRun.settle();
        return (UserCenterActivity) AppRun.currentTab(main);
    }

    /**
     * settle runs after every click so that what the click set off has run before the caller
     * asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clearStarted() {
        // nextStarted yields started intents one at a time and null once none are left; the loop
        // discards them all.
        while (AppRun.nextStarted() != null) {
            // drop what earlier steps started
        }
    }

    /** The first view under root that is a Button with this text. */
    private static View button(View root, String label) {
        // Searches depth first: a view is tested before its children, and children are tested in
        // index order, so the first match in that order wins; the result is null when nothing
        // matches.
        if (root instanceof Button && label.equals(((Button) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A picture file as a gallery or camera leaves it. */
    private static File picture(String name) throws IOException {
        // Writes a 40x30 solid blue JPEG at quality 90 into the app's cache directory, replacing
        // any file of the same name.
        File file = new File(AppRun.app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Lays a list out on a phone-sized screen and returns its row views. */
    private static View row(RecyclerView list, int position) {
        // findViewByPosition only finds rows that are laid out, so the list is measured and laid
        // out first; the assertion names the missing position.
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        // Reads every adapter position, so all rows must fit within the 4000-pixel height;
        // otherwise row() fails for the first row off the screen.
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void layOut(View v) {
        // EXACTLY specs force a 1080x4000 size whatever the view's layout params ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The view of a fragment page of a ViewPager with a FragmentPagerAdapter. */
    private static View page(ViewPager pager, int position) {
        // instantiateItem makes or finds the page's fragment, and finishUpdate commits the pending
        // fragment transaction; without that commit the fragment may have no view yet.
        Object item = pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return ((android.support.v4.app.Fragment) item).getView();
    }

    private static String qrText(Bitmap bitmap) throws Exception {
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // PURE_BARCODE tells the reader the image holds only the code, with no surroundings to
        // search through.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(binary, hints).getText();
    }

    private static String fetch(String url) throws IOException {
        // A plain GET with default settings; an error status makes getInputStream throw
        // IOException, which passes up to the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, and the loop also stops on 0.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        }
    }

    /** A valid 18-digit ID card number (its check digit fits). */
    private static final String ID_CARD = "11010519491231002X";

    /**
     * Takes a side of the ID card with the OCR camera (the image view starts it for a result), hands its answer
     * back to the screen and types what the card shows into the recognition dialog, then closes the result.
     */
    private static void takeAndRead(IdentityActivity identity, int side, String... fields) {
        // Earlier intents are cleared so that nextStarted() returns the camera intent started by
        // the image click.
        clearStarted();
        identity.findViewById(side).performClick();
        Intent take = AppRun.nextStarted();
        // The camera screen is built from that same intent, and its result code and intent are
        // handed back to the identity screen as its activity result.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, take).setup().get();
        shadowOf(identity).receiveResult(take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // the recognition dialog (the upload's progress dialog opens after it)
        AlertDialog ocr = null;
        List<EditText> inputs = new ArrayList<>();
        // Of all dialogs shown so far, the last one that is still showing and holds EditTexts
        // becomes the recognition dialog; dialogs from an earlier side may still be in the list.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            List<EditText> found = new ArrayList<>();
            collectEdits(d.getWindow().getDecorView(), found);
            if (d.isShowing() && !found.isEmpty()) {
                ocr = (AlertDialog) d;
                inputs = found;
            }
        }
        assertNotNull(ocr);
        // Fields go into the inputs in view-tree order, so their order must match the dialog's;
        // passing more fields than there are inputs throws.
        for (int i = 0; i < fields.length; i++) {
            inputs.get(i).setText(fields[i]);
        }
        ocr.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        // Confirming must bring up a new alert, different from the recognition dialog, that is
        // showing.
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(result != ocr && result.isShowing());
        // Fails with this message if a wait dialog is still showing after settle.
        assertFalse("the upload's wait dialog stays", AppRun.waitDialogShowing());
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Collects EditTexts depth first; an EditText's own children are not searched.
     */
    private static void collectEdits(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectEdits(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // ---- 1. the "me" dashboard ----

    @Test
    public void dashboardShowsTheMemberAndEachRowOpensItsScreen() {
        // Two favourite goods, one favourite shop and one unused coupon (next to a used one) give
        // the counts 2, 1 and 1 checked below, so the used coupon must not be counted.
        State.Account a = member();
        synchronized (state()) {
            a.fav_goods.add("101");
            a.fav_goods.add("102");
            a.fav_shops.add("1");
            a.rcom_type_name = "VIP会员";
        }
        coupon(a, "满100减10", 4102444800L, false);
        coupon(a, "已用券", 4102444800L, true);

        UserCenterActivity me = meTab();
        assertEquals(a.mobile, text(me, R.id.te_centern_mobile));
        assertEquals("VIP会员", text(me, R.id.user_type_txt));
        assertEquals("昵称：" + a.nickname, text(me, R.id.te_usercenter_pay_number));
        assertEquals("2", text(me, R.id.tv_collect));
        assertEquals("1", text(me, R.id.tv_focus_shop));
        assertEquals("1", text(me, R.id.tv_red_package));

        // nextStarted takes the oldest started intent, so leftovers from opening the tab would
        // shift every pairing below.
        clearStarted();
        // Each pair is a view id and the activity its click must start; all five order entries
        // lead to MyOrderActivity.
        Object[][] rows = {
                {R.id.tv_my_wallet, MyWalletActivity.class}, {R.id.lay_red_packet, MyCouponActivity.class},
                {R.id.lay_collect, MyCollectionsActivity.class}, {R.id.lay_focus_shop_cart, MyCollectionsActivity.class},
                {R.id.tv_task_center, TaskCenterActivity.class}, {R.id.tv_my_msg, MyMessageActivity.class},
                {R.id.tv_my_identity, IdentityActivity.class}, {R.id.dzf, MyOrderActivity.class},
                {R.id.ywc_txt, MyOrderActivity.class}, {R.id.my_order_ray, MyOrderActivity.class},
                {R.id.tv_my_interests, ManufactorActivity.class}, {R.id.tv_payment_code, PicRegActivity.class},
                {R.id.tv_my_news, MessageActivity.class}, {R.id.my_setting_img, SettingActivity.class},
                {R.id.dfh_txt, MyOrderActivity.class}, {R.id.dsh_txt, MyOrderActivity.class},
                {R.id.dpj_txt, MyOrderActivity.class}, {R.id.tv_my_shopping_cart, ShopCarActivity.class},
                {R.id.tv_my_customer_service, SobotChatActivity.class}};
        for (Object[] row : rows) {
            click(me, (Integer) row[0]);
            Intent started = AppRun.nextStarted();
            assertNotNull("row " + row[1], started);
            // Compared by class name, since a started intent only holds a ComponentName.
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
        }
    }

    // ---- 2. edit the profile ----

    @Test
    public void profileEditsReachTheServerAndRefreshMe() throws IOException {
        State.Account a = member();
        UserCenterActivity me = meTab();
        me.findViewById(R.id.my_setting_img).performClick();
        SettingActivity setting = AppRun.follow(SettingActivity.class);
        assertEquals(a.mobile, text(setting, R.id.te_user_details_mobile));

        // nickname through its dialog
        click(setting, R.id.re_user_datails_3);
        // The latest dialog is the nickname editor just opened by the row click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_user_details)).setText("新昵称");
        dialog.findViewById(R.id.btn_submit).performClick();
        AppRun.settle();
        assertEquals("新昵称", text(setting, R.id.te_user_details_nick_name));
        // The new nickname must appear in three places: the settings row, the server account and
        // the me tab that is still open.
        assertEquals("新昵称", a.nickname);
        assertEquals("昵称：新昵称", text(me, R.id.te_usercenter_pay_number));

        // sex from its list
        click(setting, R.id.re_user_datails_9);
        // The sex row opens a PopupWindow whose content view is a ListView, and its second row
        // (position 1) must be 女.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getChildAt(1), 1, 1);
        AppRun.settle();
        assertEquals("女", text(setting, R.id.te_sex));
        assertEquals("女", a.sex);

        // region through the picker
        click(setting, R.id.re_user_datails_10);
        // The region picker is confirmed with its default choice by finding the 确定 button anywhere
        // in the dialog's decor view.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppRun.settle();
        String shown = text(setting, R.id.te_address);
        assertFalse(shown.isEmpty());
        // The account stores the area with '-' between its parts, while the screen shows them
        // joined; for example, a stored "A-B-C" shows as "ABC".
        assertEquals(shown, a.area.replace("-", ""));

        // a new avatar picked from the gallery
        File pic = picture("avatar.jpg");
        click(setting, R.id.re_user_datails_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_album).performClick();
        Intent pick = AppRun.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file's Uri comes back to the settings screen as an OK result of the
        // ACTION_PICK intent.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        AppRun.settle();
        // The uploaded avatar's name must be "upload_" plus the member id plus "_" and more, and
        // uploads must hold an entry under that name.
        assertTrue(a.avatar, a.avatar.startsWith("upload_" + a.member_id + "_"));
        assertNotNull(state().uploads.get(a.avatar));
    }

    // ---- 3. favourite goods and shops ----

    @Test
    public void favouritesListRemoveAndOpen() {
        // Goods 101 and 102 and shops 1 and 2 are the favourites whose names the lists below show.
        State.Account a = member();
        synchronized (state()) {
            a.fav_goods.add("101");
            a.fav_goods.add("102");
            a.fav_shops.add("1");
            a.fav_shops.add("2");
        }
        UserCenterActivity me = meTab();
        me.findViewById(R.id.lay_collect).performClick();
        ActivityController<MyCollectionsActivity> controller =
                Robolectric.buildActivity(MyCollectionsActivity.class, AppRun.nextStarted()).setup();
        AppRun.settle();
        MyCollectionsActivity goods = controller.get();
        RecyclerView list = goods.findViewById(R.id.shop_lv);
        assertEquals(Arrays.asList("每日坚果 30袋", "智利车厘子 2斤装"), rowTexts(list, R.id.te_shop_name));

        // Row 0 is goods 102, since deleting it leaves "101" in the account, so the goods list
        // shows the newest favourite first.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        AppRun.settle();
        assertEquals(Arrays.asList("101"), a.fav_goods);
        assertEquals(Arrays.asList("智利车厘子 2斤装"), rowTexts(list, R.id.te_shop_name));

        clearStarted();
        // The remaining row opens goods 101, passed as the "id" extra.
        row(list, 0).findViewById(R.id.re_collection_shop).performClick();
        Intent detail = AppRun.nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
        // back from the goods page: the list reloads
        controller.pause().stop().restart().start().resume();
        layOut(list);
        AppRun.settle();
        assertEquals(Arrays.asList("智利车厘子 2斤装"), rowTexts(list, R.id.te_shop_name));

        // Switching to the shop tab fills a second list, swipe_content.
        click(goods, R.id.collect_store_txt);
        RecyclerView shops = goods.findViewById(R.id.swipe_content);
        assertEquals(Arrays.asList("品牌旗舰店", "优选生活馆"), rowTexts(shops, R.id.te_shop_name));
        // Row 1 is shop 1, since removing it leaves "2", so shops are also listed newest first,
        // and the remaining row 0 opens shop 2.
        row(shops, 1).findViewById(R.id.tv_delete).performClick();
        AppRun.settle();
        assertEquals(Arrays.asList("2"), a.fav_shops);
        assertEquals(Arrays.asList("品牌旗舰店"), rowTexts(shops, R.id.te_shop_name));
        row(shops, 0).findViewById(R.id.re_collection_shop_store).performClick();
        Intent shop = AppRun.nextStarted();
        assertEquals(CollectionShopStoreActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("shop_id"));
    }

    @Test
    public void meTabCountsAgainWhenItComesBackToTheFront() {
        State.Account a = member();
        synchronized (state()) {
            a.fav_goods.add("101");
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.settle();
        click(main.get(), R.id.radio_five);
        UserCenterActivity me = (UserCenterActivity) AppRun.currentTab(main.get());
        assertEquals("1", text(me, R.id.tv_collect));
        click(me, R.id.lay_collect);
        // The host stops while the collections screen deletes the only favourite goods; after
        // restart the me tab's count must fall from 1 to 0 without the tab being opened again.
        main.pause().stop();
        MyCollectionsActivity goods = AppRun.open(MyCollectionsActivity.class, AppRun.nextStarted());
        row(goods.findViewById(R.id.shop_lv), 0).findViewById(R.id.tv_delete).performClick();
        AppRun.settle();
        main.restart().start().resume();
        AppRun.settle();
        assertEquals("0", text(me, R.id.tv_collect));
    }

    // ---- 4. coupons ----

    @Test
    public void couponsAreListedAsUnusedUsedAndExpiredAndUseOpensGoods() {
        // One coupon per tab: unused with the later end time, used, and unused with end time
        // 1700000001, which must count as expired.
        State.Account a = member();
        coupon(a, "满100减10", 4102444800L, false);
        coupon(a, "已用券", 4102444800L, true);
        coupon(a, "过期券", 1700000001L, false);
        UserCenterActivity me = meTab();
        me.findViewById(R.id.lay_red_packet).performClick();
        MyCouponActivity coupons = AppRun.follow(MyCouponActivity.class);
        ViewPager pager = coupons.findViewById(R.id.view_pager);
        List<String> shown = new ArrayList<>();
        // Each tab is clicked before its page is read, so page i holds tab i's list and each list
        // has one row.
        for (int i = 0; i < 3; i++) {
            click(coupons, new int[]{R.id.no_use_tv, R.id.use_detail_tv, R.id.out_tv}[i]);
            RecyclerView list = (RecyclerView) page(pager, i).findViewById(R.id.swipeMenuRecyclerView);
            shown.addAll(rowTexts(list, R.id.coupon_name_tv));
        }
        assertEquals(Arrays.asList("满100减10", "已用券", "过期券"), shown);

        click(coupons, R.id.no_use_tv);
        RecyclerView unused = (RecyclerView) page(pager, 0).findViewById(R.id.swipeMenuRecyclerView);
        clearStarted();
        // Using the unused coupon must open goods search with "is_brand_goods" set to "name=".
        row(unused, 0).findViewById(R.id.coupon_use_tv).performClick();
        Intent goods = AppRun.nextStarted();
        assertEquals(HomeTypeSearchActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("name=", goods.getStringExtra("is_brand_goods"));
    }

    // ---- 5. task centre ----

    @Test
    public void taskCentreShowsProgressAndEachTaskLeadsOn() {
        State.Account a = member();
        synchronized (state()) {
            // A second account is made with a as the fourth argument, which the task screen counts
            // as the 1 in "1/50".
            state().createAccount("86", "1357" + (1000000 + RANDOM.nextInt(9000000)), PASSWORD, a);
            a.mbcoin = "12.50";
            OrderBook.Order paid = new OrderBook.Order();
            paid.order_id = "T" + RANDOM.nextInt(1000000);
            paid.member_id = a.member_id;
            paid.shop_id = "1";
            paid.status = OrderBook.PAID;
            // The paid order under a is what the screen shows as a finished purchase task:
            // has_buy_lay visible and buy_product_tv invisible.
            OrderBook.of(state()).orders.add(paid);
        }
        UserCenterActivity me = meTab();
        me.findViewById(R.id.tv_task_center).performClick();
        TaskCenterActivity tasks = AppRun.follow(TaskCenterActivity.class);
        assertEquals("1/50", text(tasks, R.id.invite_count_tv));
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.has_buy_lay).getVisibility());
        assertEquals(View.INVISIBLE, tasks.findViewById(R.id.buy_product_tv).getVisibility());
        // No real-name check yet gives 0/1, and mbcoin 12.50 is shown as it is.
        assertEquals("0/1", text(tasks, R.id.identity_tv));
        assertEquals("12.50", text(tasks, R.id.sl_value_tv));

        clearStarted();
        Object[][] rows = {{R.id.invite_lay, PicRegActivity.class}, {R.id.buy_lay, HomeTypeSearchActivity.class},
                {R.id.identity_lay, IdentityActivity.class}};
        for (Object[] row : rows) {
            click(tasks, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), AppRun.nextStarted().getComponent().getClassName());
        }

        // the identity task tapped before the progress has come
        synchronized (state()) {
            // The screen is built and tapped while this thread holds the state's lock, so the tap
            // comes before the progress; it must still start IdentityActivity, and settle runs
            // only after the lock is released.
            TaskCenterActivity early = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
            AppRun.run(300);
            early.findViewById(R.id.identity_lay).performClick();
        }
        assertEquals(IdentityActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.settle();
    }

    // ---- 6. invite friends ----

    @Test
    public void invitationQrCodeAndSharing() throws Exception {
        State.Account a = member();
        UserCenterActivity me = meTab();
        me.findViewById(R.id.tv_payment_code).performClick();
        PicRegActivity invite = AppRun.follow(PicRegActivity.class);
        // The code is read from the ImageView's BitmapDrawable, and its text must end with "rc="
        // plus the member's mobile.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.image_er_home)).getDrawable()).getBitmap();
        String rcomUrl = qrText(qr);
        assertTrue(rcomUrl, rcomUrl.endsWith("rc=" + a.mobile));

        click(invite, R.id.right_txt);
        clearStarted();
        // Item 0 shares a picture link: the chooser wraps an intent whose text is recom_ plus the
        // member id plus .png on the server, for example recom_7.png for member 7.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppRun.settle();
        Intent chooser = AppRun.nextStarted();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://api.shop.example/img/recom_" + a.member_id + ".png", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("分享成功"));
        // the shared picture is the member's invitation QR code
        try (InputStream picture = new URL(sent.getStringExtra(Intent.EXTRA_TEXT)).openStream()) {
            // The picture at that link is downloaded and decoded, and it must carry the same link
            // as the code on screen.
            assertEquals(rcomUrl, qrText(android.graphics.BitmapFactory.decodeStream(picture)));
        }

        // the invitation link from "me"
        me.findViewById(R.id.tv_my_share).performClick();
        AppRun.settle();
        // From the me tab, item 1 shares text that ends with the link read from the code.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppRun.settle();
        sent = AppRun.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(rcomUrl));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("分享成功"));

        // a platform picked before the profile, and its invitation link, has come shares nothing
        MainActivity early = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No settle follows the build or the tab click, so the profile has not loaded when item 1
        // is picked; nothing may be started, and settle runs only after that check.
        early.findViewById(R.id.radio_five).performClick();
        AppRun.currentTab(early).findViewById(R.id.tv_my_share).performClick();
        clearStarted();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertNull(AppRun.nextStarted());
        AppRun.settle();
    }

    // ---- 7. real-name check ----

    @Test
    public void realNameCheckWithBothSidesOfTheCard() {
        State.Account a = member();
        UserCenterActivity me = meTab();
        me.findViewById(R.id.tv_my_identity).performClick();
        IdentityActivity identity = AppRun.follow(IdentityActivity.class);
        // The front (zm_img) takes six fields in the dialog's input order: name, sex, nation,
        // birth date, address and ID number.
        takeAndRead(identity, R.id.zm_img, "王小二", "男", "汉", "19900307", "北京市朝阳区建国路1号", ID_CARD);
        assertEquals("王小二", text(identity, R.id.name_tv));
        assertEquals(ID_CARD, text(identity, R.id.id_card_tv));
        // The back (fm_img) takes the issuing office and the start and end of validity.
        takeAndRead(identity, R.id.fm_img, "北京市公安局朝阳分局", "20150101", "20350101");
        click(identity, R.id.submit_btn);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(identity.isFinishing());
        assertTrue(a.is_auth_idcard);
        assertEquals("王小二", a.name);

        clearStarted();
        // Once the member is checked, tapping the row shows a toast and starts no screen.
        click(me, R.id.tv_my_identity);
        assertEquals("已经实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
    }

    // ---- 8. messages, news and notices ----

    @Test
    public void messagesNewsAndNotices() throws Exception {
        member();
        UserCenterActivity me = meTab();
        me.findViewById(R.id.tv_my_msg).performClick();
        MyMessageActivity hub = AppRun.follow(MyMessageActivity.class);
        hub.findViewById(R.id.message_center_lay).performClick();
        MessageHomeActivity messages = AppRun.follow(MessageHomeActivity.class);
        RecyclerView list = messages.findViewById(R.id.swipeMenuRecyclerView);
        assertEquals(Arrays.asList("系统维护通知", "欢迎使用"), rowTexts(list, R.id.te_message_title));
        row(list, 1).findViewById(R.id.re_user_message).performClick();
        MessageHomeDetialsActivity message = AppRun.follow(MessageHomeDetialsActivity.class);
        assertTrue(AppRun.texts(message).toString(), AppRun.texts(message).contains("欢迎加入！完善资料、实名认证后可参与更多任务，领取算力奖励。"));

        hub.findViewById(R.id.pt_notice_lay).performClick();
        H5Activity notice = AppRun.follow(H5Activity.class);
        String url = shadowOf((WebView) notice.findViewById(R.id.h5_web_view)).getLastLoadedUrl();
        String page = fetch(url);
        assertTrue(page, page.contains("关于实名认证的通知") && page.contains("新用户注册有礼"));

        me.findViewById(R.id.tv_my_news).performClick();
        MessageActivity news = AppRun.follow(MessageActivity.class);
        RecyclerView articles = news.findViewById(R.id.message_rv);
        assertEquals(Arrays.asList("双十二消费挖矿活动开启", "平台上线商家入驻绿色通道"), rowTexts(articles, R.id.te_message_title));
        row(articles, 0).findViewById(R.id.re_user_message).performClick();
        MessageDetailsActivity article = AppRun.follow(MessageDetailsActivity.class);
        assertEquals("双十二消费挖矿活动开启", text(article, R.id.te_sendmessage_title));
    }

    // ---- rules and error paths ----

    /** The profile dialog keeps a nickname of one character from the server, and the server refuses a bad email. */
    @Test
    public void profileRefusesAShortNicknameAndABadEmail() {
        State.Account a = member();
        SettingActivity setting = AppRun.open(SettingActivity.class, new Intent(AppRun.app(), SettingActivity.class));
        String nickname = a.nickname;
        // A one-character nickname must show str_oo_nick_pho_length and change neither the account
        // nor the row.
        click(setting, R.id.re_user_datails_3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_user_details)).setText("王");
        dialog.findViewById(R.id.btn_submit).performClick();
        AppRun.settle();
        assertEquals(setting.getString(R.string.str_oo_nick_pho_length), ShadowToast.getTextOfLatestToast());
        assertEquals(nickname, a.nickname);
        assertEquals(nickname, text(setting, R.id.te_user_details_nick_name));

        click(setting, R.id.re_user_datails_6);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_user_details)).setText("not-an-email");
        dialog.findViewById(R.id.btn_submit).performClick();
        AppRun.settle();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // The email stays the empty string both on the account and on screen.
        assertEquals("", a.email);
        assertEquals("", text(setting, R.id.te_emails));
    }

    /**
     * The check needs both photos, and the server refuses a number whose check digit is wrong and a card already
     * checked for another member; the member stays unchecked.
     */
    @Test
    public void realNameCheckRefusesMissingPhotosWrongNumbersAndCardsOfOthers() {
        State.Account a = member();
        // This 18-digit number is put on another account's id_card, so submitting it later must be
        // refused as already checked.
        String taken = "440301199001011234";
        synchronized (state()) {
            state().createAccount("86", "1358" + (1000000 + RANDOM.nextInt(9000000)), PASSWORD, null).id_card = taken;
        }
        IdentityActivity identity = AppRun.open(IdentityActivity.class, new Intent(AppRun.app(), IdentityActivity.class));
        // Submitting with no photos asks for the front first; with only the front, it asks for the
        // back.
        click(identity, R.id.submit_btn);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        // This number differs from ID_CARD only in its last character (1 instead of X), so its
        // check digit is wrong.
        takeAndRead(identity, R.id.zm_img, "王小二", "男", "汉", "19900307", "北京市朝阳区建国路1号", "110105194912310021");
        click(identity, R.id.submit_btn);
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        takeAndRead(identity, R.id.fm_img, "北京市公安局朝阳分局", "20150101", "20350101");
        click(identity, R.id.submit_btn);
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());

        // Retaking only the front replaces the number; the back taken earlier still counts, since
        // the next refusal is about the card being taken and not about a missing back.
        takeAndRead(identity, R.id.zm_img, "王小二", "男", "汉", "19900101", "深圳市福田区1号", taken);
        click(identity, R.id.submit_btn);
        assertEquals("该身份证已被其他账号认证", ShadowToast.getTextOfLatestToast());
        // After every refusal the member stays unchecked and the screen stays open.
        assertFalse(a.is_auth_idcard);
        assertFalse(identity.isFinishing());
    }
}
