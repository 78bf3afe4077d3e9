/*
 * Robolectric tests that drive the shop's cart, address, checkout, payment, order list, order
 * detail, logistics and review screens, then check the result in the server state that
 * AppRun.server().state() exposes, through OrderBook, Wallet and State. Each test first calls
 * member(), which creates a fresh account and signs the app in, so the screens started afterwards
 * act for that member. Setup goes either through post(), which sends the same form requests the
 * app sends, or by changing the state directly while holding its monitor. The view helpers at the
 * end lay out RecyclerViews so their rows exist, find views by their text, and tap dialog buttons
 * by touch, since the screens are never drawn on a real display. AppRun.settle() follows each
 * action that starts a request, so the assertions after it see the reply.
 */
package com.elvavex.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavex.android.activity.bind.bindthird.BankCardPayActivity;
import com.elvavex.android.activity.bind.bindthird.BindCardListActivity;
import com.elvavex.android.activity.bind.bindthird.BindCashCardActivity;
import com.elvavex.android.activity.bind.bindthird.SelectPayCardActivity;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.activity.home.CommentActivity;
import com.elvavex.android.activity.home.CommentListActivity;
import com.elvavex.android.activity.home.HomeActivity;
import com.elvavex.android.activity.shopcar.ShopCarActivity;
import com.elvavex.android.activity.usercenter.GoodsReceiptActivity;
import com.elvavex.android.activity.usercenter.MyOrderActivity;
import com.elvavex.android.activity.usercenter.NewlybuildAddressActivity;
import com.elvavex.android.activity.usercenter.OrderActivty;
import com.elvavex.android.activity.usercenter.OrderDetailActivty;
import com.elvavex.android.activity.usercenter.ShoppingCartActivity;
import com.elvavex.android.activity.usercenter.WuliuActivity;
import com.elvavex.android.activity.web.WebActivity;
import com.elvavex.android.frament.OrderOnLineFragment;
import com.elvavex.android.support.AppRun;
import com.google.gson.JsonObject;
import com.mylhyl.acp.AcpActivity;
import com.google.gson.JsonParser;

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
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import shopserver.OrderBook;
import shopserver.State;
import shopserver.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, addresses, checkout, payment and orders, each job from its screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Shared by all tests; only member() draws from it, for the random part of a new phone number.
     */
    private static final Random RANDOM = new Random();

    /**
     * Runs before every test body, so each member() call and each screen starts from the state
     * these two AppRun calls leave.
     */
    @Before
    public void setUp() {
        AppRun.prepare();
        AppRun.guideSeen();
    }

    /**
     * JUnit wraps every test in the rule AppRun returns; post() below builds its request URLs with
     * the https scheme.
     */
    @Rule
    public final TestRule noApiCallInCleartext = AppRun.noApiCallInCleartext();

    // ---- 1. cart ----

    @Test
    public void cartFromHomeShowsTotalsEditsRemovesAndClears() throws IOException {
        // A fresh member per test, so carts, orders and balances left under other members never
        // enter this test's counts.
        State.Account a = member();
        // The cart is filled through the server before any screen opens, so the cart screen loads
        // two lines from two shops on its first request.
        ok(post(a, "cart/add", "product_id", "101", "num", "1"));
        ok(post(a, "cart/add", "product_id", "104", "num", "2"));
        // setup() runs the whole create-start-resume cycle, and settle() lets the home tab's
        // requests finish before its views are read.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.settle();
        HomeActivity home = (HomeActivity) AppRun.currentTab(main.get());
        home.findViewById(R.id.btn_search).performClick();
        // In this app's home layout, btn_search is the control that starts ShopCarActivity;
        // follow() picks up that started activity.
        ShopCarActivity cart = AppRun.follow(ShopCarActivity.class);
        AppRun.settle();

        // rowTexts lays the list out first; without a layout pass the RecyclerView has no child
        // rows to read.
        List<String> texts = rowTexts(cart.findViewById(R.id.recy_view));
        assertTrue(texts.toString(), texts.contains("优选生活馆") && texts.contains("品牌旗舰店"));
        assertTrue(texts.contains("智利车厘子 2斤装") && texts.contains("快充数据线 1.5米"));
        // Worked: adding one more of 104 below raises the total from 138.8 to 158.7, i.e. 19.9 per
        // piece, so 138.8 = 99 + 2 × 19.9, and the button counts 1 + 2 = 3 pieces.
        assertEquals("¥:138.8", text(cart, R.id.te_zong_number));
        assertEquals("去结算(3)", ((TextView) cart.findViewById(R.id.btn_submit_j)).getText().toString());

        // only the first shop chosen: the totals follow
        CheckBox second = (CheckBox) rowsOf(cart.findViewById(R.id.recy_view)).get(1).findViewById(R.id.item_checkbox);
        // Unchecking the second shop leaves only the one 99 item chosen, so the total starts with
        // 99 and the count drops to 1.
        second.performClick();
        assertTrue(text(cart, R.id.te_zong_number), text(cart, R.id.te_zong_number).startsWith("99"));
        assertEquals("去结算(1)", ((TextView) cart.findViewById(R.id.btn_submit_j)).getText().toString());
        // Select-all checks both shops again, bringing back the full 138.8 and the count of 3.
        cart.findViewById(R.id.item_checkbox_all).performClick();
        assertEquals("¥:138.8", text(cart, R.id.te_zong_number));
        assertTrue(((TextView) cart.findViewById(R.id.btn_submit_j)).getText().toString().endsWith("结算(3)"));

        // one more cable
        View cableRow = rowsOf(rowsOf(cart.findViewById(R.id.recy_view)).get(1).findViewById(R.id.recy_view_shop_content)).get(0);
        // The plus button posts the new quantity to the server, so after settle() the server cart
        // holds 3 of 104 and the total is 99 + 3 × 19.9 = 158.7.
        cableRow.findViewById(R.id.iv_goods_fits_add).performClick();
        AppRun.settle();
        // Read through cart/getinfo, so this checks what the server stored, not what the screen
        // shows.
        assertEquals(Integer.valueOf(3), cartOf(a).get("104"));
        assertEquals("¥:158.7", text(cart, R.id.te_zong_number));

        // the cherries go by their swipe menu
        View cherryRow = rowsOf(rowsOf(cart.findViewById(R.id.recy_view)).get(0).findViewById(R.id.recy_view_shop_content)).get(0);
        ((View) withText(cherryRow, "删除").getParent()).performClick();
        // Once the delete request finishes, the first shop loses its only line and drops out of
        // the list, leaving one shop row.
        AppRun.settle();
        assertFalse(cartOf(a).containsKey("101"));
        assertEquals(1, rowsOf(cart.findViewById(R.id.recy_view)).size());
        assertFalse(AppRun.texts(rowsOf(cart.findViewById(R.id.recy_view)).get(0)).contains("智利车厘子 2斤装"));

        // btn_view_top_send empties the whole cart on the server; the empty-cart image becomes
        // visible only after the reply.
        cart.findViewById(R.id.btn_view_top_send).performClick();
        AppRun.settle();
        assertTrue(cartOf(a).isEmpty());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shop_car_img).getVisibility());
    }

    // ---- 2. addresses ----

    @Test
    public void addressesAreAddedWithThePickerEditedAndDeleted() {
        // The member starts with no address, so the first one saved becomes the default, as
        // asserted further down.
        State.Account a = member();
        ActivityController<GoodsReceiptActivity> list = start(GoodsReceiptActivity.class,
                new Intent(AppRun.app(), GoodsReceiptActivity.class));
        list.get().findViewById(R.id.btn_update_new_address).performClick();
        NewlybuildAddressActivity add = AppRun.follow(NewlybuildAddressActivity.class);
        ((EditText) add.findViewById(R.id.te_address_user_name)).setText("王小二");
        ((EditText) add.findViewById(R.id.te_user_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.te_user_address_title)).setText("长安街1号");
        // linne_1 opens the area picker dialog; confirming it without scrolling takes its initial
        // choice, which fills te_user_privence.
        add.findViewById(R.id.linne_1).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市-北京市-东城区", text(add, R.id.te_user_privence));
        // Saving posts the address and finishes the editor only after a successful reply.
        add.findViewById(R.id.btm_change_address).performClick();
        AppRun.settle();
        assertTrue(add.isFinishing());
        OrderBook.Address saved = addresses(a).get(0);
        assertEquals("北京市-北京市-东城区", saved.area);
        assertTrue(saved.is_default);

        // A pause/resume cycle makes the list screen reload, so the saved address appears without
        // restarting the activity.
        list.pause().resume();
        AppRun.settle();
        assertTrue(rowTexts(list.get().findViewById(R.id.grid_recycler)).contains("北京市-北京市-东城区长安街1号"));

        // The edit control on the row opens the same editor, prefilled from that address.
        rowsOf(list.get().findViewById(R.id.grid_recycler)).get(0).findViewById(R.id.re_editext).performClick();
        NewlybuildAddressActivity edit = AppRun.follow(NewlybuildAddressActivity.class);
        assertEquals("王小二", ((EditText) edit.findViewById(R.id.te_address_user_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.te_user_address_title)).setText("长安街2号");
        edit.findViewById(R.id.btm_change_address).performClick();
        AppRun.settle();
        assertEquals("长安街2号", addresses(a).get(0).addr);
        // Editing changes the existing address instead of adding a second one: still exactly one
        // entry, now with the new street text.
        assertEquals(1, addresses(a).size());

        list.pause().resume();
        AppRun.settle();
        assertTrue(rowTexts(list.get().findViewById(R.id.grid_recycler)).contains("北京市-北京市-东城区长安街2号"));
        // Deleting takes a single tap on the row; after the reply the server list and the screen
        // list are both empty.
        rowsOf(list.get().findViewById(R.id.grid_recycler)).get(0).findViewById(R.id.re_delete).performClick();
        AppRun.settle();
        assertTrue(addresses(a).isEmpty());
        assertEquals(0, rowsOf(list.get().findViewById(R.id.grid_recycler)).size());
    }

    @Test
    public void aLongAddressListLabelsOnlyTheDefaultAndLoadsItsNextPageBelowTheFirst() throws IOException {
        State.Account a = member();
        // Twelve addresses through member/addaddr, numbered 1 to 12 in the street text; none
        // passes is_default.
        for (int i = 1; i <= 12; i++) {
            ok(post(a, "member/addaddr", "name", "王小二", "mobile", "13912345678", "area", "北京市-北京市-东城区",
                    "addr", "长安街" + i + "号"));
        }
        ActivityController<GoodsReceiptActivity> list = start(GoodsReceiptActivity.class,
                new Intent(AppRun.app(), GoodsReceiptActivity.class));
        // A 1080 × 600 viewport scrolled ten times by 150 px, 1500 px in all, so the rows shown
        // reuse views bound to earlier rows.
        RecyclerView rows = list.get().findViewById(R.id.grid_recycler);
        // scrolled down a phone's screen, the rows that reuse the default's view don't keep its label
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 600);
        for (int i = 0; i < 10; i++) {
            rows.scrollBy(0, 150);
        }
        // Every attached row must show an empty default label after rebinding; a reused view that
        // kept the default's text would fail here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("", ((TextView) rows.getChildAt(i).findViewById(R.id.te_ch_mo_title)).getText().toString());
        }

        // rowsOf lays the list out again at full height; 10 rows means only the first page was
        // loaded.
        assertEquals(10, rowsOf(rows).size());
        // a next page whose call fails says so, and is asked for again by the next scroll
        AppRun.connectionsFail(() -> {
            rows.smoothScrollBy(0, 100);
            AppRun.settle();
        });
        assertEquals(AppRun.app().getString(R.string.str_no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(10, rowsOf(rows).size());
        // a scroll that ends at the last row asks for the next page
        rows.smoothScrollBy(0, 100);
        AppRun.settle();
        assertEquals(12, rowsOf(rows).size());
        assertTrue(rowTexts(rows).contains("北京市-北京市-东城区长安街1号"));
    }

    // ---- 3. checkout ----

    @Test
    public void checkoutPicksTheAddressUsesCouponAndGoldAndPaysZero() throws IOException {
        State.Account a = member();
        // Gold 200 and a coupon of 5 off from 50 on the 99 item: 99 ≥ 50, so the coupon applies.
        gold(a, "200");
        coupon(a, "money", "5", "50");
        address(a, "家人", "true");
        // A second, non-default address; its id is checked on the order at the end.
        String office = address(a, "同事", "false");
        ok(post(a, "cart/add", "product_id", "101", "num", "1"));
        ActivityController<ShopCarActivity> cart = start(ShopCarActivity.class, new Intent(AppRun.app(), ShopCarActivity.class));
        // Checkout opens with the default address filled in.
        cart.get().findViewById(R.id.btn_submit_j).performClick();
        OrderActivty order = AppRun.follow(OrderActivty.class);
        assertEquals("家人", text(order, R.id.te_user_name));

        // Tapping the address area starts the picker with a type extra; the test opens that same
        // intent itself and hands the result back below, since Robolectric does not run started
        // activities or route results on its own.
        order.findViewById(R.id.re_has_data).performClick();
        Intent pick = AppRun.nextStarted();
        assertEquals("11212", pick.getStringExtra("type"));
        GoodsReceiptActivity receipt = AppRun.open(GoodsReceiptActivity.class, pick);
        // The loop keeps the last row showing the name; if none matched, officeRow would stay null
        // and the click below would throw.
        View officeRow = null;
        for (View row : rowsOf(receipt.findViewById(R.id.grid_recycler))) {
            if (AppRun.texts(row).contains("同事")) {
                officeRow = row;
            }
        }
        officeRow.findViewById(R.id.re_contern_shop).performClick();
        // In picker mode, tapping a row sets a result and finishes the picker at once.
        assertTrue(receipt.isFinishing());
        // receiveResult pairs the picker's result intent with the request intent that started it,
        // as onActivityResult expects.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(receipt).getResultIntent());
        AppRun.settle();
        assertEquals("同事", text(order, R.id.te_user_name));
        // The coupon value only shows once the result has been handled and the order data reloaded
        // by settle().
        assertEquals("5", text(order, R.id.coupon_value_tv));

        ((CheckBox) order.findViewById(R.id.gold_check)).setChecked(true);
        // Worked: 99 − 5 coupon = 94, and gold covers all of it, so cash 0.0, 算力 0, GOLD 94.0.
        assertEquals("0.0 + 算力: 0 + GOLD:94.0", text(order, R.id.te_bottom));
        // With nothing left to pay, confirming the dialog finishes payment here, with no payment
        // screen in between.
        order.findViewById(R.id.btn_dada).performClick();
        AppRun.settle();
        touch(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppRun.settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).contains("订单支付成功"));
        // The success dialog's button leads to the order list.
        touch(done.findViewById(R.id.choice_button));
        AppRun.follow(MyOrderActivity.class);

        OrderBook.Order made = ordersOf(a).get(0);
        assertEquals(OrderBook.PAID, made.status);
        assertEquals(office, made.consignee.addr_id);
        // Server-side check of the same numbers: 94.0 gold used and 200 − 94 = 106.00 left.
        assertEquals(new BigDecimal("94.0"), made.use_xyl);
        assertEquals("106.00", a.gold);
        // Placing the order removed its goods from the cart.
        assertTrue(cartOf(a).isEmpty());
    }

    @Test
    public void goldTypedInItsDialogAndTheCouponBothComeOffTheAmountToPay() throws IOException {
        State.Account a = member();
        gold(a, "200");
        coupon(a, "money", "5", "50");
        address(a, "家人", "true");
        ok(post(a, "cart/add", "product_id", "101", "num", "1"));
        ActivityController<ShopCarActivity> cart = start(ShopCarActivity.class, new Intent(AppRun.app(), ShopCarActivity.class));
        cart.get().findViewById(R.id.btn_submit_j).performClick();
        OrderActivty order = AppRun.follow(OrderActivty.class);
        ((CheckBox) order.findViewById(R.id.gold_check)).setChecked(true);
        // gold_lay opens a dialog where the gold amount is typed instead of taking the automatic
        // one.
        order.findViewById(R.id.gold_lay).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.ed_user_details)).setText("90");
        amount.findViewById(R.id.btn_submit).performClick();
        // Worked: 99 − 5 coupon − 90 gold = 4.0 cash; the typed "90" shows as typed, while the
        // automatic amount above showed as 94.0.
        assertEquals("4.0 + 算力: 0 + GOLD:90", text(order, R.id.te_bottom));
        order.findViewById(R.id.btn_dada).performClick();
        AppRun.settle();
        // A nonzero amount leads to the payment chooser, which shows 4.00 with two decimals.
        SelectThirdPayActivity choose = AppRun.follow(SelectThirdPayActivity.class);
        assertTrue(AppRun.texts(choose).toString(), AppRun.texts(choose).contains("¥ 4.00"));
    }

    @Test
    public void goldCoveringAllButTheCentsLeavesTheCentsToPay() throws IOException {
        State.Account a = member();
        gold(a, "200");
        address(a, "家人", "true");
        // Three pieces of 109 with 200 gold; the checkout leaves only the cents to pay.
        ok(post(a, "cart/add", "product_id", "109", "num", "3"));
        ActivityController<ShopCarActivity> cart = start(ShopCarActivity.class, new Intent(AppRun.app(), ShopCarActivity.class));
        cart.get().findViewById(R.id.btn_submit_j).performClick();
        OrderActivty order = AppRun.follow(OrderActivty.class);
        ((CheckBox) order.findViewById(R.id.gold_check)).setChecked(true);
        order.findViewById(R.id.btn_dada).performClick();
        AppRun.settle();
        SelectThirdPayActivity choose = AppRun.follow(SelectThirdPayActivity.class);
        assertTrue(AppRun.texts(choose).toString(), AppRun.texts(choose).contains("¥ 0.70"));
        // The order exists once submitted and stays waiting for payment while the 0.70 is unpaid.
        assertEquals(OrderBook.WAIT_PAY, ordersOf(a).get(0).status);
    }

    // ---- 4. payment ----

    @Test
    public void paymentBindsACardBySmsAndTheCardPaymentStaysUnpaid() throws IOException {
        State.Account a = member();
        address(a, "家人", "true");
        ok(post(a, "cart/add", "product_id", "104", "num", "1"));
        ActivityController<ShopCarActivity> cart = start(ShopCarActivity.class, new Intent(AppRun.app(), ShopCarActivity.class));
        cart.get().findViewById(R.id.btn_submit_j).performClick();
        OrderActivty order = AppRun.follow(OrderActivty.class);
        order.findViewById(R.id.btn_dada).performClick();
        AppRun.settle();
        SelectThirdPayActivity choose = AppRun.follow(SelectThirdPayActivity.class);
        String orderId = ordersOf(a).get(0).order_id;
        // One piece of 104 with no gold or coupon comes to 29.90.
        assertTrue(AppRun.texts(choose).toString(), AppRun.texts(choose).contains("¥ 29.90"));

        // The pay button starts the bound-card list with the order id in the "num" extra; that
        // intent is kept and reused at the return below.
        choose.findViewById(R.id.pay_btn).performClick();
        AppRun.settle();
        Intent listIntent = AppRun.nextStarted();
        assertEquals(orderId, listIntent.getStringExtra("num"));
        BindCardListActivity cards = AppRun.open(BindCardListActivity.class, listIntent);
        cards.findViewById(R.id.add_bank_tv).performClick();
        SelectPayCardActivity kind = AppRun.follow(SelectPayCardActivity.class);
        kind.findViewById(R.id.look_bank_list).performClick();
        WebActivity banks = AppRun.follow(WebActivity.class);
        // get() reads the bank-list page the app opens and checks it names the card prefix that
        // the card number typed below begins with.
        assertTrue(get(banks.getIntent().getStringExtra("url")).contains("中国工商银行（卡号以622202开头）"));
        kind.findViewById(R.id.next_btn).performClick();
        BindCashCardActivity bind = AppRun.follow(BindCashCardActivity.class);
        ((EditText) bind.findViewById(R.id.name_ev)).setText("王小二");
        ((EditText) bind.findViewById(R.id.id_card_ev)).setText("11010119900307123X");
        ((EditText) bind.findViewById(R.id.bank_num_ev)).setText("6222021234567890123");
        ((EditText) bind.findViewById(R.id.phone_ev)).setText("13912345678");
        // Sending the code stores it on the server; the test reads it back by phone and the bind
        // purpose instead of receiving an SMS.
        bind.findViewById(R.id.btn_send_sms).performClick();
        AppRun.settle();
        ((EditText) bind.findViewById(R.id.msg_code_ev)).setText(AppRun.server().state().smsCode("13912345678", "allinpay_bind"));
        bind.findViewById(R.id.btn_confirm).performClick();
        AppRun.settle();
        // Binding ends by going back to the card list with FLAG_ACTIVITY_CLEAR_TOP, which
        // Robolectric only records; the test reopens the list with the original intent so the
        // order id is still present.
        Intent back = AppRun.nextStarted();
        assertEquals(BindCardListActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // back on the list that carries the order
        cards = AppRun.open(BindCardListActivity.class, listIntent);
        assertTrue(rowTexts(cards.findViewById(R.id.card_rv)).contains("中国工商银行 储蓄卡"));
        // The bound card is the only row; tapping it opens card payment for that order.
        rowsOf(cards.findViewById(R.id.card_rv)).get(0).performClick();
        BankCardPayActivity pay = AppRun.follow(BankCardPayActivity.class);
        pay.findViewById(R.id.btn_send_sms).performClick();
        AppRun.settle();
        ((EditText) pay.findViewById(R.id.msg_code_ev)).setText(AppRun.server().state().smsCode("13912345678", "allinpay_pay"));
        pay.findViewById(R.id.btn_confirm).performClick();
        AppRun.settle();
        // The confirm reply is a failure whose message the dialog shows; the pay screen stays open
        // and the order stays unpaid.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付未完成,订单仍为待付款"));
        assertFalse(pay.isFinishing());
        assertEquals(OrderBook.WAIT_PAY, ordersOf(a).get(0).status);
    }

    // ---- 5. my orders ----

    @Test
    public void myOrdersFollowTheShortcutFilterTheTabsAndPage() throws IOException {
        State.Account a = member();
        gold(a, "99");
        // Eleven unpaid orders of 104, one more than a page of 10.
        for (int i = 0; i < 11; i++) {
            placeOrder(a, "104", "0");
        }
        // One order fully covered by 99 gold and settled through zeropay, so it waits for
        // shipping.
        String paid = placeOrder(a, "101", "99");
        ok(post(a, "order/zeropay", "order_ids", paid));

        // The "filter" extra opens the list on the unpaid tab.
        MyOrderActivity orders = AppRun.open(MyOrderActivity.class,
                new Intent(AppRun.app(), MyOrderActivity.class).putExtra("filter", "waitpay"));
        OrderOnLineFragment online = online(orders);
        RecyclerView list = online.getView().findViewById(R.id.swipeMenuRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Calling the pull-up handler directly loads page 2: 10 + 1 = 11.
        online.onPullUpToRefresh(null);
        AppRun.settle();
        assertEquals(11, list(online).getAdapter().getItemCount());
        // a cancel made with page 2 loaded lists page 1 again, without the cancelled order
        rowsOf(list(online)).get(0).findViewById(R.id.btn_cancle_pay).performClick();
        AppRun.settle();
        assertEquals(10, list(online).getAdapter().getItemCount());

        // main_img4 is the tab listing the one paid order waiting for shipment.
        online.getView().findViewById(R.id.main_img4).performClick();
        AppRun.settle();
        assertEquals(1, list(online).getAdapter().getItemCount());
        assertTrue(AppRun.texts(online.getView()).contains("待发货"));
        assertTrue(AppRun.texts(online.getView()).contains("智利车厘子 2斤装"));

        // main_img0 lists every order: 10 unpaid + 1 paid = 11, of which the first page shows 10.
        online.getView().findViewById(R.id.main_img0).performClick();
        AppRun.settle();
        assertEquals(10, list(online).getAdapter().getItemCount());
    }

    // ---- 6. one order ----

    @Test
    public void oneOrderIsPaidAgainCancelledReceivedAndDeleted() throws IOException {
        State.Account a = member();
        gold(a, "99");
        // Paid with 99 gold, settled and shipped through OrderBook.ship, which works on the state
        // directly.
        String shipped = placeOrder(a, "101", "99");
        ok(post(a, "order/zeropay", "order_ids", shipped));
        OrderBook.ship(AppRun.server().state(), shipped, "SF", "顺丰速运", "SF" + shipped);
        String waiting = placeOrder(a, "104", "0");
        // The stock of 104 before cancelling, to check that cancelling puts the one piece back.
        int storeBefore = Integer.parseInt(AppRun.server().state().goods("104").store);

        MyOrderActivity orders = AppRun.open(MyOrderActivity.class,
                new Intent(AppRun.app(), MyOrderActivity.class).putExtra("filter", ""));
        OrderOnLineFragment online = online(orders);
        // With no filter the newest order, the unpaid one, comes first, as the order number check
        // confirms.
        OrderDetailActivty detail = openDetail(online, 0);
        assertEquals("等待买家付款", text(detail, R.id.order_states_txt));
        assertTrue(AppRun.texts(detail).contains("订单编号:  " + waiting));

        // Tapping pay twice must open the payment screen with the same 29.90 each time; a second
        // tap must not change the amount.
        detail.findViewById(R.id.confirm_txt).performClick();
        ShoppingCartActivity payAgain = AppRun.follow(ShoppingCartActivity.class);
        assertEquals("¥ 29.90", text(payAgain, R.id.te_pay_money));
        detail.findViewById(R.id.confirm_txt).performClick();
        assertEquals("¥ 29.90", text(AppRun.follow(ShoppingCartActivity.class), R.id.te_pay_money));

        // Cancelling finishes the detail screen, marks the order cancelled and returns its one
        // piece to stock: storeBefore + 1.
        detail.findViewById(R.id.cancel_txt).performClick();
        AppRun.settle();
        assertTrue(detail.isFinishing());
        assertEquals(OrderBook.CANCELLED, order(waiting).status);
        assertEquals(storeBefore + 1, Integer.parseInt(AppRun.server().state().goods("104").store));

        // the list refreshed through OrderEvent: the shipped order is next
        detail = openDetail(online, 1);
        // The cancelled order stays in the list at position 0, so the shipped one is at position
        // 1.
        assertTrue(AppRun.texts(detail).contains("订单编号:  " + shipped));
        assertEquals("确认收货", text(detail, R.id.confirm_txt));
        // Confirming receipt moves the order to RECEIVED; afterwards the member's 算力 balance reads
        // 9.00.
        detail.findViewById(R.id.confirm_txt).performClick();
        AppRun.settle();
        assertEquals(OrderBook.RECEIVED, order(shipped).status);
        assertEquals("9.00", a.mbcoin);

        detail = openDetail(online, 0);
        // A cancelled order offers deletion instead of cancellation on the same control.
        assertEquals("删除订单", text(detail, R.id.cancel_txt));
        detail.findViewById(R.id.cancel_txt).performClick();
        AppRun.settle();
        assertTrue(order(waiting).deleted);
        // The deleted order is flagged, not removed from the book, and drops out of the list,
        // leaving the received one.
        assertEquals(1, list(online).getAdapter().getItemCount());
    }

    @Test
    public void aPaymentDialogCancelledInTheListLeavesItsOrderUnpaid() throws IOException {
        State.Account a = member();
        // 398 = 99 + 299, the gold each of the two orders is created with, so both are fully
        // covered yet still unpaid.
        gold(a, "398");
        String cherries = placeOrder(a, "101", "99");
        String cup = placeOrder(a, "108", "299");
        MyOrderActivity orders = AppRun.open(MyOrderActivity.class,
                new Intent(AppRun.app(), MyOrderActivity.class).putExtra("filter", "waitpay"));
        List<View> rows = rowsOf(list(online(orders)));
        // The later order, 108, is listed first.
        assertTrue(AppRun.texts(rows.get(0)).contains("蓝牙降噪耳机"));
        rows.get(0).findViewById(R.id.btn_submit_pay).performClick();
        // Cancelling its payment dialog must leave it unpaid, while confirming the other one's
        // dialog pays that order.
        touch(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        rows.get(1).findViewById(R.id.btn_submit_pay).performClick();
        touch(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(OrderBook.PAID, order(cherries).status);
        assertEquals(OrderBook.WAIT_PAY, order(cup).status);
    }

    // ---- 7. logistics ----

    @Test
    public void logisticsOfAShippedOrderOpenFromTheList() throws IOException {
        State.Account a = member();
        gold(a, "99");
        // Paid, settled and shipped, so it appears under the waitrecv filter.
        String id = placeOrder(a, "101", "99");
        ok(post(a, "order/zeropay", "order_ids", id));
        OrderBook.ship(AppRun.server().state(), id, "YTO", "圆通速递", "YT" + id);

        MyOrderActivity orders = AppRun.open(MyOrderActivity.class,
                new Intent(AppRun.app(), MyOrderActivity.class).putExtra("filter", "waitrecv"));
        View row = rowsOf(list(online(orders))).get(0);
        // For a shipped order the left button of the row is relabelled to open logistics.
        assertEquals("查看物流", ((TextView) row.findViewById(R.id.btn_cancle_pay)).getText().toString());
        row.findViewById(R.id.btn_cancle_pay).performClick();
        WuliuActivity wuliu = AppRun.follow(WuliuActivity.class);
        AppRun.settle();
        // The tracking number shown is the one passed to ship().
        assertEquals("物流单号：YT" + id, text(wuliu, R.id.te_wu_1));
        List<String> steps = new java.util.ArrayList<>();
        steps.addAll(rowTexts(wuliu.findViewById(R.id.recyclerView)));
        // The steps are listed newest first: the latest one names the delivery area, and the third
        // is the courier's pickup.
        assertTrue(steps.toString(), steps.get(0).startsWith("快件正在运往 北京市-北京市-东城区"));
        assertTrue(steps.toString(), steps.get(2).contains("圆通速递揽收"));
    }

    // ---- 8. review ----

    @Test
    public void reviewWithRatingTextPictureAndAnonymityShowsInTheGoodsReviews() throws IOException {
        State.Account a = member();
        gold(a, "99");
        // Paid, shipped and received, so the order appears under waittrade with a review button.
        String id = placeOrder(a, "101", "99");
        ok(post(a, "order/zeropay", "order_ids", id));
        OrderBook.ship(AppRun.server().state(), id, "SF", "顺丰速运", "SF" + id);
        ok(post(a, "order/recv", "order_id", id));

        MyOrderActivity orders = AppRun.open(MyOrderActivity.class,
                new Intent(AppRun.app(), MyOrderActivity.class).putExtra("filter", "waittrade"));
        View row = rowsOf(list(online(orders))).get(0);
        assertEquals("去评价", ((TextView) row.findViewById(R.id.btn_submit_pay)).getText().toString());
        row.findViewById(R.id.btn_submit_pay).performClick();
        CommentActivity comment = AppRun.follow(CommentActivity.class);
        View item = rowsOf(comment.findViewById(R.id.comment_rv)).get(0);
        ((CheckBox) item.findViewById(R.id.zp_cb)).setChecked(true);
        // After the rating box changes, the row is looked up again once settled, rather than
        // reusing the view fetched before.
        AppRun.settle();
        item = rowsOf(comment.findViewById(R.id.comment_rv)).get(0);
        ((EditText) item.findViewById(R.id.content_edt)).setText("车厘子很甜,个头略小");
        ((CheckBox) item.findViewById(R.id.nm_cb)).setChecked(true);
        AppRun.settle();

        // a picture from the album
        comment.onSetStatusListener(0);
        // Choosing the album from the photo dialog starts either the permission prompt or the
        // picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_album).performClick();
        AppRun.settle();
        Intent album = AppRun.nextStarted();
        // When the app first asks for storage permission, AcpActivity is started; the test opens
        // it, grants the permission and takes the picker intent started next.
        if (album.getComponent() != null && album.getComponent().getClassName().equals(AcpActivity.class.getName())) {
            // the permission prompt, answered "allow"
            AcpActivity prompt = AppRun.open(AcpActivity.class, album);
            prompt.onRequestPermissionsResult(0x0acb, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            album = AppRun.nextStarted();
        }
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A small real JPEG in the app's cache dir, so the upload has a readable image file.
        File picture = new File(AppRun.app().getCacheDir(), "cherries.jpg");
        writePicture(picture);
        // The picker's result is handed back as a file Uri, which starts the upload.
        shadowOf(comment).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppRun.settle();
        assertFalse("the upload's wait dialog stays", AppRun.waitDialogShowing());

        // right_txt submits the review; the screen finishes only on success, and the latest toast
        // is shown if it doesn't.
        comment.findViewById(R.id.right_txt).performClick();
        AppRun.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), comment.isFinishing());
        assertEquals(OrderBook.REVIEWED, order(id).status);
        // The newest trade rating is the one just made: the box checked gives "neutral", anonymity
        // leaves member_id empty, and the uploaded picture is attached.
        State.Traderate rate = AppRun.server().state().traderates.get(AppRun.server().state().traderates.size() - 1);
        assertEquals("neutral", rate.result);
        assertEquals("", rate.member_id);
        assertEquals(1, rate.rate_pic.size());

        // The goods' review list for 101 shows the text.
        CommentListActivity reviews = AppRun.open(CommentListActivity.class,
                new Intent(AppRun.app(), CommentListActivity.class).putExtra("goodsId", "101"));
        assertTrue(AppRun.texts(reviews).toString(), AppRun.texts(reviews).contains("车厘子很甜,个头略小"));
    }

    @Test
    public void reviewOfAnOrderWithTwoGoods() throws IOException {
        State.Account a = member();
        gold(a, "128");
        // 101 is put in the cart before placeOrder adds 105 and creates the order for 105's shop.
        ok(post(a, "cart/add", "product_id", "101", "num", "1"));
        String id = placeOrder(a, "105", "128");
        ok(post(a, "order/zeropay", "order_ids", id));
        OrderBook.ship(AppRun.server().state(), id, "SF", "顺丰速运", "SF" + id);
        ok(post(a, "order/recv", "order_id", id));

        MyOrderActivity orders = AppRun.open(MyOrderActivity.class,
                new Intent(AppRun.app(), MyOrderActivity.class).putExtra("filter", "waittrade"));
        rowsOf(list(online(orders))).get(0).findViewById(R.id.btn_submit_pay).performClick();
        CommentActivity comment = AppRun.follow(CommentActivity.class);
        // Both rows need a rating before the review can be submitted; settle() after each check
        // lets the list update before the next row is read.
        for (int i = 0; i < 2; i++) {
            ((CheckBox) rowsOf(comment.findViewById(R.id.comment_rv)).get(i).findViewById(R.id.zp_cb)).setChecked(true);
            AppRun.settle();
        }
        comment.findViewById(R.id.right_txt).performClick();
        AppRun.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), comment.isFinishing());
        assertEquals(OrderBook.REVIEWED, order(id).status);
    }

    // ---- rules and error paths ----

    @Test
    public void checkoutRefusesWhatTheBalanceOrStockCannotCoverAndCancelGivesItBack() throws IOException {
        State.Account a = member();
        // Only 10 gold and no 算力.
        gold(a, "10");
        String addr = address(a, "家人", "true");
        // 算力 the goods cost must be there: the screen shows the refusal
        ok(post(a, "cart/add", "product_id", "102", "num", "1"));
        ActivityController<ShopCarActivity> cart = start(ShopCarActivity.class, new Intent(AppRun.app(), ShopCarActivity.class));
        cart.get().findViewById(R.id.btn_submit_j).performClick();
        OrderActivty order = AppRun.follow(OrderActivty.class);
        order.findViewById(R.id.btn_dada).performClick();
        AppRun.settle();
        assertEquals("算力不足", ShadowToast.getTextOfLatestToast());
        assertTrue(ordersOf(a).isEmpty());

        // 81 pieces exceeds the stock of 107 and is refused; 80 fits exactly.
        assertEquals("库存不足", fail(post(a, "cart/add", "product_id", "107", "num", "81")));
        ok(post(a, "cart/add", "product_id", "107", "num", "80"));
        mbcoin(a, "20");
        // 11 gold is refused because it is more than the member's 10.
        assertEquals("最多使用GOLD数量不能超过10", fail(create(a, addr, "1", "20", "11")));
        // Stock is lowered under the state's monitor, as the helpers do, so the 80 in the cart no
        // longer fit and creation names the goods.
        synchronized (AppRun.server().state()) {
            AppRun.server().state().goods("107").store = "79";
        }
        assertEquals("儿童益智积木 200粒 库存不足", fail(create(a, addr, "1", "20", "0")));
        synchronized (AppRun.server().state()) {
            AppRun.server().state().goods("107").store = "80";
        }
        gold(a, "1000");
        // 10 + 1000 = 1010 gold and 20 算力, all used: both balances go to 0.00 and all 80 pieces
        // are reserved.
        String id = create(a, addr, "1", "20", "1010").getAsJsonObject("data").getAsJsonArray("orders").get(0).getAsString();
        assertEquals("0.00", a.gold);
        assertEquals("0.00", a.mbcoin);
        assertEquals("0", AppRun.server().state().goods("107").store);
        // Even with everything spent, the amount still to pay is not zero, so zeropay is refused.
        assertEquals("订单 " + id + " 需支付金额不为0", fail(post(a, "order/zeropay", "order_ids", id)));

        // Cancelling gives back 1010.00 gold, 20.00 算力 and the 80 pieces; a second cancel is
        // refused since the order is no longer waiting for payment.
        ok(post(a, "order/cancel", "order_id", id));
        assertEquals("1010.00", a.gold);
        assertEquals("20.00", a.mbcoin);
        assertEquals("80", AppRun.server().state().goods("107").store);
        assertEquals("只有待付款的订单可以取消", fail(post(a, "order/cancel", "order_id", id)));
    }

    @Test
    public void ordersMoveOnlyFromTheRightStateAndOnlyForTheirMember() throws IOException {
        State.Account a = member();
        // An unpaid order: receiving, deleting, reviewing and shipping it are all refused.
        String id = placeOrder(a, "104", "0");
        assertEquals("订单尚未发货,不能确认收货", fail(post(a, "order/recv", "order_id", id)));
        assertEquals("只有已完成或已取消的订单可以删除", fail(post(a, "order/remove", "order_id", id)));
        assertEquals("确认收货后才能评价", fail(review(a, id, "104")));
        try {
            OrderBook.ship(AppRun.server().state(), id, "SF", "顺丰速运", "SF1");
            throw new AssertionError("an unpaid order was shipped");
        } catch (IllegalStateException expected) {
            // only paid orders ship
        }
        State.Account other = member();
        // To another member the order does not exist, for reading as for cancelling.
        assertEquals("订单不存在", fail(post(other, "order/getinfo", "order_id", id)));
        assertEquals("订单不存在", fail(post(other, "order/cancel", "order_id", id)));

        gold(a, "99");
        String done = placeOrder(a, "101", "99");
        ok(post(a, "order/zeropay", "order_ids", done));
        OrderBook.ship(AppRun.server().state(), done, "SF", "顺丰速运", "SF" + done);
        ok(post(a, "order/recv", "order_id", done));
        // One review per order: the second is refused.
        ok(review(a, done, "101"));
        assertEquals("该订单已评价", fail(review(a, done, "101")));
        ok(post(a, "order/remove", "order_id", done));
        // An empty order_status in the filter lists every order; the removed one is left out, so
        // only the unpaid order remains.
        JsonObject all = ok(post(a, "order/getlist", "filter", "order_status=", "order_type", "user_online",
                "page_index", "1", "page_size", "10"));
        assertEquals(1, all.getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void theDefaultAddressMovesAndOnlyOwnAddressesServe() throws IOException {
        State.Account a = member();
        // Created with is_default false, the first address still becomes the default.
        String home = address(a, "家人", "false");
        assertTrue(addresses(a).get(0).is_default);
        // A new default takes over: it is listed first and the old one turns false.
        String office = address(a, "同事", "true");
        JsonObject list = ok(post(a, "member/addrlist", "page_index", "1", "page_size", "10"));
        assertEquals(office, list.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("addr_id").getAsString());
        assertEquals("false", list.getAsJsonObject("data").getAsJsonArray("list").get(1).getAsJsonObject().get("is_default").getAsString());
        // Deleting the default hands the mark back to the remaining address.
        ok(post(a, "member/deladdr", "addr_id", office));
        assertEquals(home, addresses(a).get(0).addr_id);
        assertTrue(addresses(a).get(0).is_default);

        State.Account other = member();
        // Another member can neither delete nor order to this address; both get the same not-found
        // message.
        assertEquals("收货地址不存在", fail(post(other, "member/deladdr", "addr_id", home)));
        ok(post(other, "cart/add", "product_id", "104", "num", "1"));
        assertEquals("收货地址不存在", fail(create(other, home, "2", "0", "0")));
        // An empty street text is refused.
        assertEquals("请填写详细地址", fail(post(a, "member/addaddr", "name", "x", "mobile", "13912345678",
                "area", "北京市-北京市-东城区", "addr", "", "is_default", "false")));
    }

    @Test
    public void cardBindingAndCardPaymentCheckTheirCodes() throws IOException {
        State.Account a = member();
        // The card binding fields as the bind screen sends them, in key/value order for post().
        String[] card = {"acctname", "王小二", "accttype", "00", "bank_card", "6222021234567890123",
                "id_number", "11010119900307123X", "mobile", "13912345678"};
        // The apply step returns a thpinfo value, which the confirm step must send back.
        String thp = ok(post(a, "allinpay/agreeapply", card)).getAsJsonObject("data").get("thpinfo").getAsString();
        // A wrong code is refused; the code read from the server for the bind purpose binds the
        // card.
        assertEquals("验证码错误或已过期", fail(post(a, "allinpay/agreeconfirm", plus(card, "smscode", "000000x", "thpinfo", thp))));
        ok(post(a, "allinpay/agreeconfirm", plus(card, "smscode",
                AppRun.server().state().smsCode("13912345678", "allinpay_bind"), "thpinfo", thp)));
        // The same card cannot be bound twice, and a malformed id number is refused.
        assertEquals("该银行卡已绑定", fail(post(a, "allinpay/agreeapply", card)));
        assertEquals("身份证号格式不正确", fail(post(a, "allinpay/agreeapply", plus(new String[]{"acctname", "王小二",
                "accttype", "00", "bank_card", "6222021234567890000", "mobile", "13912345678"}, "id_number", "123"))));

        String id = placeOrder(a, "104", "0");
        // Paying by card first creates a payment id, and the card id comes from the bound-card
        // list.
        String payment = ok(post(a, "order/pay", "order_id", id, "pay_app_id", "allinpay"))
                .getAsJsonObject("data").get("payment_id").getAsString();
        String cardId = ok(post(a, "allinpay/getbindcards")).getAsJsonObject("data").getAsJsonArray("cards")
                .get(0).getAsJsonObject().get("card_id").getAsString();
        String payThp = ok(post(a, "allinpay/payapplyagree", "body", "x", "card_id", cardId, "payment_id", payment))
                .getAsJsonObject("data").get("thpinfo").getAsString();
        State.Account other = member();
        // Another member cannot use this member's card for the payment.
        assertEquals("银行卡不存在", fail(post(other, "allinpay/payapplyagree", "card_id", cardId, "payment_id", payment)));
        // Even with the right code the card payment reply is a failure, and the order stays
        // waiting for payment.
        assertEquals("支付未完成,订单仍为待付款", fail(post(a, "allinpay/payagreeconfirm", "card_id", cardId,
                "payment_id", payment, "smscode", AppRun.server().state().smsCode("13912345678", "allinpay_pay"), "thpinfo", payThp)));
        assertEquals(OrderBook.WAIT_PAY, order(id).status);
    }

    // ---- helpers ----

    /** A new member, signed in on the app as the login screen leaves it. */
    private static State.Account member() {
        // Account creation and token issue happen under the state's monitor, so the mobile check
        // and the creation see the same state.
        State st = AppRun.server().state();
        State.Account a;
        synchronized (st) {
            String mobile;
            do {
                // "135" plus eight zero-padded random digits, 11 characters; the loop draws again
                // while that number already has an account.
                mobile = String.format(Locale.ROOT, "135%08d", RANDOM.nextInt(100000000));
            } while (st.accountByMobile("86", mobile) != null);
            a = st.createAccount("86", mobile, "123456", null);
            st.newToken(a);
        }
        // Hands the app the new member's id and token, as a finished login leaves them.
        AppRun.signedIn(a.member_id, a.token);
        return a;
    }

    private static void gold(State.Account a, String amount) {
        State st = AppRun.server().state();
        synchronized (st) {
            // Credits the amount to the member's gold balance under the state's monitor; the two
            // labels describe the movement.
            st.wallet.move(a, Wallet.GOLD, new BigDecimal(amount), "充值", "充值GOLD");
        }
    }

    private static void mbcoin(State.Account a, String amount) {
        State st = AppRun.server().state();
        synchronized (st) {
            // The same credit for the 算力 balance.
            st.wallet.move(a, Wallet.MBCOIN, new BigDecimal(amount), "充值", "充值算力");
        }
    }

    private static void coupon(State.Account a, String type, String money, String limit) {
        State st = AppRun.server().state();
        synchronized (st) {
            State.Coupon c = new State.Coupon();
            // The id is derived from the member, so a second coupon for the same member repeats
            // it.
            c.coupon_id = "T" + a.member_id;
            c.member_id = a.member_id;
            // Worked: limit 50 and money 5 give the name 满50减5.
            c.cpns_name = "满" + limit + "减" + money;
            c.cpns_type = type;
            c.cpns_money = money;
            c.cpns_limit_money = limit;
            c.from_time = 0;
            c.to_time = 4102444800L;
            st.coupons.add(c);
        }
    }

    /**
     * The street text is name + 路1号; the returned id is that of the first address with the name,
     * so two addresses with one name return the earlier one.
     */
    private static String address(State.Account a, String name, String isDefault) throws IOException {
        ok(post(a, "member/addaddr", "name", name, "mobile", "13912345678", "area", "北京市-北京市-东城区",
                "addr", name + "路1号", "is_default", isDefault));
        for (OrderBook.Address ad : addresses(a)) {
            if (ad.name.equals(name)) {
                return ad.addr_id;
            }
        }
        throw new AssertionError("no address " + name);
    }

    /** An order of one piece of the goods, made through the server as the checkout screen makes it. */
    private static String placeOrder(State.Account a, String goodsId, String gold) throws IOException {
        // Orders need an address, so a default one is created only when the member has none.
        if (addresses(a).isEmpty()) {
            address(a, "家人", "true");
        }
        ok(post(a, "cart/add", "product_id", goodsId, "num", "1"));
        // The order is created for the goods' own shop, with no 算力 and the given gold.
        String shop = AppRun.server().state().goods(goodsId).shop_id;
        JsonObject made = ok(create(a, addresses(a).get(0).addr_id, shop, "0", gold));
        // The first order id from the reply; this helper only creates one shop's order.
        return made.getAsJsonObject("data").getAsJsonArray("orders").get(0).getAsString();
    }

    /**
     * The delivery id is "dt" + shop, e.g. shop 1 gives dt1; the member code and memo are sent
     * empty.
     */
    private static JsonObject create(State.Account a, String addrId, String shop, String mbcoin, String gold) throws IOException {
        return post(a, "order/create", "addr_id", addrId, "shop_ids", shop, "dt_ids", "dt" + shop,
                "memc_code", "", "memo", "", "use_mbcoin", mbcoin, "use_xyl", gold);
    }

    /**
     * A fixed good, non-anonymous, text-only review; product_id repeats the goods id and item_id
     * stays empty.
     */
    private static JsonObject review(State.Account a, String orderId, String goodsId) throws IOException {
        return post(a, "goods_traderate/create", "order_id", orderId, "goods_id", goodsId, "item_id", "",
                "product_id", goodsId, "result", "good", "content", "好", "anonymous", "0", "rate_pic", "");
    }

    /**
     * Copies kv then more into a new array without changing either.
     */
    private static String[] plus(String[] kv, String... more) {
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        return all;
    }

    /** A form post to the server stand-in as the member (the app's request shape, without sign). */
    private static JsonObject post(State.Account a, String path, String... kv) throws IOException {
        // client, member_id and memtoken go with every request; the caller's pairs follow.
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder()
                .add("client", "android").add("member_id", a.member_id).add("memtoken", a.token);
        // kv is read in pairs, so an odd count throws on the last key; a null value is sent as an
        // empty string.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://api.shop.example/index.php/zapi/" + path).post(form.build()).build();
        // A blocking call; try-with-resources closes the response after its body has been read in
        // full and parsed as a JSON object.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Reads a web page that the app opens (no API call: with no proxy asked for, AppRun doesn't note it). */
    private static String get(String url) throws IOException {
        // Fetches a page and returns its body text; the response is closed after the body has been
        // read.
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().proxy(java.net.Proxy.NO_PROXY).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static JsonObject ok(JsonObject reply) {
        // The reply's full text is the failure message, so a failed assertion shows what the
        // server said.
        assertEquals(reply.toString(), "success", reply.get("result").getAsString());
        return reply;
    }

    private static String fail(JsonObject reply) {
        assertEquals(reply.toString(), "fail", reply.get("result").getAsString());
        // Returns the refusal message for the test to compare.
        return reply.get("msg").getAsString();
    }

    /**
     * Read under the state's monitor, through OrderBook, for the given member only.
     */
    private static List<OrderBook.Address> addresses(State.Account a) {
        synchronized (AppRun.server().state()) {
            return OrderBook.of(AppRun.server().state()).addressesOf(a.member_id);
        }
    }

    /**
     * Builds a new list under the monitor, keeping the book's order and only this member's orders.
     */
    private static List<OrderBook.Order> ordersOf(State.Account a) {
        synchronized (AppRun.server().state()) {
            List<OrderBook.Order> out = new java.util.ArrayList<>();
            for (OrderBook.Order o : OrderBook.of(AppRun.server().state()).orders) {
                if (o.member_id.equals(a.member_id)) {
                    out.add(o);
                }
            }
            return out;
        }
    }

    /**
     * One order by id, read under the state's monitor.
     */
    private static OrderBook.Order order(String id) {
        synchronized (AppRun.server().state()) {
            return OrderBook.of(AppRun.server().state()).order(id);
        }
    }

    /** The member's cart as cart/getinfo lists it: product_id → quantity. */
    private static java.util.Map<String, Integer> cartOf(State.Account a) throws IOException {
        // LinkedHashMap keeps the server's shop and line order; the same product in two shops
        // would keep only the later count.
        java.util.Map<String, Integer> lines = new java.util.LinkedHashMap<>();
        for (com.google.gson.JsonElement shop : ok(post(a, "cart/getinfo")).getAsJsonObject("data")
                .getAsJsonObject("cart").getAsJsonArray("shops")) {
            for (com.google.gson.JsonElement g : shop.getAsJsonObject().getAsJsonArray("goods")) {
                lines.put(g.getAsJsonObject().get("product_id").getAsString(), g.getAsJsonObject().get("nums").getAsInt());
            }
        }
        return lines;
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume; settle() then lets the screen's first requests
        // finish.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        AppRun.settle();
        return controller;
    }

    private static OrderOnLineFragment online(MyOrderActivity orders) {
        // The first OrderOnLineFragment that the order screen's fragment manager holds; the test
        // fails if there is none.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderOnLineFragment) {
                return (OrderOnLineFragment) f;
            }
        }
        throw new AssertionError("no online order list");
    }

    private static RecyclerView list(OrderOnLineFragment online) {
        return online.getView().findViewById(R.id.swipeMenuRecyclerView);
    }

    /** Opens an order's detail by tapping its goods in the row at position. */
    private static OrderDetailActivty openDetail(OrderOnLineFragment online, int position) {
        // Each order row holds its own inner goods list; tapping its first goods row opens the
        // order's detail.
        View row = rowsOf(list(online)).get(position);
        rowsOf(row.findViewById(R.id.swipeMenuRecyclerView)).get(0).performClick();
        return AppRun.follow(OrderDetailActivty.class);
    }

    private static List<View> rowsOf(View recycler) {
        RecyclerView rv = (RecyclerView) recycler;
        // Width fixed at 1080, height unmeasured, then a layout at least 1920 tall; RecyclerView
        // attaches child rows only during layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1920));
        List<View> rows = new java.util.ArrayList<>();
        // Only the rows attached by this layout are returned, not every item the adapter holds.
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** The texts of a list's rows, laid out as the screen shows them. */
    private static List<String> rowTexts(View recycler) {
        List<String> texts = new java.util.ArrayList<>();
        for (View row : rowsOf(recycler)) {
            // Texts of all attached rows in row order, as AppRun.texts reads each row.
            texts.addAll(AppRun.texts(row));
        }
        return texts;
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView; any other type throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View withText(View root, String text) {
        // Depth-first search: the view itself first, then its children in order; the first exact
        // text match wins, and null means none matched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap (the dialogs' buttons act on touch, not on click). */
    private static void touch(View v) {
        // Fails early when withText found nothing, instead of throwing later on null.
        assertNotNull(v);
        // A down at time 0 and an up 10 ms later at the same point (1, 1) inside the view, then
        // settle() lets what the tap started finish.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.settle();
    }

    private static void writePicture(File file) throws IOException {
        // Creates the cache dir if needed, then writes a 40 × 30 image of one solid colour as a
        // JPEG at quality 90.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffff8800);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
