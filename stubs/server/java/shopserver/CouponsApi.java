package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * zapi/coupons/getlist: the member's coupons, read by NoUseFragment (activity.entity.CouponListEntity).
 * isvalid=true: not used and not expired; isvalid=false: used; ispast=true: not used and expired.
 * Paged by page_index/page_size; data.list [{coupon_id, cpns_name, cpns_type, cpns_money,
 * cpns_limit_money, cpns_desc, limit_name, from_time, to_time}] with times in Unix seconds.
 */
public class CouponsApi extends Api {

    public CouponsApi(State state) {
        super("coupons", state);
        on("getlist", this::getlist);
    }

    /** True when the coupon can still be used now. */
    static boolean usable(State.Coupon c, long now) {
        return !c.used && c.to_time >= now;
    }

    private Reply getlist(Request request) throws Fail {
        State.Account a = member(request);
        boolean past = "true".equals(request.param("ispast"));
        String valid = request.param("isvalid");
        if (!past && !"true".equals(valid) && !"false".equals(valid)) {
            throw new Fail("bad_filter", "请选择优惠券状态");
        }
        long now = System.currentTimeMillis() / 1000L;
        List<State.Coupon> found = new ArrayList<>();
        for (State.Coupon c : state.coupons) {
            if (!c.member_id.equals(a.member_id)) {
                continue;
            }
            boolean take = past ? !c.used && c.to_time < now
                    : "true".equals(valid) ? usable(c, now) : c.used;
            if (take) {
                found.add(c);
            }
        }
        found.sort((x, y) -> Long.compare(x.to_time, y.to_time));
        int size = toInt(request.param("page_size")) <= 0 ? 10 : toInt(request.param("page_size"));
        int page = Math.max(1, toInt(request.param("page_index")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            State.Coupon c = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("coupon_id", c.coupon_id);
            o.addProperty("cpns_name", c.cpns_name);
            o.addProperty("cpns_type", c.cpns_type);
            o.addProperty("cpns_money", c.cpns_money);
            o.addProperty("cpns_limit_money", c.cpns_limit_money);
            o.addProperty("cpns_desc", c.cpns_desc);
            o.addProperty("limit_name", c.limit_name);
            o.addProperty("from_time", String.valueOf(c.from_time));
            o.addProperty("to_time", String.valueOf(c.to_time));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_count", found.size());
        return Reply.ok("", data);
    }
}
