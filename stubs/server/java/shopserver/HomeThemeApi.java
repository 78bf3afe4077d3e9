package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** zapi/theme/hometaggoodsnew: the goods_ids of the home page's tagged goods grid (HomeActivity). */
public class HomeThemeApi extends Api {

    public HomeThemeApi(State state) {
        super("theme", state);
        on("hometaggoodsnew", this::hometaggoodsnew);
    }

    /** data.taggoods.goods_ids[]: the tagged goods that are still in the catalogue. */
    private Reply hometaggoodsnew(Request request) {
        JsonArray ids = new JsonArray();
        for (String id : state.taggoods) {
            if (state.goods(id) != null) {
                ids.add(id);
            }
        }
        JsonObject taggoods = new JsonObject();
        taggoods.add("goods_ids", ids);
        JsonObject data = new JsonObject();
        data.add("taggoods", taggoods);
        return Reply.ok("", data);
    }
}
