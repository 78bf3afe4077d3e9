package shopserver;

import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * zapi/goods_traderate/create (CommentActivity): the review of a received order, one entry per goods
 * (GoodsTraderateApi lists them). Several goods come ";"-separated in goods_id, item_id, product_id,
 * result, content, anonymous and rate_pic (whose image ids within a goods are ","-separated). The
 * order is then done (reviewed).
 */
public class OrderTraderateApi extends Api {

    public OrderTraderateApi(State state) {
        super("goods_traderate", state);
        on("create", this::create);
    }

    private Reply create(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook.Order o = OrderBook.of(state).order(need(request, "order_id", "缺少订单编号"));
        if (o == null || o.deleted || !o.member_id.equals(a.member_id)) {
            throw new Fail("no_order", "订单不存在");
        }
        if (o.status != OrderBook.RECEIVED) {
            throw new Fail("bad_status", o.status == OrderBook.REVIEWED ? "该订单已评价" : "确认收货后才能评价");
        }
        String[] goods = split(need(request, "goods_id", "缺少评价的商品"));
        String[] products = split(request.param("product_id"));
        String[] results = split(request.param("result"));
        String[] contents = split(request.param("content"));
        String[] anonymous = split(request.param("anonymous"));
        String[] pics = split(request.param("rate_pic"));
        List<State.Traderate> rates = new ArrayList<>();
        for (int i = 0; i < goods.length; i++) {
            OrderBook.Line line = null;
            for (OrderBook.Line l : o.items) {
                if (l.goods_id.equals(goods[i]) && (i >= products.length || products[i].isEmpty()
                        || l.product_id.equals(products[i]))) {
                    line = l;
                }
            }
            if (line == null) {
                throw new Fail("not_in_order", "订单中没有该商品");
            }
            State.Traderate t = new State.Traderate();
            t.goods_id = line.goods_id;
            t.product_id = line.product_id;
            t.spec_name = line.spec_name;
            t.result = i < results.length && !results[i].isEmpty() ? results[i] : "good";
            if (!t.result.equals("good") && !t.result.equals("neutral") && !t.result.equals("bad")) {
                throw new Fail("bad_result", "评价类型无效");
            }
            t.content = i < contents.length ? contents[i].trim() : "";
            if (t.content.length() > 500) {
                throw new Fail("too_long", "评价内容不能超过500字");
            }
            // an anonymous review names nobody
            t.member_id = i < anonymous.length && "1".equals(anonymous[i]) ? "" : a.member_id;
            if (i < pics.length) {
                for (String pic : pics[i].split(",")) {
                    if (pic.trim().isEmpty()) {
                        continue;
                    }
                    if (!state.uploads.containsKey(pic.trim())) {
                        throw new Fail("bad_pic", "评价图片不存在,请重新上传");
                    }
                    t.rate_pic.add(pic.trim());
                }
            }
            t.created_time = System.currentTimeMillis() / 1000L;
            rates.add(t);
        }
        state.traderates.addAll(rates);
        o.status = OrderBook.REVIEWED;
        return Reply.ok("评价成功", JsonNull.INSTANCE);
    }

    /** The ";"-separated entries; CommentActivity ends each one with ";", so a trailing empty entry is none. */
    private static String[] split(String value) {
        return value.isEmpty() ? new String[0] : value.replaceFirst(";$", "").split(";", -1);
    }
}
