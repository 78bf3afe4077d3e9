package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * zapi/content/artlist: the articles of one column (node_id: news, notice, help, ...), newest first,
 * paged by page_index/page_size → data.list [{article_id, title, pubtime}] and data.total_count,
 * read by MessageActivity (model.Message), ManufactorActivity's marquee and CommodityActivity.
 * pubtime is the date as the lists show it.
 */
public class ArticleListApi extends Api {

    public ArticleListApi(State state) {
        super("content", state);
        on("artlist", this::artlist);
    }

    private Reply artlist(Request request) throws Fail {
        String node = need(request, "node_id", "缺少栏目");
        List<State.Article> found = new ArrayList<>();
        for (State.Article a : state.articles) {
            if (a.node_id.equals(node)) {
                found.add(a);
            }
        }
        found.sort((x, y) -> Long.compare(y.pubtime, x.pubtime));
        int size = Math.max(1, toInt(request.param("page_size")) == 0 ? 10 : toInt(request.param("page_size")));
        int page = Math.max(1, toInt(request.param("page_index")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            State.Article a = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("article_id", a.article_id);
            o.addProperty("node_id", a.node_id);
            o.addProperty("title", a.title);
            o.addProperty("pubtime", WapPages.date(a.pubtime));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_count", found.size());
        return Reply.ok("", data);
    }
}
