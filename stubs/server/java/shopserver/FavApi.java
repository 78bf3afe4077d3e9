package shopserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * zapi/member: the member's favourite goods (ProductDetailsActivity) and shops
 * (StoreManagementActivity). They are kept in State.Account.fav_goods / fav_shops, newest last.
 */
public class FavApi extends Api {

    public FavApi(State state) {
        super("member", state);
        on("checkfavgoods", request -> check(member(request).fav_goods, goodsId(request)));
        on("addfavgoods", request -> add(member(request).fav_goods, goodsId(request), "已收藏该商品"));
        on("delfavgoods", request -> del(member(request).fav_goods, goodsId(request), "未收藏该商品"));
        on("checkfavshop", request -> check(member(request).fav_shops, shopId(request)));
        on("addfavshop", request -> add(member(request).fav_shops, shopId(request), "已收藏该店铺"));
        on("delfavshop", request -> del(member(request).fav_shops, shopId(request), "未收藏该店铺"));
    }

    private String goodsId(Request request) throws Fail {
        String id = need(request, "goods_id", "缺少商品编号");
        if (state.goods(id) == null) {
            throw new Fail("no_goods", "商品不存在或已下架");
        }
        return id;
    }

    private String shopId(Request request) throws Fail {
        String id = need(request, "shop_id", "缺少店铺编号");
        if (state.shop(id) == null) {
            throw new Fail("no_shop", "店铺不存在");
        }
        return id;
    }

    /** data.is_fav: "true" or "false". */
    private static Reply check(List<String> favs, String id) {
        JsonObject data = new JsonObject();
        data.addProperty("is_fav", String.valueOf(favs.contains(id)));
        return Reply.ok("", data);
    }

    private static Reply add(List<String> favs, String id, String already) throws Fail {
        if (favs.contains(id)) {
            throw new Fail("already_fav", already);
        }
        favs.add(id);
        return Reply.ok("收藏成功", null);
    }

    private static Reply del(List<String> favs, String id, String missing) throws Fail {
        if (!favs.remove(id)) {
            throw new Fail("not_fav", missing);
        }
        return Reply.ok("已取消收藏", null);
    }
}
