package shopserver;

import com.google.gson.JsonObject;

/** zapi/content: articles (MessageDetailsActivity, OpenAgentActivity, ReleaseActivity, HomeActivity's pop-up). */
public class ContentApi extends Api {

    public ContentApi(State state) {
        super("content", state);
        on("artinfo", this::artinfo);
    }

    /** article_id → data.info {article_id, node_id, title, content (HTML), pubtime}. */
    private Reply artinfo(Request request) throws Fail {
        State.Article article = state.article(need(request, "article_id", "缺少文章编号"));
        if (article == null) {
            throw new Fail("no_article", "文章不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("article_id", article.article_id);
        info.addProperty("node_id", article.node_id);
        info.addProperty("title", article.title);
        info.addProperty("content", article.content);
        info.addProperty("pubtime", article.pubtime);
        JsonObject data = new JsonObject();
        data.add("info", info);
        return Reply.ok("", data);
    }
}
