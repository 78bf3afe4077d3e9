package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * zapi/user (also reached as "User"): the older API that the older member screens still call. Its
 * requests name the member by user_id alone (no token, no sign) and the screens test `code`.
 * Earnings are the member's 算力 (mbcoin) ledger; a withdrawal (user/withdraw) takes the whole
 * 算力 balance to the chosen bound account and waits for payment.
 */
public class OldUserApi extends Api {

    /** member_id → 算力 withdrawn and waiting for payment. */
    private final Map<String, BigDecimal> waiting = new HashMap<>();
    /** member_id → the WeChat account saved by user/add_account. */
    private final Map<String, String> weixin = new HashMap<>();

    public OldUserApi(State state) {
        super("user", state);
        on("get_income_log", this::getIncomeLog);
        on("withdraw", this::withdraw);
        on("get_child_list", this::getChildList);
        on("get_account_log", this::getAccountLog);
        on("get_income_log_xx", this::getIncomeLogXx);
        on("edit_userinfo", this::editUserinfo);
        on("add_account", this::addAccount);
        on("set_spokesman", this::setSpokesman);
    }

    /** The member of user_id (the old API has no token). */
    private State.Account user(Request request, String name) throws Fail {
        State.Account a = state.account(request.param(name));
        if (a == null) {
            throw new Fail("no_user", "用户不存在");
        }
        return a;
    }

    /**
     * user_id, p (page from 1; 0 is the first too) → data {total_award, first_num, second_num,
     * third_num, have_money, yet_money, wait_money, list[{desc, change_time, points}]} (EarrinShouyi).
     */
    private Reply getIncomeLog(Request request) throws Fail {
        State.Account a = user(request, "user_id");
        List<Wallet.Entry> income = state.wallet.list(a.member_id, Wallet.MBCOIN, "in");
        BigDecimal total = BigDecimal.ZERO;
        for (Wallet.Entry e : income) {
            total = total.add(new BigDecimal(e.money));
        }
        BigDecimal spent = BigDecimal.ZERO;
        for (Wallet.Entry e : state.wallet.list(a.member_id, Wallet.MBCOIN, "out")) {
            if (e.memo.equals("提现")) {
                spent = spent.add(new BigDecimal(e.money));
            }
        }
        BigDecimal wait = waiting.getOrDefault(a.member_id, BigDecimal.ZERO);
        JsonObject data = new JsonObject();
        data.addProperty("total_award", total.setScale(2).toPlainString());
        data.addProperty("first_num", String.valueOf(children(a.member_id, 1).size()));
        data.addProperty("second_num", String.valueOf(children(a.member_id, 2).size()));
        data.addProperty("third_num", String.valueOf(children(a.member_id, 3).size()));
        data.addProperty("have_money", Wallet.balance(a, Wallet.MBCOIN).toPlainString());
        data.addProperty("yet_money", spent.subtract(wait).setScale(2).toPlainString());
        data.addProperty("wait_money", wait.setScale(2).toPlainString());
        data.add("list", rows(income, request));
        return Reply.ok("", data);
    }

    /**
     * user_id, w_type (1 bank card, 2 Alipay, 3 WeChat): the whole 算力 balance goes to that bound
     * account and waits for payment.
     */
    private Reply withdraw(Request request) throws Fail {
        State.Account a = user(request, "user_id");
        String type = request.param("w_type");
        String account = type.equals("1") ? a.bank_card : type.equals("2") ? a.alipay_no
                : type.equals("3") ? weixin.getOrDefault(a.member_id, "") : null;
        if (account == null) {
            throw new Fail("bad_type", "请选择提现方式");
        }
        if (account.isEmpty()) {
            throw new Fail("no_account", "请先绑定提现账户");
        }
        BigDecimal money = Wallet.balance(a, Wallet.MBCOIN);
        if (money.signum() <= 0) {
            throw new Fail("no_money", "暂无可提现金额");
        }
        state.wallet.move(a, Wallet.MBCOIN, money.negate(), "提现", "提现 " + money + " 到 " + account);
        waiting.put(a.member_id, waiting.getOrDefault(a.member_id, BigDecimal.ZERO).add(money));
        return Reply.ok("提现申请已提交", JsonNull.INSTANCE);
    }

    /**
     * type (1, 2, 3: the generation below the member), user_id → data.child_list[{user_id, name,
     * mobile, head_pic, reg_time, re_code, first_count, is_expire}] (ChildList).
     */
    private Reply getChildList(Request request) throws Fail {
        State.Account a = user(request, "user_id");
        int level = toInt(request.param("type"));
        if (level < 1 || level > 3) {
            throw new Fail("bad_type", "参数错误");
        }
        JsonArray list = new JsonArray();
        for (State.Account c : children(a.member_id, level)) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", c.member_id);
            o.addProperty("name", c.nickname.isEmpty() ? c.name : c.nickname);
            o.addProperty("mobile", c.mobile);
            o.addProperty("head_pic", State.imageUrl(c.avatar));
            o.addProperty("reg_time", OtherMemberApi.time(c.regtime));
            o.addProperty("re_code", c.mobile);
            o.addProperty("first_count", String.valueOf(children(c.member_id, 1).size()));
            o.addProperty("is_expire", "0");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("child_list", list);
        return Reply.ok("", data);
    }

    /** The members `level` generations below the member (1: those the member referred). */
    private List<State.Account> children(String memberId, int level) {
        List<State.Account> found = new ArrayList<>();
        for (State.Account c : state.accounts) {
            if (c.p_member_id.equals(memberId)) {
                if (level == 1) {
                    found.add(c);
                } else {
                    found.addAll(children(c.member_id, level - 1));
                }
            }
        }
        return found;
    }

    /** user_id, p, type: 1 the 算力 ledger (梦想值), 2 spending of every balance (消费) → data.list. */
    private Reply getAccountLog(Request request) throws Fail {
        State.Account a = user(request, "user_id");
        List<Wallet.Entry> entries = request.param("type").equals("2")
                ? spending(a) : state.wallet.list(a.member_id, Wallet.MBCOIN, "");
        JsonObject data = new JsonObject();
        data.add("list", rows(entries, request));
        return Reply.ok("", data);
    }

    /** user_id, p, type: 1 token income (收益), 2 transfers received from others (团队) → data.list. */
    private Reply getIncomeLogXx(Request request) throws Fail {
        State.Account a = user(request, "user_id");
        List<Wallet.Entry> entries = new ArrayList<>();
        for (Wallet.Entry e : state.wallet.list(a.member_id, Wallet.HMTT, "in")) {
            if (request.param("type").equals("2") == e.memo.equals("收到转账")) {
                entries.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", rows(entries, request));
        return Reply.ok("", data);
    }

    private List<Wallet.Entry> spending(State.Account a) {
        List<Wallet.Entry> out = new ArrayList<>();
        out.addAll(state.wallet.list(a.member_id, Wallet.MBCOIN, "out"));
        out.addAll(state.wallet.list(a.member_id, Wallet.HMTT, "out"));
        out.addAll(state.wallet.list(a.member_id, Wallet.GOLD, "out"));
        out.sort((x, y) -> Long.compare(y.time, x.time));
        return out;
    }

    /** Page p (10 rows; 0 and 1 are the first) as {desc, change_time, points}. */
    private static JsonArray rows(List<Wallet.Entry> entries, Request request) {
        int p = Math.max(1, toInt(request.param("p")));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * 10; i < entries.size() && i < p * 10; i++) {
            Wallet.Entry e = entries.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("desc", e.text == null || e.text.isEmpty() ? e.memo : e.text);
            o.addProperty("change_time", e.mtime());
            o.addProperty("points", (e.direction.equals("out") ? "-" : "+") + e.money);
            list.add(o);
        }
        return list;
    }

    /** user_id, name, sex (1/2), address, zipcode (province, city, district ids are not kept). */
    private Reply editUserinfo(Request request) throws Fail {
        State.Account a = user(request, "user_id");
        String name = need(request, "name", "请输入姓名");
        String sex = request.param("sex");
        if (!sex.isEmpty() && !sex.equals("1") && !sex.equals("2")) {
            throw new Fail("bad_sex", "性别参数错误");
        }
        a.name = name;
        if (!sex.isEmpty()) {
            a.sex = sex;
        }
        if (request.has("address")) {
            a.area = request.param("address");
        }
        return Reply.ok("修改成功", JsonNull.INSTANCE);
    }

    /**
     * user_id, name, bank_name, bank_account, bank_address, alipay_account, alipay_name,
     * weixin_account: the withdrawal accounts; at least one must be given.
     */
    private Reply addAccount(Request request) throws Fail {
        State.Account a = user(request, "user_id");
        boolean bank = request.has("bank_account");
        boolean alipay = request.has("alipay_account");
        boolean wx = request.has("weixin_account");
        if (!bank && !alipay && !wx) {
            throw new Fail("no_account", "请至少填写一个提现账号");
        }
        if (bank) {
            if (!request.param("bank_account").matches("[0-9]{10,19}")) {
                throw new Fail("bad_card", "银行卡号格式不正确");
            }
            a.bank_name = need(request, "bank_name", "请选择开户银行");
            a.bank_card = request.param("bank_account");
            a.bank_sub_name = request.param("bank_address");
            a.bank_accname = need(request, "name", "请输入持卡人姓名");
        }
        if (alipay) {
            a.alipay_no = request.param("alipay_account");
            a.alipay_name = need(request, "alipay_name", "请输入支付宝姓名");
        }
        if (wx) {
            weixin.put(a.member_id, request.param("weixin_account"));
        }
        return Reply.ok("保存成功", JsonNull.INSTANCE);
    }

    /**
     * user_id, and to_user (a mobile or member id) to make another member a spokesman; without
     * to_user the member becomes one.
     */
    private Reply setSpokesman(Request request) throws Fail {
        State.Account a = user(request, "user_id");
        State.Account target = a;
        if (request.has("to_user")) {
            String to = request.param("to_user");
            target = state.accountByMobile("", to);
            if (target == null) {
                target = state.account(to);
            }
            if (target == null) {
                throw new Fail("no_user", "用户不存在");
            }
            if (!target.p_member_id.equals(a.member_id)) {
                throw new Fail("not_child", "只能设置自己推荐的会员");
            }
        }
        if (target.rcom_type.equals("2")) {
            throw new Fail("already", "已经是代言人");
        }
        target.rcom_type = "2";
        target.rcom_type_name = "代言人";
        return Reply.ok("设置成功", JsonNull.INSTANCE);
    }
}
