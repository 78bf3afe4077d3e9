/*
 * Robolectric tests that drive the merchant centre and the shop owner's screens by tapping their
 * views. Each test checks two things: what the screens show (texts, visibility, toasts) and what
 * the server's State objects then hold. The fixtures write members, shops, orders and addresses
 * straight into that State while holding its lock. A test opens a screen with centre() or
 * centreTab(), taps a view, waits with AppRun.settle(), and takes the next started screen with
 * AppRun.follow. Where a test changes server state after a screen is open, it opens that screen
 * again before checking, as centreTab() is called three times in the first test.
 */
package com.elvavex.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavex.android.activity.shopcar.ShopDetailsActivity;
import com.elvavex.android.activity.shopcar.ShreContentActivity;
import com.elvavex.android.activity.shopcar.UserCreadShopActivity;
import com.elvavex.android.activity.ApplyOutActivity;
import com.elvavex.android.activity.OutMoneyActivity;
import com.elvavex.android.activity.SettlementCenterActivity;
import com.elvavex.android.activity.bind.BankCardListActivity;
import com.elvavex.android.activity.bind.SetPayPwdActivity;
import com.elvavex.android.activity.bind.BankCardShowActivity;
import com.elvavex.android.activity.bind.BindAlipayActivity;
import com.elvavex.android.activity.bind.BindBankCardActivity;
import com.elvavex.android.activity.bind.PayTypeActivity;
import com.elvavex.android.activity.bind.SelectBindPayActivity;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.activity.shopcar.CommodityActivity;
import com.elvavex.android.activity.shopcar.ErWeimaActivity;
import com.elvavex.android.activity.shopcar.OfflineActivity;
import com.elvavex.android.activity.shopcar.ShopOrderActivity;
import com.elvavex.android.activity.usercenter.OrderDetailActivty;
import com.elvavex.android.activity.shopcar.ReleaseActivity;
import com.elvavex.android.activity.shopcar.ShopPayCarActivity;
import com.elvavex.android.activity.usercenter.ImageGridActivity;
import com.elvavex.android.activity.usercenter.ShoppingCartActivity;
import com.elvavex.android.activity.usercenter.UserServiceTwoActivity;
import com.elvavex.android.activity.usercenter.PicDetailsActivity;
import com.elvavex.android.activity.usercenter.ShopPicActivity;
import com.elvavex.android.activity.usercenter.PersioanlActivity;
import com.elvavex.android.activity.usercenter.PersionalAndBrpanActivity;
import com.elvavex.android.activity.usercenter.SelectedShopActivity;
import com.elvavex.android.activity.web.ShopXyActivity;
import com.elvavex.android.activity.usercenter.UserServiceActivity;
import com.elvavex.android.support.AppRun;
import com.elvavex.android.utils.MD5;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import shopserver.OrderBook;
import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant centre (tab 3) and the shop owner's screens, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

    /**
     * Counter shared by every fixture and never reset, so two calls in one run never add the same
     * offset to a phone number or shop id.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /**
     * JUnit runs this before each test, so every test starts from AppRun.prepare() followed by
     * guideSeen(), in that order, before any fixture adds a member.
     */
    @Before
    public void setUp() {
        AppRun.prepare();
        AppRun.guideSeen();
    }

    @Rule
    public final TestRule noApiCallInCleartext = AppRun.noApiCallInCleartext();

    // ---- fixtures: a fresh member (and shop) per test, made in the server's state ----

    private static State state() {
        // The one State object behind the server; the fixtures and several tests lock on it before
        // changing it.
        return AppRun.server().state();
    }

    /** A new member, signed in on the app; a provider (rcom_type 1) may open a shop. */
    private static State.Account member(boolean provider) {
        // The account is created first, under its own lock in account(), and only then typed and
        // signed in.
        State.Account a = account();
        // Setting the type and issuing the token under the state's lock keeps these edits from
        // interleaving with other code that locks the same object.
        synchronized (state()) {
            a.rcom_type = provider ? "1" : "0";
            // The new token goes to AppRun.signedIn, so screens opened after this call act as this
            // member.
            AppRun.signedIn(a.member_id, state().newToken(a));
        }
        return a;
    }

    /** A new registered member (not signed in on this phone). */
    private static State.Account account() {
        State s = state();
        synchronized (s) {
            // Builds an 11-digit mobile: a microsecond clock value plus the next counter value,
            // taken modulo 10^8 and zero-padded to 8 digits after "137". A sum of 42, for example,
            // gives "13700000042".
            String mobile = String.format("137%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 100000000L);
            // The account gets a country code of "86" and the password "123456"; the last argument
            // is passed as null.
            State.Account a = s.createAccount("86", mobile, "123456", null);
            // The display name adds the member id to a fixed prefix, so other screens can be
            // checked against a.name.
            a.name = "会员" + a.member_id;
            return a;
        }
    }

    /** A shop of the member in the given review state, as the platform's review leaves it. */
    private static State.Shop shop(State.Account a, String status) {
        State s = state();
        synchronized (s) {
            State.Shop shop = new State.Shop();
            // Id = 1000 + shops already stored + the next counter value. With 3 shops and a
            // counter reaching 7, the id is "1010". The counter keeps ids apart even when the list
            // size repeats.
            shop.shop_id = String.valueOf(1000 + s.shops.size() + SEQ.incrementAndGet());
            shop.member_id = a.member_id;
            shop.shop_name = "测试小店" + shop.shop_id;
            // "personal" is the type the dashboard shows as the personal label in
            // centreShowsNoShopUnderReviewAndOpenShop.
            shop.shop_type = "personal";
            // Category "11" is the id openAPersonalShop later expects from the first category row.
            shop.cat_id = "11";
            shop.logo = "logo_" + shop.shop_id;
            shop.tel = "0755-12345678";
            shop.biz_time = "09:00--21:00";
            // A discount of 10 percent, with 5, 10 and 15 as the choices;
            // collectionCodeAndCashierOrder overrides it with "8".
            shop.red_dis_percent = "10";
            shop.red_dis_percent_arr.add(5);
            shop.red_dis_percent_arr.add(10);
            shop.red_dis_percent_arr.add(15);
            // The caller sets the review state: "wait", "pass" or "refused" in these tests. The
            // centre picks its panel and button text from it.
            shop.approve_status = status;
            // Sales figures are strings; the centre prints them inside its own text, so "12.5"
            // shows as "月销售额:12.5万元".
            shop.monthly_sales = "12.5";
            shop.curmonth_sales = "3.2";
            // A balance of "500.00" is what the withdrawal tests start from and subtract from.
            shop.balance = "500.00";
            s.shops.add(shop);
            return shop;
        }
    }

    /** The merchant centre as tab 3 shows it (the first test reaches it through MainActivity's tab; the others open it alone, which is faster). */
    private static UserCreadShopActivity centre() {
        // setup() runs the activity through its start-up callbacks; settle() follows so the
        // dashboard's data has loaded before the caller checks views.
        UserCreadShopActivity c = Robolectric.buildActivity(UserCreadShopActivity.class).setup().get();
        AppRun.settle();
        return c;
    }

    /** Starts the app's main screen and opens tab 3, the merchant centre. */
    private static UserCreadShopActivity centreTab() {
        // The main screen is started from scratch, so the tab shows whatever the server holds at
        // this moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        // Takes the intent the main screen started while launching, so the intent started by a
        // later tap is the next one AppRun.nextStarted() returns.
        AppRun.nextStarted();
        // Tapping the radio_more button switches the main screen to tab 3.
        main.findViewById(R.id.radio_more).performClick();
        AppRun.settle();
        // The tab's content is an activity hosted by the main screen; AppRun.currentTab hands it
        // back, cast to the centre's class.
        return (UserCreadShopActivity) AppRun.currentTab(main);
    }

    private static boolean shown(Activity a, int id) {
        // True only for VISIBLE; INVISIBLE and GONE both count as hidden.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView (EditText and Button included), or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The view showing exactly this text under root, or null. */
    private static View withText(View root, String text) {
        // Only an exact, whole-text match counts; "保存" does not match a view whose text is "保存中".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first search in child order. The first match wins, so with two views of the same
        // text the earlier branch is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // A non-group view that doesn't match ends its branch; null reaches the caller only after
        // every child is searched.
        return null;
    }

    /** Taps the button with this text in the dialog shown last. */
    private static void tapInDialog(String text) {
        // Robolectric keeps the most recently shown dialog, so this may be an earlier dialog if
        // the last tap opened none. The text lookup then fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // Searches the dialog's whole decor view, so buttons added by the dialog builder are found
        // along with the dialog's own layout.
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", button);
        button.performClick();
        // The dialog's button usually starts a request or changes the form, so settle before the
        // caller checks its effect.
        AppRun.settle();
    }

    /** Taps row pos of a list (its view with the given id, or the row itself when id is 0). */
    private static void tapRow(RecyclerView list, int pos, int id) {
        // Unlaid RecyclerViews bind no rows. An exact 720 x 1280 measure and layout make the
        // adapter create the visible rows, so the holder for pos exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Returns null for a row outside the laid-out area, which the assertion reports as "no row
        // pos".
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, row);
        (id == 0 ? row.itemView : row.itemView.findViewById(id)).performClick();
        AppRun.settle();
    }

    /** A photo file as the gallery or camera leaves it. */
    private static File photo(String name) {
        // Written into the app's cache dir, so files from earlier tests can be overwritten by a
        // photo of the same name.
        File file = new File(AppRun.app().getCacheDir(), name + ".jpg");
        // A 40 x 30 image filled with one colour is enough for the screens to decode and upload a
        // real JPEG.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the screens receive this file as the gallery or camera result.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure becomes an AssertionError, so the test fails here rather than later
            // at an empty picture.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps a picture slot, chooses the album and picks a photo there, as the gallery app answers. */
    private static void pickPhoto(Activity a, int slot, String name) {
        a.findViewById(slot).performClick();
        // The slot opens a chooser dialog; this text picks the album entry.
        tapInDialog("从相册选择");
        Intent pick = AppRun.nextStarted();
        // The screen must ask for the image with ACTION_PICK; any other started intent fails here.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick request with RESULT_OK and a file Uri of the fresh photo, as a gallery
        // returns a picked image.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(name))));
        AppRun.settle();
    }

    /** Taps a picture slot, chooses the camera and takes a photo, as the camera app answers. */
    private static void takePhoto(Activity a, int slot, String name) {
        // The camera path checks external storage first, so the state is set to mounted before the
        // slot is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers MediaScanner under the media store's authority, so the screen's media-store
        // calls reach it.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        a.findViewById(slot).performClick();
        tapInDialog("拍照");
        Intent camera = AppRun.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen names the output file in EXTRA_OUTPUT; the photo is moved there, since the
        // camera writes to that file and returns no data.
        File out = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // renameTo returns false when the move fails, e.g. if the target's folder doesn't exist;
        // the assertion stops the test then.
        assertTrue(photo(name).renameTo(out));
        // Null data matches a camera that wrote to EXTRA_OUTPUT; the screen has to read the file
        // it named.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        AppRun.settle();
    }

    /**
     * The device's media store, as far as the screens use it: the photos on the device (the gallery
     * lists them) and the scan of a camera's output file (whose uri stays the file's).
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * Static, so every provider instance Robolectric creates lists the same paths;
         * pickInGallery clears it before each use.
         */
        static final List<String> PHOTOS = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Nothing to set up; returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One column, DATA, holding a file path, whatever projection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // Selection, args and sort order are ignored: every query returns all paths in PHOTOS,
            // in the order they were added.
            for (String path : PHOTOS) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations answer null or 0; the screens under test only query and
            // call.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks a photo of the device in the app's gallery screen, which the activity started for a result. */
    private static void pickInGallery(Activity from, String name) {
        // Grants READ_MEDIA_IMAGES so the gallery screen passes its permission check and lists
        // photos.
        shadowOf(AppRun.app()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Clearing first leaves exactly one photo, which the grid below asserts with a count of 1.
        MediaScanner.PHOTOS.clear();
        MediaScanner.PHOTOS.add(photo(name).getAbsolutePath());
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // The activity must already have started the gallery screen; forResult checks that the
        // next started intent targets ImageGridActivity.
        forResult(from, ImageGridActivity.class, g -> {
            GridView grid = g.findViewById(R.id.image_grid_view);
            assertEquals(1, grid.getAdapter().getCount());
            // Clicks item 0 through the adapter's own view, as a tap on the grid's first cell
            // would.
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        });
    }

    /** Runs the screen the activity started for a result and hands its result back. */
    private static <T extends Activity> T forResult(Activity from, Class<T> cls, Consumer<T> use) {
        // The next intent the activity started; the assertion fails if it targets another class.
        Intent intent = AppRun.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The screen is started with the very intent the activity sent, so it sees the extras it
        // was called with.
        T screen = AppRun.open(cls, intent);
        use.accept(screen);
        // Hands back whatever code and data the screen set with setResult, as the system would on
        // finish. A screen that set nothing passes its default code.
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The receiving activity often sends a request or updates views from the result, so settle
        // before the caller checks.
        AppRun.settle();
        return screen;
    }

    /** Binds an Alipay account in the centre's payout screens (the centre must show an open shop). */
    private static void bindAlipay(UserCreadShopActivity c, String account) {
        // The centre's payout entry leads to the select-bind screen, which shows the Alipay
        // option.
        c.findViewById(R.id.bind_select_lay).performClick();
        AppRun.follow(SelectBindPayActivity.class).findViewById(R.id.bind_zfb_lay).performClick();
        // The form's two fields take an account holder's name and the Alipay account.
        BindAlipayActivity ali = AppRun.follow(BindAlipayActivity.class);
        type(ali, R.id.name_ev, "张阿明");
        type(ali, R.id.zfb_ev, account);
        ali.findViewById(R.id.confirm_btn).performClick();
        // No assertion here: payoutAccountRules uses this for a refused second binding and checks
        // the toast itself.
        AppRun.settle();
    }

    /** An order of the buyer at the shop, as order/create or the in-store screens leave it. */
    private static OrderBook.Order order(State.Account buyer, State.Shop shop, boolean offline, String amount) {
        State s = state();
        synchronized (s) {
            // OrderBook.of returns the order book kept for this state; orders added to it are what
            // the shop's order screens list.
            OrderBook book = OrderBook.of(s);
            OrderBook.Order o = new OrderBook.Order();
            // Empty prefix for orders; address() asks for ids prefixed "A".
            o.order_id = book.newId("");
            o.member_id = buyer.member_id;
            o.shop_id = shop.shop_id;
            // An in-store order is also one the shop pays for, as shop_pays copies offline.
            o.offline = offline;
            o.shop_pays = offline;
            o.goods_amount = new BigDecimal(amount);
            // Seconds since the epoch, not milliseconds.
            o.createtime = System.currentTimeMillis() / 1000L;
            // Only online orders get a line, a consignee and PAID status; an in-store order keeps
            // no lines and the status OrderBook gives a new Order.
            if (!offline) {
                OrderBook.Line line = new OrderBook.Line();
                // Line id = order id + "1", so it is tied to its order.
                line.item_id = o.order_id + "1";
                line.goods_id = "101";
                line.product_id = "101";
                line.name = "智利车厘子 2斤装";
                line.image = "goods_101";
                // The line's price equals the order amount and there is one piece, so the detail
                // screen shows "共1件".
                line.price = new BigDecimal(amount);
                line.nums = 1;
                o.items.add(line);
                o.consignee.name = buyer.name;
                o.consignee.mobile = buyer.mobile;
                o.consignee.area = "广东省 深圳市 南山区";
                o.consignee.addr = "科技园一路1号";
                // PAID is the state OrderBook.ship moves on in shopOnlineAndInStoreOrders.
                o.status = OrderBook.PAID;
            }
            book.orders.add(o);
            return o;
        }
    }

    /** A delivery address of the member, as the address screens leave it. */
    private static OrderBook.Address address(State.Account a) {
        State s = state();
        synchronized (s) {
            OrderBook book = OrderBook.of(s);
            OrderBook.Address ad = new OrderBook.Address();
            ad.addr_id = book.newId("A");
            ad.member_id = a.member_id;
            ad.name = "张阿明";
            ad.mobile = a.mobile;
            ad.area = "广东省 深圳市 南山区";
            ad.addr = "科技园一路1号";
            // The default address is the one UserServiceTwoActivity fills its consignee name from.
            ad.is_default = true;
            book.addresses.add(ad);
            return ad;
        }
    }

    /** Makes an Alipay account the shop's default payout account, through the payout screens. */
    private static void alipayDefault(UserCreadShopActivity c, String account) {
        // Needs the centre to show an open shop, since binding and choosing a default go through
        // its payout entry.
        bindAlipay(c, account);
        c.findViewById(R.id.bind_select_lay).performClick();
        AppRun.follow(SelectBindPayActivity.class).findViewById(R.id.select_pay_ray).performClick();
        PayTypeActivity payType = AppRun.follow(PayTypeActivity.class);
        ((CheckBox) payType.findViewById(R.id.zfb_cb)).setChecked(true);
        payType.findViewById(R.id.confirm_btn).performClick();
        AppRun.settle();
    }

    /** Asks for a withdrawal in ApplyOutActivity and returns the message it shows. */
    private static String withdraw(ApplyOutActivity apply, String money, String password) {
        // The amount is typed as text, so the screen's own parsing decides "0" or "500.01" as well
        // as valid amounts.
        type(apply, R.id.price_ev, money);
        type(apply, R.id.pwd_ev, password);
        apply.findViewById(R.id.apply_btn).performClick();
        AppRun.settle();
        // A wait dialog still showing would mean the request never answered; the check makes that
        // fail before the toast is read.
        assertFalse("the wait dialog stays", AppRun.waitDialogShowing());
        // The latest toast may come from an earlier action if this one showed none, so callers
        // compare against the expected text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills the personal shop form (category, region, address, ID and shop photos) and submits it. */
    private static void applyForPersonalShop(PersioanlActivity form, String name) {
        type(form, R.id.ed_user_shop_name, name);
        // Opens the category picker, which the form starts for a result.
        form.findViewById(R.id.re_persional_2).performClick();
        forResult(form, SelectedShopActivity.class, s -> {
            // Taps the first left-hand category, then the first item's R.id.re_home_sjop_mda in
            // the right-hand list. This yields category "11", which openAPersonalShop asserts.
            tapRow((RecyclerView) s.findViewById(R.id.recycler_view_other), 0, 0);
            tapRow((RecyclerView) s.findViewById(R.id.recycler_view_right), 0, R.id.re_home_sjop_mda);
        });
        // The region row opens a picker dialog; "确定" accepts its preset region.
        form.findViewById(R.id.re_persional_3).performClick();
        tapInDialog("确定");
        type(form, R.id.ed_address_details, "人民路8号");
        // Two slots, filled through the album path: the ID photo and the shop logo, whose names
        // openAPersonalShop checks start with "upload_".
        pickPhoto(form, R.id.image_id_card, "idcard");
        pickPhoto(form, R.id.image_id_f_card, "logo");
        form.findViewById(R.id.btn_persiuoan).performClick();
        // The caller reads the outcome from the toast and the server state.
        AppRun.settle();
    }

    // ---- the jobs ----

    /** No shop (the open-a-shop panel and its agreement), under review, and the open shop's dashboard. */
    @Test
    public void centreShowsNoShopUnderReviewAndOpenShop() {
        // A provider (rcom_type 1) is sent to the shop type screen by the open-a-shop button;
        // member(false) in becomeAServiceProviderUpToPayment goes to the service screen instead.
        State.Account a = member(true);
        UserCreadShopActivity c = centreTab();
        assertTrue(shown(c, R.id.re_no_shop));
        assertFalse(shown(c, R.id.re_has_shop));
        c.findViewById(R.id.btn_go_shop).performClick();
        // With the agreement box unticked the button only shows this toast and starts no screen.
        assertEquals("请先同意蓝湾平台服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) c.findViewById(R.id.chebox_yes)).setChecked(true);
        c.findViewById(R.id.btn_go_shop).performClick();
        AppRun.follow(PersionalAndBrpanActivity.class);

        // Shop added after the centre loaded, so the centre is rebuilt to see it.
        State.Shop shop = shop(a, "wait");
        c = centreTab();
        assertTrue(shown(c, R.id.re_no_shop));
        assertEquals("正在审核中", text(c, R.id.btn_go_shop));
        // Under review, the open-a-shop panel stays with a disabled button reading "正在审核中", and no
        // dashboard data is shown.
        assertFalse(c.findViewById(R.id.btn_go_shop).isEnabled());
        assertFalse(shown(c, R.id.linner_hasda));

        synchronized (state()) {
            // Review passes under the state's lock, as the fixtures do, before the centre is
            // opened again.
            shop.approve_status = "pass";
        }
        c = centreTab();
        assertTrue(shown(c, R.id.re_has_shop));
        assertTrue(shown(c, R.id.linner_hasda));
        assertFalse(shown(c, R.id.re_no_shop));
        assertEquals(shop.shop_name, text(c, R.id.te_has_shop_1));
        // The sales strings from shop() appear with a unit added: "12.5" becomes "12.5万元" and
        // "3.2" becomes "3.2万元".
        assertEquals("月销售额:12.5万元", text(c, R.id.te_has_shop_2));
        assertEquals("已销售额:3.2万元", text(c, R.id.te_has_shop_3));
        assertEquals("个人", text(c, R.id.btn_type_shop));
    }

    /** The agreement, then the personal shop form with its category, region and photos; the application waits. */
    @Test
    public void openAPersonalShop() throws IOException {
        State.Account a = member(true);
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.xy_tv).performClick();
        ShopXyActivity xy = AppRun.follow(ShopXyActivity.class);
        assertEquals("示例商店服务协议", text(xy, R.id.te_sendmessage_title));
        // The agreement page is read over java.net.URL from the URL the web view was given, so the
        // check covers the served page, not what the view rendered.
        String url = ((com.tencent.smtt.sdk.WebView) xy.findViewById(R.id.recharge_rul_web_view)).getUrl();
        // The "\\A" delimiter makes next() return the whole stream as one token.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("<h2>商家服务协议</h2>"));
        }
        ((CheckBox) c.findViewById(R.id.chebox_yes)).setChecked(true);
        c.findViewById(R.id.btn_go_shop).performClick();
        AppRun.follow(PersionalAndBrpanActivity.class).findViewById(R.id.re_persioan).performClick();
        final PersioanlActivity form = AppRun.follow(PersioanlActivity.class);

        applyForPersonalShop(form, "阿明水果店" + a.member_id);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After submitting, the form starts the main screen asking for tab 3 through the
        // "select_tab" extra; -1 would mean the extra was missing.
        Intent back = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("select_tab", -1));
        // The server now holds a shop for the member, still "wait" because review is not done.
        State.Shop shop = state().shopOf(a);
        assertEquals("wait", shop.approve_status);
        assertEquals("阿明水果店" + a.member_id, shop.shop_name);
        assertEquals("新鲜水果", text(form, R.id.te_persional_2));
        assertEquals("11", shop.cat_id);
        assertEquals("人民路8号", shop.address);
        // Both uploads are stored under names starting "upload_", the ID photo and the logo.
        assertTrue(shop.sfz_image.startsWith("upload_") && shop.logo.startsWith("upload_"));
        assertTrue(form.isFinishing());
    }

    /** A member who is no service provider yet buys the provider pack up to the payment screen. */
    @Test
    public void becomeAServiceProviderUpToPayment() {
        State.Account a = member(false);
        // The gift form shows the default address's consignee, so the member needs an address
        // first.
        address(a);
        UserCreadShopActivity c = centre();
        ((CheckBox) c.findViewById(R.id.chebox_yes)).setChecked(true);
        c.findViewById(R.id.btn_go_shop).performClick();
        UserServiceActivity service = AppRun.follow(UserServiceActivity.class);
        // Any non-zero count of opened providers passes, e.g. "已开通:37人"; "已开通:0人" fails.
        assertTrue(text(service, R.id.te_number).matches("已开通:[1-9][0-9]*人"));
        service.findViewById(R.id.btn_add_open).performClick();
        // The confirm button of the pack dialog leads on to the gift screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_subnit).performClick();
        UserServiceTwoActivity gift = AppRun.follow(UserServiceTwoActivity.class);
        assertEquals("张阿明", text(gift, R.id.te_user_name));
        gift.findViewById(R.id.re_snall).performClick();
        ((ListView) shadowOf(AppRun.app()).getLatestPopupWindow().getContentView()).performItemClick(null, 2, 2);
        assertEquals("M", text(gift, R.id.te_selected));
        gift.findViewById(R.id.btn_user_shop).performClick();
        // 4000 is handed to AppRun.run before the started intent is read.
        AppRun.run(4000);

        Intent pay = AppRun.nextStarted();
        assertEquals(ShoppingCartActivity.class.getName(), pay.getComponent().getClassName());
        // The cart screen gets the order ids as a string list extra; the first id is looked up in
        // the server's order book.
        OrderBook.Order order = OrderBook.of(state()).order(pay.getStringArrayListExtra("order_id").get(0));
        assertEquals(a.member_id, order.member_id);
        // Goods "190" is the provider pack, left unpaid (WAIT_PAY) until the payment screen
        // finishes.
        assertEquals("190", order.items.get(0).goods_id);
        assertEquals(OrderBook.WAIT_PAY, order.status);
    }

    /** The shop's name, phone and category change in ShopDetailsActivity, the centre follows; the two share texts. */
    @Test
    public void editShopProfileAndShareTexts() {
        State.Account a = member(true);
        State.Shop shop = shop(a, "pass");
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.linner_shop_details).performClick();
        ShopDetailsActivity d = AppRun.follow(ShopDetailsActivity.class);
        assertEquals(shop.shop_name, text(d, R.id.te_shop_names));

        d.findViewById(R.id.re_content_3).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_user_details)).setText("阿明新店" + a.member_id);
        tapInDialog("保存");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿明新店" + a.member_id, shop.shop_name);
        // The centre, still open under the details screen, shows the new name too.
        assertEquals("阿明新店" + a.member_id, text(c, R.id.te_has_shop_1));

        d.findViewById(R.id.re_content_6).performClick();
        EditText tel = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_user_details);
        // The phone dialog reuses the same field with numeric input.
        assertEquals(InputType.TYPE_CLASS_NUMBER, tel.getInputType());
        tel.setText("02088886666");
        tapInDialog("保存");
        assertEquals("02088886666", shop.tel);

        d.findViewById(R.id.re_shop_details_2).performClick();
        forResult(d, SelectedShopActivity.class, s -> {
            // The second category row (pos 1) and its first item give "男装" and cat_id "21".
            tapRow((RecyclerView) s.findViewById(R.id.recycler_view_other), 1, 0);
            tapRow((RecyclerView) s.findViewById(R.id.recycler_view_right), 0, R.id.re_home_sjop_mda);
        });
        assertEquals("男装", text(d, R.id.te_shop_type));
        assertEquals("21", shop.cat_id);

        // The online and offline share entries open the same ShreContentActivity; each saves into
        // its own field of the shop.
        c.findViewById(R.id.lionner_share_net).performClick();
        ShreContentActivity online = AppRun.follow(ShreContentActivity.class);
        type(online, R.id.ed_share_contern, "线上下单，次日送达");
        online.findViewById(R.id.btn_share).performClick();
        AppRun.settle();
        // Saving a share text closes the screen.
        assertTrue(online.isFinishing());
        c.findViewById(R.id.linner_share_xainxai).performClick();
        ShreContentActivity offline = AppRun.follow(ShreContentActivity.class);
        type(offline, R.id.ed_share_contern, "到店消费享九折");
        offline.findViewById(R.id.btn_share).performClick();
        AppRun.settle();
        // Both texts are checked at the end: saving the offline text must not overwrite the online
        // one.
        assertEquals("线上下单，次日送达", shop.online_share_intro);
        assertEquals("到店消费享九折", shop.offline_share_intro);
    }

    /** The shop's logo is replaced by a photo from the camera. */
    @Test
    public void replaceShopLogoWithACameraPhoto() {
        State.Account a = member(true);
        State.Shop shop = shop(a, "pass");
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.linner_shop_pic).performClick();
        ShopPicActivity pics = AppRun.follow(ShopPicActivity.class);
        pics.findViewById(R.id.re_pic_2).performClick();
        PicDetailsActivity logo = AppRun.follow(PicDetailsActivity.class);
        assertEquals("店铺LOGO", text(logo, R.id.te_sendmessage_title));
        // R.id.image_view takes the camera path; btn_bottom then uploads the file and saves it as
        // the logo.
        takePhoto(logo, R.id.image_view, "newlogo");
        logo.findViewById(R.id.btn_bottom).performClick();
        AppRun.settle();
        assertTrue(logo.isFinishing());
        // The new logo name carries the uploading member's id after "upload_".
        assertTrue(shop.logo.startsWith("upload_" + a.member_id));
    }

    /** The shop's online orders (a shipped one, its detail) and in-store orders (one is cancelled). */
    @Test
    public void shopOnlineAndInStoreOrders() {
        // The buyer is not signed in; only the shop owner, created next, uses the app.
        State.Account buyer = account();
        State.Account a = member(true);
        State.Shop shop = shop(a, "pass");
        OrderBook.Order online = order(buyer, shop, false, "99.00");
        // Shipping gives the online order a carrier and tracking number; the detail screen then
        // shows the consignee's area in its tracking line.
        OrderBook.ship(state(), online.order_id, "SF", "顺丰速运", "SF1234567890");
        OrderBook.Order inStore = order(buyer, shop, true, "66.00");
        UserCreadShopActivity c = centre();

        c.findViewById(R.id.order_rule).performClick();
        ShopOrderActivity orders = AppRun.follow(ShopOrderActivity.class);
        // main_img2 selects the tab whose list holds the one shipped online order.
        orders.findViewById(R.id.main_img2).performClick();
        AppRun.settle();
        RecyclerView rows = orders.findViewById(R.id.swipeMenuRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Tapping row 0 lays the list out so its holder exists for the checks below.
        tapRow(rows, 0, 0);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("共1件", ((TextView) row.findViewById(R.id.orderr_nums2)).getText().toString());
        // A shipped order offers no cancel button.
        assertFalse(row.findViewById(R.id.btn_cancle_pay).getVisibility() == View.VISIBLE);
        // Each order row holds its own list of goods; tapping its first line opens the order's
        // detail.
        tapRow((RecyclerView) row.findViewById(R.id.swipeMenuRecyclerView), 0, 0);
        OrderDetailActivty detail = AppRun.follow(OrderDetailActivty.class);
        assertTrue(AppRun.texts(detail).contains("订单编号:  " + online.order_id));
        assertEquals("快件正在运往 广东省 深圳市 南山区", text(detail, R.id.order_states_txt));

        c.findViewById(R.id.offline).performClick();
        OfflineActivity offline = AppRun.follow(OfflineActivity.class);
        // main_img4 selects the in-store tab, where the unpaid 66.00 order is listed.
        offline.findViewById(R.id.main_img4).performClick();
        AppRun.settle();
        RecyclerView paid = offline.findViewById(R.id.swipeMenuRecyclerView);
        tapRow(paid, 0, 0);
        View first = paid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单编号：" + inStore.order_id, ((TextView) first.findViewById(R.id.offline_id)).getText().toString());
        assertEquals("未支付", ((TextView) first.findViewById(R.id.offline_status)).getText().toString());
        assertEquals(buyer.mobile, ((TextView) first.findViewById(R.id.offline_ren)).getText().toString());
        // Cancelling the in-store order changes its status in the order book.
        first.findViewById(R.id.offline_qx).performClick();
        AppRun.settle();
        assertEquals(OrderBook.CANCELLED, inStore.status);
        // The row is laid out and bound again so its status text shows the cancellation.
        tapRow(paid, 0, 0);
        first = paid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已取消", ((TextView) first.findViewById(R.id.offline_status)).getText().toString());
    }

    /** The shop notices list and one notice. */
    @Test
    public void readShopNotices() {
        State.Account a = member(true);
        shop(a, "pass");
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.commodity).performClick();
        CommodityActivity list = AppRun.follow(CommodityActivity.class);
        AppRun.settle();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // The server returns two shop notices; row 0 is the settlement and withdrawal rules.
        assertEquals(2, rows.getAdapter().getItemCount());
        tapRow(rows, 0, 0);
        ReleaseActivity notice = AppRun.follow(ReleaseActivity.class);
        AppRun.settle();
        assertEquals("店铺结算与提现规则", text(notice, R.id.title));
        assertTrue(text(notice, R.id.release_text).contains("默认收款账户"));
    }

    /** The collection QR code, and the cashier records an in-store sale for a member with its receipt. */
    @Test
    public void collectionCodeAndCashierOrder() {
        State.Account buyer = account();
        State.Account a = member(true);
        State.Shop shop = shop(a, "pass");
        // An 8 percent discount, changed after shop() returned and before the cashier opens.
        shop.red_dis_percent = "8";
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.create_code_lay).performClick();
        ErWeimaActivity code = AppRun.follow(ErWeimaActivity.class);
        assertEquals("我为[" + shop.shop_name + "]代言", text(code, R.id.te_user_name_dd));

        c.findViewById(R.id.pay_shop_lay).performClick();
        ShopPayCarActivity cashier = AppRun.follow(ShopPayCarActivity.class);
        type(cashier, R.id.ed_user_mobile, buyer.mobile);
        cashier.findViewById(R.id.select_tv).performClick();
        AppRun.settle();
        assertEquals(buyer.name, text(cashier, R.id.te_user_name));
        type(cashier, R.id.ed_user_money_sa, "256.80");
        // 8% of 256.80 is 20.544, which the cashier shows as "¥ 20.54".
        assertEquals("¥ 20.54", text(cashier, R.id.te_user_money_num));
        cashier.findViewById(R.id.add_img_fly).performClick();
        // Tapping add_img_fly starts the app's gallery screen for a result; pickInGallery picks
        // the receipt photo there.
        pickInGallery(cashier, "receipt");
        // Recording the sale starts the payment chooser with the new order's id.
        cashier.findViewById(R.id.btn_user_go_money).performClick();
        AppRun.settle();

        Intent pay = AppRun.nextStarted();
        assertEquals(SelectThirdPayActivity.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringArrayListExtra("order_id").get(0);
        OrderBook.Order order = OrderBook.of(state()).order(orderId);
        assertEquals(buyer.member_id, order.member_id);
        assertEquals(shop.shop_id, order.shop_id);
        // A cashier order is in-store and paid by the shop.
        assertTrue(order.offline && order.shop_pays);
        assertEquals("256.80", order.goods_amount.toPlainString());
        // The receipt upload is named after the shop owner, who took it.
        assertTrue(order.image_id.startsWith("upload_" + a.member_id));

        // the shop pays the discount the cashier showed
        SelectThirdPayActivity chooser = AppRun.open(SelectThirdPayActivity.class, pay);
        // The chooser charges the shop the discount the cashier showed, "¥ 20.54", not the 256.80
        // sale.
        assertEquals("¥ 20.54", text(chooser, R.id.third_pay_money_tv));
        chooser.findViewById(R.id.pay_btn).performClick();
        AppRun.settle();
        // Paying starts a screen with a "paymentId" extra; the test stops there.
        assertNotNull(AppRun.nextStarted().getStringExtra("paymentId"));
    }

    /** WeChat, Alipay and a bank card become the shop's payout accounts; Alipay, then the card, becomes the default. */
    @Test
    public void bindPayoutAccountsAndChooseTheDefault() {
        State.Account a = member(true);
        shop(a, "pass");
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.bind_select_lay).performClick();
        SelectBindPayActivity hub = AppRun.follow(SelectBindPayActivity.class);
        // A fresh shop has no Alipay account, so the hub reads "未绑定".
        assertEquals("未绑定", text(hub, R.id.bind_type_zfb));

        hub.findViewById(R.id.bind_zfb_lay).performClick();
        BindAlipayActivity ali = AppRun.follow(BindAlipayActivity.class);
        type(ali, R.id.name_ev, "张阿明");
        type(ali, R.id.zfb_ev, "aming@example.com");
        ali.findViewById(R.id.confirm_btn).performClick();
        AppRun.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ali.isFinishing());
        // The WeChat entry reuses BindAlipayActivity with the same two fields.
        hub.findViewById(R.id.bind_wx_lay).performClick();
        BindAlipayActivity wx = AppRun.follow(BindAlipayActivity.class);
        type(wx, R.id.name_ev, "张阿明");
        type(wx, R.id.zfb_ev, "aming_wx");
        wx.findViewById(R.id.confirm_btn).performClick();
        AppRun.settle();

        hub.findViewById(R.id.bind_card_lay).performClick();
        AppRun.follow(BankCardListActivity.class).findViewById(R.id.bind_card_tv).performClick();
        BindBankCardActivity card = AppRun.follow(BindBankCardActivity.class);
        type(card, R.id.name_ev, "张阿明");
        type(card, R.id.id_card_ev, "440301199001011234");
        type(card, R.id.open_card_ev, "招商银行");
        type(card, R.id.kaihu_ev, "深圳科技园支行");
        type(card, R.id.bank_card_no_ev, "6225880112345678");
        card.findViewById(R.id.confirm_btn).performClick();
        AppRun.settle();
        assertTrue(card.isFinishing());
        // The card list is opened again from the hub so the new card is listed.
        hub.findViewById(R.id.bind_card_lay).performClick();
        BankCardListActivity cards = AppRun.follow(BankCardListActivity.class);
        // Tapping the card's R.id.bank_ray opens the card's stored details.
        tapRow((RecyclerView) cards.findViewById(R.id.card_rv), 0, R.id.bank_ray);
        BankCardShowActivity shown = AppRun.follow(BankCardShowActivity.class);
        assertEquals("深圳科技园支行", text(shown, R.id.kaihu_ev));

        // Opened again with the same intent, the hub reloads the bindings: both accounts bound and
        // one card.
        hub = AppRun.open(SelectBindPayActivity.class, hub.getIntent());
        assertEquals("已绑定", text(hub, R.id.bind_type_zfb));
        assertEquals("已绑定", text(hub, R.id.bind_type_wx));
        assertEquals("已绑定1张", text(hub, R.id.bind_type));
        hub.findViewById(R.id.select_pay_ray).performClick();
        PayTypeActivity payType = AppRun.follow(PayTypeActivity.class);
        ((CheckBox) payType.findViewById(R.id.zfb_cb)).setChecked(true);
        payType.findViewById(R.id.confirm_btn).performClick();
        AppRun.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(payType.isFinishing());

        // opened again, the screen shows the stored default, and confirming it keeps it
        payType = AppRun.open(PayTypeActivity.class, payType.getIntent());
        assertTrue(((CheckBox) payType.findViewById(R.id.zfb_cb)).isChecked());
        assertFalse(((CheckBox) payType.findViewById(R.id.wx_cb)).isChecked());
        payType.findViewById(R.id.confirm_btn).performClick();
        AppRun.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // with the bank card as the default, the withdrawal screen names it by the card's last four digits
        payType = AppRun.open(PayTypeActivity.class, payType.getIntent());
        // Ticking the card's box in bank_rv makes the card the default instead of Alipay.
        tapRow((RecyclerView) payType.findViewById(R.id.bank_rv), 0, R.id.bank_cb);
        payType.findViewById(R.id.confirm_btn).performClick();
        AppRun.settle();
        c.findViewById(R.id.settlement_lay).performClick();
        AppRun.follow(SettlementCenterActivity.class).findViewById(R.id.apply_btn).performClick();
        // The card number 6225880112345678 ends in 5678, which names the card with its bank.
        assertEquals("银行卡 (招商银行尾号5678)", text(AppRun.follow(ApplyOutActivity.class), R.id.bank_cart_tv));
    }

    /** The settlement centre's balances, the default account, the pay password, a withdrawal and its record. */
    @Test
    public void withdrawFromTheShopBalance() {
        State.Account a = member(true);
        State.Shop shop = shop(a, "pass");
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.settlement_lay).performClick();
        SettlementCenterActivity settle = AppRun.follow(SettlementCenterActivity.class);
        // The 500.00 balance from shop() is available and nothing waits yet.
        assertEquals("¥ 500.00", text(settle, R.id.remain_money_tv));
        assertEquals("¥ 0.00", text(settle, R.id.wait_remain_money_tv));
        settle.findViewById(R.id.apply_btn).performClick();
        ApplyOutActivity apply = AppRun.follow(ApplyOutActivity.class);
        // With no default payout account, the withdrawal screen shows this toast and hides the
        // account row.
        assertEquals("您还未设置默认收款账户 ", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(apply, R.id.bank_card_lay));

        // Binds from the centre while the withdrawal screen stays open; that screen is reopened
        // later to see it.
        bindAlipay(c, "aming@example.com");
        apply.findViewById(R.id.select_bind_type_tv).performClick();
        PayTypeActivity payType = AppRun.follow(PayTypeActivity.class);
        ((CheckBox) payType.findViewById(R.id.zfb_cb)).setChecked(true);
        payType.findViewById(R.id.confirm_btn).performClick();
        AppRun.settle();
        apply.findViewById(R.id.set_pwd_tv).performClick();
        SetPayPwdActivity pwd = AppRun.follow(SetPayPwdActivity.class);
        pwd.findViewById(R.id.btn_send_sms).performClick();
        AppRun.settle();
        // The SMS code is read from the server's state for this mobile and purpose, as the member
        // would read it on the phone.
        type(pwd, R.id.msg_code_ev, state().smsCode(a.mobile, "verify"));
        type(pwd, R.id.pwd_ev, "135790");
        type(pwd, R.id.confirm_pwd_ev, "135790");
        pwd.findViewById(R.id.btn_confirm).performClick();
        AppRun.settle();
        assertTrue(pwd.isFinishing());

        // Reopened so the screen reloads the default account and the new password.
        apply = AppRun.open(ApplyOutActivity.class, apply.getIntent());
        assertTrue(shown(apply, R.id.bank_card_lay));
        assertEquals("支付宝 (aming@example.com)", text(apply, R.id.bank_cart_tv));
        // "120.5" is accepted and stored with two decimals: 500.00 − 120.50 leaves "379.50".
        type(apply, R.id.price_ev, "120.5");
        type(apply, R.id.pwd_ev, "135790");
        apply.findViewById(R.id.apply_btn).performClick();
        AppRun.settle();
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        assertEquals("379.50", shop.balance);

        settle = AppRun.open(SettlementCenterActivity.class, settle.getIntent());
        assertEquals("¥ 379.50", text(settle, R.id.remain_money_tv));
        // The withdrawn 120.50 now waits for review in the second balance.
        assertEquals("¥ 120.50", text(settle, R.id.wait_remain_money_tv));
        settle.findViewById(R.id.right_txt).performClick();
        OutMoneyActivity records = AppRun.follow(OutMoneyActivity.class);
        RecyclerView rows = records.findViewById(R.id.swipeMenuRecyclerView);
        // The record list's first row is the withdrawal just made.
        tapRow(rows, 0, 0);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("120.50", ((TextView) row.findViewById(R.id.price_v)).getText().toString());
        assertEquals("等待审核", ((TextView) row.findViewById(R.id.type_tv)).getText().toString());
    }

    // ---- rules and error paths ----

    /** An application with another shop's name is refused and leaves the member without a shop; one under review blocks the button. */
    @Test
    public void shopApplicationRules() {
        // Another member's approved shop whose name the new application reuses.
        State.Shop taken = shop(account(), "pass");
        State.Account a = member(true);
        // The form is opened directly with type "persional", without the agreement and type
        // screens.
        PersioanlActivity form = AppRun.open(PersioanlActivity.class,
                new Intent(AppRun.app(), PersioanlActivity.class).putExtra("type", "persional"));
        applyForPersonalShop(form, taken.shop_name);
        assertEquals("店铺名称已被使用", ShadowToast.getTextOfLatestToast());
        // A refused application stores no shop and keeps the form open for another try.
        assertEquals(null, state().shopOf(a));
        assertFalse(form.isFinishing());

        // A refused review turns the button into an enabled "try again" button.
        shop(a, "refused");
        UserCreadShopActivity c = centre();
        assertEquals("店铺审核未通过，继续开通", text(c, R.id.btn_go_shop));
        assertTrue(c.findViewById(R.id.btn_go_shop).isEnabled());
    }

    /** A withdrawal needs a pay password, the right one, and no more than the balance; a refused one moves no money. */
    @Test
    public void withdrawalRules() {
        State.Account a = member(true);
        State.Shop shop = shop(a, "pass");
        UserCreadShopActivity c = centre();
        // Alipay becomes the default before the withdrawal screen opens, so the checks below reach
        // the password and amount rules.
        alipayDefault(c, "rules@example.com");
        c.findViewById(R.id.settlement_lay).performClick();
        AppRun.follow(SettlementCenterActivity.class).findViewById(R.id.apply_btn).performClick();
        ApplyOutActivity apply = AppRun.follow(ApplyOutActivity.class);

        // The first attempt meets no pay password at all.
        assertEquals("请先设置支付密码", withdraw(apply, "10", "135790"));
        synchronized (state()) {
            // The password is stored as its MD5 hash, as the set-password screen would leave it.
            a.pay_pwd = MD5.GetMD5Code("135790");
        }
        assertEquals("支付密码错误", withdraw(apply, "10", "000000"));
        // 500.01 is one cent over the 500.00 balance and is refused; exactly 500 passes at the
        // end.
        assertEquals("可提现余额不足", withdraw(apply, "500.01", "135790"));
        // A zero amount is refused as incorrect.
        assertEquals("提现金额不正确", withdraw(apply, "0", "135790"));
        // A failed connection and an offline device both end in the app's no-network text.
        AppRun.connectionsFail(() -> assertEquals(AppRun.app().getString(R.string.str_no_network),
                withdraw(apply, "10", "135790")));
        AppRun.offline(() -> assertEquals(AppRun.app().getString(R.string.str_no_network),
                withdraw(apply, "10", "135790")));
        // None of the refused attempts moved money: balance unchanged, nothing frozen.
        assertEquals("500.00", shop.balance);
        assertEquals("0.00", shop.balance_freeze);
        // Withdrawing the whole balance moves all 500.00 to the frozen balance and leaves 0.00.
        assertEquals("提现成功", withdraw(apply, "500", "135790"));
        assertEquals("0.00", shop.balance);
        assertEquals("500.00", shop.balance_freeze);
    }

    /** One WeChat and one Alipay account per shop, bank cards checked and each bound once, and only for an open shop. */
    @Test
    public void payoutAccountRules() {
        State.Account a = member(true);
        State.Shop shop = shop(a, "pass");
        UserCreadShopActivity c = centre();
        bindAlipay(c, "first@example.com");
        // A second Alipay binding is refused; the toast says an Alipay account is already bound.
        bindAlipay(c, "second@example.com");
        assertEquals("已绑定支付宝账号", ShadowToast.getTextOfLatestToast());

        c.findViewById(R.id.bind_select_lay).performClick();
        SelectBindPayActivity hub = AppRun.follow(SelectBindPayActivity.class);
        // Each entry pairs a card number with the toast expected after submitting it: a too-short
        // number, a first binding, then the same card again.
        String[][] cards = {{"12345", "银行卡号不正确"}, {"6225880112345678", "绑定成功"}, {"6225880112345678", "该银行卡已绑定"}};
        for (String[] card : cards) {
            hub.findViewById(R.id.bind_card_lay).performClick();
            AppRun.follow(BankCardListActivity.class).findViewById(R.id.bind_card_tv).performClick();
            BindBankCardActivity form = AppRun.follow(BindBankCardActivity.class);
            type(form, R.id.name_ev, "张阿明");
            type(form, R.id.id_card_ev, "440301199001011234");
            type(form, R.id.open_card_ev, "招商银行");
            type(form, R.id.kaihu_ev, "深圳科技园支行");
            type(form, R.id.bank_card_no_ev, card[0]);
            form.findViewById(R.id.confirm_btn).performClick();
            AppRun.settle();
            assertEquals(card[1], ShadowToast.getTextOfLatestToast());
        }

        synchronized (state()) {
            // Back under review, the shop is no longer open for payout settings.
            shop.approve_status = "wait";
        }
        hub = AppRun.open(SelectBindPayActivity.class, hub.getIntent());
        // Reopening the hub shows that the shop isn't open, and its bindings aren't loaded.
        assertEquals("店铺尚未开通", ShadowToast.getTextOfLatestToast());
        hub.findViewById(R.id.select_pay_ray).performClick();
        // With no bindings loaded, choosing a default only asks to retry later.
        assertEquals("正在获取绑定信息，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** A shop phone must be a phone number, and a shop name can't be another shop's; a refused edit changes nothing. */
    @Test
    public void shopEditRules() {
        State.Account a = member(true);
        State.Shop shop = shop(a, "pass");
        State.Shop other = shop(account(), "pass");
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.linner_shop_details).performClick();
        ShopDetailsActivity d = AppRun.follow(ShopDetailsActivity.class);

        d.findViewById(R.id.re_content_6).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_user_details)).setText("abc");
        tapInDialog("保存");
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals("0755-12345678", shop.tel);

        d.findViewById(R.id.re_content_3).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_user_details)).setText(other.shop_name);
        tapInDialog("保存");
        assertEquals("店铺名称已被使用", ShadowToast.getTextOfLatestToast());
        // The refused name leaves the two shops with different names.
        assertFalse(other.shop_name.equals(shop.shop_name));
    }

    /** The cashier finds only registered members other than the owner, and records nothing before a member is found. */
    @Test
    public void cashierRules() {
        State.Account a = member(true);
        shop(a, "pass");
        UserCreadShopActivity c = centre();
        c.findViewById(R.id.pay_shop_lay).performClick();
        ShopPayCarActivity cashier = AppRun.follow(ShopPayCarActivity.class);
        type(cashier, R.id.ed_user_money_sa, "50");
        // With no member looked up, recording the sale is refused before any request.
        cashier.findViewById(R.id.btn_user_go_money).performClick();
        assertEquals("请先查询消费会员", ShadowToast.getTextOfLatestToast());

        // A number with no registered account is refused.
        type(cashier, R.id.ed_user_mobile, "13000000000");
        cashier.findViewById(R.id.select_tv).performClick();
        AppRun.settle();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // The owner's own number is refused, and no buyer name is filled in.
        type(cashier, R.id.ed_user_mobile, a.mobile);
        cashier.findViewById(R.id.select_tv).performClick();
        AppRun.settle();
        assertEquals("不能为自己的店铺消费下单", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(cashier, R.id.te_user_name));
    }
}
