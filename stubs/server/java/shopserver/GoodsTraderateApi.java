package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** zapi/goods_traderate: the reviews of a goods (CommentListActivity), newest first. */
public class GoodsTraderateApi extends Api {

    static final int PAGE_SIZE = 10;

    public GoodsTraderateApi(State state) {
        super("goods_traderate", state);
        on("get", this::get);
    }

    /**
     * goods_id, result ("" for all, good, neutral, bad), p (page from 0) → data.number {good,
     * neutral, bad} (counts over all the goods' reviews) and data.list of that page.
     */
    private Reply get(Request request) throws Fail {
        String goodsId = need(request, "goods_id", "缺少商品编号");
        if (state.goods(goodsId) == null) {
            throw new Fail("no_goods", "商品不存在或已下架");
        }
        String result = request.param("result");
        if (!result.isEmpty() && !result.equals("good") && !result.equals("neutral") && !result.equals("bad")) {
            throw new Fail("bad_result", "评价类型无效");
        }
        int p = request.has("p") ? toInt(request.param("p")) : 0;
        if (p < 0) {
            throw new Fail("bad_page", "分页参数错误");
        }
        List<State.Traderate> rates = new ArrayList<>();
        for (State.Traderate t : newestFirst(state, goodsId)) {
            if (result.isEmpty() || result.equals(t.result)) {
                rates.add(t);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        JsonArray list = new JsonArray();
        for (int i = p * PAGE_SIZE; i < rates.size() && i < (p + 1) * PAGE_SIZE; i++) {
            State.Traderate t = rates.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("hide_mobile", hideMobile(state, t.member_id));
            o.addProperty("created_time", format.format(new Date(t.created_time * 1000L)));
            o.addProperty("result", t.result);
            o.addProperty("spec_name", t.spec_name);
            o.addProperty("content", t.content);
            JsonArray pics = new JsonArray();
            for (String pic : t.rate_pic) {
                pics.add(State.imageUrl(pic));
            }
            o.add("rate_pic", pics);
            o.addProperty("is_reply", t.reply_content.isEmpty() ? "0" : "1");
            JsonObject reply = new JsonObject();
            reply.addProperty("reply_content", t.reply_content);
            o.add("reply_data", reply);
            list.add(o);
        }
        JsonObject number = new JsonObject();
        int[] counts = counts(state, goodsId);
        number.addProperty("good", String.valueOf(counts[0]));
        number.addProperty("neutral", String.valueOf(counts[1]));
        number.addProperty("bad", String.valueOf(counts[2]));
        JsonObject data = new JsonObject();
        data.add("number", number);
        data.add("list", list);
        return Reply.ok("", data);
    }

    /** goods/getinfo's data.info.traderate: {all, good, neutral, bad, and the newest review's hide_mobile, content, spec_name}. */
    static JsonObject summary(State state, String goodsId) {
        int[] counts = counts(state, goodsId);
        List<State.Traderate> rates = newestFirst(state, goodsId);
        JsonObject o = new JsonObject();
        o.addProperty("all", rates.size());
        o.addProperty("good", counts[0]);
        o.addProperty("neutral", counts[1]);
        o.addProperty("bad", counts[2]);
        State.Traderate newest = rates.isEmpty() ? null : rates.get(0);
        o.addProperty("hide_mobile", newest == null ? "" : hideMobile(state, newest.member_id));
        o.addProperty("content", newest == null ? "" : newest.content);
        o.addProperty("spec_name", newest == null ? "" : newest.spec_name);
        return o;
    }

    private static int[] counts(State state, String goodsId) {
        int[] counts = new int[3];
        for (State.Traderate t : state.traderates) {
            if (t.goods_id.equals(goodsId)) {
                counts["good".equals(t.result) ? 0 : "neutral".equals(t.result) ? 1 : 2]++;
            }
        }
        return counts;
    }

    private static List<State.Traderate> newestFirst(State state, String goodsId) {
        List<State.Traderate> rates = new ArrayList<>();
        for (State.Traderate t : state.traderates) {
            if (t.goods_id.equals(goodsId)) {
                rates.add(t);
            }
        }
        rates.sort((a, b) -> Long.compare(b.created_time, a.created_time));
        return rates;
    }

    /** The reviewer's mobile with its middle hidden ("138****8000"). */
    static String hideMobile(State state, String memberId) {
        State.Account a = state.account(memberId);
        String m = a == null ? "" : a.mobile;
        if (m.length() < 7) {
            return m.isEmpty() ? "匿名用户" : m.charAt(0) + "****";
        }
        return m.substring(0, 3) + "****" + m.substring(m.length() - 4);
    }
}
