/*
 * Keeps each member's delivery addresses in the shared OrderBook, found through the member's
 * session, and answers listing, adding or editing, and deleting them. Listing rebuilds the
 * member's list with the default moved to the front, then pages it. Adding either edits the entry
 * that find matches by addr_id or appends a new one with an A-prefixed id. Setting a default first
 * clears the mark on every other address of the member, and deleting the default hands the mark to
 * the last remaining entry.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * zapi/member, delivery addresses: addrlist (GoodsReceiptActivity, OrderActivty: the first is the
 * default), addaddr (NewlybuildAddressActivity, new or with addr_id an edit), deladdr.
 */
public class AddressApi extends Api {

    public AddressApi(State state) {
        super("member", state);
        on("addrlist", this::addrlist);
        on("addaddr", this::addaddr);
        on("deladdr", this::deladdr);
    }

    /** page_index (from 1), page_size → data.list [{addr_id, name, mobile, area, addr, is_default}], the default first. */
    private Reply addrlist(Request request) throws Fail {
        State.Account a = member(request);
        int page = Math.max(1, toInt(request.param("page_index")));
        int size = request.has("page_size") ? toInt(request.param("page_size")) : 10;
        if (size <= 0) {
            throw new Fail("bad_page", "分页参数错误");
        }
        List<OrderBook.Address> mine = new ArrayList<>();
        for (OrderBook.Address ad : OrderBook.of(state).addressesOf(a.member_id)) {
            if (ad.is_default) {
                mine.add(0, ad);
            } else {
                mine.add(ad);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            OrderBook.Address ad = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("addr_id", ad.addr_id);
            o.addProperty("name", ad.name);
            o.addProperty("mobile", ad.mobile);
            o.addProperty("area", ad.area);
            o.addProperty("addr", ad.addr);
            o.addProperty("is_default", ad.is_default ? "true" : "false");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", mine.size());
        return Reply.ok("", data);
    }

    /**
     * name, mobile, area, addr, is_default ("true"/"false"), addr_id to edit one. A member's first
     * address is the default; a new default takes the mark from the old one (which stays until another takes it).
     */
    private Reply addaddr(Request request) throws Fail {
        State.Account a = member(request);
        String name = need(request, "name", "请填写收货人姓名");
        String mobile = need(request, "mobile", "请填写收货人手机号码");
        String area = need(request, "area", "请选择所在地区");
        String addr = need(request, "addr", "请填写详细地址");
        if (!mobile.matches("[0-9+\\-]{6,20}")) {
            throw new Fail("bad_mobile", "手机号码格式不正确");
        }
        OrderBook book = OrderBook.of(state);
        List<OrderBook.Address> mine = book.addressesOf(a.member_id);
        OrderBook.Address ad;
        if (request.has("addr_id")) {
            ad = find(mine, request.param("addr_id"));
        } else {
            if (mine.size() >= 20) {
                throw new Fail("too_many", "收货地址最多20个");
            }
            ad = new OrderBook.Address();
            ad.addr_id = book.newId("A");
            ad.member_id = a.member_id;
            book.addresses.add(ad);
        }
        ad.name = name;
        ad.mobile = mobile;
        ad.area = area;
        ad.addr = addr;
        boolean makeDefault = "true".equals(request.param("is_default")) || mine.isEmpty()
                || (mine.size() == 1 && mine.get(0) == ad);
        if (makeDefault) {
            for (OrderBook.Address other : mine) {
                other.is_default = false;
            }
            ad.is_default = true;
        }
        return Reply.ok(request.has("addr_id") ? "修改成功" : "添加成功", JsonNull.INSTANCE);
    }

    /** addr_id → removes it; when it was the default, the newest remaining one becomes the default. */
    private Reply deladdr(Request request) throws Fail {
        State.Account a = member(request);
        OrderBook book = OrderBook.of(state);
        OrderBook.Address ad = find(book.addressesOf(a.member_id), need(request, "addr_id", "缺少地址编号"));
        book.addresses.remove(ad);
        List<OrderBook.Address> rest = book.addressesOf(a.member_id);
        if (ad.is_default && !rest.isEmpty()) {
            rest.get(rest.size() - 1).is_default = true;
        }
        return Reply.ok("删除成功", JsonNull.INSTANCE);
    }

    private static OrderBook.Address find(List<OrderBook.Address> mine, String addrId) throws Fail {
        for (OrderBook.Address ad : mine) {
            if (ad.addr_id.equals(addrId)) {
                return ad;
            }
        }
        throw new Fail("no_address", "收货地址不存在");
    }
}
