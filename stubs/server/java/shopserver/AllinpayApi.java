/*
 * Binds members' bank cards and starts card payments, each in two steps. An apply call checks the
 * input, stores an OrderBook.Pending under a random 24-hex-digit thpinfo token and sends an SMS
 * code. The confirm call finds that entry by token and member, checks that the card or payment
 * fields still match, and spends the code through state.useSms. Before storing, dropPending
 * removes the member's earlier card-binding entry, or earlier entry for the same payment, so only
 * the latest request of a kind stays open. Binding allows at most MAX_CARDS cards per member and
 * refuses a card number that is already bound. bankName labels a card by the first BINS prefix it
 * starts with, and a card gets its K-prefixed id only when the bind is confirmed.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

/**
 * zapi/allinpay, card quick-pay: getbindcards (BindCardListActivity), agreeapply / agreeconfirm
 * (bind a debit or credit card with an SMS code sent to the card's mobile: BindCashCardActivity,
 * BindCreditCardActivtiy), payapplyagree / payagreeconfirm (BankCardPayActivity). Taking the money
 * is billing, which this stand-in has none of: the pay confirmation always answers that the
 * payment did not go through, and the orders stay waiting for payment.
 */
public class AllinpayApi extends Api {

    static final int MAX_CARDS = 3;
    static final String SMS_BIND = "allinpay_bind";
    static final String SMS_PAY = "allinpay_pay";
    /** Card number prefixes (BIN) and their banks; other cards show as 银联卡. */
    static final String[][] BINS = {
            {"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621700", "中国建设银行"},
            {"621661", "中国银行"}, {"622588", "招商银行"}, {"622262", "交通银行"}};

    /** The web page listing the banks (SelectPayCardActivity's "look_bank_list" opens it). */
    static final String BANK_LIST = "/wap/goods-banklist.html";

    private final SecureRandom random = new SecureRandom();

    public AllinpayApi(State state) {
        super("allinpay", state);
        on("getbindcards", this::getbindcards);
        on("agreeapply", this::agreeapply);
        on("agreeconfirm", this::agreeconfirm);
        on("payapplyagree", this::payapplyagree);
        on("payagreeconfirm", this::payagreeconfirm);
    }

    /** data.cards [{card_id, mobile, bank_name, bank_card, imgurl, accttype}]. */
    private Reply getbindcards(Request request) throws Fail {
        State.Account a = member(request);
        JsonArray cards = new JsonArray();
        for (OrderBook.Card c : OrderBook.of(state).cards) {
            if (c.member_id.equals(a.member_id)) {
                JsonObject o = new JsonObject();
                o.addProperty("card_id", c.card_id);
                o.addProperty("mobile", c.mobile);
                o.addProperty("bank_name", c.bank_name);
                o.addProperty("bank_card", c.bank_card);
                o.addProperty("imgurl", State.imageUrl("bank_" + c.bank_card.substring(0, 6)));
                o.addProperty("accttype", c.accttype);
                cards.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("cards", cards);
        return Reply.ok("", data);
    }

    /**
     * acctname, accttype (00 debit, 02 credit with validdate MMYY and cvv2), bank_card, id_number,
     * mobile → sends the SMS code to mobile and answers data.thpinfo, which agreeconfirm hands back.
     */
    private Reply agreeapply(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook.Card card = new OrderBook.Card();
        card.member_id = a.member_id;
        card.acctname = need(request, "acctname", "请输入持卡人姓名");
        card.id_number = need(request, "id_number", "请输入身份证号");
        card.bank_card = need(request, "bank_card", "请输入银行卡号").replace(" ", "");
        card.mobile = need(request, "mobile", "请输入银行预留手机号");
        card.accttype = need(request, "accttype", "请选择银行卡类型");
        if (!card.accttype.equals("00") && !card.accttype.equals("02")) {
            throw new Fail("bad_accttype", "银行卡类型无效");
        }
        if (!card.id_number.matches("[0-9]{17}[0-9Xx]")) {
            throw new Fail("bad_id_number", "身份证号格式不正确");
        }
        if (!card.bank_card.matches("[0-9]{12,19}")) {
            throw new Fail("bad_bank_card", "银行卡号格式不正确");
        }
        if (!card.mobile.matches("1[0-9]{10}")) {
            throw new Fail("bad_mobile", "手机号码格式不正确");
        }
        if (card.accttype.equals("02")) {
            if (!request.param("validdate").matches("(0[1-9]|1[0-2])[0-9]{2}")) {
                throw new Fail("bad_validdate", "信用卡有效期格式不正确");
            }
            if (!request.param("cvv2").matches("[0-9]{3}")) {
                throw new Fail("bad_cvv2", "信用卡安全码不正确");
            }
        }
        OrderBook book = OrderBook.of(state);
        int mine = 0;
        for (OrderBook.Card c : book.cards) {
            if (c.member_id.equals(a.member_id)) {
                mine++;
                if (c.bank_card.equals(card.bank_card)) {
                    throw new Fail("card_bound", "该银行卡已绑定");
                }
            }
        }
        if (mine >= MAX_CARDS) {
            throw new Fail("too_many_cards", "最多绑定" + MAX_CARDS + "张银行卡");
        }
        card.bank_name = bankName(card.bank_card);
        OrderBook.Pending p = new OrderBook.Pending();
        p.thpinfo = token();
        p.member_id = a.member_id;
        p.mobile = card.mobile;
        p.card = card;
        dropPending(book.pending, a.member_id, null);
        book.pending.add(p);
        state.sendSms(card.mobile, SMS_BIND);
        JsonObject data = new JsonObject();
        data.addProperty("thpinfo", p.thpinfo);
        return Reply.ok("验证码已发送", data);
    }

    /** The same fields + smscode, thpinfo → the card is bound. */
    private Reply agreeconfirm(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook book = OrderBook.of(state);
        OrderBook.Pending p = pending(book, a, need(request, "thpinfo", "请先获取验证码"));
        if (p.card == null || !p.card.bank_card.equals(request.param("bank_card").replace(" ", ""))
                || !p.mobile.equals(request.param("mobile"))) {
            throw new Fail("changed", "银行卡信息已修改,请重新获取验证码");
        }
        if (!state.useSms(p.mobile, SMS_BIND, need(request, "smscode", "请输入短信验证码"))) {
            throw new Fail("bad_vcode", "验证码错误或已过期");
        }
        book.pending.remove(p);
        p.card.card_id = book.newId("K");
        book.cards.add(p.card);
        return Reply.ok("绑定成功", JsonNull.INSTANCE);
    }

    /** body, card_id, payment_id → the SMS code for the payment goes to the card's mobile; data.thpinfo. */
    private Reply payapplyagree(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook book = OrderBook.of(state);
        OrderBook.Card card = card(book, a, need(request, "card_id", "请选择银行卡"));
        OrderBook.Payment pay = payment(book, a, need(request, "payment_id", "缺少支付单号"));
        for (String id : pay.order_ids) {
            OrderBook.Order o = book.order(id);
            if (o == null || o.status != OrderBook.WAIT_PAY) {
                throw new Fail("bad_status", "订单 " + id + " 不是待付款订单");
            }
        }
        OrderBook.Pending p = new OrderBook.Pending();
        p.thpinfo = token();
        p.member_id = a.member_id;
        p.mobile = card.mobile;
        p.payment_id = pay.payment_id;
        p.card_id = card.card_id;
        dropPending(book.pending, a.member_id, pay.payment_id);
        book.pending.add(p);
        state.sendSms(card.mobile, SMS_PAY);
        JsonObject data = new JsonObject();
        data.addProperty("thpinfo", p.thpinfo);
        return Reply.ok("验证码已发送", data);
    }

    /**
     * card_id, payment_id, smscode, thpinfo → billing: the code is checked, then the answer is always
     * that the payment did not go through; nothing is paid.
     */
    private Reply payagreeconfirm(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook book = OrderBook.of(state);
        OrderBook.Pending p = pending(book, a, need(request, "thpinfo", "请先获取验证码"));
        if (!p.payment_id.equals(request.param("payment_id")) || !p.card_id.equals(request.param("card_id"))) {
            throw new Fail("changed", "支付信息已修改,请重新获取验证码");
        }
        if (!state.useSms(p.mobile, SMS_PAY, need(request, "smscode", "请输入短信验证码"))) {
            throw new Fail("bad_vcode", "验证码错误或已过期");
        }
        book.pending.remove(p);
        throw new Fail("unpaid", "支付未完成,订单仍为待付款");
    }

    private static OrderBook.Pending pending(OrderBook book, State.Account a, String thpinfo) throws Fail {
        for (OrderBook.Pending p : book.pending) {
            if (p.thpinfo.equals(thpinfo) && p.member_id.equals(a.member_id)) {
                return p;
            }
        }
        throw new Fail("bad_thpinfo", "请先获取验证码");
    }

    private static OrderBook.Card card(OrderBook book, State.Account a, String cardId) throws Fail {
        for (OrderBook.Card c : book.cards) {
            if (c.card_id.equals(cardId) && c.member_id.equals(a.member_id)) {
                return c;
            }
        }
        throw new Fail("no_card", "银行卡不存在");
    }

    private static OrderBook.Payment payment(OrderBook book, State.Account a, String paymentId) throws Fail {
        for (OrderBook.Payment p : book.payments) {
            if (p.payment_id.equals(paymentId) && p.member_id.equals(a.member_id)) {
                return p;
            }
        }
        throw new Fail("no_payment", "支付单不存在");
    }

    /** A new application replaces the member's earlier one of the same kind. */
    private static void dropPending(List<OrderBook.Pending> list, String memberId, String paymentId) {
        for (Iterator<OrderBook.Pending> it = list.iterator(); it.hasNext(); ) {
            OrderBook.Pending p = it.next();
            if (p.member_id.equals(memberId) && (paymentId == null ? p.card != null : paymentId.equals(p.payment_id))) {
                it.remove();
            }
        }
    }

    /** The body of the bank list page: the banks whose cards bind, and how others show. */
    static String bankListHtml() {
        StringBuilder sb = new StringBuilder("<h3>快捷支付支持的银行</h3><ul>");
        for (String[] bin : BINS) {
            sb.append("<li>").append(bin[1]).append("（卡号以").append(bin[0]).append("开头）</li>");
        }
        sb.append("</ul><p>其他银联卡显示为“银联卡”，储蓄卡与信用卡均可绑定，每人最多").append(MAX_CARDS).append("张。</p>");
        return sb.toString();
    }

    static String bankName(String cardNo) {
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                return bin[1];
            }
        }
        return "银联卡";
    }

    private String token() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
