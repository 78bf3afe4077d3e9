package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** zapi/content/getpop: the articles of a node for the home page's pop-up notice (HomeActivity). */
public class PopContentApi extends Api {

    public PopContentApi(State state) {
        super("content", state);
        on("getpop", this::getpop);
    }

    /** node_id, page_index from 1, page_size → data.list[] {article_id, title, pubtime}, newest first. */
    private Reply getpop(Request request) throws Fail {
        String node = need(request, "node_id", "缺少栏目");
        int size = request.has("page_size") ? toInt(request.param("page_size")) : 10;
        int page = request.has("page_index") ? toInt(request.param("page_index")) : 1;
        if (size <= 0 || page <= 0) {
            throw new Fail("bad_page", "分页参数错误");
        }
        List<State.Article> found = new ArrayList<>();
        for (State.Article a : state.articles) {
            if (a.node_id.equals(node)) {
                found.add(a);
            }
        }
        if (found.isEmpty()) {
            throw new Fail("no_article", "暂无公告");
        }
        found.sort((a, b) -> Long.compare(b.pubtime, a.pubtime));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            State.Article a = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("article_id", a.article_id);
            o.addProperty("title", a.title);
            o.addProperty("pubtime", a.pubtime);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("", data);
    }
}
