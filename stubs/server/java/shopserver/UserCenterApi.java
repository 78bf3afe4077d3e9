package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * zapi/member, the "me" tab: counters (getmineinfo), profile edits (saveinfo), favourite lists
 * (favgoodslist, favshoplist; the favourites themselves are Account.fav_goods/fav_shops), task
 * progress (getusertaskprogress), the referral picture (sharerecompic), the real-name check (authidcard) and system messages (msglist).
 */
public class UserCenterApi extends Api {

    /** The profile fields member/saveinfo may change. */
    private static final List<String> FIELDS = Arrays.asList(
            "nickname", "name", "email", "tel", "sex", "area", "avatar_image_id", "unionid");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";


    public UserCenterApi(State state) {
        super("member", state);
        on("getmineinfo", this::getmineinfo);
        on("saveinfo", this::saveinfo);
        on("favgoodslist", this::favgoodslist);
        on("favshoplist", this::favshoplist);
        on("getusertaskprogress", this::getusertaskprogress);
        on("sharerecompic", this::sharerecompic);
        on("authidcard", this::authidcard);
        on("msglist", this::msglist);
    }

    /** data {collect_goods_num, collect_shop_num, coupon_num (coupons usable now)}: MyInfoEntitiy. */
    private Reply getmineinfo(Request request) throws Fail {
        State.Account a = member(request);
        long now = System.currentTimeMillis() / 1000L;
        int coupons = 0;
        for (State.Coupon c : state.coupons) {
            if (c.member_id.equals(a.member_id) && CouponsApi.usable(c, now)) {
                coupons++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("collect_goods_num", String.valueOf(a.fav_goods.size()));
        data.addProperty("collect_shop_num", String.valueOf(a.fav_shops.size()));
        data.addProperty("coupon_num", String.valueOf(coupons));
        return Reply.ok("", data);
    }

    /** field + value: one profile field; avatar_image_id must be a picture this member uploaded. */
    private Reply saveinfo(Request request) throws Fail {
        State.Account a = member(request);
        String field = request.param("field");
        if (!FIELDS.contains(field)) {
            throw new Fail("bad_field", "不能修改该项资料");
        }
        String value = need(request, "value", "内容不能为空");
        switch (field) {
            case "nickname":
                if (value.length() < 2 || value.length() > 20) {
                    throw new Fail("bad_nickname", "昵称长度为2-20个字符");
                }
                a.nickname = value;
                break;
            case "name":
                a.name = value;
                break;
            case "email":
                if (!value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Fail("bad_email", "邮箱格式不正确");
                }
                a.email = value;
                break;
            case "tel":
                if (!value.matches("[0-9+\\-]{5,20}")) {
                    throw new Fail("bad_tel", "电话号码格式不正确");
                }
                a.tel = value;
                break;
            case "sex":
                a.sex = value;
                break;
            case "area":
                a.area = value;
                break;
            case "avatar_image_id":
                if (!value.startsWith("upload_" + a.member_id + "_") || !state.uploads.containsKey(value)) {
                    throw new Fail("no_image", "头像图片不存在");
                }
                a.avatar = value;
                break;
            default:
                a.unionid = value;
                break;
        }
        return Reply.ok("保存成功", new JsonObject());
    }

    /** data.list: the favourite goods (goods rows), newest first, paged; data.page_count. */
    private Reply favgoodslist(Request request) throws Fail {
        State.Account a = member(request);
        List<State.Goods> found = new ArrayList<>();
        for (int i = a.fav_goods.size() - 1; i >= 0; i--) {
            State.Goods g = state.goods(a.fav_goods.get(i));
            if (g != null) {
                found.add(g);
            }
        }
        JsonArray list = new JsonArray();
        int[] range = page(request, found.size());
        for (int i = range[0]; i < range[1]; i++) {
            list.add(goodsRow(found.get(i)));
        }
        return listReply(list, found.size(), range[2]);
    }

    /** data.list: the favourite shops as model.ShopStoreDataList reads them, newest first, paged. */
    private Reply favshoplist(Request request) throws Fail {
        State.Account a = member(request);
        List<State.Shop> found = new ArrayList<>();
        for (int i = a.fav_shops.size() - 1; i >= 0; i--) {
            State.Shop s = state.shop(a.fav_shops.get(i));
            if (s != null) {
                found.add(s);
            }
        }
        JsonArray list = new JsonArray();
        int[] range = page(request, found.size());
        for (int i = range[0]; i < range[1]; i++) {
            list.add(shopRow(found.get(i)));
        }
        return listReply(list, found.size(), range[2]);
    }

    /**
     * data {invite_user_num (members who signed up with this member as referrer), first_buy_num
     * (the member's paid orders; the task needs one), auth_idcard_num (1 when checked)}.
     */
    private Reply getusertaskprogress(Request request) throws Fail {
        State.Account a = member(request);
        int invited = 0;
        for (State.Account other : state.accounts) {
            if (a.member_id.equals(other.p_member_id)) {
                invited++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("invite_user_num", String.valueOf(invited));
        data.addProperty("first_buy_num", String.valueOf(paidOrders(a.member_id, null)));
        data.addProperty("auth_idcard_num", a.is_auth_idcard ? "1" : "0");
        return Reply.ok("", data);
    }

    /**
     * data.avatar_image_url: the member's referral picture, a QR code of its rcom_url (served as
     * /img/recom_<member_id>.png).
     */
    private Reply sharerecompic(Request request) throws Fail {
        State.Account a = member(request);
        JsonObject data = new JsonObject();
        data.addProperty("avatar_image_url", State.imageUrl("recom_" + a.member_id));
        return Reply.ok("", data);
    }

    /**
     * name, id_card (18 characters with a valid check digit), addr, front_image_id and
     * back_image_id (two different pictures this member uploaded): marks the member as checked,
     * keeps the real name and sends the member a message. A card checked for another member, or a
     * member checked already, is refused.
     */
    private Reply authidcard(Request request) throws Fail {
        State.Account a = member(request);
        if (a.is_auth_idcard) {
            throw new Fail("already_auth", "已经实名认证");
        }
        String name = need(request, "name", "请填写姓名");
        String idCard = need(request, "id_card", "请填写身份证号").toUpperCase(java.util.Locale.ROOT);
        String addr = need(request, "addr", "请填写住址");
        String front = need(request, "front_image_id", "请上传身份证正面");
        String back = need(request, "back_image_id", "请上传身份证反面");
        if (!validIdCard(idCard)) {
            throw new Fail("bad_id_card", "身份证号码不正确");
        }
        String prefix = "upload_" + a.member_id + "_";
        if (!front.startsWith(prefix) || !state.uploads.containsKey(front)
                || !back.startsWith(prefix) || !state.uploads.containsKey(back) || front.equals(back)) {
            throw new Fail("bad_image", "请上传身份证正反面照片");
        }
        for (State.Account other : state.accounts) {
            if (other != a && idCard.equals(other.id_card)) {
                throw new Fail("id_card_used", "该身份证已被其他账号认证");
            }
        }
        a.id_card = idCard;
        a.is_auth_idcard = true;
        a.name = name;
        State.Message m = new State.Message();
        m.member_id = a.member_id;
        m.title = "实名认证已通过";
        m.comment = "您的实名认证已通过（" + name + "，" + addr + "）。";
        m.to_uname = a.nickname;
        m.time = System.currentTimeMillis() / 1000L;
        state.messages.add(m);
        JsonObject data = new JsonObject();
        data.addProperty("msg", "实名认证成功");
        return Reply.ok("实名认证成功", data);
    }

    /** data.list [{title, comment, time, to_uname}]: the member's messages and those to everyone, newest first. */
    private Reply msglist(Request request) throws Fail {
        State.Account a = member(request);
        List<State.Message> found = new ArrayList<>();
        for (State.Message m : state.messages) {
            if (m.member_id.isEmpty() || m.member_id.equals(a.member_id)) {
                found.add(m);
            }
        }
        found.sort((x, y) -> Long.compare(y.time, x.time));
        JsonArray list = new JsonArray();
        int[] range = page(request, found.size());
        for (int i = range[0]; i < range[1]; i++) {
            State.Message m = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("title", m.title);
            o.addProperty("comment", m.comment);
            o.addProperty("time", WapPages.date(m.time));
            o.addProperty("to_uname", m.to_uname.isEmpty() ? a.nickname : m.to_uname);
            list.add(o);
        }
        return listReply(list, found.size(), range[2]);
    }

    // ---- helpers ----

    /** Paid orders (paid, shipped, received or reviewed) of a member and/or a shop (null: any). */
    private int paidOrders(String memberId, String shopId) {
        int n = 0;
        for (OrderBook.Order o : OrderBook.of(state).orders) {
            if ((memberId == null || o.member_id.equals(memberId)) && (shopId == null || o.shop_id.equals(shopId))
                    && o.status >= OrderBook.PAID && o.status <= OrderBook.REVIEWED) {
                n++;
            }
        }
        return n;
    }

    static boolean validIdCard(String id) {
        if (!id.matches("[0-9]{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK.charAt(sum % 11) == id.charAt(17);
    }

    /** {from, to, page_count} of the page that page_index/page_size (default 10) ask for. */
    private static int[] page(Request request, int total) {
        int size = toInt(request.param("page_size")) <= 0 ? 10 : toInt(request.param("page_size"));
        int page = Math.max(1, toInt(request.param("page_index")));
        int from = Math.min(total, (page - 1) * size);
        return new int[]{from, Math.min(total, from + size), (total + size - 1) / size};
    }

    private static Reply listReply(JsonArray list, int total, int pages) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_count", total);
        data.addProperty("page_count", pages);
        return Reply.ok("", data);
    }

    private JsonObject shopRow(State.Shop s) {
        String[] coord = s.coord.split(",");
        int cityEnd = s.address.indexOf('市');
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", s.shop_id);
        o.addProperty("shop_name", s.shop_name);
        o.addProperty("shop_type", s.shop_type);
        o.addProperty("cat_id", s.cat_id);
        o.addProperty("cat_name", catName(s.cat_id));
        o.addProperty("city", cityEnd < 0 ? "" : s.address.substring(0, cityEnd + 1));
        o.addProperty("addr", s.address);
        o.addProperty("tel", s.tel);
        o.addProperty("lng", coord.length == 2 ? coord[0] : "");
        o.addProperty("lat", coord.length == 2 ? coord[1] : "");
        o.addProperty("red_dis_percent", s.red_dis_percent);
        o.addProperty("order_count", String.valueOf(paidOrders(null, s.shop_id)));
        o.addProperty("logo_s_url", State.imageUrl(s.logo));
        o.addProperty("intro_content", s.intro);
        o.addProperty("distance", "");
        return o;
    }

    private String catName(String catId) {
        for (State.Category c : state.categories) {
            if (c.cat_id.equals(catId)) {
                return c.cat_name;
            }
        }
        return "";
    }
}
