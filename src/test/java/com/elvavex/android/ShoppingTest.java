/*
 * Drives the shopping screens under Robolectric against a local shop server from AppRun.server(),
 * whose State the tests read and change only inside synchronized blocks on it. Most tests log in a
 * new member with freshMember, then pass from the launcher through the start ad to the home tab,
 * tap views and call await. await advances the app's clock in 100 ms steps until a condition
 * holds. Started intents are taken one at a time from AppRun.nextStarted, so started() must be
 * called in the order the app opens screens. homeTab stores the MainActivity it reaches in the
 * static main field, and tests that switch tabs read it.
 */
package com.elvavex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavex.android.activity.home.CommentListActivity;
import com.elvavex.android.activity.home.HomeActivity;
import com.elvavex.android.activity.home.HomeTypeActivity;
import com.elvavex.android.activity.home.HomeTypeSearchActivity;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.activity.home.TypeShoActivity;
import com.elvavex.android.activity.home.TypeShopActivity;
import com.elvavex.android.activity.shopcar.ShopCarActivity;
import com.elvavex.android.activity.shopcar.StoreManagementActivity;
import com.elvavex.android.activity.usercenter.MessageDetailsActivity;
import com.elvavex.android.support.AppRun;
import com.elvavex.android.view.viewpager.BadgeView;
import com.karics.library.zxing.android.CaptureActivity;
import com.sobot.chat.activity.SobotChatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home feed, notice and update prompt, categories, goods lists, goods detail, reviews, storefront, share, articles. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    /**
     * Counter behind freshMember's mobile numbers; it is static, so it keeps counting across tests
     * in the same JVM. For example, the third call formats 3 into "13700000003".
     */
    private static final AtomicInteger MEMBERS = new AtomicInteger();

    /**
     * Runs before every test, so each one starts from AppRun.prepare(); guideSeen is called only
     * after prepare has run.
     */
    @Before
    public void setUp() {
        AppRun.prepare();
        AppRun.guideSeen();
    }

    @Rule
    public final TestRule noApiCallInCleartext = AppRun.noApiCallInCleartext();

    // ---- the jobs ----

    @Test
    public void homeFeedShowsItsBlocksPagesTheGridAndRoutesTaps() {
        // home() logs in a new member before it reaches the home tab.
        HomeActivity home = home();
        RecyclerView cats = home.findViewById(R.id.home_type_rv);
        RecyclerView grid = home.findViewById(R.id.swipeMenuRecyclerView_hon_bottom);
        // Waits for the first page of the grid (10 tiles) and for the category strip (9 entries).
        await("the home grid", () -> rows(grid) == 10 && rows(cats) == 9);
        List<String> texts = AppRun.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("优币专区", "热门活动", "生鲜美食")));
        assertEquals(2, rows(home.findViewById(R.id.swipeMenuRecyclerView_hon)));

        // Loading more appends a second page; afterwards the grid holds every tagged goods in the
        // server state.
        pushUp(home);
        await("the next page", () -> rows(grid) == AppRun.server().state().taggoods.size());
        // A refresh replaces the rows instead of appending, so the count drops back to the first
        // page of 10.
        pullDown(home);
        await("the first page again", () -> rows(grid) == 10);

        // Id 0 taps the row itself. Strip entry 6 opens the brand list and entry 7 opens shop 1.
        tapRow(cats, 6, 0);
        assertEquals("is_brand_goods=true", started(HomeTypeActivity.class).getStringExtra("is_brand_goods"));
        tapRow(cats, 7, 0);
        assertEquals("1", started(StoreManagementActivity.class).getStringExtra("shop_id"));
        home.findViewById(R.id.yibei_left_img).performClick();
        // performClick returns before posted work finishes; running the clock lets the screen
        // start before started() reads the intent.
        AppRun.run(100);
        assertEquals("102", started(ProductDetailsActivity.class).getStringExtra("id"));
        home.findViewById(R.id.three_img).performClick();
        AppRun.run(100);
        assertEquals("cat_id=4", started(HomeTypeSearchActivity.class).getStringExtra("is_brand_goods"));
        // The tile reacts to its linne_bottom child, not to the row view.
        tapRow(grid, 0, R.id.linne_bottom);
        assertEquals("101", started(ProductDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void homeShowsTheNoticeAndTheUpdatePrompt() {
        home();
        // The two dialogs may show in either order, so dialogWith searches every showing dialog
        // instead of only the latest one.
        await("the update prompt and the notice", () -> dialogWith(R.id.txt_update_version) != null
                && dialogWith(R.id.web_view) != null);
        Dialog update = dialogWith(R.id.txt_update_version);
        assertTrue(((TextView) update.findViewById(R.id.txt_update_version)).getText().toString().endsWith("1.1"));
        // The update image starts a VIEW intent whose data names the app's own package.
        update.findViewById(R.id.img_update).performClick();
        Intent market = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().contains("apkName=com.elvavex.android"));
    }

    @Test
    public void categoriesPickTheRightPaneAndOpenASubcategory() {
        HomeActivity home = home();
        // main was set by home(); radio_type switches the main screen to the category tab.
        main.findViewById(R.id.radio_type).performClick();
        AppRun.run(200);
        TypeShopActivity tab = (TypeShopActivity) AppRun.currentTab(main);
        RecyclerView left = tab.findViewById(R.id.recycler_view_other);
        RecyclerView right = tab.findViewById(R.id.recycler_view_right);
        // The left pane lists 6 categories, and the right pane shows the first category's
        // contents.
        await("the categories", () -> rows(left) == 6 && AppRun.texts(right).contains("新鲜水果"));
        // Tapping the second category must swap the contents of the right pane.
        tapRow(left, 1, 0);
        await("the right pane", () -> AppRun.texts(right).contains("男装"));
        // The subcategory grid is nested inside the first row of the right pane.
        RecyclerView sub = right.getChildAt(0).findViewById(R.id.recycler_view_right_sun);
        tapRow(sub, 0, 0);
        HomeTypeSearchActivity list = AppRun.follow(HomeTypeSearchActivity.class);
        // The subcategory id travels in the extra named is_brand_goods, as a cat_id= string.
        assertEquals("cat_id=211", list.getIntent().getStringExtra("is_brand_goods"));
        await("the T-shirts", () -> "品牌纯棉休闲T恤".equals(firstName(list)));

        // Strip entry 8 opens a separate category screen, which must load the same 6 categories.
        tapRow((RecyclerView) home.findViewById(R.id.home_type_rv), 8, 0);
        TypeShoActivity pushed = AppRun.follow(TypeShoActivity.class);
        await("the pushed categories", () -> rows(pushed.findViewById(R.id.recycler_view_other)) == 6);
    }

    @Test
    public void goodsListsSortSearchAndPage() {
        HomeActivity home = home();
        RecyclerView cats = home.findViewById(R.id.home_type_rv);
        await("the home categories", () -> rows(cats) == 9);
        tapRow(cats, 6, 0);
        HomeTypeActivity brand = AppRun.follow(HomeTypeActivity.class);
        // By default the brand list shows 7 goods, sorted by sales.
        await("the brand goods by sales", () -> rows(brand.findViewById(R.id.grid_recycler)) == 7
                && "品牌快充数据线 1.5米".equals(firstName(brand)));
        // Each sort button gives descending order on its first tap and ascending order on the
        // second.
        brand.findViewById(R.id.linner_store_price).performClick();
        await("price down", () -> "品牌蓝牙降噪耳机".equals(firstName(brand)));
        brand.findViewById(R.id.linner_store_price).performClick();
        await("price up", () -> "品牌快充数据线 1.5米".equals(firstName(brand)));
        brand.findViewById(R.id.linner_store_time).performClick();
        await("算力 down", () -> "品牌蓝牙降噪耳机".equals(firstName(brand)));
        brand.findViewById(R.id.linner_store_time).performClick();
        await("算力 up", () -> "品牌快充数据线 1.5米".equals(firstName(brand)));
        // The monetory button sorts with the newest goods first.
        brand.findViewById(R.id.linner_store_monetory).performClick();
        await("newest", () -> "品牌宝宝洗护套装".equals(firstName(brand)));
        // a pull to refresh, and the end of the list reached before its page has come: page 1 is shown once
        synchronized (AppRun.server().state()) {
            // The server cannot answer while the lock is held, so the refresh and the load-more
            // both fire while page 1 is still pending. After release the list must hold 7 rows,
            // not 14.
            brand.onRefresh();
            drag(brand.findViewById(R.id.grid_recycler), -3000);
        }
        AppRun.settle();
        assertEquals(7, rows(brand.findViewById(R.id.grid_recycler)));

        // Tapping the search field opens the search screen, which lists all goods.
        home.findViewById(R.id.ed_user_search).performClick();
        HomeTypeSearchActivity search = AppRun.follow(HomeTypeSearchActivity.class);
        RecyclerView all = search.findViewById(R.id.grid_recycler);
        await("all goods", () -> rows(all) == 10);
        // A 3000 px upward drag reaches the end of the list and loads the next page, until every
        // goods in the state shows.
        drag(all, -3000);
        int total = AppRun.server().state().goods.size();
        await("the next page", () -> rows(all) == total);
        ((EditText) search.findViewById(R.id.ed_user_search_shop)).setText("坚果");
        search.findViewById(R.id.btn_search).performClick();
        // The search runs only when btn_search is tapped, and it leaves a single matching tile.
        await("the search", () -> rows(all) == 1 && "每日坚果 30袋".equals(firstName(search)));
        // a search the server refuses leaves no old tiles
        ((EditText) search.findViewById(R.id.ed_user_search_shop)).setText("B&O");
        search.findViewById(R.id.btn_search).performClick();
        // The refusal is detected by the start of the toast text; String.valueOf guards against a
        // null toast.
        await("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("筛选条件无效"));
        AppRun.run(100);
        // This counts laid-out child views, not adapter items: after a refused search no tile may
        // remain on screen.
        assertEquals(0, all.getChildCount());
    }

    @Test
    public void goodsDetailFavouritesSpecsCartBuyShopAndCall() {
        // The member id is kept so that the favourites can be read from the server's account
        // afterwards.
        String member = freshMember();
        ProductDetailsActivity detail = detail("103");
        await("the detail", () -> AppRun.texts(detail).containsAll(Arrays.asList("纯棉休闲T恤", "¥:59.00", "品牌旗舰店")));
        // A new member's cart is empty, so no badge shows.
        assertEquals(null, badge(detail));

        // The heart toggles the favourite; each state is checked in the server's account, not on
        // screen.
        detail.findViewById(R.id.linner_hert).performClick();
        await("the favourite", () -> account(member).fav_goods.contains("103"));
        detail.findViewById(R.id.linner_hert).performClick();
        await("the favourite gone", () -> !account(member).fav_goods.contains("103"));

        detail.findViewById(R.id.btn_shop_car).performClick();
        // popup() returns the content of the latest PopupWindow, the spec picker opened by the
        // cart button.
        View popup = popup();
        ((ViewGroup) popup.findViewById(R.id.id_flowlayout)).getChildAt(2).performClick();
        // Spec index 2 has a stock of 2 and its own price, shown here with one decimal place,
        // while the detail page shows two.
        assertEquals("库存2", ((TextView) popup.findViewById(R.id.search_hot_more_goods_kucun)).getText().toString());
        assertEquals("¥:65.0", ((TextView) popup.findViewById(R.id.shop_price_txt)).getText().toString());
        // The quantity starts at 1. The first add reaches 2, which equals the stock, so the second
        // add is refused with a toast and the count stays at 2.
        popup.findViewById(R.id.iv_goods_fits_add).performClick();
        popup.findViewById(R.id.iv_goods_fits_add).performClick();
        assertEquals("数量超出范围", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) popup.findViewById(R.id.tv_goods_fits_num)).getText().toString());
        popup.findViewById(R.id.btn_shop_car).performClick();
        // The badge on the detail page shows the quantity now in the server cart.
        await("the badge", () -> "2".equals(badge(detail)));

        detail.findViewById(R.id.btn_buy).performClick();
        View buy = popup();
        ((ViewGroup) buy.findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
        buy.findViewById(R.id.btn_buy).performClick();
        // Buying may start more than one screen, so sawStarted drains them all and only looks for
        // the cart screen.
        await("the cart screen", () -> sawStarted(ShopCarActivity.class));

        detail.findViewById(R.id.contact_lay).performClick();
        // The call choice reacts to raw touches rather than to a click, so a DOWN and then an UP
        // are sent to it.
        View call = ShadowDialog.getLatestDialog().findViewById(R.id.choice_right);
        touch(call, MotionEvent.ACTION_DOWN);
        touch(call, MotionEvent.ACTION_UP);
        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The call goes straight to the shop's number as a tel: URI.
        assertEquals("tel:020-66668888", dial.getDataString());

        detail.findViewById(R.id.store_lay).performClick();
        // Goods 103 belongs to shop 2, which the store link opens.
        assertEquals("2", started(StoreManagementActivity.class).getStringExtra("shop_id"));
    }

    /**
     * Robolectric draws no page, so a WebView's hit test cannot find the picture under a finger: the test sets the
     * hit-test result a real WebView would give for the description's picture. The X5 WebView (system core here) puts
     * the app's listener on its inner android WebView, whose performLongClick goes to Chromium (a no-op stub under
     * Robolectric), so the test calls that registered listener as Chromium would.
     */
    @Test
    public void aLongPressSavesThePictureOfTheDescription() throws IOException {
        freshMember();
        ProductDetailsActivity detail = detail("101");
        // getView returns the inner android WebView whose shadow records what was loaded and which
        // listener was set.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) detail.findViewById(R.id.recharge_rul_web_view)).getView();
        await("the description", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // Takes the first img src from the HTML that the page loaded with a base URL.
        Matcher img = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(img.find());
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, img.group(1)));
        // The listener must report the long press as handled.
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("保存图片到本地", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the saved picture", () -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()));
        // The app announces the saved file with a media-scanner broadcast; the path in its data
        // URI locates that file.
        Intent scan = shadowOf(AppRun.app()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        File saved = new File(Uri.parse(scan.getDataString()).getPath());
        assertEquals("DDHD", saved.getParentFile().getName());
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // Fetches the same picture from the server, so the saved file can be compared byte for
        // byte with what was served.
        try (InputStream in = new URL(img.group(1)).openStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                served.write(buf, 0, n);
            }
        }
        assertArrayEquals(served.toByteArray(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void reviewsShowCountsAndFilterByRating() {
        freshMember();
        ProductDetailsActivity detail = detail("101");
        // Goods 101 has 3 reviews, 2 good and 1 bad; the detail page shows the count of good ones.
        await("the review summary", () -> AppRun.texts(detail).contains("好评( 2 )"));
        detail.findViewById(R.id.comment_ray).performClick();
        CommentListActivity reviews = AppRun.follow(CommentListActivity.class);
        RecyclerView list = reviews.findViewById(R.id.comment_rv);
        await("the reviews", () -> rows(list) == 3);
        assertEquals("好评( 2 )", ((TextView) reviews.findViewById(R.id.good_tv)).getText().toString());
        assertEquals("差评( 1 )", ((TextView) reviews.findViewById(R.id.bad_tv)).getText().toString());
        // Tapping the bad-review filter leaves only the one bad review.
        reviews.findViewById(R.id.bad_tv).performClick();
        await("the bad reviews", () -> rows(list) == 1 && AppRun.texts(list).contains("有几颗压坏了"));
    }

    @Test
    public void storefrontShowsTheShopSortsSearchesAndIsFavourited() {
        String member = freshMember();
        // homeTab is used instead of home(), which would log in another member and lose the one
        // whose favourites are checked.
        RecyclerView cats = homeTab().findViewById(R.id.home_type_rv);
        await("the home categories", () -> rows(cats) == 9);
        tapRow(cats, 7, 0);
        StoreManagementActivity shop = AppRun.follow(StoreManagementActivity.class);
        RecyclerView goods = shop.findViewById(R.id.swipeRecyclerView);
        // The shop header shows its name, its type and its goods count, which matches the 7 rows.
        await("the shop", () -> rows(goods) == 7
                && AppRun.texts(shop).containsAll(Arrays.asList("优选生活馆", "普通店", "7件")));
        shop.findViewById(R.id.linner_store_price).performClick();
        // The emptiness check keeps get(0) from throwing while the list reloads.
        await("price down", () -> !AppRun.texts(goods).isEmpty() && AppRun.texts(goods).get(0).equals("智利车厘子 2斤装"));
        ((EditText) shop.findViewById(R.id.dp_search)).setText("坚果");
        await("the search", () -> rows(goods) == 1);

        // The heart toggles the shop in the member's fav_shops, read on the server.
        shop.findViewById(R.id.dp_sc).performClick();
        await("the favourite", () -> account(member).fav_shops.contains("1"));
        shop.findViewById(R.id.dp_sc).performClick();
        await("the favourite gone", () -> !account(member).fav_shops.contains("1"));
    }

    @Test
    public void shareGoodsCustomerServiceAndScan() {
        String member = freshMember();
        ProductDetailsActivity detail = detail("101");
        detail.findViewById(R.id.share_img).performClick();
        await("the share board", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Item 0 of the share board leads to a system chooser.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppRun.run(200);
        Intent chooser = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with a file name made from the goods id and the member id,
        // share_goods_101_<member>.png.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("share_goods_101_" + member + ".png"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("分享成功啦"));

        detail.findViewById(R.id.contact_customer_lay).performClick();
        // The customer service link opens the chat screen, checked by class only.
        started(SobotChatActivity.class);

        // main still holds the screen that detail() reached through homeTab, and its current tab
        // is the home page.
        HomeActivity home = (HomeActivity) AppRun.currentTab(main);
        home.findViewById(R.id.btn_saouisao).performClick();
        AppRun.run(200);
        started(CaptureActivity.class);
    }

    @Test
    public void startAdOpensItsArticle() {
        freshMember();
        Activity splash = AppRun.launch();
        await("the start ad", () -> adCounting(splash));
        // Tapping the ad picture, unlike add_lay, opens the ad's article.
        splash.findViewById(R.id.qidong_img).performClick();
        MessageDetailsActivity article = AppRun.follow(MessageDetailsActivity.class);
        await("the article", () -> AppRun.texts(article).contains("新用户注册有礼"));
    }

    // ---- the rules and error paths they rest on ----

    @Test
    public void loadMoreStillWorksAfterComingBackToTheHomeTab() {
        HomeActivity home = home();
        RecyclerView grid = home.findViewById(R.id.swipeMenuRecyclerView_hon_bottom);
        await("the home grid", () -> rows(grid) == 10);
        // Moves to the category tab and back to home; the load-more gesture must still work
        // afterwards.
        main.findViewById(R.id.radio_type).performClick();
        AppRun.run(500);
        main.findViewById(R.id.radio_safety).performClick();
        AppRun.run(500);
        pushUp(home);
        await("the next page", () -> rows(grid) == AppRun.server().state().taggoods.size());
    }

    @Test
    public void aCategoryListsTheGoodsOfItsSubcategories() {
        HomeActivity home = home();
        RecyclerView cats = home.findViewById(R.id.home_type_rv);
        await("the home categories", () -> rows(cats) == 9);
        // Strip entry 0 is a parent category, so its list gathers the goods of all its
        // subcategories: 4 here.
        tapRow(cats, 0, 0);
        HomeTypeActivity food = AppRun.follow(HomeTypeActivity.class);
        RecyclerView grid = food.findViewById(R.id.grid_recycler);
        await("the food goods", () -> rows(grid) == 4);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Only the rows on screen have holders, so each row is scrolled in before its name is
            // read; containsAll leaves the order open.
            grid.scrollToPosition(i);
            AppRun.run(100);
            names.add(AppRun.texts(grid.findViewHolderForAdapterPosition(i).itemView).get(0));
        }
        assertTrue(names.toString(), names.containsAll(Arrays.asList("智利车厘子 2斤装", "每日坚果 30袋", "赣南脐橙 5斤", "原味腰果 500g")));
    }

    @Test
    public void theCartTakesNoMoreThanTheStockAndGoodsWithSpecsNeedOne() {
        freshMember();
        ProductDetailsActivity detail = detail("103");
        await("the detail", () -> AppRun.texts(detail).contains("纯棉休闲T恤"));
        detail.findViewById(R.id.btn_shop_car).performClick();
        View popup = popup();
        // Goods with specs refuse to go into the cart until a spec is chosen.
        popup.findViewById(R.id.btn_shop_car).performClick();
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) popup.findViewById(R.id.id_flowlayout)).getChildAt(2).performClick();
        // One add on spec 2 reaches its stock of 2.
        popup.findViewById(R.id.iv_goods_fits_add).performClick();
        popup.findViewById(R.id.btn_shop_car).performClick();
        await("the badge", () -> "2".equals(badge(detail)));

        detail.findViewById(R.id.btn_shop_car).performClick();
        View again = popup();
        ((ViewGroup) again.findViewById(R.id.id_flowlayout)).getChildAt(2).performClick();
        // The cart already holds 2 of a stock of 2, so even one more is refused and the badge
        // stays at 2.
        again.findViewById(R.id.btn_shop_car).performClick();
        await("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", badge(detail));
    }

    @Test
    public void aSpecWhoseNameHoldsAnXIsChosenByItsWholeName() {
        freshMember();
        // The second sku's name is changed under the state's lock, and finally sets it back even
        // when an assertion fails.
        State.Sku sku = AppRun.server().state().goods("103").skus.get(1);
        synchronized (AppRun.server().state()) {
            sku.spec_name = "2x125g 袋装";
        }
        try {
            ProductDetailsActivity detail = detail("103");
            await("the detail", () -> AppRun.texts(detail).contains("纯棉休闲T恤"));
            detail.findViewById(R.id.btn_shop_car).performClick();
            View popup = popup();
            ((ViewGroup) popup.findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
            assertEquals("库存100", ((TextView) popup.findViewById(R.id.search_hot_more_goods_kucun)).getText().toString());
            popup.findViewById(R.id.btn_shop_car).performClick();
            await("the badge", () -> "1".equals(badge(detail)));
        } finally {
            synchronized (AppRun.server().state()) {
                sku.spec_name = "白色 L";
            }
        }
    }

    @Test
    public void detailTapsBeforeItLoadsOrForAGoodsNoLongerSoldDoNothing() {
        freshMember();
        State state = AppRun.server().state();
        ProductDetailsActivity early;
        synchronized (state) {
            // The server answers nothing while the test holds its state: the detail has not loaded.
            early = Robolectric.buildActivity(ProductDetailsActivity.class,
                    new Intent(AppRun.app(), ProductDetailsActivity.class).putExtra("id", "101")).setup().get();
            tapBuyAndShopButtons(early);
        }
        Intent gone = new Intent(AppRun.app(), ProductDetailsActivity.class).putExtra("id", "999");
        // Id 999 is a goods that the server no longer sells.
        tapBuyAndShopButtons(AppRun.open(ProductDetailsActivity.class, gone));
        // The early screen must still be alive after the lock is released and its answer has come.
        assertFalse(early.isFinishing());
    }

    /**
     * Taps each of the four buttons, then checks that none of them opened a popup, started a
     * screen or closed the page.
     */
    private static void tapBuyAndShopButtons(ProductDetailsActivity detail) {
        for (int button : new int[] {R.id.btn_shop_car, R.id.btn_buy, R.id.select_shop_attribute, R.id.store_lay}) {
            detail.findViewById(button).performClick();
        }
        // getLatestPopupWindow is app-wide, so it stays null only if no popup at all has shown
        // during the test.
        assertEquals(null, shadowOf(AppRun.app()).getLatestPopupWindow());
        assertEquals(null, AppRun.nextStarted());
        assertFalse(detail.isFinishing());
    }

    // ---- helpers ----

    /** The MainActivity that homeTab() reached. */
    private static MainActivity main;

    /** A new member, registered in the server's state and logged in through the login screen; returns its id. */
    private static String freshMember() {
        State state = AppRun.server().state();
        // The country code is passed separately; each call uses the next number from MEMBERS, so
        // no two members share a mobile.
        String mobile = String.format("1370000%04d", MEMBERS.incrementAndGet());
        String id;
        synchronized (state) {
            // The account is created directly in the server state under its lock; only the login
            // goes through the app's screens.
            id = state.createAccount("86", mobile, "123456", null).member_id;
        }
        AppRun.logIn(mobile, "123456");
        return id;
    }

    /**
     * Reads the account under the state's lock, so the server cannot change it halfway through the
     * read.
     */
    private static State.Account account(String memberId) {
        State state = AppRun.server().state();
        synchronized (state) {
            return state.account(memberId);
        }
    }

    /** From the launcher (the start ad skipped) to the home tab, as a fresh member. */
    private static HomeActivity home() {
        // Each call registers a new member, so home() also logs out whoever was logged in before.
        freshMember();
        return homeTab();
    }

    /** From the launcher (the start ad skipped) to the home tab of the member logged in now. */
    private static HomeActivity homeTab() {
        Activity splash = AppRun.launch();
        // The skip button works only once the countdown text shows.
        await("the start ad", () -> adCounting(splash));
        splash.findViewById(R.id.add_lay).performClick();
        AppRun.run(200);
        // Stores the main screen for tests that switch tabs later.
        main = AppRun.follow(MainActivity.class);
        return (HomeActivity) AppRun.currentTab(main);
    }

    /** A goods detail opened from a tile of the home grid (the tagged goods, in the seed's order). */
    private static ProductDetailsActivity detail(String goodsId) {
        HomeActivity home = homeTab();
        RecyclerView grid = home.findViewById(R.id.swipeMenuRecyclerView_hon_bottom);
        // The home grid lists the tagged goods in state order, so the index in that list is the
        // tile position. For an id not in the list, indexOf gives -1: the wait passes at once and
        // tapRow fails with "no row -1".
        int at = AppRun.server().state().taggoods.indexOf(goodsId);
        await("the home grid", () -> rows(grid) > at);
        tapRow(grid, at, R.id.linne_bottom);
        return AppRun.follow(ProductDetailsActivity.class);
    }

    /** Runs the app until the condition holds (up to 8 s of its clock), then lets it draw once more. */
    private static void await(String what, BooleanSupplier done) {
        // Checks once before running the clock, so a condition that already holds costs no time;
        // 80 steps of 100 ms make up the 8 s limit.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 80 && !ok; i++) {
            AppRun.run(100);
            ok = done.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, ok);
        AppRun.run(100);
    }

    private static int rows(View list) {
        // Counts adapter items, not laid-out views; a list with no adapter counts 0. The cast
        // throws for any view that is not a RecyclerView.
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps a row of a list (or the view with that id inside it). */
    private static void tapRow(RecyclerView list, int position, int id) {
        // The row is scrolled in first so that a holder exists for it; an id of 0 stands for the
        // row itself.
        list.scrollToPosition(position);
        AppRun.run(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        View target = id == 0 ? holder.itemView : holder.itemView.findViewById(id);
        target.performClick();
        AppRun.run(100);
    }

    /** The intent the app started last, checked to name the class. */
    private static Intent started(Class<?> cls) {
        // Takes exactly one intent, so it fails if a different screen started first.
        Intent intent = AppRun.nextStarted();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** True when one of the intents started since the last look names the class (all are used up). */
    private static boolean sawStarted(Class<?> cls) {
        // Drains every pending intent; an intent with no component never counts as a match.
        boolean seen = false;
        for (Intent i = AppRun.nextStarted(); i != null; i = AppRun.nextStarted()) {
            seen |= i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName());
        }
        return seen;
    }

    /** The start ad shows and counts down (its link and skip button work from then on). */
    private static boolean adCounting(Activity splash) {
        // The countdown text stays empty until the ad is shown.
        return ((TextView) splash.findViewById(R.id.logo_time)).getText().length() > 0;
    }

    /** Pulls the home page down from its top, as a finger would, to refresh it. */
    private static void pullDown(HomeActivity home) {
        ScrollView scroll = home.findViewById(R.id.swipe_target_sv);
        // The page must be at its top for a downward drag to start a refresh instead of a scroll.
        scroll.scrollTo(0, 0);
        drag(home.findViewById(R.id.rotate_header_list_view_frame), 1500);
    }

    /** Pushes the home page up from its bottom, as a finger would, to load more. */
    private static void pushUp(HomeActivity home) {
        ScrollView scroll = home.findViewById(R.id.swipe_target_sv);
        // Scrolls to the child's full height; ScrollView clamps this to its bottom, where an
        // upward drag loads more.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag(home.findViewById(R.id.rotate_header_list_view_frame), -1500);
    }

    private static void drag(View view, int dy) {
        // Sends a DOWN at the centre, then 10 MOVEs 10 ms apart, then an UP at 120 ms. For dy =
        // -1500, each move steps 150 px up and the UP lands 1500 px above the start; the 1000 ms
        // run lets the fling and the request finish.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppRun.run(1000);
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // A single touch at (5,5), inside the view's bounds, with the same time for down and
        // event.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
        AppRun.run(50);
    }

    /** The name on the first tile of a goods grid, or null before it shows. */
    private static String firstName(Activity list) {
        RecyclerView grid = list.findViewById(R.id.grid_recycler);
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        // Returns null until the first holder is laid out and holds some text.
        return first == null || AppRun.texts(first.itemView).isEmpty() ? null : AppRun.texts(first.itemView).get(0);
    }

    /** The cart badge's number on the detail page, or null when none shows. */
    private static String badge(ProductDetailsActivity detail) {
        // The badge is a sibling of te_user_number inside the same parent; the first visible
        // BadgeView gives the count.
        ViewGroup box = (ViewGroup) detail.findViewById(R.id.te_user_number).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            View v = box.getChildAt(i);
            if (v instanceof BadgeView && v.getVisibility() == View.VISIBLE) {
                return ((BadgeView) v).getText().toString();
            }
        }
        return null;
    }

    private static View popup() {
        // The latest popup window of the whole app; the assertion fails when none has shown yet.
        PopupWindow window = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    /** The showing dialog that holds a view with the id, or null. */
    private static Dialog dialogWith(int id) {
        // getShownDialogs can include dialogs that were dismissed, so isShowing is checked as
        // well.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
