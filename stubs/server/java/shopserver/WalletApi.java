package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * zapi/member, the wallet: balances (maginfo, mbcoininfo, advinfo), the 算力, HMTT and
 * GOLD ledgers (mbcoinlist, advlist, goldlist) and entries (advdetail, golddetail), and the moves
 * that change balances with the pay password: HMTT withdrawal to an outside address
 * (withdrawals), HMTT transfer to another member (tztransfer), GOLD⇄HMTT exchange (getrate,
 * exchange). Balances live on State.Account, ledgers in State.wallet.
 * Callers: MyWalletActivity, MyCalculateForceActivity/CalculateForceFragment, TaskCenterActivity,
 * MyHMTTActivity/HmttIncomeFragment, RedPackDetailActivity, HMTTOutActivity, TzTranslateActivity,
 * MyGoldNewActivity/GoldDetailFragment(Out), GoldTranslateActivity.
 */
public class WalletApi extends Api {

    /** The least HMTT one withdrawal takes out. */
    static final BigDecimal MIN_WITHDRAWAL = new BigDecimal("100");

    public WalletApi(State state) {
        super("member", state);
        on("maginfo", this::maginfo);
        on("mbcoininfo", this::mbcoininfo);
        on("mbcoinlist", this::mbcoinlist);
        on("advinfo", this::advinfo);
        on("advlist", this::advlist);
        on("advdetail", this::advdetail);
        on("goldlist", this::goldlist);
        on("golddetail", this::golddetail);
        on("withdrawals", this::withdrawals);
        on("tztransfer", this::tztransfer);
        on("getrate", this::getrate);
        on("exchange", this::exchange);
    }

    /** data {cur_mbcoin, cur_adv, gold} (WalletEntity). */
    private Reply maginfo(Request request) throws Fail {
        State.Account a = member(request);
        JsonObject data = new JsonObject();
        data.addProperty("cur_mbcoin", Wallet.balance(a, Wallet.MBCOIN).toPlainString());
        data.addProperty("cur_adv", Wallet.balance(a, Wallet.HMTT).toPlainString());
        data.addProperty("gold", Wallet.balance(a, Wallet.GOLD).toPlainString());
        return Reply.ok("", data);
    }

    /** data {cur_mbcoin} (Mbtxapply). */
    private Reply mbcoininfo(Request request) throws Fail {
        State.Account a = member(request);
        JsonObject data = new JsonObject();
        data.addProperty("cur_mbcoin", Wallet.balance(a, Wallet.MBCOIN).toPlainString());
        // MyYiBeiActivity also shows the 算力 that went out through the yibei offer.
        data.addProperty("m2a_mbcoin", OtherMemberApi.converted(state, a).toPlainString());
        return Reply.ok("", data);
    }

    /** data {cur_adv, freez_adv (the tokens of withdrawal applications still waiting)} (RedPackage). */
    private Reply advinfo(Request request) throws Fail {
        State.Account a = member(request);
        JsonObject data = new JsonObject();
        data.addProperty("cur_adv", Wallet.balance(a, Wallet.HMTT).toPlainString());
        data.addProperty("freez_adv", OtherMemberApi.frozen(state, a).toPlainString());
        return Reply.ok("", data);
    }

    /**
     * biz_type (the reward kind: share, consume, shop, unlimited, other; "" for all), date_type,
     * direction, page_index, page_size → data {list[{log_id, memo, money, mtime}], page_count} (Mbcoinlist).
     */
    private Reply mbcoinlist(Request request) throws Fail {
        return page(request, Wallet.MBCOIN);
    }

    /**
     * date_type, direction, page_index, page_size → data {list, page_count} (Order). The older
     * form (WaitGoodsEndActivity: user_id, type "3", no token, no paging) → the whole HMTT ledger.
     */
    private Reply advlist(Request request) throws Fail {
        if (request.has("member_id")) {
            return page(request, Wallet.HMTT);
        }
        State.Account a = state.account(request.param("user_id"));
        if (a == null || !request.param("type").equals("3")) {
            throw new Fail("bad_request", "参数错误");
        }
        List<Wallet.Entry> all = state.wallet.list(a.member_id, Wallet.HMTT, "");
        return rows(all, 1, Math.max(1, all.size()));
    }

    /** direction, page_index, page_size → data {list, page_count} (Order). */
    private Reply goldlist(Request request) throws Fail {
        return page(request, Wallet.GOLD);
    }

    /** log_id → data {text, mtime} (RedPackEntity). */
    private Reply advdetail(Request request) throws Fail {
        return detail(request, Wallet.HMTT);
    }

    private Reply golddetail(Request request) throws Fail {
        return detail(request, Wallet.GOLD);
    }

    private Reply page(Request request, String coin) throws Fail {
        State.Account a = member(request);
        String direction = request.param("direction");
        if (!direction.isEmpty() && !direction.equals("in") && !direction.equals("out")) {
            throw new Fail("bad_direction", "参数错误");
        }
        int index = Math.max(1, toInt(request.param("page_index")));
        int size = toInt(request.param("page_size"));
        if (size <= 0) {
            size = 10;
        }
        // date_type day | month (today's, this month's entries; else all); biz_type the reward kind
        String dateType = request.param("date_type");
        String since = dateType.equals("day") ? "yyyy-MM-dd" : dateType.equals("month") ? "yyyy-MM" : "";
        since = new SimpleDateFormat(since, Locale.ROOT).format(new Date());
        String biz = request.param("biz_type");
        List<Wallet.Entry> found = new ArrayList<>();
        for (Wallet.Entry e : state.wallet.list(a.member_id, coin, direction)) {
            if (e.mtime().startsWith(since) && (biz.isEmpty() || biz.equals(kind(e)))) {
                found.add(e);
            }
        }
        return rows(found, index, size);
    }

    /** The reward kind of a 算力 entry (mbcoinlist's biz_type): only goods bought give 算力 here (consume). */
    private static String kind(Wallet.Entry e) {
        return e.memo.equals("购物赠送算力") ? "consume" : "other";
    }

    /** Page index (from 1) of the entries, size a page → data {list, page_count}. */
    private static Reply rows(List<Wallet.Entry> all, int index, int size) {
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) {
            Wallet.Entry e = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("log_id", e.log_id);
            o.addProperty("memo", e.memo);
            o.addProperty("message", e.text);
            o.addProperty("money", e.money);
            o.addProperty("member_advance", e.balance);
            o.addProperty("mtime", e.mtime());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page_count", String.valueOf((all.size() + size - 1) / size));
        return Reply.ok("", data);
    }

    private Reply detail(Request request, String coin) throws Fail {
        State.Account a = member(request);
        Wallet.Entry e = state.wallet.entry(a.member_id, coin, request.param("log_id"));
        if (e == null) {
            throw new Fail("no_entry", "记录不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("log_id", e.log_id);
        data.addProperty("text", e.text);
        data.addProperty("money", e.money);
        data.addProperty("mtime", e.mtime());
        return Reply.ok("", data);
    }

    /**
     * type "hmtt", value (≥ 100), out_account (0x + 40 hex digits), pwd (the pay password's MD5):
     * takes the HMTT off the balance → data {msg}.
     */
    private Reply withdrawals(Request request) throws Fail {
        State.Account a = member(request);
        if (!request.param("type").equals("hmtt")) {
            throw new Fail("bad_type", "不支持的提币类型");
        }
        BigDecimal value = amount(request.param("value"), "请输入提出数量");
        if (value.compareTo(MIN_WITHDRAWAL) < 0) {
            throw new Fail("too_small", "提出数量不能少于100");
        }
        String to = request.param("out_account").trim();
        if (!to.matches("0x[0-9a-fA-F]{40}")) {
            throw new Fail("bad_address", "接收地址格式不正确");
        }
        if (to.equalsIgnoreCase(a.wallet)) {
            throw new Fail("own_address", "不能提币到自己的钱包地址");
        }
        payPassword(a, request.param("pwd"));
        enough(a, Wallet.HMTT, value, "HMTT余额不足");
        state.wallet.move(a, Wallet.HMTT, value.negate(), "提币",
                "提币 " + value.toPlainString() + " HMTT 至 " + to);
        JsonObject data = new JsonObject();
        data.addProperty("msg", "提币成功");
        return Reply.ok("提币成功", data);
    }

    /**
     * get_account (the other member's mobile), tongzheng (the HMTT amount),
     * pay_pwd: moves the HMTT from this member to the other.
     */
    private Reply tztransfer(Request request) throws Fail {
        State.Account a = member(request);
        String account = need(request, "get_account", "请输入对方账号").trim();
        BigDecimal value = amount(request.param("tongzheng"), "请输入转移数量");
        State.Account to = state.accountByMobile("", account);
        if (to == null) {
            throw new Fail("no_account", "对方账号不存在");
        }
        if (to == a) {
            throw new Fail("self", "不能转账给自己");
        }
        payPassword(a, request.param("pay_pwd"));
        enough(a, Wallet.HMTT, value, "HMTT余额不足");
        String amount = value.toPlainString();
        state.wallet.move(a, Wallet.HMTT, value.negate(), "转账", "转账给 " + to.mobile + "，" + amount + " HMTT");
        state.wallet.move(to, Wallet.HMTT, value, "收到转账", "收到 " + a.mobile + " 的转账，" + amount + " HMTT");
        return Reply.ok("转账成功", new JsonObject());
    }

    /** data {exchange_rate, exchange_hand_rate} (TranslateEntity). */
    private Reply getrate(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("exchange_rate", state.wallet.exchange_rate);
        data.addProperty("exchange_hand_rate", state.wallet.exchange_hand_rate);
        return Reply.ok("", data);
    }

    /**
     * type goldtohmtt (gold is the amount given) or hmtttogold (hmtt is the amount given), pwd:
     * takes the given amount and adds amount × (1 − fee) × rate HMTT, or ÷ rate GOLD; the server
     * works out the amount received itself → data {msg}.
     */
    private Reply exchange(Request request) throws Fail {
        State.Account a = member(request);
        String type = request.param("type");
        BigDecimal rate = new BigDecimal(state.wallet.exchange_rate);
        BigDecimal keep = BigDecimal.ONE.subtract(new BigDecimal(state.wallet.exchange_hand_rate));
        String from;
        String to;
        BigDecimal given;
        BigDecimal got;
        if (type.equals("goldtohmtt")) {
            from = Wallet.GOLD;
            to = Wallet.HMTT;
            given = amount(request.param("gold"), "请输入兑换数量");
            got = given.multiply(keep).multiply(rate).setScale(2, RoundingMode.HALF_UP);
        } else if (type.equals("hmtttogold")) {
            from = Wallet.HMTT;
            to = Wallet.GOLD;
            given = amount(request.param("hmtt"), "请输入兑换数量");
            got = given.multiply(keep).divide(rate, 2, RoundingMode.HALF_UP);
        } else {
            throw new Fail("missing_type", "请输入兑换数量");
        }
        if (got.signum() <= 0) {
            throw new Fail("too_small", "兑换数量太少");
        }
        payPassword(a, request.param("pwd"));
        String fromName = from.equals(Wallet.GOLD) ? "GOLD" : "HMTT";
        String toName = to.equals(Wallet.GOLD) ? "GOLD" : "HMTT";
        enough(a, from, given, fromName + "余额不足");
        String text = given.toPlainString() + " " + fromName + " 兑换 " + got.toPlainString() + " " + toName;
        state.wallet.move(a, from, given.negate(), "兑换", text);
        state.wallet.move(a, to, got, "兑换", text);
        JsonObject data = new JsonObject();
        data.addProperty("msg", "兑换成功，获得 " + got.toPlainString() + " " + toName);
        return Reply.ok("兑换成功", data);
    }

    /** A positive amount with at most two decimals, or a fail answer with the message. */
    private static BigDecimal amount(String value, String missing) throws Fail {
        if (value.trim().isEmpty()) {
            throw new Fail("missing_amount", missing);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail("bad_amount", "数量格式不正确");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw new Fail("bad_amount", "数量格式不正确");
        }
        return amount.setScale(2, RoundingMode.UNNECESSARY);
    }

    /** The member's pay password must be set and equal to the one sent (both MD5). */
    private static void payPassword(State.Account a, String sent) throws Fail {
        if (a.pay_pwd.isEmpty()) {
            throw new Fail("no_pay_pwd", "请先设置支付密码");
        }
        if (!a.pay_pwd.equals(sent)) {
            throw new Fail("wrong_pay_pwd", "支付密码错误");
        }
    }

    private static void enough(State.Account a, String coin, BigDecimal amount, String message) throws Fail {
        if (Wallet.balance(a, coin).compareTo(amount) < 0) {
            throw new Fail("not_enough", message);
        }
    }
}
