package shopserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** zapi/member: the share picture of a goods and the note that a share went out (ProductDetailsActivity, StoreManagementActivity). */
public class ShareMemberApi extends Api {

    /** member_id → shares reported through sharecallback. */
    private final Map<String, Integer> shares = new HashMap<>();

    public ShareMemberApi(State state) {
        super("member", state);
        on("sharegoodspic", this::sharegoodspic);
        on("sharecallback", this::sharecallback);
    }

    /** goods_id → data.avatar_image_url: a picture made for this member and goods (served by /img/). */
    private Reply sharegoodspic(Request request) throws Fail {
        State.Account a = member(request);
        State.Goods g = state.goods(need(request, "goods_id", "缺少商品编号"));
        if (g == null) {
            throw new Fail("no_goods", "商品不存在或已下架");
        }
        JsonObject data = new JsonObject();
        data.addProperty("avatar_image_url", State.imageUrl("share_goods_" + g.goods_id + "_" + a.member_id));
        return Reply.ok("", data);
    }

    /** Counts the member's shares → data.share_count. */
    private Reply sharecallback(Request request) throws Fail {
        State.Account a = member(request);
        int count = shares.getOrDefault(a.member_id, 0) + 1;
        shares.put(a.member_id, count);
        JsonObject data = new JsonObject();
        data.addProperty("share_count", count);
        return Reply.ok("", data);
    }
}
