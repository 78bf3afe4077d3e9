package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * zapi/cart: each member's cart. getcount (the badge of ProductDetailsActivity) and add (its
 * "add to cart" and "buy now").
 */
public class CartApi extends Api {

    /** One line of a cart: a product (a goods, or one SKU of it) and how many. */
    public static class Item {
        public String obj_ident = "";
        public String goods_id = "";
        public String product_id = "";
        public int num;
    }

    /** member_id → the lines of the member's cart, in the order they were added. */
    static final Map<String, List<Item>> CARTS = new HashMap<>();

    public CartApi(State state) {
        super("cart", state);
        on("getcount", this::getcount);
        on("add", this::add);
    }

    /** The member's cart lines (a new, empty cart the first time). */
    static List<Item> cartOf(State.Account account) {
        return CARTS.computeIfAbsent(account.member_id, k -> new ArrayList<>());
    }

    /** data.cart {items_count: lines, items_quantity: pieces, subtotal}. */
    private Reply getcount(Request request) throws Fail {
        List<Item> cart = cartOf(member(request));
        int quantity = 0;
        double subtotal = 0;
        for (Item item : cart) {
            quantity += item.num;
            subtotal += item.num * toDouble(price(item.product_id));
        }
        JsonObject c = new JsonObject();
        c.addProperty("items_count", String.valueOf(cart.size()));
        c.addProperty("items_quantity", String.valueOf(quantity));
        c.addProperty("subtotal", money(subtotal));
        JsonObject data = new JsonObject();
        data.add("cart", c);
        return Reply.ok("", data);
    }

    /**
     * product_id (a SKU's, or the goods' own when it has no SKUs), num ≥ 1 → adds to the line of
     * that product; the line may not exceed the stock. A goods with SKUs needs one of them.
     */
    private Reply add(Request request) throws Fail {
        State.Account account = member(request);
        String productId = need(request, "product_id", "请选择商品属性");
        int num = toInt(need(request, "num", "请填写购买数量"));
        if (num <= 0) {
            throw new Fail("bad_num", "购买数量必须大于0");
        }
        State.Goods g = state.goodsOfProduct(productId);
        if (g == null) {
            throw new Fail("no_goods", "商品不存在或已下架");
        }
        State.Sku sku = State.sku(g, productId);
        if (sku == null && !g.skus.isEmpty()) {
            throw new Fail("need_spec", "请选择商品属性");
        }
        int store = toInt(sku == null ? g.store : sku.store);
        List<Item> cart = cartOf(account);
        Item line = null;
        for (Item item : cart) {
            if (item.product_id.equals(productId)) {
                line = item;
            }
        }
        int already = line == null ? 0 : line.num;
        if (already + num > store) {
            throw new Fail("no_stock", "库存不足");
        }
        if (line == null) {
            line = new Item();
            line.obj_ident = "goods_" + g.goods_id + "_" + productId;
            line.goods_id = g.goods_id;
            line.product_id = productId;
            cart.add(line);
        }
        line.num += num;
        return Reply.ok("加入购物车成功", null);
    }

    /** The price of a product: its SKU's, or the goods'. */
    String price(String productId) {
        State.Goods g = state.goodsOfProduct(productId);
        if (g == null) {
            return "0";
        }
        State.Sku sku = State.sku(g, productId);
        return sku == null ? g.price : sku.price;
    }
}
