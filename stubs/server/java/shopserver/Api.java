package shopserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One module of the shop server (the {@code <module>} of {@code zapi/<module>/<action>}). A module
 * registers its actions with {@link #on}; each action reads the request and the state and returns
 * a reply, or throws {@link Fail}. Also holds the row shapes that several modules answer.
 */
public abstract class Api {

    public interface Action {
        Reply run(Request request) throws Fail;
    }

    protected final State state;
    private final String module;
    private final Map<String, Action> actions = new LinkedHashMap<>();

    protected Api(String module, State state) {
        this.module = module;
        this.state = state;
    }

    public String module() {
        return module;
    }

    protected final void on(String action, Action handler) {
        actions.put(action, handler);
    }

    Action action(String name) {
        return actions.get(name);
    }

    /**
     * The member of member_id + memtoken. A pair the server doesn't know (never logged in, or
     * logged in again since, which made a new token) answers the "log in again" error; the app
     * shows it as a login on another device and logs out.
     */
    protected State.Account member(Request request) throws Fail {
        State.Account account = state.session(request.param("member_id"), request.param("memtoken"));
        if (account == null) {
            throw new Fail("need_login", "登录已失效,请重新登录");
        }
        return account;
    }

    /** The parameter's value, or a fail answer with the message when it is empty. */
    protected static String need(Request request, String name, String message) throws Fail {
        String value = request.param(name);
        if (value.isEmpty()) {
            throw new Fail("missing_" + name, message);
        }
        return value;
    }

    // ---- shared shapes ----

    /**
     * An image with its target, as HomeAds.StartBean, HomeCycleEntity.CarouselBean and the
     * HomeType/HomeProductsType beans read it (shop_id is a number there).
     */
    protected JsonObject link(State.Link link) {
        JsonObject o = new JsonObject();
        o.addProperty("image_id", link.image);
        o.addProperty("image_url", State.imageUrl(link.image));
        o.addProperty("link_type", link.link_type);
        o.addProperty("shop_id", toInt(link.shop_id));
        o.addProperty("goods_id", link.goods_id);
        o.addProperty("article_id", link.article_id);
        o.addProperty("gallery_filter", link.gallery_filter);
        o.addProperty("gallery_tag", link.gallery_tag);
        o.addProperty("gallery_cat", link.gallery_cat);
        o.addProperty("gallery_keyword", link.gallery_keyword);
        return o;
    }

    /** A goods row as HomePicGoodsEntity.GoodsListBean (and the other goods lists) read it. */
    protected JsonObject goodsRow(State.Goods g) {
        State.Shop shop = state.shop(g.shop_id);
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", g.goods_id);
        o.addProperty("product_id", g.product_id.isEmpty() ? g.goods_id : g.product_id);
        o.addProperty("bn", g.bn);
        o.addProperty("name", g.name);
        o.addProperty("brief", g.brief);
        o.addProperty("mktprice", g.mktprice);
        o.addProperty("price", g.price);
        // The app shows `cost` struck through as the former price (old_price_tv), i.e. the market price.
        o.addProperty("cost", g.mktprice);
        o.addProperty("store", g.store);
        o.addProperty("spec_type", g.spec_type);
        o.addProperty("image_default_id", g.image);
        o.addProperty("image_s_url", State.imageUrl(g.image));
        o.addProperty("image_m_url", State.imageUrl(g.image));
        o.addProperty("shop_id", g.shop_id);
        o.addProperty("shop_mobile", shop == null ? "" : shop.mobile);
        o.addProperty("red_dis_percent", g.red_dis_percent);
        o.addProperty("red_dis_amount", money(toDouble(g.price) * g.red_dis_percent / 100.0));
        o.addProperty("is_red5", g.red_dis_percent == 5);
        o.addProperty("red_mbcoin", g.red_mbcoin);
        o.addProperty("buy_count", g.buy_count);
        o.addProperty("is_brand_goods", g.is_brand_goods);
        o.addProperty("is_mbcoin_buy", g.is_mbcoin_buy);
        o.addProperty("buy_mbcoin", g.buy_mbcoin);
        o.addProperty("is_xyl_goods", g.is_xyl_goods);
        o.addProperty("is_xyl_buy", g.is_xyl_buy);
        o.addProperty("buy_xyl", g.buy_xyl);
        o.addProperty("xyl", g.xyl);
        o.addProperty("xyl_buy_type", g.xyl_buy_type);
        return o;
    }

    protected static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    protected static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    protected static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
