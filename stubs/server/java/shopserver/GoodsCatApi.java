package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** zapi/goods_cat: the goods category tree (TypeShopActivity, TypeShoActivity). */
public class GoodsCatApi extends Api {

    public GoodsCatApi(State state) {
        super("goods_cat", state);
        on("getall", this::getall);
    }

    /**
     * data.cats[]: the top categories {cat_id, cat_name, items[]}, each second-level item {cat_id,
     * cat_name, items[]} with its third-level items {cat_id, cat_name, logo_url}. Home tiles that
     * lead elsewhere (a link of their own) are not goods categories and are left out.
     */
    private Reply getall(Request request) {
        JsonArray cats = new JsonArray();
        for (State.Category top : state.categories) {
            if ((!top.parent_id.isEmpty() && !top.parent_id.equals("0")) || !top.link_type.isEmpty()) {
                continue;
            }
            JsonArray subs = new JsonArray();
            for (State.Category sub : children(top.cat_id)) {
                JsonArray items = new JsonArray();
                for (State.Category item : children(sub.cat_id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("cat_id", item.cat_id);
                    o.addProperty("cat_name", item.cat_name);
                    o.addProperty("logo_url", State.imageUrl(item.image));
                    items.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("cat_id", sub.cat_id);
                o.addProperty("cat_name", sub.cat_name);
                o.add("items", items);
                subs.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("cat_id", top.cat_id);
            o.addProperty("cat_name", top.cat_name);
            o.add("items", subs);
            cats.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("cats", cats);
        return Reply.ok("", data);
    }

    private java.util.List<State.Category> children(String parentId) {
        java.util.List<State.Category> list = new java.util.ArrayList<>();
        for (State.Category c : state.categories) {
            if (c.parent_id.equals(parentId)) {
                list.add(c);
            }
        }
        return list;
    }
}
