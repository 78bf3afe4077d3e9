package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * zapi/member actions that only the older member screens call: withdrawal accounts
 * (bankslist, savetxinfo, savewabaoinfo, savealipayinfo), token withdrawals (mbtxapply,
 * mbtxapplylist), the yibei offer (m2atodayinfo, m2atodayapply), an mbcoin entry (mbcoindetail),
 * ZDT (splitlist, zdtactivate, savewallet).
 */
public class OtherMemberApi extends Api {

    /** A withdrawal application (member/mbtxapply), as MbtxapplylistDataList reads it. */
    static class Withdrawal {
        String log_id;
        String member_id;
        String money;
        String acc_type;
        String bank_name;
        String account;
        String accname;
        String memo;
        String status = "wait";
        long apply_time;
    }

    /** A ZDT entry of a member (State.zdt): s_type "1" circulating, "2" frozen until ftime. */
    public static class Zdt {
        public String member_id = "";
        public String s_type = "2";
        public String memo = "";
        public String money = "0.00";
        /** Seconds: when it was credited, and when a frozen entry may be activated. */
        public long mtime;
        public long ftime;
    }

    /** Part of the member's 算力 that the daily yibei offer converts, and the fee kept of the result. */
    static final BigDecimal M2A_PART = new BigDecimal("0.15");
    static final BigDecimal M2A_FEE = new BigDecimal("0.10");
    static final String M2A_MEMO = "益呗转换";

    /** member_id → the day (yyyy-MM-dd) the member last took the yibei offer. */
    private final Map<String, String> m2aDays = new HashMap<>();
    /** member_id → the external hash address bound for ZDT (member/savewallet); it can't change. */
    private final Map<String, String> zdtWallets = new HashMap<>();

    public OtherMemberApi(State state) {
        super("member", state);
        on("bankslist", this::bankslist);
        on("savetxinfo", this::savetxinfo);
        on("savewabaoinfo", this::savewabaoinfo);
        on("savealipayinfo", this::savealipayinfo);
        on("mbtxapply", this::mbtxapply);
        on("mbtxapplylist", this::mbtxapplylist);
        on("m2atodayinfo", this::m2atodayinfo);
        on("m2atodayapply", this::m2atodayapply);
        on("mbcoindetail", this::mbcoindetail);
        on("splitlist", this::splitlist);
        on("zdtactivate", this::zdtactivate);
        on("savewallet", this::savewallet);
    }

    /** data: the bank names (List<String>, activity.entity.BankListEntity). */
    private Reply bankslist(Request request) throws Fail {
        member(request);
        JsonArray list = new JsonArray();
        for (String bank : state.banks) {
            list.add(bank);
        }
        return Reply.ok("", list);
    }

    /** bank_name, bank_sub_name, bank_card, bank_accname, mbtxpwd, vcode: the member's withdrawal card. */
    private Reply savetxinfo(Request request) throws Fail {
        State.Account a = member(request);
        String bank = need(request, "bank_name", "请输入银行名称");
        if (!state.banks.contains(bank)) {
            throw new Fail("bad_bank", "不支持该银行");
        }
        String card = need(request, "bank_card", "请输入银行卡号");
        if (!card.matches("[0-9]{10,19}")) {
            throw new Fail("bad_card", "银行卡号格式不正确");
        }
        String name = need(request, "bank_accname", "请输入持卡人姓名");
        checkSecret(request, a);
        a.bank_name = bank;
        a.bank_sub_name = request.param("bank_sub_name");
        a.bank_card = card;
        a.bank_accname = name;
        return Reply.ok("保存成功", JsonNull.INSTANCE);
    }

    /** wabao, mbtxpwd, vcode: the member's wabao code (Taiwan). */
    private Reply savewabaoinfo(Request request) throws Fail {
        State.Account a = member(request);
        String wabao = need(request, "wabao", "请输入挖宝代码");
        checkSecret(request, a);
        a.wabao = wabao;
        return Reply.ok("保存成功", JsonNull.INSTANCE);
    }

    /** alipay_name, alipay_no, mbtxpwd, vcode: the member's Alipay account. */
    private Reply savealipayinfo(Request request) throws Fail {
        State.Account a = member(request);
        String name = need(request, "alipay_name", "请输入支付宝姓名");
        String no = need(request, "alipay_no", "请输入支付宝账号");
        checkSecret(request, a);
        a.alipay_name = name;
        a.alipay_no = no;
        return Reply.ok("保存成功", JsonNull.INSTANCE);
    }

    /**
     * The SMS code (type "signup" sent to the member's mobile, as these screens ask for it) and the
     * withdrawal password: the first binding sets it, later ones must repeat it.
     */
    private void checkSecret(Request request, State.Account a) throws Fail {
        String pwd = need(request, "mbtxpwd", "请输入提现密码");
        if (pwd.length() < 6) {
            throw new Fail("bad_mbtxpwd", "提现密码至少6位");
        }
        if (!a.mbtxpwd.isEmpty() && !a.mbtxpwd.equals(pwd)) {
            throw new Fail("wrong_mbtxpwd", "提现密码错误");
        }
        if (!state.useSms(a.mobile, "signup", request.param("vcode"))) {
            throw new Fail("wrong_vcode", "验证码错误或已过期");
        }
        a.mbtxpwd = pwd;
    }

    /**
     * acc_type (alipay | bank | wabao), account, accname, bank_name, money (a multiple of 100),
     * mbtxpwd: takes the tokens (adv) off the balance and files an application that waits for approval.
     */
    private Reply mbtxapply(Request request) throws Fail {
        State.Account a = member(request);
        String type = need(request, "acc_type", "请选择提现方式");
        String account = request.param("account");
        if (account.isEmpty()) {
            throw new Fail("no_account", "请先绑定提现账户");
        }
        int money = toInt(need(request, "money", "请输入金额"));
        if (money <= 0 || money % 100 != 0) {
            throw new Fail("bad_money", "金额须为100的整数倍");
        }
        if (a.mbtxpwd.isEmpty()) {
            throw new Fail("no_mbtxpwd", "请先设置提现密码");
        }
        if (!a.mbtxpwd.equals(request.param("mbtxpwd"))) {
            throw new Fail("wrong_mbtxpwd", "提现密码错误");
        }
        if (Wallet.balance(a, Wallet.HMTT).compareTo(BigDecimal.valueOf(money)) < 0) {
            throw new Fail("not_enough", "通证余额不足");
        }
        state.wallet.move(a, Wallet.HMTT, BigDecimal.valueOf(-money), "提现", "提现 " + money + " 通证到 " + account);
        Withdrawal w = new Withdrawal();
        w.log_id = String.valueOf(state.withdrawals.size() + 1);
        w.member_id = a.member_id;
        w.money = money(money);
        w.acc_type = type;
        w.bank_name = type.equals("alipay") ? "支付宝" : type.equals("wabao") ? "挖宝" : request.param("bank_name");
        w.account = account;
        w.accname = request.param("accname");
        w.memo = request.param("memo");
        w.apply_time = System.currentTimeMillis() / 1000L;
        state.withdrawals.add(w);
        return Reply.ok("申请已提交", JsonNull.INSTANCE);
    }

    /** status, page_index, page_size → data.list: the member's applications, newest first. */
    private Reply mbtxapplylist(Request request) throws Fail {
        State.Account a = member(request);
        String status = request.param("status");
        List<Withdrawal> mine = new ArrayList<>();
        for (int i = state.withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = state.withdrawals.get(i);
            if (w.member_id.equals(a.member_id) && (status.isEmpty() || w.status.equals(status))) {
                mine.add(w);
            }
        }
        JsonArray list = new JsonArray();
        for (Withdrawal w : page(mine, request)) {
            JsonObject o = new JsonObject();
            o.addProperty("log_id", w.log_id);
            o.addProperty("apply_time", time(w.apply_time));
            o.addProperty("apply_money", w.money);
            o.addProperty("tx_acc_type", w.acc_type);
            o.addProperty("tx_bankname", w.bank_name);
            o.addProperty("tx_account", w.account);
            o.addProperty("tx_accname", w.accname);
            o.addProperty("status", w.status);
            o.addProperty("apply_memo", w.memo);
            o.addProperty("approve_memo", "");
            o.addProperty("pay_status", "0");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_count", mine.size());
        return Reply.ok("", data);
    }

    /**
     * Today's yibei offer (OpenModel): member_mbcoin, out_mbcoin (15% of it), red_index_number (the
     * latest 算力 index), in_adv (out_mbcoin × index), service_charge (10% of in_adv), deposit (the rest).
     * Fails with the reason when there is nothing to convert or it was taken today.
     */
    private Reply m2atodayinfo(Request request) throws Fail {
        State.Account a = member(request);
        BigDecimal[] offer = offer(a);
        JsonObject data = new JsonObject();
        data.addProperty("apply_day", today());
        data.addProperty("member_id", a.member_id);
        data.addProperty("mobile", a.mobile);
        data.addProperty("name", a.name);
        data.addProperty("member_mbcoin", Wallet.balance(a, Wallet.MBCOIN).toPlainString());
        data.addProperty("out_mbcoin", offer[0].toPlainString());
        data.addProperty("red_index_number", offer[1].toPlainString());
        data.addProperty("in_adv", offer[2].toPlainString());
        data.addProperty("service_charge", offer[3].toPlainString());
        data.addProperty("deposit", offer[4].toPlainString());
        return Reply.ok("", data);
    }

    /** Takes today's offer: out_mbcoin leaves the 算力 balance and the deposit joins the tokens (adv). */
    private Reply m2atodayapply(Request request) throws Fail {
        State.Account a = member(request);
        BigDecimal[] offer = offer(a);
        state.wallet.move(a, Wallet.MBCOIN, offer[0].negate(), M2A_MEMO, "开通益呗，转出 " + offer[0] + " 算力");
        state.wallet.move(a, Wallet.HMTT, offer[4], "益呗转入", "益呗转入 " + offer[4] + " 通证（手续费 " + offer[3] + "）");
        m2aDays.put(a.member_id, today());
        return Reply.ok("开通成功", JsonNull.INSTANCE);
    }

    /** The 算力 the member has converted through the yibei offer (member/mbcoininfo m2a_mbcoin). */
    static BigDecimal converted(State state, State.Account a) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Wallet.Entry e : state.wallet.list(a.member_id, Wallet.MBCOIN, "out")) {
            if (e.memo.equals(M2A_MEMO)) {
                sum = sum.add(new BigDecimal(e.money));
            }
        }
        return sum;
    }

    /** The tokens of the member's withdrawal applications still waiting for approval (member/advinfo's freez_adv). */
    static BigDecimal frozen(State state, State.Account a) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Withdrawal w : state.withdrawals) {
            if (w.member_id.equals(a.member_id) && w.status.equals("wait")) {
                sum = sum.add(new BigDecimal(w.money));
            }
        }
        return sum;
    }

    /** {out_mbcoin, index, in_adv, service_charge, deposit}, or a fail when there is no offer. */
    private BigDecimal[] offer(State.Account a) throws Fail {
        if (today().equals(m2aDays.get(a.member_id))) {
            throw new Fail("applied_today", "今日已开通益呗,请明天再来");
        }
        BigDecimal out = Wallet.balance(a, Wallet.MBCOIN).multiply(M2A_PART).setScale(2, RoundingMode.DOWN);
        if (out.signum() <= 0) {
            throw new Fail("no_mbcoin", "暂无可转换的算力");
        }
        List<State.IndexPoint> points = state.index.mbcoin;
        BigDecimal index = points.isEmpty() ? BigDecimal.ONE
                : new BigDecimal(points.get(points.size() - 1).index_value.trim());
        BigDecimal in = out.multiply(index).setScale(2, RoundingMode.HALF_UP);
        BigDecimal fee = in.multiply(M2A_FEE).setScale(2, RoundingMode.HALF_UP);
        return new BigDecimal[]{out, index, in, fee, in.subtract(fee)};
    }

    /**
     * log_id → one 算力 entry of the member (YiBei): money, memo, mtime, and the order it came from
     * (order_id as the entry's text names it, mobile of the member, shop_name of the order's shop).
     */
    private Reply mbcoindetail(Request request) throws Fail {
        State.Account a = member(request);
        Wallet.Entry e = state.wallet.entry(a.member_id, Wallet.MBCOIN, need(request, "log_id", "缺少记录ID"));
        if (e == null) {
            throw new Fail("no_entry", "记录不存在");
        }
        Matcher m = Pattern.compile("订单 *([0-9A-Za-z]+)").matcher(e.text == null ? "" : e.text);
        JsonObject data = new JsonObject();
        data.addProperty("log_id", e.log_id);
        data.addProperty("money", e.money);
        data.addProperty("memo", e.memo);
        data.addProperty("mtime", e.mtime());
        String orderId = m.find() ? m.group(1) : "";
        OrderBook.Order o = OrderBook.of(state).order(orderId);
        State.Shop shop = o == null ? null : state.shop(o.shop_id);
        data.addProperty("mobile", a.mobile);
        data.addProperty("order_id", orderId);
        data.addProperty("shop_name", shop == null ? "" : shop.shop_name);
        return Reply.ok("", data);
    }

    /**
     * s_type ("1" circulating, "2" frozen), date_type (day | month | all | seven: frozen ones that
     * may be activated within seven days), page_index, page_size → data.list {mtime, ftime, memo, money}.
     */
    private Reply splitlist(Request request) throws Fail {
        State.Account a = member(request);
        String type = request.param("s_type");
        String dateType = request.param("date_type");
        long now = System.currentTimeMillis() / 1000L;
        List<Zdt> rows = new ArrayList<>();
        for (int i = state.zdt.size() - 1; i >= 0; i--) {
            Zdt z = state.zdt.get(i);
            if (!z.member_id.equals(a.member_id) || (!type.isEmpty() && !z.s_type.equals(type))) {
                continue;
            }
            boolean keep;
            if (dateType.equals("seven")) {
                keep = z.s_type.equals("2") && z.ftime <= now + 7 * 86400L;
            } else if (dateType.equals("day")) {
                keep = z.mtime >= now - 86400L;
            } else if (dateType.equals("month")) {
                keep = z.mtime >= now - 30 * 86400L;
            } else {
                keep = true;
            }
            if (keep) {
                rows.add(z);
            }
        }
        JsonArray list = new JsonArray();
        for (Zdt z : page(rows, request)) {
            JsonObject o = new JsonObject();
            o.addProperty("mtime", time(z.mtime));
            o.addProperty("ftime", time(z.ftime));
            o.addProperty("memo", z.memo);
            o.addProperty("money", z.money);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("", data);
    }

    /** Activates (makes circulating) the member's frozen ZDT whose freeze has ended. */
    private Reply zdtactivate(Request request) throws Fail {
        State.Account a = member(request);
        long now = System.currentTimeMillis() / 1000L;
        int count = 0;
        for (Zdt z : state.zdt) {
            if (z.member_id.equals(a.member_id) && z.s_type.equals("2") && z.ftime <= now) {
                z.s_type = "1";
                z.mtime = now;
                count++;
            }
        }
        if (count == 0) {
            throw new Fail("nothing_to_activate", "暂无可激活的ZDT");
        }
        return Reply.ok("激活成功", JsonNull.INSTANCE);
    }

    /** wallet: binds the member's external hash address once. */
    private Reply savewallet(Request request) throws Fail {
        State.Account a = member(request);
        String wallet = need(request, "wallet", "请填写哈希地址");
        if (!wallet.matches("[0-9A-Za-z]{20,64}")) {
            throw new Fail("bad_wallet", "哈希地址格式不正确");
        }
        if (zdtWallets.containsKey(a.member_id)) {
            throw new Fail("wallet_bound", "哈希地址已绑定,无法修改");
        }
        zdtWallets.put(a.member_id, wallet);
        return Reply.ok("保存成功", JsonNull.INSTANCE);
    }

    // ---- helpers ----

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    /** The rows of page page_index (from 1) of page_size (10 when not sent). */
    static <T> List<T> page(List<T> rows, Request request) {
        int index = Math.max(1, toInt(request.param("page_index")));
        int size = toInt(request.param("page_size"));
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(rows.size(), (index - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000L));
    }
}
