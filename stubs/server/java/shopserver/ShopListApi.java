/*
 * getcatlist treats a category whose parent_id is "0" or "" as top and gathers its children by
 * parent_id. getlist keeps only shops whose approve_status is "pass" and matches them on three
 * things: the city, checked against the address when the shop has no city; the category or its
 * parent; and a substring of the name. An unknown filter key or orderby fails instead of being
 * ignored. total_count counts every match, while list holds only one page: page 2 with size 10
 * takes indexes 10 to 19.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * zapi/shop: the shop categories (getcatlist: SearchActivity's tiles, LineShopActivity,
 * SelectedShopActivity) and the list of shops near a point (getlist: SearchActivity,
 * LineShopDetailsActivity, CollectionShopStoreActivity), read by model.data.Getcatlist,
 * model.SelectedModel and model.LoanModel.
 */
public class ShopListApi extends Api {

    public ShopListApi(State state) {
        super("shop", state);
        on("getcatlist", this::getcatlist);
        on("getlist", this::getlist);
    }

    /**
     * data.cats[]: the top shop categories in their order, each with cat_id, cat_name, cat_order,
     * logo_url and subs[] {cat_id, cat_name} (a top without children is its own only sub).
     */
    private Reply getcatlist(Request request) {
        JsonArray cats = new JsonArray();
        int order = 0;
        for (State.Category top : state.shopcats) {
            if (!"0".equals(top.parent_id) && !top.parent_id.isEmpty()) {
                continue;
            }
            JsonArray subs = new JsonArray();
            for (State.Category c : state.shopcats) {
                if (c.parent_id.equals(top.cat_id)) {
                    JsonObject s = new JsonObject();
                    s.addProperty("cat_id", c.cat_id);
                    s.addProperty("cat_name", c.cat_name);
                    subs.add(s);
                }
            }
            if (subs.size() == 0) {
                JsonObject s = new JsonObject();
                s.addProperty("cat_id", top.cat_id);
                s.addProperty("cat_name", top.cat_name);
                subs.add(s);
            }
            JsonObject o = new JsonObject();
            o.addProperty("cat_id", top.cat_id);
            o.addProperty("cat_name", top.cat_name);
            o.addProperty("cat_order", String.valueOf(++order));
            o.addProperty("logo_url", State.imageUrl(top.image));
            o.add("subs", subs);
            cats.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("cats", cats);
        return Reply.ok("", data);
    }

    /**
     * The approved shops that match filter ("city=X", "cat_id=Y", "shop_name=Z", joined by "&";
     * an empty value filters nothing), in the order orderby names ("" or "distance": nearest to
     * coord "lng,lat" first; "order_count desc"; "red_dis_percent desc"), one page of page_size
     * from page_index 1 → data.list[] and data.total_count.
     */
    private Reply getlist(Request request) throws Fail {
        String coord = request.param("coord");
        String city = "";
        String catId = "";
        String name = "";
        for (String term : request.param("filter").split("&")) {
            if (term.trim().isEmpty()) {
                continue;
            }
            int eq = term.indexOf('=');
            String key = eq < 0 ? term.trim() : term.substring(0, eq).trim();
            String value = eq < 0 ? "" : term.substring(eq + 1).trim();
            if (eq < 0 || !(key.equals("city") || key.equals("cat_id") || key.equals("shop_name"))) {
                throw new Fail("bad_filter", "筛选条件有误: " + term);
            }
            if (key.equals("city")) {
                city = value;
            } else if (key.equals("cat_id")) {
                catId = value;
            } else {
                name = value;
            }
        }
        List<State.Shop> found = new ArrayList<>();
        for (State.Shop s : state.shops) {
            if (!"pass".equals(s.approve_status)) {
                continue;
            }
            if (!city.isEmpty() && !(s.city.isEmpty() ? s.address.contains(city) : s.city.equals(city))) {
                continue;
            }
            if (!catId.isEmpty() && !catId.equals(s.cat_id) && !catId.equals(parentOf(s.cat_id))) {
                continue;
            }
            if (!name.isEmpty() && !s.shop_name.contains(name)) {
                continue;
            }
            found.add(s);
        }
        String orderby = request.param("orderby");
        if (orderby.isEmpty() || orderby.equals("distance")) {
            // A missing or unparsable coord gives MAX_VALUE, so those shops sort last. List.sort
            // is stable, so shops at equal distance keep their order in state.shops.
            found.sort(Comparator.comparingDouble(s -> km(coord, s.coord)));
        } else if (orderby.equals("order_count desc")) {
            found.sort(Comparator.comparingDouble((State.Shop s) -> toDouble(s.monthly_sales)).reversed());
        } else if (orderby.equals("red_dis_percent desc")) {
            found.sort(Comparator.comparingDouble((State.Shop s) -> toDouble(s.red_dis_percent)).reversed());
        } else {
            throw new Fail("bad_orderby", "排序方式有误: " + orderby);
        }
        int page = toInt(request.param("page_index"));
        int size = request.has("page_size") ? toInt(request.param("page_size")) : 10;
        JsonArray list = new JsonArray();
        if (page >= 1 && size >= 1) {
            for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
                list.add(row(found.get(i), coord));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", String.valueOf(found.size()));
        data.add("list", list);
        return Reply.ok("", data);
    }

    /** A shop as LoanModelDataList reads it; distance in km from coord ("" when unknown). */
    private JsonObject row(State.Shop s, String coord) {
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", s.shop_id);
        o.addProperty("shop_name", s.shop_name);
        o.addProperty("shop_type", s.shop_type);
        o.addProperty("cat_id", s.cat_id);
        o.addProperty("cat_name", catName(s.cat_id));
        o.addProperty("prov", s.prov);
        o.addProperty("city", s.city);
        o.addProperty("area", s.area);
        o.addProperty("addr", s.address);
        o.addProperty("tel", s.tel);
        o.addProperty("biz_time", s.biz_time);
        String[] p = s.coord.split(",");
        o.addProperty("lng", p.length == 2 ? p[0].trim() : "");
        o.addProperty("lat", p.length == 2 ? p[1].trim() : "");
        o.addProperty("monthly_sales", s.monthly_sales);
        o.addProperty("order_count", s.monthly_sales);
        o.addProperty("red_dis_percent", s.red_dis_percent);
        o.addProperty("red_dis_percent_desc", "让利" + s.red_dis_percent + "%");
        o.addProperty("intro_content", s.intro);
        o.addProperty("logo_s_url", State.imageUrl(s.logo));
        o.addProperty("sign_m_url", State.imageUrl(s.sign_image));
        o.addProperty("biz_s_url", State.imageUrl(s.biz_image));
        o.addProperty("biz_m_url", State.imageUrl(s.biz_image));
        double km = km(coord, s.coord);
        o.addProperty("distance", km == Double.MAX_VALUE ? "" : money(km));
        return o;
    }

    private String parentOf(String catId) {
        for (State.Category c : state.shopcats) {
            if (c.cat_id.equals(catId)) {
                return c.parent_id;
            }
        }
        return "";
    }

    private String catName(String catId) {
        for (State.Category c : state.shopcats) {
            if (c.cat_id.equals(catId)) {
                return c.cat_name;
            }
        }
        return "";
    }

    /** Great-circle distance in km between two "lng,lat" points; MAX_VALUE when either is missing. */
    static double km(String from, String to) {
        double[] a = point(from);
        double[] b = point(to);
        if (a == null || b == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[1]))
                * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double[] point(String coord) {
        String[] parts = coord == null ? new String[0] : coord.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
