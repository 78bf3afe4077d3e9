package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * zapi/goods: the goods lists (home grid, category and search grids, a shop's goods) and one goods'
 * detail (ProductDetailsActivity). No login needed.
 */
public class GoodsApi extends Api {

    /** Goods flags a gallery filter may name ("is_brand_goods=true"). */
    private static final String[] FLAGS = {"is_brand_goods", "is_mbcoin_buy", "is_xyl_goods", "is_xyl_buy"};

    public GoodsApi(State state) {
        super("goods", state);
        on("getlist", this::getlist);
        on("getinfo", this::getinfo);
    }

    /**
     * filter: "key=value" pairs joined by "&" — goods_id (comma list, answered in that order), name
     * (part of the name; empty matches all), cat_id (the category or any below it), shop_id, and the
     * flags above; orderby: "buy_count|red_mbcoin|last_modify|price asc|desc" (last_modify: the
     * catalogue's order of listing); page_index from 1, page_size → data.list of goods rows and
     * data.page_count.
     */
    private Reply getlist(Request request) throws Fail {
        Map<String, String> filter = filter(request.param("filter"));
        // The older goods lists (home.UserShopSotreActivity, UserShopSotreHotActivity,
        // search.SearchDetailsActivity) send supplier_id, keyword, sort + sort_asc and p (from 1).
        if (request.has("supplier_id")) {
            filter.put("shop_id", request.param("supplier_id"));
        }
        if (request.has("keyword")) {
            filter.put("name", request.param("keyword"));
        }
        List<State.Goods> found = new ArrayList<>();
        List<String> ids = null;
        if (filter.containsKey("goods_id")) {
            ids = new ArrayList<>();
            for (String id : filter.get("goods_id").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            for (String id : ids) {
                State.Goods g = state.goods(id);
                if (g != null && matches(g, filter)) {
                    found.add(g);
                }
            }
        } else {
            for (State.Goods g : state.goods) {
                if (matches(g, filter)) {
                    found.add(g);
                }
            }
        }
        String orderby = request.param("orderby");
        String oldSort = request.param("sort");
        if (orderby.isEmpty() && (oldSort.equals("sales") || oldSort.equals("price") || oldSort.equals("cdate"))) {
            orderby = (oldSort.equals("sales") ? "buy_count" : oldSort.equals("price") ? "price" : "last_modify")
                    + (request.param("sort_asc").equals("asc") ? " asc" : " desc");
        }
        if (!orderby.isEmpty()) {
            found.sort(order(orderby));
        }
        int size = request.has("page_size") ? toInt(request.param("page_size")) : 10;
        int page = request.has("page_index") ? toInt(request.param("page_index"))
                : request.has("p") ? Math.max(1, toInt(request.param("p"))) : 1;
        if (size <= 0 || page <= 0) {
            throw new Fail("bad_page", "分页参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            list.add(goodsRow(found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page_count", String.valueOf((found.size() + size - 1) / size));
        data.addProperty("total", found.size());
        return Reply.ok("", data);
    }

    private static Map<String, String> filter(String text) throws Fail {
        Map<String, String> filter = new LinkedHashMap<>();
        for (String part : text.split("&")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            if (eq <= 0) {
                throw new Fail("bad_filter", "筛选条件无效: " + part);
            }
            String key = part.substring(0, eq).trim();
            if (!key.equals("goods_id") && !key.equals("name") && !key.equals("cat_id") && !key.equals("shop_id")
                    && !java.util.Arrays.asList(FLAGS).contains(key)) {
                throw new Fail("bad_filter", "筛选条件无效: " + key);
            }
            filter.put(key, part.substring(eq + 1).trim());
        }
        return filter;
    }

    private boolean matches(State.Goods g, Map<String, String> filter) {
        String name = filter.get("name");
        if (name != null && !name.isEmpty() && !g.name.contains(name)) {
            return false;
        }
        String cat = filter.get("cat_id");
        if (cat != null && !cat.isEmpty() && !inCategory(g.cat_id, cat)) {
            return false;
        }
        String shop = filter.get("shop_id");
        if (shop != null && !shop.isEmpty() && !shop.equals(g.shop_id)) {
            return false;
        }
        for (String flag : FLAGS) {
            String want = filter.get(flag);
            if (want != null && !want.isEmpty() && !want.equals(flagOf(g, flag))) {
                return false;
            }
        }
        return true;
    }

    private static String flagOf(State.Goods g, String flag) {
        switch (flag) {
            case "is_brand_goods":
                return g.is_brand_goods;
            case "is_mbcoin_buy":
                return g.is_mbcoin_buy;
            case "is_xyl_goods":
                return g.is_xyl_goods;
            default:
                return g.is_xyl_buy;
        }
    }

    /** True when the category is the wanted one or lies below it. */
    private boolean inCategory(String catId, String wanted) {
        String at = catId;
        for (int depth = 0; depth < 10 && at != null && !at.isEmpty() && !at.equals("0"); depth++) {
            if (at.equals(wanted)) {
                return true;
            }
            String parent = null;
            for (State.Category c : state.categories) {
                if (c.cat_id.equals(at)) {
                    parent = c.parent_id;
                }
            }
            at = parent;
        }
        return false;
    }

    private Comparator<State.Goods> order(String orderby) throws Fail {
        String[] parts = orderby.trim().split("\\s+");
        boolean desc = parts.length > 1 && parts[1].equalsIgnoreCase("desc");
        if (parts.length > 1 && !desc && !parts[1].equalsIgnoreCase("asc")) {
            throw new Fail("bad_orderby", "排序方式无效: " + orderby);
        }
        Comparator<State.Goods> by;
        switch (parts[0]) {
            case "buy_count":
                by = Comparator.comparingDouble(g -> toDouble(g.buy_count));
                break;
            case "red_mbcoin":
                by = Comparator.comparingDouble(g -> toDouble(g.red_mbcoin));
                break;
            case "price":
                by = Comparator.comparingDouble(g -> toDouble(g.price));
                break;
            case "last_modify":
                by = Comparator.comparingInt(g -> state.goods.indexOf(g));
                break;
            default:
                throw new Fail("bad_orderby", "排序方式无效: " + orderby);
        }
        return desc ? by.reversed() : by;
    }

    /**
     * goods_id → data.info: the goods with its pictures, SKUs, shop (name, phone, type, goods and
     * order counts) and a summary of its reviews (counts and the newest one).
     */
    private Reply getinfo(Request request) throws Fail {
        State.Goods g = state.goods(need(request, "goods_id", "缺少商品编号"));
        if (g == null) {
            throw new Fail("no_goods", "商品不存在或已下架");
        }
        State.Shop shop = state.shop(g.shop_id);
        JsonObject info = goodsRow(g);
        info.addProperty("intro", g.intro);
        info.addProperty("buy_advance", "0");
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("image_url", State.imageUrl(g.image));
        images.add(image);
        info.add("images", images);
        JsonArray skus = new JsonArray();
        for (State.Sku k : g.skus) {
            JsonObject o = new JsonObject();
            o.addProperty("product_id", k.product_id);
            o.addProperty("spec_name", k.spec_name);
            o.addProperty("price", k.price);
            o.addProperty("store", k.store);
            o.addProperty("red_mbcoin", k.red_mbcoin);
            skus.add(o);
        }
        info.add("skus", skus);
        int goodsCount = 0;
        long sales = 0;
        for (State.Goods other : state.goods) {
            if (other.shop_id.equals(g.shop_id)) {
                goodsCount++;
                sales += toInt(other.buy_count);
            }
        }
        info.addProperty("shop_name", shop == null ? "" : shop.shop_name);
        info.addProperty("shop_tel", shop == null ? "" : (shop.tel.isEmpty() ? shop.mobile : shop.tel));
        info.addProperty("shop_type", shop == null ? "normal" : shop.shop_type);
        info.addProperty("logo_m_url", shop == null ? "" : State.imageUrl(shop.logo));
        info.addProperty("goods_count", String.valueOf(goodsCount));
        info.addProperty("shop_order_count", String.valueOf(sales));
        info.add("traderate", GoodsTraderateApi.summary(state, g.goods_id));
        JsonObject data = new JsonObject();
        data.add("info", info);
        return Reply.ok("", data);
    }
}
