package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * zapi/cart actions of the older checkout (shopcar.ShopCarBuyActivity): comfirm_cart shows the
 * member's whole cart with the default address, add_order turns it into orders (one per shop, as
 * order/create does) that wait for payment. The older API names the member by user_id alone and
 * the screen tests `code`. Points (积分) are the member's 算力: with is_pay_points=1 up to 10% of
 * the goods are paid with them, one point a yuan.
 */
public class OldCartApi extends Api {

    /** The part of the goods that points may pay. */
    static final BigDecimal POINTS_PART = new BigDecimal("0.10");

    public OldCartApi(State state) {
        super("cart", state);
        on("comfirm_cart", this::comfirmCart);
        on("add_order", this::addOrder);
    }

    private State.Account user(Request request) throws Fail {
        State.Account a = state.account(request.param("user_id"));
        if (a == null) {
            throw new Fail("no_user", "用户不存在");
        }
        return a;
    }

    /** The member's cart, all shops; fails when it is empty. */
    private List<CartCheckoutApi.ShopPart> cart(State.Account a) throws Fail {
        List<CartCheckoutApi.ShopPart> parts = CartCheckoutApi.parts(state, a, "");
        if (parts.isEmpty()) {
            throw new Fail("empty_cart", "购物车中没有商品");
        }
        return parts;
    }

    /** The points that may pay for these goods: 10% of the goods, at most the member's 算力, whole points. */
    private static BigDecimal points(State.Account a, BigDecimal goods) {
        BigDecimal cap = goods.multiply(POINTS_PART).min(Wallet.balance(a, Wallet.MBCOIN));
        return cap.setScale(0, RoundingMode.DOWN);
    }

    /**
     * user_id, device_type → data {address {address_id, consignee, mobile, province_name, city_name,
     * district_name}, cartinfo {total_price, exchange_points {total_exchange_points,
     * taotal_exchage_price}, cartList[{supplier_name, goods_name, original_img, spec_key_name,
     * goods_price, goods_num, postage, goods_fee, goods_total}]}} (ComfirmCart).
     */
    private Reply comfirmCart(Request request) throws Fail {
        State.Account a = user(request);
        List<CartCheckoutApi.ShopPart> parts = cart(a);
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (CartCheckoutApi.ShopPart part : parts) {
            boolean first = true;
            for (CartCheckoutApi.Priced p : part.lines) {
                BigDecimal fee = p.price.multiply(BigDecimal.valueOf(p.item.num));
                BigDecimal postage = first ? part.shipping() : BigDecimal.ZERO;
                first = false;
                JsonObject o = new JsonObject();
                o.addProperty("supplier_name", part.shop == null ? "" : part.shop.shop_name);
                o.addProperty("goods_name", p.goods.name);
                o.addProperty("original_img", State.imageUrl(p.goods.image));
                o.addProperty("spec_key_name", p.specName);
                o.addProperty("goods_price", p.price.setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.addProperty("goods_num", String.valueOf(p.item.num));
                o.addProperty("postage", postage.setScale(2).toPlainString());
                o.addProperty("goods_fee", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.addProperty("goods_total", fee.add(postage).setScale(2, RoundingMode.HALF_UP).toPlainString());
                list.add(o);
            }
            goods = goods.add(part.subtotal);
            total = total.add(part.subtotal).add(part.shipping());
        }
        BigDecimal points = points(a, goods);
        JsonObject exchange = new JsonObject();
        exchange.addProperty("total_exchange_points", points.toPlainString());
        exchange.addProperty("taotal_exchage_price", points.setScale(2).toPlainString());
        JsonObject info = new JsonObject();
        info.addProperty("total_price", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        info.add("exchange_points", exchange);
        info.add("cartList", list);

        OrderBook.Address address = null;
        for (OrderBook.Address ad : OrderBook.of(state).addressesOf(a.member_id)) {
            if (address == null || ad.is_default) {
                address = ad;
            }
        }
        JsonObject addr = new JsonObject();
        String[] area = address == null ? new String[0] : address.area.trim().split("[\\s/-]+", 3);
        addr.addProperty("address_id", address == null ? "" : address.addr_id);
        addr.addProperty("consignee", address == null ? "" : address.name);
        addr.addProperty("mobile", address == null ? "" : address.mobile);
        addr.addProperty("province_name", area.length > 0 ? area[0] : "");
        addr.addProperty("city_name", area.length > 1 ? area[1] : "");
        addr.addProperty("district_name", (area.length > 2 ? area[2] : "") + (address == null ? "" : address.addr));
        JsonObject data = new JsonObject();
        data.add("address", addr);
        data.add("cartinfo", info);
        return Reply.ok("", data);
    }

    /**
     * user_id, address_id, user_note, is_pay_points (1: pay up to 10% with points) → the cart
     * becomes orders waiting for payment (stock taken, cart emptied) → data {order_id (the first),
     * orders[]}.
     */
    private Reply addOrder(Request request) throws Fail {
        State.Account a = user(request);
        OrderBook book = OrderBook.of(state);
        String addrId = need(request, "address_id", "请选择地址");
        OrderBook.Address address = null;
        for (OrderBook.Address ad : book.addressesOf(a.member_id)) {
            if (ad.addr_id.equals(addrId)) {
                address = ad;
            }
        }
        if (address == null) {
            throw new Fail("no_address", "收货地址不存在");
        }
        List<CartCheckoutApi.ShopPart> parts = cart(a);
        BigDecimal goods = BigDecimal.ZERO;
        for (CartCheckoutApi.ShopPart part : parts) {
            for (CartCheckoutApi.Priced p : part.lines) {
                if (p.item.num > p.store) {
                    throw new Fail("no_stock", p.goods.name + " 库存不足");
                }
            }
            goods = goods.add(part.subtotal);
        }
        BigDecimal pointsLeft = "1".equals(request.param("is_pay_points")) ? points(a, goods) : BigDecimal.ZERO;
        List<String> ids = new ArrayList<>();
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
            o.memo = request.param("user_note");
            o.consignee = new OrderBook.Address();
            o.consignee.addr_id = address.addr_id;
            o.consignee.member_id = address.member_id;
            o.consignee.name = address.name;
            o.consignee.mobile = address.mobile;
            o.consignee.area = address.area;
            o.consignee.addr = address.addr;
            o.pmt_order = pointsLeft.min(o.goods_amount);
            pointsLeft = pointsLeft.subtract(o.pmt_order);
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
                o.items.add(l);
                State.Sku sku = State.sku(p.goods, p.item.product_id);
                if (sku != null) {
                    sku.store = String.valueOf(toInt(sku.store) - p.item.num);
                } else {
                    p.goods.store = String.valueOf(toInt(p.goods.store) - p.item.num);
                }
                CartApi.cartOf(a).remove(p.item);
            }
            book.orders.add(o);
            ids.add(o.order_id);
            if (o.pmt_order.signum() > 0) {
                state.wallet.move(a, Wallet.MBCOIN, o.pmt_order.negate(), "积分抵用", "订单 " + o.order_id + " 使用积分抵用");
            }
        }
        JsonArray orders = new JsonArray();
        for (String id : ids) {
            orders.add(id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", ids.get(0));
        data.add("orders", orders);
        return Reply.ok("订单提交成功", data);
    }
}
