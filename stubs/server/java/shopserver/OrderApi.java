package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * zapi/order: create (OrderActivty: one order per shop from the cart), zeropay (orders with nothing
 * left to pay), pay / batchpay (a payment slip for SelectThirdPayActivity), getlist (my orders by
 * state; a shop owner's with order_type shop_online), getinfo, cancel, recv, remove, logisearch.
 * States: 0 waiting for payment, 1 paid (waiting for delivery), 2 shipped, 3 received (waiting for
 * the review), 4 reviewed (done), 5 cancelled; a removed order is kept but listed no more.
 * 算力 and GOLD used at checkout leave the member's balance when the order is made and come back
 * when it is cancelled; the 算力 the goods give is paid out when the member confirms receipt.
 */
public class OrderApi extends Api {

    /** The order_status filter words of the lists and the state each one lists. */
    static final String[] FILTERS = {"waitpay", "waitdly", "waitrecv", "waittrade", "waitcmt"};

    public OrderApi(State state) {
        super("order", state);
        on("create", this::create);
        on("zeropay", this::zeropay);
        on("pay", this::pay);
        on("batchpay", this::batchpay);
        on("getlist", this::getlist);
        on("getinfo", this::getinfo);
        on("cancel", this::cancel);
        on("recv", this::recv);
        on("remove", this::remove);
        on("logisearch", this::logisearch);
    }

    private OrderBook book() {
        return OrderBook.of(state);
    }

    /**
     * addr_id, shop_ids, dt_ids, memc_code (coupon, optional), memo, use_mbcoin (the 算力 the goods
     * cost), use_xyl (GOLD to deduct) → data.orders [order ids].
     */
    private Reply create(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook book = book();
        OrderBook.Address address = null;
        String addrId = need(request, "addr_id", "请添加收货地址");
        for (OrderBook.Address ad : book.addressesOf(a.member_id)) {
            if (ad.addr_id.equals(addrId)) {
                address = ad;
            }
        }
        if (address == null) {
            throw new Fail("no_address", "收货地址不存在");
        }
        List<CartCheckoutApi.ShopPart> parts = CartCheckoutApi.parts(state, a, need(request, "shop_ids", "请选择要结算的商品"));
        if (parts.isEmpty()) {
            throw new Fail("empty_cart", "购物车中没有要结算的商品");
        }
        BigDecimal subtotal = BigDecimal.ZERO;
        BigDecimal shipping = BigDecimal.ZERO;
        int buyMbcoin = 0;
        for (CartCheckoutApi.ShopPart part : parts) {
            for (CartCheckoutApi.Priced p : part.lines) {
                if (p.item.num > p.store) {
                    throw new Fail("no_stock", p.goods.name + " 库存不足");
                }
            }
            subtotal = subtotal.add(part.subtotal);
            shipping = shipping.add(part.shipping());
            buyMbcoin += part.buyMbcoin;
        }
        int useMbcoin = request.has("use_mbcoin") ? toInt(request.param("use_mbcoin")) : 0;
        if (useMbcoin != buyMbcoin) {
            throw new Fail("bad_mbcoin", "算力数量与商品不符,请刷新后重试");
        }
        if (Wallet.balance(a, Wallet.MBCOIN).compareTo(BigDecimal.valueOf(buyMbcoin)) < 0) {
            throw new Fail("no_mbcoin", "算力不足");
        }
        State.Coupon coupon = null;
        BigDecimal couponOff = BigDecimal.ZERO;
        if (request.has("memc_code")) {
            for (State.Coupon c : CartCheckoutApi.usableCoupons(state, a, subtotal)) {
                if (c.coupon_id.equals(request.param("memc_code"))) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw new Fail("bad_coupon", "优惠券不可用");
            }
            couponOff = CartCheckoutApi.decimal(coupon.cpns_money)
                    .min("cost".equals(coupon.cpns_type) ? shipping : subtotal);
        }
        BigDecimal gold = request.has("use_xyl") ? CartCheckoutApi.decimal(request.param("use_xyl")) : BigDecimal.ZERO;
        if (gold.signum() < 0 || gold.stripTrailingZeros().scale() > 2) {
            throw new Fail("bad_gold", "GOLD数量不正确");
        }
        if (gold.compareTo(BigDecimal.valueOf(CartCheckoutApi.maxGold(a, subtotal))) > 0) {
            throw new Fail("too_much_gold", "最多使用GOLD数量不能超过" + CartCheckoutApi.maxGold(a, subtotal));
        }
        boolean goodsCoupon = coupon != null && !"cost".equals(coupon.cpns_type);
        if (gold.compareTo(subtotal.subtract(goodsCoupon ? couponOff : BigDecimal.ZERO)) > 0) {
            throw new Fail("too_much_gold", "GOLD抵扣不能超过商品金额");
        }

        // the orders, one per shop; the coupon and the GOLD go to the first orders they fit
        List<String> ids = new ArrayList<>();
        BigDecimal couponLeft = couponOff;
        BigDecimal goldLeft = gold;
        long now = System.currentTimeMillis() / 1000L;
        for (CartCheckoutApi.ShopPart part : parts) {
            OrderBook.Order o = new OrderBook.Order();
            o.order_id = book.newId("");
            o.member_id = a.member_id;
            o.shop_id = part.shopId;
            o.createtime = now;
            o.dt_id = part.dtId();
            o.goods_amount = part.subtotal;
            o.cost_shipping = part.shipping();
            o.use_mbcoin = part.buyMbcoin;
            o.user_return_mbcoin = part.returnMbcoin;
            o.memo = request.param("memo");
            o.consignee = copy(address);
            BigDecimal base = coupon != null && "cost".equals(coupon.cpns_type) ? o.cost_shipping : o.goods_amount;
            BigDecimal off = couponLeft.min(base);
            if (off.signum() > 0) {
                o.coupon_id = coupon.coupon_id;
                o.coupon_name = coupon.cpns_name;
                o.pmt_order = off;
                couponLeft = couponLeft.subtract(off);
            }
            BigDecimal goodsLeft = o.goods_amount.subtract(goodsCoupon ? o.pmt_order : BigDecimal.ZERO);
            o.use_xyl = goldLeft.min(goodsLeft).max(BigDecimal.ZERO);
            goldLeft = goldLeft.subtract(o.use_xyl);
            int n = 0;
            for (CartCheckoutApi.Priced p : part.lines) {
                OrderBook.Line l = new OrderBook.Line();
                l.item_id = o.order_id + "-" + (++n);
                l.goods_id = p.goods.goods_id;
                l.product_id = p.item.product_id;
                l.name = p.goods.name;
                l.spec_name = p.specName;
                l.image = p.goods.image;
                l.price = p.price;
                l.nums = p.item.num;
                l.buy_mbcoin = p.buyMbcoin * p.item.num;
                l.return_mbcoin = p.redMbcoin.multiply(BigDecimal.valueOf(p.item.num)).setScale(0, RoundingMode.DOWN).intValue();
                o.items.add(l);
                stock(p.goods, p.item.product_id, -p.item.num);
                CartApi.cartOf(a).remove(p.item);
            }
            book.orders.add(o);
            ids.add(o.order_id);
            if (o.use_mbcoin > 0) {
                state.wallet.move(a, Wallet.MBCOIN, BigDecimal.valueOf(-o.use_mbcoin), "购物使用算力", "订单 " + o.order_id + " 使用算力");
            }
            if (o.use_xyl.signum() > 0) {
                state.wallet.move(a, Wallet.GOLD, o.use_xyl.negate(), "购物抵扣GOLD", "订单 " + o.order_id + " 抵扣GOLD");
            }
        }
        if (coupon != null) {
            coupon.used = true;
        }
        JsonArray orders = new JsonArray();
        for (String id : ids) {
            orders.add(id);
        }
        JsonObject data = new JsonObject();
        data.add("orders", orders);
        return Reply.ok("订单提交成功", data);
    }

    /** order_ids (comma list): orders waiting for payment with nothing left to pay become paid. */
    private Reply zeropay(Request request) throws Fail {
        State.Account a = member(request);
        List<OrderBook.Order> list = new ArrayList<>();
        for (String id : need(request, "order_ids", "缺少订单编号").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            OrderBook.Order o = mine(a, id.trim());
            if (o.status != OrderBook.WAIT_PAY) {
                throw new Fail("bad_status", "订单 " + o.order_id + " 不是待付款订单");
            }
            if (o.curAmount().signum() > 0) {
                throw new Fail("not_zero", "订单 " + o.order_id + " 需支付金额不为0");
            }
            list.add(o);
        }
        for (OrderBook.Order o : list) {
            o.status = OrderBook.PAID;
        }
        return Reply.ok("订单支付成功", JsonNull.INSTANCE);
    }

    /** order_id, pay_app_id → data.payment_id of a new payment slip for that order. */
    private Reply pay(Request request) throws Fail {
        State.Account a = member(request);
        return slip(a, new String[]{need(request, "order_id", "缺少订单编号")}, request.param("pay_app_id"));
    }

    /** order_ids (comma list), pay_app_id → data.payment_id of one slip for them all. */
    private Reply batchpay(Request request) throws Fail {
        State.Account a = member(request);
        return slip(a, need(request, "order_ids", "缺少订单编号").split(","), request.param("pay_app_id"));
    }

    private Reply slip(State.Account a, String[] orderIds, String payApp) throws Fail {
        if (!"allinpay".equals(payApp)) {
            throw new Fail("bad_pay_app", "暂不支持该支付方式");
        }
        OrderBook.Payment p = new OrderBook.Payment();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : orderIds) {
            if (id.trim().isEmpty()) {
                continue;
            }
            OrderBook.Order o = book().order(id.trim());
            State.Shop myShop = state.shopOf(a);
            if (o == null || o.deleted || !o.shop_pays || myShop == null || !myShop.shop_id.equals(o.shop_id)) {
                // the shop pays its own shop_pays sales (ShopPayCarActivity); others only the buyer
                o = mine(a, id.trim());
            }
            if (o.status != OrderBook.WAIT_PAY) {
                throw new Fail("bad_status", "订单 " + o.order_id + " 不是待付款订单");
            }
            p.order_ids.add(o.order_id);
            total = total.add(o.curAmount());
        }
        if (p.order_ids.isEmpty()) {
            throw new Fail("missing_order_id", "缺少订单编号");
        }
        if (total.signum() <= 0) {
            throw new Fail("zero_amount", "订单无需支付");
        }
        p.payment_id = book().newId("P");
        p.member_id = a.member_id;
        p.pay_app_id = payApp;
        book().payments.add(p);
        JsonObject data = new JsonObject();
        data.addProperty("payment_id", p.payment_id);
        data.addProperty("cur_money", CartCheckoutApi.money(total));
        return Reply.ok("", data);
    }

    /**
     * filter "order_status=<waitpay|waitdly|waitrecv|waittrade|waitcmt>" ("" for all), order_type
     * (user_online / user_offline: my online / in-store orders; shop_online, shop_offline_userpay,
     * shop_offline_shoppay: my shop's), page_index from 1,
     * page_size → data.list, newest first.
     */
    private Reply getlist(Request request) throws Fail {
        State.Account a = member(request);
        String filter = request.param("filter");
        String word = filter.startsWith("order_status=") ? filter.substring("order_status=".length()) : filter;
        int status = -1;
        for (int i = 0; i < FILTERS.length; i++) {
            if (FILTERS[i].equals(word)) {
                status = i;
            }
        }
        if (status < 0 && !word.isEmpty()) {
            throw new Fail("bad_filter", "订单状态无效");
        }
        String type = request.param("order_type");
        State.Shop myShop = state.shopOf(a);
        int page = Math.max(1, toInt(request.param("page_index")));
        int size = request.has("page_size") ? toInt(request.param("page_size")) : 10;
        if (size <= 0) {
            throw new Fail("bad_page", "分页参数错误");
        }
        List<OrderBook.Order> found = new ArrayList<>();
        for (int i = book().orders.size() - 1; i >= 0; i--) {
            OrderBook.Order o = book().orders.get(i);
            boolean shops = myShop != null && myShop.shop_id.equals(o.shop_id);
            boolean whose = "shop_online".equals(type) ? shops && !o.offline
                    // the shop's in-store orders (OfflineActivity): paid by the member or by the shop
                    : "shop_offline_userpay".equals(type) ? shops && o.offline && !o.shop_pays
                    : "shop_offline_shoppay".equals(type) ? shops && o.offline && o.shop_pays
                    : "user_offline".equals(type) ? o.member_id.equals(a.member_id) && o.offline
                    : "user_online".equals(type) && o.member_id.equals(a.member_id) && !o.offline;
            if (whose && !o.deleted && (status < 0 || o.status == status)) {
                found.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            list.add(row(found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", found.size());
        return Reply.ok("", data);
    }

    private JsonObject row(OrderBook.Order o) {
        State.Shop shop = state.shop(o.shop_id);
        JsonObject r = new JsonObject();
        r.addProperty("order_id", o.order_id);
        r.addProperty("shop_id", o.shop_id);
        r.addProperty("shop_name", shop == null ? "" : shop.shop_name);
        r.addProperty("order_status", o.status);
        r.addProperty("status_name", statusName(o.status));
        r.addProperty("createtime", OrderBook.time(o.createtime));
        r.addProperty("itemnum", String.valueOf(o.itemnum()));
        r.addProperty("cost_shipping", CartCheckoutApi.money(o.cost_shipping));
        r.addProperty("cur_amount", CartCheckoutApi.money(o.curAmount()));
        r.addProperty("logi_name", o.logi_name);
        r.addProperty("logi_no", o.logi_no);
        r.addProperty("logi_corp", o.logi_corp);
        r.add("items", items(o));
        // the in-store view (model.Offine): the member's mobile and whether it is paid
        State.Account buyer = state.account(o.member_id);
        boolean paid = o.status >= OrderBook.PAID && o.status <= OrderBook.REVIEWED;
        r.addProperty("mobile", buyer == null ? "" : buyer.mobile);
        r.addProperty("pay_status_name", o.status == OrderBook.CANCELLED ? "已取消" : paid ? "已支付" : "未支付");
        r.addProperty("payed", paid ? CartCheckoutApi.money(o.curAmount()) : "0.00");
        return r;
    }

    private static JsonArray items(OrderBook.Order o) {
        JsonArray items = new JsonArray();
        for (OrderBook.Line l : o.items) {
            JsonObject i = new JsonObject();
            i.addProperty("goods_id", l.goods_id);
            i.addProperty("item_id", l.item_id);
            i.addProperty("product_id", l.product_id);
            i.addProperty("image_s_url", State.imageUrl(l.image));
            i.addProperty("name", l.name);
            i.addProperty("price", CartCheckoutApi.money(l.price));
            i.addProperty("nums", String.valueOf(l.nums));
            i.addProperty("spec_name", l.spec_name);
            i.addProperty("user_return_mbcoin", String.valueOf(l.return_mbcoin));
            items.add(i);
        }
        return items;
    }

    static String statusName(int status) {
        switch (status) {
            case OrderBook.WAIT_PAY:
                return "待付款";
            case OrderBook.PAID:
                return "待发货";
            case OrderBook.SHIPPED:
                return "待收货";
            case OrderBook.RECEIVED:
                return "待评价";
            case OrderBook.REVIEWED:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /** order_id → data.order, as OrderDetailEntity reads it (the buyer's or the shop owner's order). */
    private Reply getinfo(Request request) throws Fail {
        State.Account a = member(request);
        String id = need(request, "order_id", "缺少订单编号");
        OrderBook.Order o = book().order(id);
        State.Shop myShop = state.shopOf(a);
        if (o == null || o.deleted || !(o.member_id.equals(a.member_id)
                || myShop != null && myShop.shop_id.equals(o.shop_id))) {
            throw new Fail("no_order", "订单不存在");
        }
        State.Shop shop = state.shop(o.shop_id);
        JsonObject r = new JsonObject();
        r.addProperty("order_id", o.order_id);
        r.addProperty("shop_id", o.shop_id);
        r.addProperty("shop_name", shop == null ? "" : shop.shop_name);
        r.addProperty("order_status", o.status);
        r.addProperty("status_name", statusName(o.status));
        r.addProperty("createtime", OrderBook.time(o.createtime));
        r.addProperty("cost_shipping", CartCheckoutApi.money(o.cost_shipping));
        r.addProperty("use_xyl", CartCheckoutApi.money(o.use_xyl));
        r.addProperty("use_mbcoin", String.valueOf(o.use_mbcoin));
        r.addProperty("user_return_mbcoin", String.valueOf(o.user_return_mbcoin));
        r.addProperty("final_amount", CartCheckoutApi.money(o.goods_amount.add(o.cost_shipping)));
        r.addProperty("cur_amount", CartCheckoutApi.money(o.curAmount()));
        r.addProperty("pmt_order_coupon", o.coupon_name);
        r.addProperty("pmt_order", CartCheckoutApi.money(o.pmt_order));
        r.addProperty("memo", o.memo);
        r.addProperty("logi_no", o.logi_no);
        r.addProperty("logi_corp", o.logi_corp);
        r.addProperty("logi_name", o.logi_name);
        r.addProperty("zsk_has", false);
        r.addProperty("zsk_image_url", "");
        JsonObject c = new JsonObject();
        c.addProperty("name", o.consignee.name);
        c.addProperty("mobile", o.consignee.mobile);
        c.addProperty("area", o.consignee.area);
        c.addProperty("addr", o.consignee.addr);
        r.add("consignee", c);
        r.add("items", items(o));
        JsonObject data = new JsonObject();
        data.add("order", r);
        return Reply.ok("", data);
    }

    /** An order waiting for payment is cancelled: stock, 算力, GOLD and the coupon come back. */
    private Reply cancel(Request request) throws Fail {
        State.Account a = member(request);
        String orderId = need(request, "order_id", "缺少订单编号");
        OrderBook.Order o = book().order(orderId);
        State.Shop myShop = state.shopOf(a);
        if (o == null || o.deleted || !o.offline || myShop == null || !myShop.shop_id.equals(o.shop_id)) {
            // the shop may cancel its own unpaid in-store orders (OfflineActivity); others only the buyer
            o = mine(a, orderId);
        }
        if (o.status != OrderBook.WAIT_PAY) {
            throw new Fail("bad_status", "只有待付款的订单可以取消");
        }
        o.status = OrderBook.CANCELLED;
        for (OrderBook.Line l : o.items) {
            State.Goods g = state.goods(l.goods_id);
            if (g != null) {
                stock(g, l.product_id, l.nums);
            }
        }
        if (o.use_mbcoin > 0) {
            state.wallet.move(a, Wallet.MBCOIN, BigDecimal.valueOf(o.use_mbcoin), "取消订单退回算力", "订单 " + o.order_id + " 取消,退回算力");
        }
        if (o.use_xyl.signum() > 0) {
            state.wallet.move(a, Wallet.GOLD, o.use_xyl, "取消订单退回GOLD", "订单 " + o.order_id + " 取消,退回GOLD");
        }
        if (!o.coupon_id.isEmpty()) {
            boolean stillUsed = false;
            for (OrderBook.Order other : book().orders) {
                if (other != o && other.coupon_id.equals(o.coupon_id) && other.status != OrderBook.CANCELLED) {
                    stillUsed = true;
                }
            }
            for (State.Coupon c : state.coupons) {
                if (c.coupon_id.equals(o.coupon_id) && !stillUsed) {
                    c.used = false;
                }
            }
        }
        return Reply.ok("订单取消成功", JsonNull.INSTANCE);
    }

    /** A shipped order is received; the 算力 its goods give is paid to the member. */
    private Reply recv(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook.Order o = mine(a, need(request, "order_id", "缺少订单编号"));
        if (o.status != OrderBook.SHIPPED) {
            throw new Fail("bad_status", "订单尚未发货,不能确认收货");
        }
        o.status = OrderBook.RECEIVED;
        o.recvtime = System.currentTimeMillis() / 1000L;
        for (OrderBook.Line l : o.items) {
            State.Goods g = state.goods(l.goods_id);
            if (g != null) {
                g.buy_count = String.valueOf(toInt(g.buy_count) + l.nums);
            }
        }
        if (o.user_return_mbcoin > 0) {
            state.wallet.move(a, Wallet.MBCOIN, BigDecimal.valueOf(o.user_return_mbcoin), "购物赠送算力", "订单 " + o.order_id + " 确认收货,赠送算力");
        }
        return Reply.ok("确认收货成功", JsonNull.INSTANCE);
    }

    /** A finished (reviewed) or cancelled order leaves the lists. */
    private Reply remove(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook.Order o = mine(a, need(request, "order_id", "缺少订单编号"));
        if (o.status != OrderBook.REVIEWED && o.status != OrderBook.CANCELLED) {
            throw new Fail("bad_status", "只有已完成或已取消的订单可以删除");
        }
        o.deleted = true;
        return Reply.ok("订单删除成功", JsonNull.INSTANCE);
    }

    /**
     * logi_corp, logi_no (of one of my orders, or of my shop's) → data.result_text [{context, time}],
     * newest first, from the order's shipping and receipt.
     */
    private Reply logisearch(Request request) throws Fail {
        State.Account a = member(request);
        String no = need(request, "logi_no", "缺少物流单号");
        State.Shop myShop = state.shopOf(a);
        OrderBook.Order o = null;
        for (OrderBook.Order each : book().orders) {
            boolean whose = each.member_id.equals(a.member_id) || myShop != null && myShop.shop_id.equals(each.shop_id);
            if (whose && each.logi_no.equals(no)
                    && each.logi_corp.equals(request.param("logi_corp"))) {
                o = each;
            }
        }
        if (o == null || o.shiptime == 0) {
            throw new Fail("no_logistics", "暂无物流信息");
        }
        State.Shop shop = state.shop(o.shop_id);
        String from = shop == null ? "商家" : shop.shop_name;
        List<String[]> steps = new ArrayList<>();
        steps.add(new String[]{"【" + from + "】商家已发货,快件已由" + o.logi_name + "揽收", OrderBook.time(o.shiptime)});
        steps.add(new String[]{"快件正在运往 " + o.consignee.area, OrderBook.time(o.shiptime + 60)});
        if (o.recvtime > 0) {
            steps.add(new String[]{"快件已签收,签收人:" + o.consignee.name, OrderBook.time(o.recvtime)});
        }
        JsonArray text = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            JsonObject t = new JsonObject();
            t.addProperty("context", steps.get(i)[0]);
            t.addProperty("time", steps.get(i)[1]);
            text.add(t);
        }
        JsonObject data = new JsonObject();
        data.addProperty("logi_no", o.logi_no);
        data.addProperty("logi_name", o.logi_name);
        data.add("result_text", text);
        return Reply.ok("", data);
    }

    /** The member's own (not removed) order. */
    OrderBook.Order mine(State.Account a, String orderId) throws Fail {
        OrderBook.Order o = book().order(orderId);
        if (o == null || o.deleted || !o.member_id.equals(a.member_id)) {
            throw new Fail("no_order", "订单不存在");
        }
        return o;
    }

    /** Changes the stock of a goods or of its SKU by delta. */
    private static void stock(State.Goods g, String productId, int delta) {
        State.Sku sku = State.sku(g, productId);
        if (sku != null) {
            sku.store = String.valueOf(toInt(sku.store) + delta);
        } else {
            g.store = String.valueOf(toInt(g.store) + delta);
        }
    }

    private static OrderBook.Address copy(OrderBook.Address ad) {
        OrderBook.Address c = new OrderBook.Address();
        c.addr_id = ad.addr_id;
        c.member_id = ad.member_id;
        c.name = ad.name;
        c.mobile = ad.mobile;
        c.area = ad.area;
        c.addr = ad.addr;
        return c;
    }
}
