package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * zapi/cart, the cart page and checkout (CartApi holds the carts and serves getcount and add):
 * getinfo (ShopCarActivity as ShopCartEntity; OrderActivty with shop_ids and addr_id as
 * ShopOrderModel), edit (a line's quantity), remove (a line), removeall.
 * Prices, stock and 算力 come from the catalogue; shipping is free from 99 yuan per shop, else 10.
 */
public class CartCheckoutApi extends Api {

    static final BigDecimal FREE_SHIPPING_FROM = new BigDecimal("99");
    static final BigDecimal SHIPPING = new BigDecimal("10");

    /** One cart line priced from the catalogue. */
    static class Priced {
        CartApi.Item item;
        State.Goods goods;
        String specName = "";
        BigDecimal price = BigDecimal.ZERO;
        int store;
        BigDecimal redMbcoin = BigDecimal.ZERO;
        int buyMbcoin;
    }

    /** The lines of one shop in the cart. */
    static class ShopPart {
        State.Shop shop;
        String shopId = "";
        List<Priced> lines = new ArrayList<>();
        BigDecimal subtotal = BigDecimal.ZERO;
        int quantity;
        int buyMbcoin;
        int returnMbcoin;

        BigDecimal shipping() {
            return subtotal.compareTo(FREE_SHIPPING_FROM) >= 0 ? BigDecimal.ZERO : SHIPPING;
        }

        String dtId() {
            return "dt" + shopId;
        }
    }

    public CartCheckoutApi(State state) {
        super("cart", state);
        on("getinfo", this::getinfo);
        on("edit", this::edit);
        on("remove", this::remove);
        on("removeall", this::removeall);
    }

    /** The member's cart grouped by shop, only the shops named in shopIds ("" for all). */
    static List<ShopPart> parts(State state, State.Account account, String shopIds) {
        List<String> wanted = new ArrayList<>();
        for (String id : shopIds.split(",")) {
            if (!id.trim().isEmpty()) {
                wanted.add(id.trim());
            }
        }
        Map<String, ShopPart> byShop = new LinkedHashMap<>();
        for (CartApi.Item item : CartApi.cartOf(account)) {
            State.Goods g = state.goods(item.goods_id);
            if (g == null || (!wanted.isEmpty() && !wanted.contains(g.shop_id))) {
                continue;
            }
            Priced p = new Priced();
            p.item = item;
            p.goods = g;
            State.Sku sku = State.sku(g, item.product_id);
            p.specName = sku == null ? "" : sku.spec_name;
            p.price = decimal(sku == null ? g.price : sku.price);
            p.store = toInt(sku == null ? g.store : sku.store);
            p.redMbcoin = decimal(sku == null ? g.red_mbcoin : sku.red_mbcoin);
            p.buyMbcoin = "true".equals(g.is_mbcoin_buy) ? toInt(g.buy_mbcoin) : 0;
            ShopPart part = byShop.get(g.shop_id);
            if (part == null) {
                part = new ShopPart();
                part.shopId = g.shop_id;
                part.shop = state.shop(g.shop_id);
                byShop.put(g.shop_id, part);
            }
            part.lines.add(p);
            part.subtotal = part.subtotal.add(p.price.multiply(BigDecimal.valueOf(item.num)));
            part.quantity += item.num;
            part.buyMbcoin += p.buyMbcoin * item.num;
        }
        for (ShopPart part : byShop.values()) {
            BigDecimal back = BigDecimal.ZERO;
            for (Priced p : part.lines) {
                back = back.add(p.redMbcoin.multiply(BigDecimal.valueOf(p.item.num)));
            }
            part.returnMbcoin = back.setScale(0, RoundingMode.DOWN).intValue();
        }
        return new ArrayList<>(byShop.values());
    }

    /** The member's coupons that can be used now on goods worth subtotal. */
    static List<State.Coupon> usableCoupons(State state, State.Account account, BigDecimal subtotal) {
        long now = System.currentTimeMillis() / 1000L;
        List<State.Coupon> out = new ArrayList<>();
        for (State.Coupon c : state.coupons) {
            if (c.member_id.equals(account.member_id) && !c.used && c.from_time <= now && now <= c.to_time
                    && decimal(c.cpns_limit_money).compareTo(subtotal) <= 0) {
                out.add(c);
            }
        }
        return out;
    }

    /** The GOLD the member may use on goods worth subtotal: whole units, at most the balance and the goods. */
    static int maxGold(State.Account account, BigDecimal subtotal) {
        BigDecimal gold = Wallet.balance(account, Wallet.GOLD);
        return gold.min(subtotal).setScale(0, RoundingMode.DOWN).intValue();
    }

    /**
     * shop_ids (optional, comma list), addr_id (optional) → data.cart {subtotal (goods), items_quantity,
     * items_count, total_buy_mbcoin, user_return_mbcoin, max_buy_xyl, shops [{..., goods [...],
     * shippings [{dt_id, dt_name, money}]}], user_coupons [...]}.
     */
    private Reply getinfo(Request request) throws Fail {
        State.Account a = member(request);
        List<ShopPart> parts = parts(state, a, request.param("shop_ids"));
        BigDecimal subtotal = BigDecimal.ZERO;
        int quantity = 0;
        int count = 0;
        int buyMbcoin = 0;
        int returnMbcoin = 0;
        JsonArray shops = new JsonArray();
        for (ShopPart part : parts) {
            subtotal = subtotal.add(part.subtotal);
            quantity += part.quantity;
            count += part.lines.size();
            buyMbcoin += part.buyMbcoin;
            returnMbcoin += part.returnMbcoin;
            shops.add(shopJson(part));
        }
        JsonObject cart = new JsonObject();
        cart.add("subtotal", new com.google.gson.JsonPrimitive(subtotal.setScale(2, RoundingMode.HALF_UP)));
        cart.addProperty("subtotal_weight", 0);
        cart.addProperty("items_quantity", quantity);
        cart.addProperty("items_count", count);
        cart.addProperty("total_buy_mbcoin", buyMbcoin);
        cart.addProperty("total_buy_advanece", 0);
        cart.addProperty("total_buy_xyl", 0);
        cart.addProperty("max_buy_xyl", maxGold(a, subtotal));
        cart.addProperty("user_return_mbcoin", returnMbcoin);
        cart.addProperty("shop_return_mbcoin", 0);
        cart.addProperty("user_return_xyl", 0);
        cart.add("shops", shops);
        JsonArray coupons = new JsonArray();
        for (State.Coupon c : usableCoupons(state, a, subtotal)) {
            JsonObject o = new JsonObject();
            o.addProperty("memc_code", c.coupon_id);
            o.addProperty("cpns_name", c.cpns_name);
            o.addProperty("cpns_desc", c.cpns_desc);
            o.addProperty("cpns_money", c.cpns_money);
            o.addProperty("cpns_limit_money", c.cpns_limit_money);
            o.addProperty("cpns_type", c.cpns_type);
            o.addProperty("from_time", OrderBook.time(c.from_time).substring(0, 10));
            o.addProperty("to_time", OrderBook.time(c.to_time).substring(0, 10));
            o.addProperty("limit_name", c.limit_name);
            coupons.add(o);
        }
        cart.add("user_coupons", coupons);
        JsonObject data = new JsonObject();
        data.add("cart", cart);
        return Reply.ok("", data);
    }

    private JsonObject shopJson(ShopPart part) {
        JsonObject s = new JsonObject();
        s.addProperty("shop_id", part.shopId);
        s.addProperty("shop_name", part.shop == null ? "" : part.shop.shop_name);
        s.addProperty("subtotal", money(part.subtotal));
        s.addProperty("subtotal_weight", 0);
        s.addProperty("items_count", part.lines.size());
        s.addProperty("items_quantity", part.quantity);
        s.addProperty("user_return_mbcoin", part.returnMbcoin);
        s.addProperty("shop_return_mbcoin", 0);
        s.addProperty("is_mbcoin_buy", part.buyMbcoin > 0);
        s.addProperty("buy_mbcoin", part.buyMbcoin);
        s.addProperty("buy_xyl", 0);
        s.addProperty("user_return_xyl", 0);
        s.addProperty("buy_advance", 0);
        s.addProperty("max_buy_xyl", 0);
        JsonArray goods = new JsonArray();
        for (Priced p : part.lines) {
            State.Goods g = p.goods;
            JsonObject o = new JsonObject();
            o.addProperty("obj_ident", p.item.obj_ident);
            o.addProperty("shop_id", g.shop_id);
            o.addProperty("cat_id", g.cat_id);
            o.addProperty("goods_id", g.goods_id);
            o.addProperty("product_id", p.item.product_id);
            o.addProperty("bn", g.bn);
            o.addProperty("name", g.name);
            o.addProperty("spec_name", p.specName);
            o.addProperty("is_red5", String.valueOf(g.red_dis_percent == 5));
            o.addProperty("red_dis_percent", String.valueOf(g.red_dis_percent));
            o.addProperty("red_dis_amount", money(p.price.multiply(BigDecimal.valueOf(g.red_dis_percent)).divide(BigDecimal.valueOf(100))));
            o.addProperty("red_mbcoin", money(p.redMbcoin));
            o.addProperty("is_brand_goods", g.is_brand_goods);
            o.addProperty("is_mbcoin_buy", String.valueOf(p.buyMbcoin > 0));
            o.addProperty("buy_mbcoin", String.valueOf(p.buyMbcoin));
            o.addProperty("weight", "0");
            o.addProperty("xyl_buy_type", g.xyl_buy_type);
            o.addProperty("max_buy_xyl", "0");
            o.addProperty("price", money(p.price));
            o.addProperty("nums", p.item.num);
            o.addProperty("subtotal", money(p.price.multiply(BigDecimal.valueOf(p.item.num))));
            o.addProperty("subtotal_weight", "0");
            o.addProperty("img_s_url", State.imageUrl(g.image));
            o.addProperty("is_xyl_buy", g.is_xyl_buy);
            o.addProperty("is_xyl_goods", g.is_xyl_goods);
            o.addProperty("buy_xyl", g.buy_xyl);
            o.addProperty("xyl", g.xyl);
            o.addProperty("buy_advance", "0");
            o.addProperty("dt_id", part.dtId());
            goods.add(o);
        }
        s.add("goods", goods);
        JsonArray shippings = new JsonArray();
        JsonObject dt = new JsonObject();
        dt.addProperty("dt_id", part.dtId());
        dt.addProperty("dt_name", "快递");
        dt.addProperty("has_cod", "false");
        dt.addProperty("corp_id", "");
        dt.addProperty("detail", "满" + FREE_SHIPPING_FROM + "元包邮");
        dt.addProperty("money", part.shipping().intValue());
        shippings.add(dt);
        s.add("shippings", shippings);
        return s;
    }

    /** num (≥ 1, at most the stock), obj_ident → the line's new quantity. */
    private Reply edit(Request request) throws Fail {
        State.Account a = member(request);
        CartApi.Item item = line(a, need(request, "obj_ident", "缺少购物车商品"));
        int num = toInt(need(request, "num", "请填写购买数量"));
        if (num < 1) {
            throw new Fail("bad_num", "购买数量不能小于1");
        }
        State.Goods g = state.goods(item.goods_id);
        State.Sku sku = g == null ? null : State.sku(g, item.product_id);
        int store = g == null ? 0 : toInt(sku == null ? g.store : sku.store);
        if (num > store) {
            throw new Fail("no_stock", "库存不足");
        }
        item.num = num;
        return Reply.ok("修改成功", JsonNull.INSTANCE);
    }

    private Reply remove(Request request) throws Fail {
        State.Account a = member(request);
        CartApi.Item item = line(a, need(request, "obj_ident", "缺少购物车商品"));
        CartApi.cartOf(a).remove(item);
        return Reply.ok("删除成功", JsonNull.INSTANCE);
    }

    private Reply removeall(Request request) throws Fail {
        State.Account a = member(request);
        CartApi.cartOf(a).clear();
        return Reply.ok("购物车已清空", JsonNull.INSTANCE);
    }

    private static CartApi.Item line(State.Account a, String objIdent) throws Fail {
        for (Iterator<CartApi.Item> it = CartApi.cartOf(a).iterator(); it.hasNext(); ) {
            CartApi.Item item = it.next();
            if (item.obj_ident.equals(objIdent)) {
                return item;
            }
        }
        throw new Fail("no_cart_item", "购物车中没有该商品");
    }

    static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
