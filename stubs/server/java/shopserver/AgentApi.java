package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * zapi/member: node applications (regunlimited: AgentApplySubmitActivity, UserAgentActivity), the
 * member's referral network (uncount, unmbcoinlist: UserAgentActivity; rcomsubs:
 * ShopPayOrderActivity) and the regional agent application (getarea, regareacomer:
 * ApplyEgionalEgentActivity). Generation 1 are the members whose referrer is the member,
 * generation 2 the members referred by those.
 */
public class AgentApi extends Api {

    private static final TimeZone CHINA = TimeZone.getTimeZone("Asia/Shanghai");

    /** Node type each pending node application asks for, by member_id. */
    private final Map<String, String> nodeApplications = new HashMap<>();
    /**
     * 算力 a node earned from each member of its network: node member_id → (member_id → amount).
     * No flow of this server pays node income yet, so every amount is 0 until one adds to it.
     */
    final Map<String, Map<String, Double>> nodeIncome = new HashMap<>();

    public AgentApi(State state) {
        super("member", state);
        on("regunlimited", this::regunlimited);
        on("uncount", this::uncount);
        on("unmbcoinlist", this::unmbcoinlist);
        on("rcomsubs", this::rcomsubs);
        on("getarea", this::getarea);
        on("regareacomer", this::regareacomer);
    }

    /**
     * unlimited_type 1 (代理节点) or 2 (合伙节点): files the application, which waits for review
     * (unlimited_apply_status "wait"); a member with an application under review, or already that
     * node, is refused.
     */
    private Reply regunlimited(Request request) throws Fail {
        State.Account a = member(request);
        String type = request.param("unlimited_type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Fail("bad_type", "请选择节点类型");
        }
        if ("wait".equals(a.unlimited_apply_status)) {
            throw new Fail("applying", "您的申请正在审核中，请勿重复提交");
        }
        if (type.equals(a.unlimited_type)) {
            throw new Fail("already", "您已是该类节点");
        }
        a.unlimited_apply_status = "wait";
        nodeApplications.put(a.member_id, type);
        return Reply.ok("提交成功", new JsonObject());
    }

    /** data.first_count, data.second_count: the sizes of the member's two generations. */
    private Reply uncount(Request request) throws Fail {
        State.Account a = member(request);
        JsonObject data = new JsonObject();
        data.addProperty("first_count", String.valueOf(generation(a, 1).size()));
        data.addProperty("second_count", String.valueOf(generation(a, 2).size()));
        return Reply.ok("", data);
    }

    /**
     * type 1 or 2 (generation), date_type day | month | all (joined today, this month, ever),
     * page_index/page_size → data.list[] of {member_name, mobile, avatar_image_url, rcom_type_name,
     * unlimited_type, acttime, u_apply_time, total_money (算力 earned from that member)}, newest first.
     */
    private Reply unmbcoinlist(Request request) throws Fail {
        State.Account a = member(request);
        int level = level(request.param("type"));
        String dateType = request.param("date_type");
        String since;
        if (dateType.equals("day")) {
            since = format("yyyy-MM-dd", System.currentTimeMillis() / 1000L);
        } else if (dateType.equals("month")) {
            since = format("yyyy-MM", System.currentTimeMillis() / 1000L);
        } else if (dateType.equals("all") || dateType.isEmpty()) {
            since = "";
        } else {
            throw new Fail("bad_date_type", "日期类型有误");
        }
        List<State.Account> members = new ArrayList<>();
        for (State.Account m : generation(a, level)) {
            if (format("yyyy-MM-dd", m.regtime).startsWith(since)) {
                members.add(m);
            }
        }
        Map<String, Double> income = nodeIncome.getOrDefault(a.member_id, new HashMap<String, Double>());
        JsonArray list = new JsonArray();
        for (State.Account m : page(members, request)) {
            JsonObject o = memberRow(m);
            o.addProperty("total_money", money(income.getOrDefault(m.member_id, 0.0)));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", String.valueOf(members.size()));
        data.add("list", list);
        return Reply.ok("", data);
    }

    /** level 1 or 2, page_index/page_size → data.total_count and data.list[] of the members referred. */
    private Reply rcomsubs(Request request) throws Fail {
        State.Account a = member(request);
        List<State.Account> members = generation(a, level(request.param("level")));
        JsonArray list = new JsonArray();
        for (State.Account m : page(members, request)) {
            list.add(memberRow(m));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", String.valueOf(members.size()));
        data.add("list", list);
        return Reply.ok("", data);
    }

    /** data.addr: the area of the member's profile, where a regional agent would act. */
    private Reply getarea(Request request) throws Fail {
        State.Account a = member(request);
        if (a.area.isEmpty()) {
            throw new Fail("no_area", "请先在个人信息中设置所在地区");
        }
        JsonObject data = new JsonObject();
        data.addProperty("addr", a.area);
        return Reply.ok("", data);
    }

    /**
     * grade zhen | area | city: files a regional agent application for the member's area, which
     * waits for review (ca_apply_status "wait", comer_area_grade the grade). Needs the programme
     * open, a verified identity and an area; refused while one is under review or for an agent.
     */
    private Reply regareacomer(Request request) throws Fail {
        State.Account a = member(request);
        String grade = request.param("grade");
        if (grade.isEmpty() && request.has("job")) {
            // The older operator form (PayUsersAdmistorGetDataActivity) sends the area chosen
            // ("prov-city-" for a city, "prov-city-district" for a district) and a post, no grade.
            grade = request.param("area").endsWith("-") ? "city" : "area";
        }
        if (!"yes".equals(state.index.is_open_areacomer)) {
            throw new Fail("closed", "区域代理暂未开放");
        }
        if (!grade.equals("zhen") && !grade.equals("area") && !grade.equals("city")) {
            throw new Fail("bad_grade", "请选择代理级别");
        }
        if (!a.is_auth_idcard) {
            throw new Fail("need_auth", "请先进行实名认证");
        }
        if (a.area.isEmpty()) {
            throw new Fail("no_area", "请先在个人信息中设置所在地区");
        }
        if (a.is_areacomer) {
            throw new Fail("already", "您已是区域代理");
        }
        if ("wait".equals(a.ca_apply_status)) {
            throw new Fail("applying", "您的申请正在审核中，请勿重复提交");
        }
        a.ca_apply_status = "wait";
        a.comer_area_grade = grade;
        return Reply.ok("申请成功", new JsonObject());
    }

    /** The members of the given generation below the account, newest (latest joined) first. */
    private List<State.Account> generation(State.Account root, int level) {
        List<State.Account> out = new ArrayList<>();
        for (State.Account m : state.accounts) {
            State.Account referrer = state.account(m.p_member_id);
            if (level == 1 && referrer == root) {
                out.add(m);
            } else if (level == 2 && referrer != null && root.member_id.equals(referrer.p_member_id)
                    && !referrer.member_id.isEmpty()) {
                out.add(m);
            }
        }
        out.sort((x, y) -> x.regtime != y.regtime ? Long.compare(y.regtime, x.regtime)
                : Long.compare(toInt(y.member_id), toInt(x.member_id)));
        return out;
    }

    private static int level(String value) throws Fail {
        if (value.equals("1")) {
            return 1;
        }
        if (value.equals("2")) {
            return 2;
        }
        throw new Fail("bad_level", "会员层级有误");
    }

    /** One page (page_index from 1, page_size default 10) of the list; none before page 1. */
    private static <T> List<T> page(List<T> all, Request request) {
        int page = toInt(request.param("page_index"));
        int size = request.has("page_size") ? toInt(request.param("page_size")) : 10;
        List<T> out = new ArrayList<>();
        if (page < 1 || size < 1) {
            return out;
        }
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject memberRow(State.Account m) {
        JsonObject o = new JsonObject();
        o.addProperty("member_id", m.member_id);
        o.addProperty("member_name", m.name.isEmpty() ? m.mobile : m.name);
        o.addProperty("mobile", m.mobile);
        o.addProperty("avatar_image_url", State.imageUrl(m.avatar));
        o.addProperty("rcom_type_name", m.rcom_type_name);
        o.addProperty("unlimited_type", toInt(m.unlimited_type));
        o.addProperty("acttime", format("yyyy-MM-dd HH:mm", m.regtime));
        o.addProperty("u_apply_time", format("yyyy-MM-dd HH:mm", m.regtime));
        return o;
    }

    private static String format(String pattern, long seconds) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(CHINA);
        return f.format(new Date(seconds * 1000L));
    }
}
