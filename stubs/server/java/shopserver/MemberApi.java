package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** zapi/member: the member's profile and the coin index of the home page. */
public class MemberApi extends Api {

    public MemberApi(State state) {
        super("member", state);
        on("getinfo", this::getinfo);
        on("getindex", this::getindex);
    }

    /** The member's invitation link (rcom_url): the sign-up page with the member's mobile as referrer. */
    static String rcomUrl(State.Account a) {
        return "http://www.shop.example/index.php/wap/passport-signup.html?rc=" + a.mobile;
    }

    /**
     * The logged-in member (member_id + memtoken) → data.member, read by model.UserInfoEntity and
     * model.GetUserinfo (data.member.shop only when the member owns a shop). The older screens
     * (TianxianActivcty) send user_id and mobile (their stored USER_MOBILE: the mobile, or in this
     * version the token) instead, without member_id.
     */
    private Reply getinfo(Request request) throws Fail {
        State.Account a = request.has("member_id") ? member(request) : olderMember(request);
        State.Account referrer = state.account(a.p_member_id);
        State.Shop shop = state.shopOf(a);
        JsonObject m = new JsonObject();
        m.addProperty("member_id", a.member_id);
        m.addProperty("name", a.name);
        m.addProperty("nickname", a.nickname);
        m.addProperty("mobile", a.mobile);
        m.addProperty("area_code", a.area_code);
        m.addProperty("email", a.email);
        m.addProperty("tel", a.tel);
        m.addProperty("sex", a.sex);
        m.addProperty("area", a.area);
        m.addProperty("avatar_image_url", State.imageUrl(a.avatar));
        m.addProperty("p_member_name", referrer == null ? "" : referrer.name);
        m.addProperty("rcom_type", a.rcom_type);
        m.addProperty("rcom_type_name", a.rcom_type_name);
        m.addProperty("rcom_url", rcomUrl(a));
        m.addProperty("unionid", a.unionid);
        m.addProperty("wallet", a.wallet);
        m.addProperty("wabao", a.wabao);
        m.addProperty("alipay_name", a.alipay_name);
        m.addProperty("alipay_no", a.alipay_no);
        m.addProperty("bank_name", a.bank_name);
        m.addProperty("bank_sub_name", a.bank_sub_name);
        m.addProperty("bank_accname", a.bank_accname);
        m.addProperty("bank_card", a.bank_card);
        m.addProperty("comer_area_grade", a.comer_area_grade);
        m.addProperty("ca_apply_status", a.ca_apply_status);
        m.addProperty("unlimited_type", a.unlimited_type);
        m.addProperty("unlimited_apply_status", a.unlimited_apply_status);
        m.addProperty("has_shop", shop != null);
        m.addProperty("is_areacomer", a.is_areacomer);
        m.addProperty("is_auth_idcard", a.is_auth_idcard);
        m.addProperty("is_unlimited", a.is_unlimited);
        m.addProperty("xyl_disabled", a.xyl_disabled);
        if (shop != null) {
            JsonObject s = new JsonObject();
            s.addProperty("shop_id", shop.shop_id);
            s.addProperty("shop_name", shop.shop_name);
            s.addProperty("approve_status", shop.approve_status);
            s.addProperty("red_dis_percent", shop.red_dis_percent);
            JsonArray percents = new JsonArray();
            for (Integer p : shop.red_dis_percent_arr) {
                percents.add(p);
            }
            s.add("red_dis_percent_arr", percents);
            m.add("shop", s);
        }
        JsonObject data = new JsonObject();
        data.add("member", m);
        return Reply.ok("", data);
    }

    /** The member of the older form: user_id, whose mobile or current token is the mobile sent. */
    private State.Account olderMember(Request request) throws Fail {
        State.Account a = state.account(request.param("user_id"));
        String mobile = request.param("mobile");
        if (a == null || mobile.isEmpty() || !mobile.equals(a.mobile) && !mobile.equals(a.token)) {
            throw new Fail("need_login", "登录已失效,请重新登录");
        }
        return a;
    }

    /**
     * data.mbcoin[] and data.tongzheng[] ({index_time, index_value}) and data.is_open_areacomer
     * ("yes"/"no"): read by HomeService and ManufactorActivity, with or without a login.
     */
    private Reply getindex(Request request) {
        JsonObject data = new JsonObject();
        data.add("mbcoin", points(state.index.mbcoin));
        data.add("tongzheng", points(state.index.tongzheng));
        data.addProperty("is_open_areacomer", state.index.is_open_areacomer);
        return Reply.ok("", data);
    }

    private static JsonArray points(List<State.IndexPoint> points) {
        JsonArray list = new JsonArray();
        for (State.IndexPoint p : points) {
            JsonObject o = new JsonObject();
            o.addProperty("index_time", p.index_time);
            o.addProperty("index_value", p.index_value);
            list.add(o);
        }
        return list;
    }
}
