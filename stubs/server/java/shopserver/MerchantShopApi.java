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
 * zapi/shop, the shop owner's money: payout accounts (WeChat, Alipay, bank cards) and the default
 * one, withdrawals of the shop balance and their list, and the in-store cashier (find the paying
 * member, record the order). Callers: bind.SelectBindPayActivity, bind.BindAlipayActivity,
 * bind.BankCardListActivity, bind.BindBankCardActivity, bind.PayTypeActivity,
 * activity.ApplyOutActivity, activity.OutMoneyActivity, shopcar.ShopPayCarActivity.
 */
public class MerchantShopApi extends Api {

    /** A payout account of a shop: type wx | ali | bank. */
    static class Card {
        String card_id;
        String shop_id;
        String type;
        String bank_accname;
        String bank_card;
        String bank_name = "";
        String bank_sub_name = "";
        String id_number = "";
        boolean is_default;
    }

    /** A withdrawal of a shop's balance; it waits for the platform's review. */
    static class Withdrawal {
        String shop_id;
        String money;
        String tx_type;
        String card_id;
        String apply_time;
        String status_name = "等待审核";
    }

    private final List<Card> cards = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private int lastCardId;

    public MerchantShopApi(State state) {
        super("shop", state);
        on("getallreceivetype", this::getallreceivetype);
        on("getcardinfo", this::getcardinfo);
        on("bindcard", this::bindcard);
        on("getcardlist", this::getcardlist);
        on("setdefaultcard", this::setdefaultcard);
        on("getdefaultcard", this::getdefaultcard);
        on("withdrawals", this::withdrawals);
        on("withdrawalslist", this::withdrawalslist);
        on("searchmember", this::searchmember);
        on("shoporder", this::shoporder);
    }

    /** The member's own shop named by shop_id (only an open shop handles money). */
    private State.Shop ownShop(Request request, State.Account a) throws Fail {
        State.Shop shop = state.shop(need(request, "shop_id", "缺少店铺编号"));
        if (shop == null || !shop.member_id.equals(a.member_id)) {
            throw new Fail("not_your_shop", "店铺不存在");
        }
        if (!"pass".equals(shop.approve_status)) {
            throw new Fail("shop_not_open", "店铺尚未开通");
        }
        return shop;
    }

    private List<Card> cardsOf(String shopId, String type) {
        List<Card> out = new ArrayList<>();
        for (Card c : cards) {
            if (c.shop_id.equals(shopId) && (type == null || c.type.equals(type))) {
                out.add(c);
            }
        }
        return out;
    }

    /** data.wx_pay, ali_pay, bank_pay: "未绑定" or what is bound (the screen shows it as is). */
    private Reply getallreceivetype(Request request) throws Fail {
        State.Shop shop = ownShop(request, member(request));
        List<Card> wx = cardsOf(shop.shop_id, "wx");
        List<Card> ali = cardsOf(shop.shop_id, "ali");
        List<Card> bank = cardsOf(shop.shop_id, "bank");
        JsonObject data = new JsonObject();
        data.addProperty("wx_pay", wx.isEmpty() ? "未绑定" : "已绑定");
        data.addProperty("ali_pay", ali.isEmpty() ? "未绑定" : "已绑定");
        data.addProperty("bank_pay", bank.isEmpty() ? "未绑定" : "已绑定" + bank.size() + "张");
        return Reply.ok("", data);
    }

    /** card_id, or shop_id + type (wx/ali, one of each) → data.bank_card, bank_accname; fails when none. */
    private Reply getcardinfo(Request request) throws Fail {
        State.Shop shop = ownShop(request, member(request));
        Card card = null;
        for (Card c : cardsOf(shop.shop_id, null)) {
            if (request.has("card_id") ? c.card_id.equals(request.param("card_id")) : c.type.equals(request.param("type"))) {
                card = c;
            }
        }
        if (card == null) {
            throw new Fail("not_bound", "尚未绑定收款账户");
        }
        JsonObject data = new JsonObject();
        data.addProperty("card_id", card.card_id);
        data.addProperty("type", card.type);
        data.addProperty("bank_card", card.bank_card);
        data.addProperty("bank_accname", card.bank_accname);
        return Reply.ok("", data);
    }

    /**
     * type wx | ali (bank_accname, bank_card: one account of each) or bank (also bank_name,
     * bank_sub_name, id_number; several cards, each card number once).
     */
    private Reply bindcard(Request request) throws Fail {
        State.Shop shop = ownShop(request, member(request));
        String type = request.param("type");
        if (!"wx".equals(type) && !"ali".equals(type) && !"bank".equals(type)) {
            throw new Fail("bad_type", "收款方式不正确");
        }
        Card card = new Card();
        card.shop_id = shop.shop_id;
        card.type = type;
        card.bank_accname = need(request, "bank_accname", "请输入姓名");
        card.bank_card = need(request, "bank_card", "请输入账号");
        if ("bank".equals(type)) {
            card.bank_name = need(request, "bank_name", "请输入所属银行");
            card.bank_sub_name = need(request, "bank_sub_name", "请输入开户支行");
            card.id_number = need(request, "id_number", "请输入身份证号");
            if (!card.bank_card.matches("[0-9]{12,19}")) {
                throw new Fail("bad_card", "银行卡号不正确");
            }
            if (!card.id_number.matches("[0-9]{15}|[0-9]{17}[0-9Xx]")) {
                throw new Fail("bad_id_number", "身份证号不正确");
            }
            for (Card c : cardsOf(shop.shop_id, "bank")) {
                if (c.bank_card.equals(card.bank_card)) {
                    throw new Fail("card_bound", "该银行卡已绑定");
                }
            }
        } else if (!cardsOf(shop.shop_id, type).isEmpty()) {
            throw new Fail("type_bound", "wx".equals(type) ? "已绑定微信账号" : "已绑定支付宝账号");
        }
        card.card_id = String.valueOf(++lastCardId);
        cards.add(card);
        JsonObject data = new JsonObject();
        data.addProperty("msg", "绑定成功");
        data.addProperty("card_id", card.card_id);
        return Reply.ok("绑定成功", data);
    }

    /** type all | bank → data.bank_list.data[], ali_list.data[], wx_list.data[] (only bank for "bank"). */
    private Reply getcardlist(Request request) throws Fail {
        State.Shop shop = ownShop(request, member(request));
        boolean all = !"bank".equals(request.param("type"));
        JsonObject data = new JsonObject();
        data.add("bank_list", list(cardsOf(shop.shop_id, "bank")));
        data.add("ali_list", list(all ? cardsOf(shop.shop_id, "ali") : new ArrayList<Card>()));
        data.add("wx_list", list(all ? cardsOf(shop.shop_id, "wx") : new ArrayList<Card>()));
        return Reply.ok("", data);
    }

    private static JsonObject list(List<Card> cards) {
        JsonArray rows = new JsonArray();
        for (Card c : cards) {
            rows.add(row(c));
        }
        JsonObject o = new JsonObject();
        o.add("data", rows);
        return o;
    }

    private static JsonObject row(Card c) {
        JsonObject o = new JsonObject();
        o.addProperty("card_id", c.card_id);
        o.addProperty("type", typeCode(c.type));
        o.addProperty("bank_accname", c.bank_accname);
        o.addProperty("bank_card", c.bank_card);
        o.addProperty("bank_name", c.bank_name);
        o.addProperty("bank_sub_name", c.bank_sub_name);
        o.addProperty("id_number", c.id_number);
        o.addProperty("imgurl", State.imageUrl("bank".equals(c.type) ? "bank_card" : "pay_" + c.type));
        o.addProperty("is_default", c.is_default ? "1" : "0");
        return o;
    }

    /** The tx_type / card type code of ApplyOutActivity: 1 WeChat, 2 Alipay, 3 bank card. */
    private static String typeCode(String type) {
        return "wx".equals(type) ? "1" : "ali".equals(type) ? "2" : "3";
    }

    /** card_id: makes that account of the member's shop the default payout account. */
    private Reply setdefaultcard(Request request) throws Fail {
        State.Account a = member(request);
        State.Shop shop = state.shopOf(a);
        String cardId = need(request, "card_id", "请选择打款方式");
        Card chosen = null;
        for (Card c : shop == null ? new ArrayList<Card>() : cardsOf(shop.shop_id, null)) {
            if (c.card_id.equals(cardId)) {
                chosen = c;
            }
        }
        if (chosen == null) {
            throw new Fail("no_card", "收款账户不存在");
        }
        for (Card c : cardsOf(shop.shop_id, null)) {
            c.is_default = c == chosen;
        }
        JsonObject data = new JsonObject();
        data.addProperty("msg", "设置成功");
        return Reply.ok("设置成功", data);
    }

    private Card defaultCard(String shopId) {
        for (Card c : cardsOf(shopId, null)) {
            if (c.is_default) {
                return c;
            }
        }
        return null;
    }

    /** shop_id → data.card {card_id, type 1|2|3, imgurl, bank_card, bank_name, id_number}, {} when none is set. */
    private Reply getdefaultcard(Request request) throws Fail {
        State.Shop shop = ownShop(request, member(request));
        Card card = defaultCard(shop.shop_id);
        JsonObject data = new JsonObject();
        data.add("card", card == null ? new JsonObject() : row(card));
        return Reply.ok("", data);
    }

    /**
     * money, pay_pwd (MD5 of the pay password), shop_id, tx_type: moves money from the balance to
     * the frozen balance and files a withdrawal to the default account, which waits for review.
     */
    private Reply withdrawals(Request request) throws Fail {
        State.Account a = member(request);
        State.Shop shop = ownShop(request, a);
        String text = need(request, "money", "请输入提现金额");
        BigDecimal amount;
        try {
            amount = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("bad_money", "提现金额不正确");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw new Fail("bad_money", "提现金额不正确");
        }
        double money = amount.doubleValue();
        Card card = defaultCard(shop.shop_id);
        if (card == null) {
            throw new Fail("no_default_card", "请设置默认收款账户");
        }
        if (!typeCode(card.type).equals(request.param("tx_type"))) {
            throw new Fail("bad_tx_type", "收款账户已变更,请重新进入");
        }
        if (a.pay_pwd.isEmpty()) {
            throw new Fail("no_pay_pwd", "请先设置支付密码");
        }
        if (!a.pay_pwd.equalsIgnoreCase(request.param("pay_pwd"))) {
            throw new Fail("wrong_pay_pwd", "支付密码错误");
        }
        double balance = toDouble(shop.balance);
        if (money > balance + 1e-9) {
            throw new Fail("no_balance", "可提现余额不足");
        }
        shop.balance = money(balance - money);
        shop.balance_freeze = money(toDouble(shop.balance_freeze) + money);
        Withdrawal w = new Withdrawal();
        w.shop_id = shop.shop_id;
        w.money = money(money);
        w.tx_type = request.param("tx_type");
        w.card_id = card.card_id;
        w.apply_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        withdrawals.add(w);
        JsonObject data = new JsonObject();
        data.addProperty("msg", "提现申请已提交");
        return Reply.ok("提现申请已提交", data);
    }

    /** shop_id, page_index, page_size → data.list[] {money, apply_time, status_name}, newest first. */
    private Reply withdrawalslist(Request request) throws Fail {
        State.Shop shop = ownShop(request, member(request));
        List<Withdrawal> mine = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            if (withdrawals.get(i).shop_id.equals(shop.shop_id)) {
                mine.add(withdrawals.get(i));
            }
        }
        int size = Math.max(1, toInt(request.param("page_size")) == 0 ? 10 : toInt(request.param("page_size")));
        int page = Math.max(1, toInt(request.param("page_index")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Withdrawal w = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("money", w.money);
            o.addProperty("apply_time", w.apply_time);
            o.addProperty("status_name", w.status_name);
            o.addProperty("tx_type", w.tx_type);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_count", mine.size());
        return Reply.ok("", data);
    }

    /** shop_id, mobile → data.member {member_id, name, nickname, mobile, avatar_image_url} of the paying member. */
    private Reply searchmember(Request request) throws Fail {
        State.Account a = member(request);
        ownShop(request, a);
        State.Account buyer = state.accountByMobile("", need(request, "mobile", "请输入会员手机号"));
        if (buyer == null) {
            throw new Fail("no_member", "该手机号未注册");
        }
        if (buyer == a) {
            throw new Fail("self", "不能为自己的店铺消费下单");
        }
        JsonObject m = new JsonObject();
        m.addProperty("member_id", buyer.member_id);
        m.addProperty("name", buyer.name);
        m.addProperty("nickname", buyer.nickname);
        m.addProperty("mobile", buyer.mobile);
        m.addProperty("avatar_image_url", State.imageUrl(buyer.avatar));
        JsonObject data = new JsonObject();
        data.add("member", m);
        return Reply.ok("", data);
    }

    /**
     * shop_id, mobile, money, image_id (the receipt photo) → data.orders [order_id]: an in-store
     * order (OrderBook) whose discount at the shop's rate the shop pays for the member, waiting for
     * payment; order/getlist lists it under order_type shop_offline_shoppay.
     */
    private Reply shoporder(Request request) throws Fail {
        State.Account a = member(request);
        State.Shop shop = ownShop(request, a);
        State.Account buyer = state.accountByMobile("", need(request, "mobile", "请先查询消费会员"));
        if (buyer == null || buyer == a) {
            throw new Fail("no_member", "请先查询消费会员");
        }
        double money = toDouble(request.param("money"));
        if (!(money > 0)) {
            throw new Fail("bad_money", "请输入正确的消费金额");
        }
        String image = need(request, "image_id", "请上传消费凭证");
        OrderBook book = OrderBook.of(state);
        OrderBook.Order o = new OrderBook.Order();
        o.order_id = book.newId("");
        o.member_id = buyer.member_id;
        o.shop_id = shop.shop_id;
        o.offline = true;
        o.shop_pays = true;
        o.image_id = image;
        o.goods_amount = new BigDecimal(money(money));
        o.discount = o.goods_amount.multiply(CartCheckoutApi.decimal(shop.red_dis_percent))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        o.createtime = System.currentTimeMillis() / 1000L;
        book.orders.add(o);
        JsonArray orders = new JsonArray();
        orders.add(o.order_id);
        JsonObject data = new JsonObject();
        data.add("orders", orders);
        return Reply.ok("", data);
    }
}
