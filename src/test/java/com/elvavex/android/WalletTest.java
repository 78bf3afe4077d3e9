/*
 * Walks the wallet screens from the "me" tab of MainActivity under Robolectric and checks the
 * values shown against the shop server's State and its Wallet ledger. Each test makes a fresh
 * account in State, with or without the pay password, seeds balances with move, and signs in
 * through the login screen. It then reaches a screen by the same taps a person would make:
 * openWallet leads to openHmtt and openGold, and those lead to withdraw, transfer and exchange.
 * Taps go through click, which idles the main looper. Server calls are followed by AppRun.settle()
 * before toasts, balances or ledger lists are asserted.
 */
package com.elvavex.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavex.android.activity.CollectMoneyCodeActivity;
import com.elvavex.android.activity.GoldTranslateActivity;
import com.elvavex.android.activity.HMTTOutActivity;
import com.elvavex.android.activity.MyCalculateForceActivity;
import com.elvavex.android.activity.MyGoldNewActivity;
import com.elvavex.android.activity.MyHMTTActivity;
import com.elvavex.android.activity.MyWalletActivity;
import com.elvavex.android.activity.TzTranslateActivity;
import com.elvavex.android.activity.bind.SetPayPwdActivity;
import com.elvavex.android.activity.usercenter.RedPackDetailActivity;
import com.elvavex.android.frament.CalculateForceFragment;
import com.elvavex.android.frament.GoldDetailFragment;
import com.elvavex.android.frament.GoldDetailFragmentOut;
import com.elvavex.android.frament.HmttIncomeFragment;
import com.elvavex.android.support.AppRun;
import com.elvavex.android.utils.MD5;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import shopserver.State;
import shopserver.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet jobs: from "me" → 我的钱包, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The pay password for accounts made with payPassword true. The account stores its MD5, while
     * the forms are given it in plain text.
     */
    private static final String PAY_PWD = "246810";
    /**
     * Draws random mobile numbers for account(). A new instance is made with each test instance.
     */
    private final Random random = new Random();
    /**
     * Fetched in setUp after prepare. account and move lock on it while they change it.
     */
    private State state;

    @Before
    public void setUp() throws Exception {
        AppRun.prepare();
        AppRun.guideSeen();
        // The state is read only after prepare has run, so it is the server state these tests will
        // see.
        state = AppRun.server().state();
    }

    @Rule
    public final TestRule noApiCallInCleartext = AppRun.noApiCallInCleartext();

    // ---- the jobs ----

    @Test
    public void walletShowsTheThreeTotalsAndEachRowOpensItsPage() {
        // Balances are seeded straight into the ledger before the wallet opens. Each is shown with
        // two decimals, so 12.5 appears as 12.50.
        State.Account a = member(false);
        move(a, Wallet.MBCOIN, "12.5");
        move(a, Wallet.HMTT, "30");
        move(a, Wallet.GOLD, "8");
        MyWalletActivity wallet = openWallet();
        assertEquals("12.50", text(wallet, R.id.sl_tv));
        assertEquals("30.00", text(wallet, R.id.hmtt_tv));
        assertEquals("8.00", text(wallet, R.id.gold_tv));

        // Each row must start its own screen. assertStarted takes the intent without opening the
        // screen, and the gold row passes the shown balance as its gold extra.
        click(wallet.findViewById(R.id.sl_ray));
        assertStarted(MyCalculateForceActivity.class);
        click(wallet.findViewById(R.id.hmtt_ray));
        assertStarted(MyHMTTActivity.class);
        click(wallet.findViewById(R.id.gold_ray));
        assertEquals("8.00", assertStarted(MyGoldNewActivity.class).getStringExtra("gold"));
    }

    @Test
    public void calculateForceShowsValueAndInOutHistory() {
        State.Account a = member(false);
        // +20 then -5 leave 15.00, with one ledger entry in each direction.
        move(a, Wallet.MBCOIN, "20");
        move(a, Wallet.MBCOIN, "-5");
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.sl_ray));
        MyCalculateForceActivity force = AppRun.follow(MyCalculateForceActivity.class);
        assertEquals("15.00", text(force, R.id.force_value_tv));
        // The income and spending pages are told apart by their direction argument, and each page
        // holds one row.
        assertEquals("收入: |20.00", rows(page(force, CalculateForceFragment.class, "direction", "in")));
        assertEquals("支出: |5.00", rows(page(force, CalculateForceFragment.class, "direction", "out")));
        // the records' calls failing says so
        AppRun.connectionsFail(() -> AppRun.open(MyCalculateForceActivity.class, force.getIntent()));
        // showedToast checks every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast(AppRun.app().getString(R.string.str_no_network)));
    }

    @Test
    public void hmttShowsBalanceAddressToCopyRecordsAndAnEntrysDetail() {
        State.Account a = member(false);
        move(a, Wallet.HMTT, "50");
        move(a, Wallet.HMTT, "-10");
        MyHMTTActivity hmtt = openHmtt();
        assertEquals("40.00", text(hmtt, R.id.hmtt_value_tv));
        // The address field shows the account's wallet, and the copy icon puts that address on the
        // clipboard.
        assertEquals(a.wallet, text(hmtt, R.id.hash_value_ev));
        click(hmtt.findViewById(R.id.hash_img));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(a.wallet, clipboard());

        // HmttIncomeFragment pages are told apart by their type argument: 1 holds income and 2
        // holds spending.
        assertEquals("收入: |50.00", rows(page(hmtt, HmttIncomeFragment.class, "type", "1")));
        Fragment out = page(hmtt, HmttIncomeFragment.class, "type", "2");
        assertEquals("支出: |10.00", rows(out));
        // Tapping the first spending row opens its detail, whose content is the ledger text move
        // wrote, "test -10".
        list(out).getChildAt(0).performClick();
        RedPackDetailActivity detail = AppRun.follow(RedPackDetailActivity.class);
        assertEquals("test -10", text(detail, R.id.yibei_conetent));
        // The time must be a full date and time of the form yyyy-MM-dd HH:mm:ss.
        assertTrue(text(detail, R.id.yibei_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void hmttWithAnExpiredLoginSaysSoAndItsButtonsOpenNothing() {
        // This account is never signed in through the login screen. Instead signedIn stores its id
        // with the token "expired", and loading the screen brings up the expired-login toast.
        State.Account a = account(false);
        AppRun.signedIn(a.member_id, "expired");
        MyHMTTActivity hmtt = AppRun.open(MyHMTTActivity.class, new Intent(AppRun.app(), MyHMTTActivity.class));
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        click(hmtt.findViewById(R.id.out_tv));
        click(hmtt.findViewById(R.id.translate_tv));
        // Neither button may start anything while the login is invalid, so no started intent is
        // queued.
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void receiveShowsTheWalletAddressAsQrCodeAndATapCopiesIt() throws Exception {
        State.Account a = member(false);
        MyHMTTActivity hmtt = openHmtt();
        click(hmtt.findViewById(R.id.recharge_tv));
        CollectMoneyCodeActivity code = AppRun.follow(CollectMoneyCodeActivity.class);
        assertEquals(a.wallet, text(code, R.id.code_tv));
        // Reads the QR image back pixel by pixel and decodes it with ZXing. PURE_BARCODE tells the
        // reader the bitmap holds only the code, with nothing around it.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.code_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(a.wallet, decoded);
        // Tapping the address text also copies it.
        click(code.findViewById(R.id.code_tv));
        assertEquals(a.wallet, clipboard());
    }

    @Test
    public void withdrawHmttToAnOutsideAddress() {
        State.Account a = member(true);
        move(a, Wallet.HMTT, "150");
        HMTTOutActivity out = openWithdraw();
        // The withdraw screen fills in the member's own address and shows the balance.
        assertEquals(a.wallet, text(out, R.id.to_address_ev));
        assertEquals("150.00", text(out, R.id.hmtt_price_tv));
        // The address is 0x plus 20 repeats of "ab", 42 characters in all.
        withdraw(out, "120", "0x" + repeat("ab", 20), PAY_PWD);
        assertEquals("提币成功", ShadowToast.getTextOfLatestToast());
        assertTrue(out.isFinishing());

        MyHMTTActivity hmtt = openHmtt();
        // 150 - 120 leaves 30.00, and the withdrawal appears as one spending row.
        assertEquals("30.00", text(hmtt, R.id.hmtt_value_tv));
        assertEquals("支出: |120.00", rows(page(hmtt, HmttIncomeFragment.class, "type", "2")));
    }

    @Test
    public void transferHmttToAnotherMember() {
        State.Account a = member(true);
        // The receiver needs no pay password and is never signed in.
        State.Account b = account(false);
        move(a, Wallet.HMTT, "80");
        TzTranslateActivity tz = openTransfer();
        assertEquals("80.00", text(tz, R.id.hmtt_price_tv));
        transfer(tz, "30", b.mobile, PAY_PWD);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tz.isFinishing());
        // Balances are read from the Account objects in State, where HMTT is held in adv: 80 - 30
        // = 50.00 and 0 + 30 = 30.00.
        assertEquals("50.00", a.adv);
        assertEquals("30.00", b.adv);
        assertEquals(1, state.wallet.list(b.member_id, Wallet.HMTT, "in").size());
    }

    @Test
    public void goldShowsBalanceIncomeAndSpendingPagesAndAnEntrysDetail() {
        State.Account a = member(false);
        move(a, Wallet.GOLD, "20");
        move(a, Wallet.GOLD, "-6");
        MyGoldNewActivity gold = openGold();
        assertEquals("14.00", text(gold, R.id.gold_value_tv));
        // Gold pages are told apart by fragment class, so no argument key is passed.
        assertEquals("收入: |20.00", rows(page(gold, GoldDetailFragment.class, null, null)));
        Fragment out = page(gold, GoldDetailFragmentOut.class, null, null);
        assertEquals("支出: |6.00", rows(out));
        list(out).getChildAt(0).performClick();
        // The intent is opened by hand so its gold extra can be checked first.
        Intent intent = AppRun.nextStarted();
        assertEquals("gold", intent.getStringExtra("gold"));
        RedPackDetailActivity detail = AppRun.open(RedPackDetailActivity.class, intent);
        assertEquals("test -6", text(detail, R.id.yibei_conetent));
    }

    @Test
    public void exchangeGoldAndHmttBothWays() {
        State.Account a = member(true);
        move(a, Wallet.GOLD, "100");
        GoldTranslateActivity exchange = openExchange();
        // Typing an amount fills in the other field: 40 GOLD shows 76.00 HMTT, which is 1.9 HMTT
        // per GOLD in this direction.
        type(exchange, R.id.gold_ev, "40");
        assertEquals("76.00", text(exchange, R.id.hmtt_ev));
        type(exchange, R.id.pwd_ev, PAY_PWD);
        click(exchange.findViewById(R.id.confirm_btn));
        AppRun.settle();
        assertEquals("兑换成功，获得 76.00 HMTT", ShadowToast.getTextOfLatestToast());
        // 100 - 40 leaves 60.00 GOLD, and HMTT goes from 0 to 76.00.
        assertEquals("60.00", a.gold);
        assertEquals("76.00", a.adv);

        exchange = openExchange();
        // The swap control reverses the direction. After one second of run the source label reads
        // HMTT.
        click(exchange.findViewById(R.id.translate_lay));
        AppRun.run(1000);
        assertEquals("HMTT", text(exchange, R.id.gold_tv));
        type(exchange, R.id.gold_ev, "20");
        // In this direction 20 HMTT gives 9.50 GOLD, which is 0.475 GOLD per HMTT.
        assertEquals("9.50", text(exchange, R.id.hmtt_ev));
        type(exchange, R.id.pwd_ev, PAY_PWD);
        click(exchange.findViewById(R.id.confirm_btn));
        AppRun.settle();
        assertEquals("兑换成功，获得 9.50 GOLD", ShadowToast.getTextOfLatestToast());
        // 60 + 9.50 = 69.50 GOLD and 76 - 20 = 56.00 HMTT. The ledger then holds one GOLD out
        // entry and two HMTT entries, one from each exchange.
        assertEquals("69.50", a.gold);
        assertEquals("56.00", a.adv);
        assertEquals(1, state.wallet.list(a.member_id, Wallet.GOLD, "out").size());
        assertEquals(2, state.wallet.list(a.member_id, Wallet.HMTT, "in").size()
                + state.wallet.list(a.member_id, Wallet.HMTT, "out").size());
    }

    @Test
    public void setPayPasswordWithSmsCodeFromTheTransferScreen() {
        State.Account a = member(false);
        TzTranslateActivity tz = openTransfer();
        click(tz.findViewById(R.id.set_pwd_tv));
        SetPayPwdActivity set = AppRun.follow(SetPayPwdActivity.class);
        click(set.findViewById(R.id.btn_send_sms));
        AppRun.settle();
        // Types the code the server holds for this mobile under verify.
        type(set, R.id.msg_code_ev, state.smsCode(a.mobile, "verify"));
        type(set, R.id.pwd_ev, "135790");
        type(set, R.id.confirm_pwd_ev, "135790");
        click(set.findViewById(R.id.btn_confirm));
        AppRun.settle();
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // The account holds the pay password as its MD5, computed by the app's MD5 helper.
        assertEquals(MD5.GetMD5Code("135790"), a.pay_pwd);
    }

    // ---- rules and error paths ----

    @Test
    public void payPasswordMustBeSetAndRightAndItsSettingChecked() {
        // This account has no pay password, so the first transfer is refused with the set-it-first
        // toast.
        State.Account a = member(false);
        State.Account b = account(false);
        move(a, Wallet.HMTT, "80");
        TzTranslateActivity tz = openTransfer();
        transfer(tz, "10", b.mobile, PAY_PWD);
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());

        click(tz.findViewById(R.id.set_pwd_tv));
        SetPayPwdActivity set = AppRun.follow(SetPayPwdActivity.class);
        click(set.findViewById(R.id.btn_send_sms));
        AppRun.settle();
        String code = state.smsCode(a.mobile, "verify");
        // Picks a code that must differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        type(set, R.id.msg_code_ev, code.equals("000000") ? "111111" : "000000");
        type(set, R.id.pwd_ev, PAY_PWD);
        type(set, R.id.confirm_pwd_ev, PAY_PWD);
        click(set.findViewById(R.id.btn_confirm));
        AppRun.settle();
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // The right code with a mismatched confirmation is refused too, and the account still has
        // no pay password.
        type(set, R.id.msg_code_ev, code);
        type(set, R.id.confirm_pwd_ev, "999999");
        click(set.findViewById(R.id.btn_confirm));
        AppRun.settle();
        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        // "" is what an account holds when it has no pay password.
        assertEquals("", a.pay_pwd);
        type(set, R.id.confirm_pwd_ev, PAY_PWD);
        click(set.findViewById(R.id.btn_confirm));
        AppRun.settle();
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        // A wrong pay password leaves the balance at 80.00. The right one then moves 10, leaving
        // 70.00.
        transfer(tz, "10", b.mobile, "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("80.00", a.adv);
        transfer(tz, "10", b.mobile, PAY_PWD);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        assertEquals("70.00", a.adv);
    }

    @Test
    public void withdrawalChecksAmountAddressAndBalance() {
        State.Account a = member(true);
        move(a, Wallet.HMTT, "150");
        HMTTOutActivity out = openWithdraw();
        // A valid 42-character address. Each later call breaks one rule at a time, so each toast
        // is checked in turn: under 100, no 0x prefix, 43 characters, non-hex characters, the
        // member's own address, and more than the balance.
        String address = "0x" + repeat("0f", 20);
        withdraw(out, "99", address, PAY_PWD);
        assertEquals("提出数量不能少于100", ShadowToast.getTextOfLatestToast());
        withdraw(out, "100", "1x" + repeat("0f", 20), PAY_PWD);
        assertEquals("请输入0x开头的接收地址", ShadowToast.getTextOfLatestToast());
        withdraw(out, "100", address + "0", PAY_PWD);
        assertEquals("请输入42位的接收地址", ShadowToast.getTextOfLatestToast());
        withdraw(out, "100", "0x" + repeat("zz", 20), PAY_PWD);
        assertEquals("接收地址格式不正确", ShadowToast.getTextOfLatestToast());
        withdraw(out, "100", a.wallet, PAY_PWD);
        assertEquals("不能提币到自己的钱包地址", ShadowToast.getTextOfLatestToast());
        withdraw(out, "151", address, PAY_PWD);
        assertEquals("HMTT余额不足", ShadowToast.getTextOfLatestToast());
        // None of the refusals changed the balance, wrote a ledger entry or closed the screen.
        assertEquals("150.00", a.adv);
        assertTrue(state.wallet.list(a.member_id, Wallet.HMTT, "out").isEmpty());
        assertTrue(!out.isFinishing());
    }

    @Test
    public void transferNeedsAnotherKnownMemberAndEnoughHmtt() {
        State.Account a = member(true);
        State.Account b = account(false);
        move(a, Wallet.HMTT, "20");
        TzTranslateActivity tz = openTransfer();
        // Tries an unknown number, then the sender's own number, then more than the 20 held.
        transfer(tz, "5", "19999999999", PAY_PWD);
        assertEquals("对方账号不存在", ShadowToast.getTextOfLatestToast());
        transfer(tz, "5", a.mobile, PAY_PWD);
        assertEquals("不能转账给自己", ShadowToast.getTextOfLatestToast());
        transfer(tz, "21", b.mobile, PAY_PWD);
        assertEquals("HMTT余额不足", ShadowToast.getTextOfLatestToast());
        // A fresh account's adv is the string "0", without decimals.
        assertEquals("20.00", a.adv);
        assertEquals("0", b.adv);
    }

    @Test
    public void exchangeRefusesMoreThanTheBalanceOrAClearedAmountAndKeepsBoth() {
        State.Account a = member(true);
        move(a, Wallet.GOLD, "5");
        GoldTranslateActivity exchange = openExchange();
        // 6 is more than the 5 GOLD held.
        type(exchange, R.id.gold_ev, "6");
        type(exchange, R.id.pwd_ev, PAY_PWD);
        click(exchange.findViewById(R.id.confirm_btn));
        AppRun.settle();
        assertEquals("GOLD余额不足", ShadowToast.getTextOfLatestToast());

        // Typing an amount and then clearing it checks the empty case after a computed value was
        // shown. The pay password typed earlier stays in its field.
        type(exchange, R.id.gold_ev, "4");
        type(exchange, R.id.gold_ev, "");
        click(exchange.findViewById(R.id.confirm_btn));
        AppRun.settle();
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        assertEquals("5.00", a.gold);
        assertEquals("0", a.adv);
        assertTrue(!exchange.isFinishing());
    }

    // ---- helpers ----

    /** A fresh member (with the pay password PAY_PWD set or not), logged in through the login screen. */
    private State.Account member(boolean payPassword) {
        // Signs in with the fixed password that account() sets.
        State.Account a = account(payPassword);
        AppRun.logIn(a.mobile, "123456");
        return a;
    }

    /** A fresh account (with the pay password PAY_PWD set or not), password 123456. */
    private State.Account account(boolean payPassword) {
        State.Account a;
        // Locking on state makes the free-number check and createAccount one step, so no other
        // thread can take the number in between.
        synchronized (state) {
            String mobile;
            do {
                // 13 followed by nine random digits; for example, nextInt 42 gives 13000000042. A
                // new number is drawn while the lookup still finds an account.
                mobile = "13" + String.format("%09d", random.nextInt(1000000000));
            } while (state.accountByMobile("", mobile) != null);
            a = state.createAccount("86", mobile, "123456", null);
            if (payPassword) {
                // Stored as its MD5, the same form the set-pay-password test finds after the app
                // sets one.
                a.pay_pwd = MD5.GetMD5Code(PAY_PWD);
            }
        }
        return a;
    }

    /** Changes a balance with a ledger entry (as a deposit or a purchase would), text "test <amount>". */
    private void move(State.Account a, String coin, String amount) {
        // Locks on state in the same way as account(). Wallet.move changes the balance and writes
        // the ledger entry carrying the given text.
        synchronized (state) {
            state.wallet.move(a, coin, new BigDecimal(amount), "test", "test " + amount);
        }
    }

    /** From the app's main screen: the "me" tab → 我的钱包 (the member is logged in). */
    private MyWalletActivity openWallet() {
        // A fresh MainActivity, built and brought through its lifecycle by Robolectric's setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.radio_five));
        // Empties the queue of started intents, so the follow below finds the wallet screen first.
        while (AppRun.nextStarted() != null) {
            // drops what the tabs started on their own
        }
        // The wallet entry is looked up in what AppRun.currentTab returns for the me tab.
        click(AppRun.currentTab(main).findViewById(R.id.tv_my_wallet));
        return AppRun.follow(MyWalletActivity.class);
    }

    private MyHMTTActivity openHmtt() {
        // Each open helper walks the whole path from a new main screen, so every call builds a new
        // chain of screens.
        click(openWallet().findViewById(R.id.hmtt_ray));
        return AppRun.follow(MyHMTTActivity.class);
    }

    private MyGoldNewActivity openGold() {
        click(openWallet().findViewById(R.id.gold_ray));
        return AppRun.follow(MyGoldNewActivity.class);
    }

    private HMTTOutActivity openWithdraw() {
        click(openHmtt().findViewById(R.id.out_tv));
        return AppRun.follow(HMTTOutActivity.class);
    }

    private TzTranslateActivity openTransfer() {
        click(openHmtt().findViewById(R.id.translate_tv));
        return AppRun.follow(TzTranslateActivity.class);
    }

    private GoldTranslateActivity openExchange() {
        click(openGold().findViewById(R.id.gold_translate_tv));
        return AppRun.follow(GoldTranslateActivity.class);
    }

    /**
     * Fills in amount, address and pay password, taps withdraw and settles. A refusal leaves the
     * screen open, so the same screen can be used again.
     */
    private void withdraw(HMTTOutActivity out, String amount, String address, String pwd) {
        type(out, R.id.out_num_ev, amount);
        type(out, R.id.address_ev, address);
        type(out, R.id.pay_pwd_ev, pwd);
        click(out.findViewById(R.id.out_btn));
        AppRun.settle();
    }

    /** Fills the transfer form, confirms, and taps 确认 in the "一旦转出,无法撤回" dialog. */
    private void transfer(TzTranslateActivity tz, String amount, String account, String pwd) {
        type(tz, R.id.zy_num_ev, amount);
        type(tz, R.id.num_ev, account);
        type(tz, R.id.pay_pwd_ev, pwd);
        click(tz.findViewById(R.id.zy_confrim_btn));
        // The confirmation comes as a dialog. Its message is checked before its right button is
        // touched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("一旦转出,无法撤回", ((TextView) dialog.findViewById(R.id.choice_message)).getText().toString());
        touch(dialog.findViewById(R.id.choice_right));
        AppRun.settle();
    }

    /**
     * Takes the next started intent and checks its target class without opening that screen.
     */
    private static Intent assertStarted(Class<? extends Activity> cls) {
        Intent intent = AppRun.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger down and up on the view (ChoiceDialog's buttons act on touches, not clicks). */
    private static void touch(View v) {
        // Both events share one down time. The up follows 50 ms later at the same point (1,1),
        // which makes a tap inside the view.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A tap, then the main looper runs what the tap posted (ButterKnife takes taps again only after that). */
    private static void click(View v) {
        v.performClick();
        // Runs what the tap posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) AppRun.app().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The pager's page of that class (and argument, when key is given). */
    private static Fragment page(FragmentActivity a, Class<? extends Fragment> cls, String key, String value) {
        // Returns the first fragment the manager holds that has that class and, when key is given,
        // the value under that key. With key null the class alone decides.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && (key == null || value.equals(f.getArguments().getString(key)))) {
                return f;
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName() + " " + value);
    }

    private static RecyclerView list(Fragment page) {
        // The first RecyclerView in the page's view tree, searched depth first.
        return find(page.getView(), RecyclerView.class);
    }

    /** The rows of the page's list, each as "label|amount", one per line. */
    private static String rows(Fragment page) {
        RecyclerView list = list(page);
        StringBuilder sb = new StringBuilder();
        // Reads only children that are laid out. For example, one income row gives "收入: |20.00"
        // with no trailing newline.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(i == 0 ? "" : "\n")
                    .append(((TextView) row.findViewById(R.id.recome_type_tv)).getText())
                    .append('|')
                    .append(((TextView) row.findViewById(R.id.recome_price_tv)).getText());
        }
        return sb.toString();
    }

    /**
     * Returns the view itself if it has the class. Otherwise it returns the first match found
     * depth first among its children in order, or null if there is none.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * n copies of s; for example, repeat("ab", 20) is 40 characters, which makes 42 once 0x is
     * added.
     */
    private static String repeat(String s, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(s);
        }
        return sb.toString();
    }
}
