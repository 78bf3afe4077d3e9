package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * zapi/theme: the start ad (WelcomeActivitys) and the home page blocks (service.HomeService and
 * HomeActivity). None needs a login; member_id/memtoken are accepted and ignored.
 */
public class ThemeApi extends Api {

    public ThemeApi(State state) {
        super("theme", state);
        on("homestart", this::homestart);
        on("homecat", this::homecat);
        on("homead", this::homead);
        on("homepicgoodsnew", this::homepicgoodsnew);
        on("homecarouselnew", this::homecarouselnew);
    }

    /** data.start: one link (HomeAds.DataBean.StartBean). */
    private Reply homestart(Request request) throws Fail {
        if (state.start == null) {
            throw new Fail("no_start", "暂无启动广告");
        }
        JsonObject data = new JsonObject();
        data.add("start", link(state.start));
        return Reply.ok("", data);
    }

    /**
     * data.cat[]: the top categories (HomeTypeEntity.DataBean.CatBean). A category without its own
     * link opens the goods gallery filtered by its cat_id.
     */
    private Reply homecat(Request request) {
        JsonArray cats = new JsonArray();
        for (State.Category c : state.categories) {
            if (!c.parent_id.isEmpty() && !c.parent_id.equals("0")) {
                continue;
            }
            JsonObject o = link(c);
            if (c.link_type.isEmpty()) {
                o.addProperty("link_type", "gallery");
                o.addProperty("gallery_filter", "cat_id=" + c.cat_id);
            }
            o.addProperty("cat_id", c.cat_id);
            o.addProperty("cat_name", c.cat_name);
            o.addProperty("gallery_other", "");
            cats.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("cat", cats);
        return Reply.ok("", data);
    }

    /** data.ad[]: {ad_name, link fields, item[] of links} (HomeProductsTypeEntity). */
    private Reply homead(Request request) {
        JsonArray ads = new JsonArray();
        for (State.HomeAd ad : state.homeads) {
            JsonObject o = link(ad);
            o.addProperty("ad_name", ad.ad_name);
            JsonArray items = new JsonArray();
            for (State.Link item : ad.items) {
                items.add(link(item));
            }
            o.add("item", items);
            ads.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("ad", ads);
        return Reply.ok("", data);
    }

    /** data.picgoods[]: {pic: link + name, goods_ids[], goods_list[] of goods rows} (HomePicGoodsEntity). */
    private Reply homepicgoodsnew(Request request) {
        JsonArray blocks = new JsonArray();
        for (State.PicGoods block : state.picgoods) {
            JsonObject pic = link(block);
            pic.addProperty("name", block.name);
            JsonArray ids = new JsonArray();
            JsonArray rows = new JsonArray();
            for (String id : block.goods_ids) {
                State.Goods g = state.goods(id);
                if (g != null) {
                    ids.add(id);
                    rows.add(goodsRow(g));
                }
            }
            JsonObject o = new JsonObject();
            o.add("pic", pic);
            o.add("goods_ids", ids);
            o.add("goods_list", rows);
            blocks.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("picgoods", blocks);
        return Reply.ok("", data);
    }

    /** data.carousel[]: links (HomeCycleEntity.DataBean.CarouselBean). */
    private Reply homecarouselnew(Request request) {
        JsonArray carousel = new JsonArray();
        for (State.Link l : state.carousel) {
            carousel.add(link(l));
        }
        JsonObject data = new JsonObject();
        data.add("carousel", carousel);
        return Reply.ok("", data);
    }
}
