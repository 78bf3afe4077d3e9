package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * zapi/shop/userorder: paying a shop in person (PayUsersActivity, from the shop page's pay button).
 * It makes an in-store order in the OrderBook, waiting for payment, which the pay chooser
 * (SelectThirdPayActivity) then pays like any other order.
 */
public class ShopPayApi extends Api {

    public ShopPayApi(State state) {
        super("shop", state);
        on("userorder", this::userorder);
    }

    /** shop_id, money (yuan, at most 2 decimals) → data.orders [order_id] of the new order. */
    private Reply userorder(Request request) throws Fail {
        State.Account a = member(request);
        State.Shop shop = state.shop(need(request, "shop_id", "商家信息有误"));
        if (shop == null || !"pass".equals(shop.approve_status)) {
            throw new Fail("no_shop", "商家不存在或未开通");
        }
        if (shop.member_id.equals(a.member_id)) {
            throw new Fail("self", "不能向自己的店铺付款");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(need(request, "money", "请输入正确的支付金额"));
        } catch (NumberFormatException e) {
            throw new Fail("bad_money", "请输入正确的支付金额");
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            throw new Fail("bad_money", "请输入正确的支付金额");
        }
        OrderBook book = OrderBook.of(state);
        OrderBook.Order o = new OrderBook.Order();
        o.order_id = book.newId("");
        o.member_id = a.member_id;
        o.shop_id = shop.shop_id;
        o.offline = true;
        o.createtime = System.currentTimeMillis() / 1000L;
        OrderBook.Line line = new OrderBook.Line();
        line.item_id = o.order_id + "1";
        line.name = shop.shop_name + " 到店付款";
        line.image = shop.logo;
        line.price = money;
        line.nums = 1;
        o.items.add(line);
        o.goods_amount = money;
        book.orders.add(o);
        JsonArray orders = new JsonArray();
        orders.add(o.order_id);
        JsonObject data = new JsonObject();
        data.add("orders", orders);
        return Reply.ok("", data);
    }
}
