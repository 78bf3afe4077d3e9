/*
 * Answers shop/getinfo by looking up the shop and counting its goods and its orders from
 * OrderBook, leaving out deleted and cancelled ones. The balances are added only when the session
 * given by member_id and memtoken belongs to the shop's owner. red_dis_percent_arr is sent as an
 * object holding just the first choice, under "base". The distance is formatted by money, and it
 * is "" when either coord does not parse as two numbers.
 */
package shopserver;

import com.google.gson.JsonObject;

/**
 * zapi/shop/getinfo: a shop's page. Callers: UserCreadShopActivity, SettlementCenterActivity,
 * ShopPicActivity (model.HasShop), CollectionShopStoreActivity (StoreDetailEntity),
 * StoreManagementActivity/IntoDpActivity (fastjson), UserNetShopActivty (Getinfo).
 * (The shop categories, shop/getcatlist, are ShopListApi's.)
 */
public class ShopInfoApi extends Api {

    public ShopInfoApi(State state) {
        super("shop", state);
        on("getinfo", this::getinfo);
    }

    /**
     * shop_id (+ coord "lng,lat" for the distance) → data.info. The balances are the shop's own
     * business: only its owner (member_id + memtoken) sees them.
     */
    private Reply getinfo(Request request) throws Fail {
        State.Shop shop = state.shop(need(request, "shop_id", "缺少店铺编号"));
        if (shop == null) {
            throw new Fail("no_shop", "店铺不存在");
        }
        State.Account viewer = state.session(request.param("member_id"), request.param("memtoken"));
        boolean owner = viewer != null && viewer.member_id.equals(shop.member_id);
        int goodsCount = 0;
        for (State.Goods g : state.goods) {
            if (g.shop_id.equals(shop.shop_id)) {
                goodsCount++;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("shop_id", shop.shop_id);
        info.addProperty("shop_name", shop.shop_name);
        info.addProperty("shop_type", shop.shop_type);
        info.addProperty("cat_id", shop.cat_id);
        info.addProperty("cat_name", catName(shop.cat_id));
        info.addProperty("prov", shop.prov);
        info.addProperty("city", shop.city);
        info.addProperty("area", shop.area);
        info.addProperty("addr", shop.address);
        info.addProperty("tel", shop.tel);
        info.addProperty("biz_time", shop.biz_time);
        info.addProperty("intro", shop.intro);
        info.addProperty("red_dis_percent", shop.red_dis_percent);
        JsonObject percents = new JsonObject();
        percents.addProperty("base", shop.red_dis_percent_arr.isEmpty() ? 0 : shop.red_dis_percent_arr.get(0));
        info.add("red_dis_percent_arr", percents);
        info.addProperty("logo_s_url", State.imageUrl(shop.logo));
        info.addProperty("sign_m_url", State.imageUrl(shop.sign_image));
        info.addProperty("biz_m_url", State.imageUrl(shop.biz_image));
        info.addProperty("monthly_sales", shop.monthly_sales);
        info.addProperty("curmonth_sales", shop.curmonth_sales);
        info.addProperty("online_share_intro", shop.online_share_intro);
        info.addProperty("offline_share_intro", shop.offline_share_intro);
        info.addProperty("goods_count", String.valueOf(goodsCount));
        int orderCount = 0;
        for (OrderBook.Order o : OrderBook.of(state).orders) {
            if (o.shop_id.equals(shop.shop_id) && !o.deleted && o.status != OrderBook.CANCELLED) {
                orderCount++;
            }
        }
        info.addProperty("order_count", String.valueOf(orderCount));
        info.addProperty("distance", distance(request.param("coord"), shop.coord));
        info.addProperty("approve_status", shop.approve_status);
        if (owner) {
            info.addProperty("balance", shop.balance);
            info.addProperty("balance_freeze", shop.balance_freeze);
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        return Reply.ok("", data);
    }

    /** The name of a shop category id, or "". */
    String catName(String catId) {
        for (State.Category c : state.shopcats) {
            if (c.cat_id.equals(catId)) {
                return c.cat_name;
            }
        }
        return "";
    }

    /** Great-circle distance in km between two "lng,lat" points, "" when either is missing. */
    static String distance(String from, String to) {
        double[] a = point(from);
        double[] b = point(to);
        if (a == null || b == null) {
            return "";
        }
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[1]))
                * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return money(6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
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
