package shopserver;

import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * zapi/member, the member's own shop: may I apply (checkregshop), apply (regshop), change a field
 * (editshop), and the goods a member buys to become a service provider (getregshopgoods).
 * An application makes the shop "wait" (under review); the platform's review sets "pass" (or
 * anything else for a refusal) on State.Shop.approve_status; member/getinfo shows the state.
 */
public class ShopApplyApi extends Api {

    /** The service-provider pack (UserServiceTwoActivity buys it before a personal shop may open). */
    static final String PROVIDER_PACK_GOODS_ID = "190";
    /** The discount choices a new shop gets (ShopDetailsActivity's picker shows them). */
    static final Integer[] NEW_SHOP_PERCENTS = {5, 10, 15, 20};

    public ShopApplyApi(State state) {
        super("member", state);
        on("checkregshop", this::checkregshop);
        on("regshop", this::regshop);
        on("editshop", this::editshop);
        on("getregshopgoods", this::getregshopgoods);
    }

    /** A member whose rcom_type is not "0" is a service provider and may open a shop. */
    static boolean isProvider(State.Account a) {
        return !a.rcom_type.isEmpty() && !"0".equals(a.rcom_type);
    }

    /**
     * shop_type → success when the member may apply for a shop of that type now; fails when not a
     * service provider yet (the centre then leads to UserServiceActivity), when an application is
     * under review, or when the member's shop already is of that type.
     */
    private Reply checkregshop(Request request) throws Fail {
        State.Account a = member(request);
        checkMayApply(a, request.param("shop_type"));
        return Reply.ok("可以申请开店", new JsonObject());
    }

    private void checkMayApply(State.Account a, String type) throws Fail {
        State.Shop shop = state.shopOf(a);
        if (shop != null && "wait".equals(shop.approve_status)) {
            throw new Fail("reg_waiting", "开店申请正在审核中");
        }
        if (shop != null && "pass".equals(shop.approve_status) && shop.shop_type.equals(type)) {
            throw new Fail("reg_done", "您已开通该类型店铺");
        }
        if (!isProvider(a)) {
            throw new Fail("not_provider", "请先开通服务商");
        }
    }

    /**
     * The application form of PersioanlActivity: shop_type personal | brand | factory, shop_name,
     * cat_id, area "prov-city-area", addr, coord, sfz_image, logo_image; brand and factory also
     * biz_image, biz_licno, sign_image; factory also brand_image. The shop waits for review.
     */
    private Reply regshop(Request request) throws Fail {
        State.Account a = member(request);
        String type = request.param("shop_type");
        if (!Arrays.asList("personal", "brand", "factory").contains(type)) {
            throw new Fail("bad_shop_type", "店铺类型不正确");
        }
        checkMayApply(a, type);
        String name = need(request, "shop_name", "请输入店铺名称");
        String catId = need(request, "cat_id", "请选择店铺类别");
        if (state.shopcats.stream().noneMatch(c -> c.cat_id.equals(catId))) {
            throw new Fail("bad_cat", "店铺类别不存在");
        }
        String[] area = need(request, "area", "请选择店铺所在地区").split("-", -1);
        if (area.length != 3 || area[0].isEmpty() || "null".equals(area[0])) {
            throw new Fail("bad_area", "请选择店铺所在地区");
        }
        String addr = need(request, "addr", "请输入详细地址");
        String sfz = need(request, "sfz_image", "请上传身份证照片");
        String logo = need(request, "logo_image", "请上传店铺图片");
        State.Shop mine = state.shopOf(a);
        for (State.Shop s : state.shops) {
            if (s != mine && s.shop_name.equals(name)) {
                throw new Fail("name_taken", "店铺名称已被使用");
            }
        }
        String biz = "";
        String licno = "";
        String sign = "";
        String brand = "";
        if (!"personal".equals(type)) {
            biz = need(request, "biz_image", "请上传营业执照");
            licno = need(request, "biz_licno", "请输入营业执照编号");
            sign = need(request, "sign_image", "请上传店铺招牌");
            if ("factory".equals(type)) {
                brand = need(request, "brand_image", "请上传商标注册");
            }
        }
        State.Shop shop = mine;
        if (shop == null) {
            shop = new State.Shop();
            int max = 0;
            for (State.Shop s : state.shops) {
                max = Math.max(max, toInt(s.shop_id));
            }
            shop.shop_id = String.valueOf(max + 1);
            shop.member_id = a.member_id;
            shop.mobile = a.mobile;
            shop.red_dis_percent = "";
            shop.red_dis_percent_arr.addAll(Arrays.asList(NEW_SHOP_PERCENTS));
            state.shops.add(shop);
        }
        shop.shop_type = type;
        shop.shop_name = name;
        shop.cat_id = catId;
        shop.prov = area[0];
        shop.city = area[1];
        shop.area = area[2];
        shop.address = addr;
        shop.coord = request.param("coord");
        shop.sfz_image = sfz;
        shop.logo = logo;
        shop.biz_image = biz;
        shop.biz_licno = licno;
        shop.sign_image = sign;
        shop.brand_image = brand;
        if (request.has("tel")) {
            shop.tel = request.param("tel");
        }
        if (request.has("biz_time")) {
            shop.biz_time = request.param("biz_time");
        }
        if (request.has("intro")) {
            shop.intro = request.param("intro");
        }
        shop.approve_status = "wait";
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", shop.shop_id);
        return Reply.ok("提交成功,请等待审核", data);
    }

    /** shop_id, field, value: changes one field of the member's own shop. */
    private Reply editshop(Request request) throws Fail {
        State.Account a = member(request);
        State.Shop shop = state.shop(need(request, "shop_id", "缺少店铺编号"));
        if (shop == null || !shop.member_id.equals(a.member_id)) {
            throw new Fail("not_your_shop", "店铺不存在");
        }
        String field = request.param("field");
        String value = request.param("value");
        switch (field) {
            case "shop_name":
                if (value.length() < 2 || value.length() > 20) {
                    throw new Fail("bad_shop_name", "店铺名称为2至20个字");
                }
                for (State.Shop s : state.shops) {
                    if (s != shop && s.shop_name.equals(value)) {
                        throw new Fail("name_taken", "店铺名称已被使用");
                    }
                }
                shop.shop_name = value;
                break;
            case "addr":
                shop.address = need(request, "value", "请输入店铺地址");
                break;
            case "tel":
                if (!value.matches("[0-9][0-9 +-]{4,19}")) {
                    throw new Fail("bad_tel", "请输入正确的电话号码");
                }
                shop.tel = value;
                break;
            case "biz_time":
                shop.biz_time = need(request, "value", "请输入营业时间");
                break;
            case "dis_percent":
                if (!shop.red_dis_percent_arr.contains(toInt(value)) || !value.equals(String.valueOf(toInt(value)))) {
                    throw new Fail("bad_percent", "让利比例不在可选范围内");
                }
                shop.red_dis_percent = value;
                break;
            case "cat_id":
                if (state.shopcats.stream().noneMatch(c -> c.cat_id.equals(value))) {
                    throw new Fail("bad_cat", "店铺类别不存在");
                }
                shop.cat_id = value;
                break;
            case "online_share_intro":
                shop.online_share_intro = value;
                break;
            case "offline_share_intro":
                shop.offline_share_intro = value;
                break;
            case "logo_image":
                shop.logo = need(request, "value", "请上传图片");
                break;
            case "sign_image":
                shop.sign_image = need(request, "value", "请上传图片");
                break;
            case "biz_image":
                shop.biz_image = need(request, "value", "请上传图片");
                break;
            default:
                throw new Fail("bad_field", "不能修改该项");
        }
        return Reply.ok("修改成功", new JsonObject());
    }

    /** shop_type → data.goods.product_id: the pack that makes its buyer a service provider. */
    private Reply getregshopgoods(Request request) throws Fail {
        member(request);
        State.Goods pack = state.goods(PROVIDER_PACK_GOODS_ID);
        if (pack == null) {
            throw new Fail("no_goods", "礼包已下架");
        }
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_id", pack.goods_id);
        goods.addProperty("product_id", pack.product_id.isEmpty() ? pack.goods_id : pack.product_id);
        goods.addProperty("name", pack.name);
        goods.addProperty("price", pack.price);
        JsonObject data = new JsonObject();
        data.add("goods", goods);
        return Reply.ok("", data);
    }
}
