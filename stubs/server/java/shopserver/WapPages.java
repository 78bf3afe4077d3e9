package shopserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The shop's mobile web pages that the app opens in its web view (H5Activity): the notice list
 * .../wap/client-newslist.html (the "notice" articles, newest first, each linking to its page) and
 * one notice .../wap/client-newsinfo-<article_id>.html. Made from the articles of the state. Also
 * the banks of card quick-pay, .../wap/goods-banklist.html (AllinpayApi).
 */
final class WapPages {

    private static final String LIST = "/wap/client-newslist.html";
    private static final String INFO = "/wap/client-newsinfo-";

    private WapPages() {
    }

    /** The page for the path, or null when the path is none of these pages. */
    static byte[] page(State state, String path) {
        if (path.endsWith(AllinpayApi.BANK_LIST)) {
            return html("支持的银行", AllinpayApi.bankListHtml());
        }
        if (path.endsWith(LIST)) {
            return html("平台公告", list(state));
        }
        int at = path.indexOf(INFO);
        if (at >= 0 && path.endsWith(".html")) {
            String id = path.substring(at + INFO.length(), path.length() - ".html".length());
            State.Article a = state.article(id);
            if (a == null || !"notice".equals(a.node_id)) {
                return null;
            }
            return html(a.title, "<h3>" + escape(a.title) + "</h3><p>" + date(a.pubtime) + "</p>"
                    + "<div>" + a.content + "</div>");
        }
        return null;
    }

    private static String list(State state) {
        List<State.Article> notices = new ArrayList<>();
        for (State.Article a : state.articles) {
            if ("notice".equals(a.node_id)) {
                notices.add(a);
            }
        }
        notices.sort((x, y) -> Long.compare(y.pubtime, x.pubtime));
        StringBuilder sb = new StringBuilder("<ul>");
        for (State.Article a : notices) {
            sb.append("<li><a href=\"client-newsinfo-").append(escape(a.article_id)).append(".html\">")
                    .append(escape(a.title)).append("</a> <span>").append(date(a.pubtime)).append("</span></li>");
        }
        if (notices.isEmpty()) {
            sb.append("<li>暂无公告</li>");
        }
        return sb.append("</ul>").toString();
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + escape(title)
                + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static String date(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(seconds * 1000L));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
