/*
 * Drives the nearby-shops tab, shop pages, in-person payment, the member-benefits page and the
 * agent applications end to end under Robolectric, then checks rendered text, toasts, started
 * intents and fields of the server's State objects. Each test starts MainActivity or a single
 * activity, clicks or touches views, and calls AppRun.settle() so pending work finishes before it
 * asserts. The helpers lay out RecyclerViews to read text from each row, walk dialog view trees to
 * turn picker wheels, and create members directly in the server state while holding its monitor.
 * Several tests change that state, which is why addFarShops guards itself with a static flag and
 * the own-shop test restores its change in a finally block.
 */
package com.elvavex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvavex.android.activity.ApplyEgionalEgentActivity;
import com.elvavex.android.activity.IdentityActivity;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.activity.manufactor.ManufactorActivity;
import com.elvavex.android.activity.search.LineShopActivity;
import com.elvavex.android.activity.search.LineShopDetailsActivity;
import com.elvavex.android.activity.search.SearchActivity;
import com.elvavex.android.activity.usercenter.AgentApplySubmitActivity;
import com.elvavex.android.activity.usercenter.CollectionShopStoreActivity;
import com.elvavex.android.activity.usercenter.MessageActivity;
import com.elvavex.android.activity.usercenter.OpenAgentActivity;
import com.elvavex.android.activity.usercenter.PayUsersActivity;
import com.elvavex.android.activity.usercenter.PictureSctivity;
import com.elvavex.android.activity.usercenter.SelectedShopActivity;
import com.elvavex.android.activity.usercenter.ShopPayOrderActivity;
import com.elvavex.android.activity.usercenter.UserAgentActivity;
import com.elvavex.android.pickerview.LoopView;
import com.elvavex.android.support.AppRun;
import com.elvavex.android.utils.SharePreferencesUtil;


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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.OrderBook;
import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby shops (tab 2), shop pages, member benefits and agent applications against the shop server stand-in.
 * The location stand-in stays at its fixed place (Beijing, 116.4136,39.9111).
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    /**
     * Static because JUnit makes a new instance of the class for each test, so an instance field
     * would be false again in every test and the five shops would be added over and over.
     */
    private static boolean farShopsAdded;
    /**
     * Set by nearbyTab and benefits; the first test uses it afterwards to switch bottom tabs on
     * the same MainActivity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppRun.prepare();
        AppRun.guideSeen();
        AppRun.run(100);
    }

    @Rule
    public final TestRule noApiCallInCleartext = AppRun.noApiCallInCleartext();

    // ---- helpers ----

    /** Lays the list out tall enough for every row and returns the rows. */
    private static List<View> rows(RecyclerView list) {
        // Measuring and laying out at EXACTLY 1080 by 40000 px gives the RecyclerView enough
        // height to attach a child view for each row, since it only creates views for rows that
        // fit the laid-out area. A list whose rows overflow that height would be cut short.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<View> out = new ArrayList<>();
        // Children are read in view order, and the tests treat that order as the order of the
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The text of the view with the id in each row of the list. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // Each row must hold a TextView with this id, or findViewById returns null and the
            // call throws.
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** A finger down and up on the view (the dialogs' buttons act on touch, not on click). */
    private static void touch(View v) {
        // Down at time 0 and up at time 10, both at (1,1), so no movement is seen between them.
        // The events are dispatched to the view itself, which reaches its touch handling without
        // going through performClick.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(Activity a, int id) {
        // Throws a ClassCastException if the view is not a TextView, and a NullPointerException if
        // the activity has no view with the id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the entries with these texts in the shown picker dialog's wheels and confirms. */
    private static void pick(String... choices) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails early if the latest dialog has already been closed, rather than turning the wheels
        // of a stale dialog.
        assertTrue(dialog.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        // Wheels are found depth-first, so choices[w] goes to the w-th NumberPicker in tree order.
        // For pick("广东省", "深圳市"), the first wheel is set to the index of 广东省, its listener refills
        // the second wheel, and only then is 深圳市 searched for in the second wheel.
        collect(dialog.getWindow().getDecorView(), wheels, buttons);
        for (int w = 0; w < choices.length; w++) {
            NumberPicker wheel = wheels.get(w);
            int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(choices[w]);
            assertTrue(choices[w] + " not in the picker", index >= 0);
            // Uses the position in the displayed values as the value, which matches only when the
            // wheel's minimum value is 0. setValue does not notify the change listener, so the
            // listener is called by hand right after, with 0 passed as the old value whatever it
            // was.
            wheel.setValue(index);
            // the picker refills the next wheel when a person turns this one
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        }
        // Clicks every button labelled 确定. If there is none, the dialog stays open; if there are
        // several, each one is clicked.
        for (Button b : buttons) {
            if ("确定".equals(b.getText().toString())) {
                b.performClick();
            }
        }
    }

    private static void collect(View v, List<NumberPicker> wheels, List<Button> buttons) {
        // Returns at a NumberPicker so that the views inside the wheel are never searched for
        // buttons.
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
            return;
        }
        if (v instanceof Button) {
            buttons.add((Button) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
            }
        }
    }

    /** The nearby tab of a freshly started MainActivity. */
    private SearchActivity nearbyTab() {
        // setup() takes MainActivity through create, start and resume. The settle that follows
        // lets its startup work finish before the bottom radio is clicked, and the second settle
        // lets the nearby tab load. The cast fails if a different tab is current.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AppRun.settle();
        main.findViewById(R.id.radio_investment).performClick();
        AppRun.settle();
        return (SearchActivity) AppRun.currentTab(main);
    }

    /** Five approved shops far out of town (Yanqing) in 运动健身, so that the whole list has more than a page. */
    private static void addFarShops() {
        if (farShopsAdded) {
            return;
        }
        // The flag is set before the shops are added, so a later call returns even if this one
        // throws partway through.
        farShopsAdded = true;
        State state = AppRun.server().state();
        // Every change this class makes to the server state, here and in the tests, is made while
        // holding the state's monitor.
        synchronized (state) {
            for (int i = 1; i <= 5; i++) {
                State.Shop s = new State.Shop();
                // Shop i gets id "90i", and its coordinate puts it at longitude 115.97i with the
                // same latitude. A higher i therefore lies nearer the fixed location at 116.4136:
                // shop 5 at 115.975 comes before shop 1 at 115.971, and the category test expects
                // the order 5, 4, 3, 2, 1 for exactly that reason.
                s.shop_id = "90" + i;
                s.shop_name = "延庆健身馆" + i;
                s.prov = "北京市";
                s.city = "北京市";
                s.area = "延庆区";
                s.address = "妫水北街" + i + "号";
                s.coord = "115.97" + i + ",40.45";
                // Category 91 is the one the 健身房 row under 运动健身 leads to in the category test,
                // where exactly these five shops are listed.
                s.cat_id = "91";
                state.shops.add(s);
            }
        }
    }

    /** A new member (referred by referrer, or nobody), signed in on this device as the login screen does. */
    private static State.Account signedInMember(State.Account referrer) {
        State.Account a = newMember(referrer);
        // Besides the member id and token, the mobile is stored under the PHONE preference key.
        AppRun.signedIn(a.member_id, a.token);
        SharePreferencesUtil.saveStr(AppRun.app(), "PHONE", a.mobile);
        return a;
    }

    /**
     * Counts the members made by this class so that two calls in the same microsecond still get
     * different numbers.
     */
    private static int members;

    /** A new member with a login token, made in the server's state. */
    private static State.Account newMember(State.Account referrer) {
        State state = AppRun.server().state();
        synchronized (state) {
            // The suffix is (nanoTime / 1000 + members) mod 10,000,000, padded to seven digits.
            // For example, nanoTime / 1000 = 123456789012 with members incremented to 1 gives
            // 123456789013 mod 10^7 = 6789013, so the mobile is 13716789013; a remainder of 42
            // becomes 0000042.
            String mobile = String.format("1371%07d", (System.nanoTime() / 1000 + ++members) % 10000000);
            State.Account a = state.createAccount("86", mobile, "123456", referrer);
            // Gives the account a login token, which signedInMember then passes to
            // AppRun.signedIn.
            state.newToken(a);
            return a;
        }
    }

    /** The shop page of the first shop in the nearby list. */
    private CollectionShopStoreActivity firstNearbyShop() {
        SearchActivity search = nearbyTab();
        // Row 0 is the nearest shop; the shop-page tests expect it to have shop id "3".
        rows((RecyclerView) search.findViewById(R.id.recycler_view_right)).get(0).performClick();
        return AppRun.follow(CollectionShopStoreActivity.class);
    }

    /**
     * Kept so that backToBenefits can pause and resume the same page instance that the tests hold.
     */
    private ActivityController<ManufactorActivity> benefitsController;

    /** The member-benefits page, from the "me" tab's 关注的厂商 row. */
    private ManufactorActivity benefits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AppRun.settle();
        main.findViewById(R.id.radio_five).performClick();
        AppRun.settle();
        AppRun.currentTab(main).findViewById(R.id.tv_my_interests).performClick();
        // The started intent is checked to target ManufactorActivity and is then used to build the
        // page, so whatever extras the me tab put on it reach the page.
        Intent intent = AppRun.nextStarted();
        assertEquals(ManufactorActivity.class.getName(), intent.getComponent().getClassName());
        benefitsController = Robolectric.buildActivity(ManufactorActivity.class, intent).setup();
        AppRun.settle();
        return benefitsController.get();
    }

    /** Back on the member-benefits page after the screen it opened has closed. */
    private void backToBenefits() {
        // Takes the page through onPause and onResume, as when returning from a screen it started.
        // The tests call this after changing server state and then expect the page to reflect the
        // change.
        benefitsController.pause().resume();
        AppRun.settle();
    }

    /** Taps 完成 on the shown wheel pop-up, with the wheel on its first entry. */
    private static void finishWheel() {
        View content = shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        // Fails if the latest pop-up is not the wheel pop-up, so 完成 is never tapped in some other
        // window.
        assertTrue(content.findViewById(R.id.picker_view_city) instanceof LoopView);
        content.findViewById(R.id.finish).performClick();
    }

    // ---- jobs ----

    /** The nearby tab shows the shop categories and the shops by distance; the city picker filters; paging appends. */
    @Test
    public void nearbyTabListsShopsByDistanceWithCityPickerAndPaging() {
        // Must run before the tab opens, so that the first load already finds more than one page
        // of shops.
        addFarShops();
        SearchActivity search = nearbyTab();
        assertEquals("北京市", text(search, R.id.te_user_name));
        RecyclerView tiles = search.findViewById(R.id.recycler_view_other);
        List<String> cats = column(tiles, R.id.tv_title);
        assertEquals(Arrays.asList("食品生鲜", "服饰鞋包", "家居日用", "数码家电", "美妆个护", "母婴玩具", "运动健身", "更多分类"), cats);

        RecyclerView shops = search.findViewById(R.id.recycler_view_right);
        List<String> names = column(shops, R.id.te_shop_name);
        // The first page holds ten shops; the extra far shops push the total past that.
        assertEquals(10, names.size());
        assertEquals(Arrays.asList("王府井鲜果铺", "西单美妆小铺", "国贸时尚衣橱", "三里屯家居生活馆", "中关村数码港"), names.subList(0, 5));
        assertEquals("距离0.48公里", column(shops, R.id.te_juli).get(0));

        // A pull-up with no view loads the next page. The rows from the first page must stay in
        // place at the top, with the new rows appended after them.
        search.onPullUpToRefresh(null);
        AppRun.settle();
        List<String> all = column(shops, R.id.te_shop_name);
        assertEquals(names, all.subList(0, 10));
        assertTrue(all.size() > 10);

        // The address row opens the province-and-city picker that pick() drives.
        search.findViewById(R.id.re_user_address).performClick();
        pick("广东省", "深圳市");
        AppRun.settle();
        assertEquals("深圳市", text(search, R.id.te_user_name));
        assertEquals(Arrays.asList("福田母婴之家", "优选生活馆"), column(shops, R.id.te_shop_name));
        // Index 5 of the eight tiles asserted above.
        rows(tiles).get(5).performClick(); // 母婴玩具, in the chosen city
        LineShopDetailsActivity baby = AppRun.follow(LineShopDetailsActivity.class);
        assertEquals("深圳市", text(baby, R.id.te_user_address_name));
        assertEquals(Arrays.asList("福田母婴之家"),
                column((RecyclerView) baby.findViewById(R.id.user_search_shop_recy), R.id.te_shop_name));
        // a city without shops empties the list
        search.findViewById(R.id.re_user_address).performClick();
        // The province and the city wheels here both carry the same label, so the same text is
        // picked in each.
        pick("上海市", "上海市");
        AppRun.settle();
        assertEquals("上海市", text(search, R.id.te_user_name));
        assertTrue(column(shops, R.id.te_shop_name).isEmpty());

        // leaving the tab and coming back keeps the category tiles
        main.findViewById(R.id.radio_type).performClick();
        AppRun.settle();
        main.findViewById(R.id.radio_investment).performClick();
        AppRun.settle();
        assertEquals(8, column(tiles, R.id.tv_title).size());
    }

    /** Shops by category tile, by sort order, by name, by the category picker and from the full category list. */
    @Test
    public void shopsByCategoryNameAndSortOrder() {
        addFarShops();
        SearchActivity search = nearbyTab();
        RecyclerView tiles = search.findViewById(R.id.recycler_view_other);
        // Tile 0 is 食品生鲜.
        rows(tiles).get(0).performClick();
        LineShopDetailsActivity details = AppRun.follow(LineShopDetailsActivity.class);
        assertEquals("食品生鲜", text(details, R.id.user_all_type));
        RecyclerView shops = details.findViewById(R.id.user_search_shop_recy);
        assertEquals(Arrays.asList("王府井鲜果铺"), column(shops, R.id.te_shop_name));

        details.findViewById(R.id.user_scale).performClick();
        // The sort button's pop-up content is a ListView of sort orders, clicked here at position
        // 1 with id 1.
        ListView orders = (ListView) shadowOf(AppRun.app()).getLatestPopupWindow().getContentView();
        orders.performItemClick(null, 1, 1); // 让利比例优先
        AppRun.settle();
        assertEquals(Arrays.asList("三里屯家居生活馆", "国贸时尚衣橱", "王府井鲜果铺", "西单美妆小铺", "中关村数码港"),
                column(shops, R.id.te_shop_name).subList(0, 5));

        ((EditText) details.findViewById(R.id.ed_user_search_shop)).setText("数码");
        details.findViewById(R.id.btn_search).performClick();
        AppRun.settle();
        assertEquals(Arrays.asList("中关村数码港"), column(shops, R.id.te_shop_name));
        // a name that no shop has empties the list
        ((EditText) details.findViewById(R.id.ed_user_search_shop)).setText("没有这家店");
        // A search for a name that matches no shop.
        details.findViewById(R.id.btn_search).performClick();
        AppRun.settle();
        assertTrue(column(shops, R.id.te_shop_name).isEmpty());
        ((EditText) details.findViewById(R.id.ed_user_search_shop)).setText("数码");

        details.findViewById(R.id.user_all_type).performClick();
        // Robolectric does not run a started activity by itself. The picker is opened from the
        // captured intent, and its result is handed back by hand with receiveResult.
        Intent pickIntent = shadowOf(details).getNextStartedActivity();
        SelectedShopActivity picker = AppRun.open(SelectedShopActivity.class, pickIntent);
        rows((RecyclerView) picker.findViewById(R.id.recycler_view_other)).get(1).performClick(); // 服饰鞋包
        rows((RecyclerView) picker.findViewById(R.id.recycler_view_right)).get(0).findViewById(R.id.re_home_sjop_mda).performClick(); // 男装
        // Choosing a subcategory finishes the picker, and its result code and intent are what is
        // passed back to the details page.
        assertTrue(picker.isFinishing());
        shadowOf(details).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.settle();
        assertEquals("男装", text(details, R.id.user_all_type));
        assertEquals(Arrays.asList("国贸时尚衣橱"), column(shops, R.id.te_shop_name));

        // Tile 7 is 更多分类, which opens the full category list.
        rows(tiles).get(7).performClick(); // 更多分类
        LineShopActivity all = AppRun.follow(LineShopActivity.class);
        List<View> left = rows((RecyclerView) all.findViewById(R.id.recycler_view_other));
        assertEquals(8, left.size());
        left.get(6).performClick(); // 运动健身
        rows((RecyclerView) all.findViewById(R.id.recycler_view_right)).get(0).findViewById(R.id.re_home_sjop_mda).performClick(); // 健身房
        LineShopDetailsActivity gyms = AppRun.follow(LineShopDetailsActivity.class);
        // The five far shops in distance order; the reason for this order is worked out where
        // their coordinates are set.
        assertEquals(Arrays.asList("延庆健身馆5", "延庆健身馆4", "延庆健身馆3", "延庆健身馆2", "延庆健身馆1"),
                column((RecyclerView) gyms.findViewById(R.id.user_search_shop_recy), R.id.te_shop_name));
    }

    /** A shop's page: details, favourite on and off, share, call, licence picture, shops nearby, storefront. */
    @Test
    public void shopPageFavouriteShareCallLicenceNearbyAndStorefront() {
        // Favouriting needs a signed-in member, and the assertions read that member's fav_shops on
        // the server.
        State.Account me = signedInMember(null);
        CollectionShopStoreActivity shop = firstNearbyShop();
        assertEquals("王府井鲜果铺", text(shop, R.id.te_store_name));
        assertEquals("新鲜水果", text(shop, R.id.store_type_name));
        assertEquals("0.48公里", text(shop, R.id.str_gognli));
        assertEquals("08:00-22:00", text(shop, R.id.te_pay_time));
        assertEquals("北京市北京市东城区王府井大街18号", text(shop, R.id.te_user_address));

        shop.findViewById(R.id.image_states).performClick();
        AppRun.settle();
        // "3" is the first nearby shop's id, which the storefront intent at the end of this test
        // confirms.
        assertTrue(me.fav_shops.contains("3"));
        // A second tap takes the favourite off again.
        shop.findViewById(R.id.image_states).performClick();
        AppRun.settle();
        assertTrue(!me.fav_shops.contains("3"));

        shop.findViewById(R.id.share_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AppRun.settle();
        Intent chooser = shadowOf(shop).getNextStartedActivity();
        // The started intent is a chooser that carries the shared intent under EXTRA_INTENT, as
        // Intent.createChooser builds it.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("王府井鲜果铺\n王府井鲜果铺，当季鲜果现切现卖\n"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("分享成功啦"));

        shop.findViewById(R.id.image_tele_big).performClick();
        // Touched rather than clicked, because these dialog buttons act on touch.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.choice_right));
        Intent call = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-65120001", call.getDataString());

        shop.findViewById(R.id.re_user_idcard).performClick();
        PictureSctivity licence = AppRun.follow(PictureSctivity.class);
        assertEquals("http://api.shop.example/img/biz_3.png", licence.getIntent().getStringExtra("idcard"));

        RecyclerView nearby = shop.findViewById(R.id.swipeRecyclerView);
        List<String> near = column(nearby, R.id.te_shop_name);
        // The nearby list on a shop's page starts with the shop itself, then the next nearest
        // shops.
        assertEquals(Arrays.asList("王府井鲜果铺", "西单美妆小铺", "国贸时尚衣橱"), near.subList(0, 3));
        rows(nearby).get(1).performClick();
        CollectionShopStoreActivity next = AppRun.follow(CollectionShopStoreActivity.class);
        assertEquals("西单美妆小铺", text(next, R.id.te_store_name));

        shop.findViewById(R.id.re_shop_address_network).performClick();
        // The storefront row passes the shop's id on to the screen it starts.
        assertEquals("3", shadowOf(shop).getNextStartedActivity().getStringExtra("shop_id"));
    }

    /** Pay a shop in person from its page: an in-store order waiting for payment goes to the pay chooser. */
    @Test
    public void payShopInPersonMakesAnOrderForThePayChooser() {
        State.Account me = signedInMember(null);
        CollectionShopStoreActivity shop = firstNearbyShop();
        shop.findViewById(R.id.btn_pay_user).performClick();
        PayUsersActivity pay = AppRun.follow(PayUsersActivity.class);
        assertEquals("王府井鲜果铺", text(pay, R.id.te_shop_name));
        // The shop's rate is shown as a percentage on the pay screen.
        assertEquals("10%", text(pay, R.id.te_ge_yibei));
        ((EditText) pay.findViewById(R.id.ed_user_money)).setText("88.5");
        pay.findViewById(R.id.btn_id_pay).performClick();
        AppRun.settle();
        SelectThirdPayActivity chooser = AppRun.follow(SelectThirdPayActivity.class);
        // order_id arrives as an ArrayList extra, and the order made here is its first entry.
        String orderId = chooser.getIntent().getStringArrayListExtra("order_id").get(0);
        State state = AppRun.server().state();
        // Read under the state's monitor, like every write in this class.
        synchronized (state) {
            OrderBook.Order order = OrderBook.of(state).order(orderId);
            assertEquals(me.member_id, order.member_id);
            assertEquals("3", order.shop_id);
            assertTrue(order.offline);
            assertEquals(OrderBook.WAIT_PAY, order.status);
            // setScale(2) turns 88.5 into 88.50. With no rounding mode given, it would throw an
            // ArithmeticException if the amount had more than two decimals.
            assertEquals("88.50", order.curAmount().setScale(2).toPlainString());
        }
    }

    /** Member benefits from "me": the notice marquee, and each row leading where the code sends it. */
    @Test
    public void memberBenefitsRowsLeadWhereTheCodeSendsThem() {
        signedInMember(null);
        ManufactorActivity benefits = benefits();
        assertEquals("申请权益", text(benefits, R.id.base_title_txt));
        ViewGroup marquee = benefits.findViewById(R.id.marqueeView5);
        List<String> notices = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            notices.add(((TextView) marquee.getChildAt(i).findViewById(R.id.complexviewmf_title)).getText().toString());
        }
        assertTrue(notices.toString(), notices.contains("新用户注册有礼"));
        // The regional-agent row is enabled even before identity verification; tapping it then
        // asks for verification instead of opening the form.
        assertTrue(benefits.findViewById(R.id.qydls_ray).isEnabled());

        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.re_linner_tow, R.id.huiyuan_ray, R.id.sj_ray, R.id.ptjd_ray, R.id.cjjd_ray};
        Class<?>[] screens = {MessageActivity.class, ShopPayOrderActivity.class, MainActivity.class,
                OpenAgentActivity.class, OpenAgentActivity.class};
        for (int i = 0; i < rows.length; i++) {
            benefits.findViewById(rows[i]).performClick();
            Intent next = AppRun.nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The third row goes back to MainActivity and must ask for tab 3; the default of -1
            // makes a missing extra fail the assertion.
            if (i == 2) {
                assertEquals(3, next.getIntExtra("select_tab", -1));
            }
        }
        // signedInMember leaves is_auth_idcard unset, so this tap shows the verification prompt
        // instead of the form.
        benefits.findViewById(R.id.qydls_ray).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals("请您先进行实名认证", ((TextView) verify.findViewById(R.id.choice_message)).getText().toString());
        // Touching the right-hand choice of the prompt starts the identity screen.
        touch(verify.findViewById(R.id.choice_right));
        assertEquals(IdentityActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** Apply to become a node (article, type, submit), then see one's agent network as a node. */
    @Test
    public void applyForNodeThenSeeAgentNetwork() {
        State.Account me = signedInMember(null);
        ManufactorActivity benefits = benefits();
        benefits.findViewById(R.id.ptjd_ray).performClick();
        OpenAgentActivity article = AppRun.follow(OpenAgentActivity.class);
        assertEquals("节点计划", text(article, R.id.te_sendmessage_title));
        article.findViewById(R.id.apply_btn).performClick();
        AgentApplySubmitActivity form = AppRun.follow(AgentApplySubmitActivity.class);
        // A type must be chosen before submitting; the rule test checks the refusal when none is.
        form.findViewById(R.id.agent_hh_cb).performClick();
        form.findViewById(R.id.apply_submit_btn).performClick();
        AppRun.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wait", me.unlimited_apply_status);
        // Reopening the article after the page resumes shows the pending status, and the apply
        // button is disabled.
        backToBenefits();
        benefits.findViewById(R.id.ptjd_ray).performClick();
        article = AppRun.follow(OpenAgentActivity.class);
        assertEquals("等待审核中...", text(article, R.id.apply_btn));
        assertTrue(!article.findViewById(R.id.apply_btn).isEnabled());

        // approved as a partner node, with two generations below
        State.Account b = newMember(me);
        State.Account c = newMember(me);
        State.Account old = newMember(me);
        State.Account d = newMember(b);
        synchronized (AppRun.server().state()) {
            // Approves the application directly on the server, under the monitor, before the page
            // is resumed.
            me.unlimited_type = "2";
            me.unlimited_apply_status = "pass";
            // A fixed registration time that the 今日 filter leaves out, as the filtered list below
            // shows.
            old.regtime = 1600000000L;
        }
        backToBenefits();
        benefits.findViewById(R.id.ptjd_ray).performClick();
        UserAgentActivity network = AppRun.follow(UserAgentActivity.class);
        assertEquals("我是普通节点", text(network, R.id.te_sendmessage_title));
        assertEquals("3人", text(network, R.id.te_one_number));
        assertEquals("1人", text(network, R.id.te_two_number));
        RecyclerView list = network.findViewById(R.id.agent_rv);
        // c before b before old: the assertion expects later registrations to come first.
        assertEquals(Arrays.asList(c.name + "（合伙人）", b.name + "（合伙人）", old.name + "（合伙人）"),
                column(list, R.id.te_shop_name));

        network.findViewById(R.id.btn_view_top_send).performClick();
        // 完成 is tapped with the wheel left on its first entry, which is 今日.
        finishWheel(); // 今日
        AppRun.settle();
        assertEquals("今日", text(network, R.id.btn_view_top_send));
        assertEquals(Arrays.asList(c.name + "（合伙人）", b.name + "（合伙人）"), column(list, R.id.te_shop_name));

        // The second tab lists the second generation, here only d.
        network.findViewById(R.id.linner_two).performClick();
        AppRun.settle();
        assertEquals(Arrays.asList(d.name + "（合伙人）"), column(list, R.id.te_shop_name));
    }

    /** Referred members, both tabs with their totals. */
    @Test
    public void referredMembersInTwoTabsWithTotals() {
        State.Account me = signedInMember(null);
        // b and c are referred by me and d by c, so the totals are 2 and 1.
        State.Account b = newMember(me);
        State.Account c = newMember(me);
        State.Account d = newMember(c);
        ManufactorActivity benefits = benefits();
        benefits.findViewById(R.id.huiyuan_ray).performClick();
        ShopPayOrderActivity referred = AppRun.follow(ShopPayOrderActivity.class);
        assertEquals("2人", text(referred, R.id.te_one_number));
        assertEquals("1人", text(referred, R.id.te_two_number));
        RecyclerView list = referred.findViewById(R.id.consumers_sz_lv);
        assertEquals(Arrays.asList(c.mobile + "(普通会员)", b.mobile + "(普通会员)"), column(list, R.id.te_shop_name));
        // Switching tabs reloads the list for that generation, and going back restores the first
        // list.
        referred.findViewById(R.id.linner_two).performClick();
        AppRun.settle();
        assertEquals(Arrays.asList(d.mobile + "(普通会员)"), column(list, R.id.te_shop_name));
        referred.findViewById(R.id.linner_one).performClick();
        AppRun.settle();
        assertEquals(Arrays.asList(c.mobile + "(普通会员)", b.mobile + "(普通会员)"), column(list, R.id.te_shop_name));
    }

    /** Apply as a regional agent (area, level picker, submit); the benefits page then shows it under review. */
    @Test
    public void applyAsRegionalAgentThenUnderReview() {
        State.Account me = signedInMember(null);
        // Verifying the member skips the identity prompt, and the preset area fills the address
        // field of the form.
        synchronized (AppRun.server().state()) {
            me.is_auth_idcard = true;
            me.area = "北京市 北京市 东城区";
        }
        ManufactorActivity benefits = benefits();
        benefits.findViewById(R.id.qydls_ray).performClick();
        ApplyEgionalEgentActivity apply = AppRun.follow(ApplyEgionalEgentActivity.class);
        assertEquals("北京市 北京市 东城区", text(apply, R.id.address_tv));
        assertEquals("继续提交审核", text(apply, R.id.btn_add_data));
        apply.findViewById(R.id.position_tv).performClick();
        // Leaves the level wheel on its first entry, which the form then shows as 镇级代理.
        finishWheel();
        AppRun.run(100);
        assertEquals("镇级代理", text(apply, R.id.position_tv));
        apply.findViewById(R.id.btn_add_data).performClick();
        AppRun.settle();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        // The server marks the regional application as waiting for review.
        assertEquals("wait", me.ca_apply_status);

        backToBenefits();
        benefits.findViewById(R.id.qydls_ray).performClick();
        apply = AppRun.follow(ApplyEgionalEgentActivity.class);
        // On reopening, the submit button shows the review status and is disabled, and the chosen
        // level is kept.
        assertEquals("审核中", text(apply, R.id.btn_add_data));
        assertTrue(!apply.findViewById(R.id.btn_add_data).isEnabled());
        assertEquals("镇级代理", text(apply, R.id.position_tv));
    }

    // ---- rules and error paths ----

    /** A shop without a phone number hides the call button; without a licence picture the licence row only says so. */
    @Test
    public void shopPageWithoutPhoneOrLicence() {
        SearchActivity search = nearbyTab();
        // Row 1 of the nearby list is a shop with neither a phone number nor a licence picture.
        rows((RecyclerView) search.findViewById(R.id.recycler_view_right)).get(1).performClick();
        CollectionShopStoreActivity shop = AppRun.follow(CollectionShopStoreActivity.class);
        assertEquals("西单美妆小铺", text(shop, R.id.te_store_name));
        assertEquals(View.GONE, shop.findViewById(R.id.image_tele_big).getVisibility());
        shop.findViewById(R.id.re_user_idcard).performClick();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.idcard_tv).getVisibility());
        // With no licence picture, tapping the row starts no activity.
        assertEquals(null, AppRun.nextStarted());
    }

    /** Paying in person needs an amount above zero, and nobody pays his own shop. */
    @Test
    public void payInPersonRefusesNoAmountAndOwnShop() {
        State.Account owner = signedInMember(null);
        synchronized (AppRun.server().state()) {
            // Makes the signed-in member the owner of shop "7". The finally block sets member_id
            // back to empty even when an assertion fails.
            AppRun.server().state().shop("7").member_id = owner.member_id;
        }
        try {
            // The pay screen is opened directly, with the shop's name, id and rate passed as
            // extras.
            Intent intent = new Intent(AppRun.app(), PayUsersActivity.class).putExtra("name", "西单美妆小铺")
                    .putExtra("shop_id", "7").putExtra("red_dis_percent", "8");
            PayUsersActivity pay = AppRun.open(PayUsersActivity.class, intent);
            ((EditText) pay.findViewById(R.id.ed_user_money)).setText("0");
            pay.findViewById(R.id.btn_id_pay).performClick();
            // Asserted without settle: an amount of 0 is refused as soon as the click returns.
            assertEquals("请输入正确的支付金额", ShadowToast.getTextOfLatestToast());
            ((EditText) pay.findViewById(R.id.ed_user_money)).setText("20");
            pay.findViewById(R.id.btn_id_pay).performClick();
            AppRun.settle();
            assertEquals("不能向自己的店铺付款", ShadowToast.getTextOfLatestToast());
            // The own-shop refusal starts no pay chooser.
            assertEquals(null, AppRun.nextStarted());
        } finally {
            synchronized (AppRun.server().state()) {
                AppRun.server().state().shop("7").member_id = "";
            }
        }
    }

    /** A node application needs a type, and is not taken again while one is under review. */
    @Test
    public void nodeApplicationNeedsATypeAndIsNotRepeatedWhileUnderReview() {
        State.Account me = signedInMember(null);
        AgentApplySubmitActivity form = AppRun.open(AgentApplySubmitActivity.class,
                new Intent(AppRun.app(), AgentApplySubmitActivity.class));
        // Submitting with no type chosen is refused with a toast.
        form.findViewById(R.id.apply_submit_btn).performClick();
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.agent_dl_cb).performClick();
        form.findViewById(R.id.apply_submit_btn).performClick();
        AppRun.settle();
        assertEquals("wait", me.unlimited_apply_status);

        // A second form with a different type is still refused while the first application waits,
        // and it stays open.
        form = AppRun.open(AgentApplySubmitActivity.class, new Intent(AppRun.app(), AgentApplySubmitActivity.class));
        form.findViewById(R.id.agent_hh_cb).performClick();
        form.findViewById(R.id.apply_submit_btn).performClick();
        AppRun.settle();
        assertEquals("您的申请正在审核中，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    /** A regional application needs an area in the profile and a chosen level. */
    @Test
    public void regionalApplicationNeedsAnAreaAndALevel() {
        State.Account me = signedInMember(null);
        synchronized (AppRun.server().state()) {
            me.is_auth_idcard = true;
        }
        // Opened with empty status and agent name and isAreaComer false, for a member whose
        // profile has no area.
        Intent intent = new Intent(AppRun.app(), ApplyEgionalEgentActivity.class).putExtra("applyStatus", "")
                .putExtra("agentName", "").putExtra("isAreaComer", false);
        ApplyEgionalEgentActivity apply = AppRun.open(ApplyEgionalEgentActivity.class, intent);
        // The missing area is reported as soon as the form opens.
        assertEquals("请先在个人信息中设置所在地区", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.btn_add_data).performClick();
        AppRun.settle();
        assertEquals("请选择代理级别", ShadowToast.getTextOfLatestToast());
        assertTrue(!apply.isFinishing());
        // Neither refusal reaches the server, so ca_apply_status stays empty.
        assertEquals("", me.ca_apply_status);
    }
}
