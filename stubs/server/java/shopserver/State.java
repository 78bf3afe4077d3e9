package shopserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop server's in-memory state, seeded from stubs/server/data.json (the JSON keys are the
 * field names below) and changed by the requests. All access goes through the server's single
 * lock (ShopServer dispatches one action at a time).
 */
public class State {

    /** Base of the image URLs; ShopServer answers /img/<name>.png with a generated PNG. */
    public static final String IMAGE_BASE = "http://api.shop.example/img/";
    /** How long an SMS code stays valid. */
    static final long SMS_TTL_MILLIS = 10 * 60 * 1000L;

    // ---- records (fields are the data.json keys) ----

    public static class Account {
        public String member_id = "";
        public String area_code = "86";
        public String mobile = "";
        /** Plain text; compared as sent. */
        public String password = "";
        /** The current login token (memtoken); a new login replaces it. */
        public String token = "";
        public String name = "";
        public String nickname = "";
        public String avatar = "";
        public String sex = "";
        public String email = "";
        public String tel = "";
        public String area = "";
        /** member_id of the referrer (rcom_number at sign-up). */
        public String p_member_id = "";
        public String rcom_type = "0";
        public String rcom_type_name = "普通会员";
        public String unionid = "";
        public String wallet = "";
        public String wabao = "";
        public String alipay_name = "";
        public String alipay_no = "";
        public String bank_name = "";
        public String bank_sub_name = "";
        public String bank_accname = "";
        public String bank_card = "";
        /** The withdrawal password (mbtxpwd), set by the first withdrawal-account binding; "" for none. */
        public String mbtxpwd = "";
        public String comer_area_grade = "";
        public String ca_apply_status = "";
        public String unlimited_type = "0";
        public String unlimited_apply_status = "";
        public boolean is_areacomer;
        public boolean is_auth_idcard;
        /** The ID card number of the real-name check (member/authidcard), "" before it. */
        public String id_card = "";
        public boolean is_unlimited;
        public boolean xyl_disabled;
        /** Balances: 算力 (mbcoin), HMTT (adv), GOLD. */
        public String mbcoin = "0";
        public String adv = "0";
        public String gold = "0";
        /** The pay password as the app sends it (MD5 of it); "" until set (passport/setpaypwd). */
        public String pay_pwd = "";
        public long regtime;
        /** Favourite goods_ids and shop_ids (member/addfavgoods, addfavshop, favgoodslist, favshoplist). */
        public List<String> fav_goods = new ArrayList<>();
        public List<String> fav_shops = new ArrayList<>();
    }

    public static class Coupon {
        public String coupon_id = "";
        public String member_id = "";
        public String cpns_name = "";
        /** money (goods coupon) | cost (shipping coupon). */
        public String cpns_type = "money";
        public String cpns_money = "0";
        public String cpns_limit_money = "0";
        public String cpns_desc = "";
        public String limit_name = "";
        /** Valid from/to, Unix seconds. */
        public long from_time;
        public long to_time;
        public boolean used;
    }

    public static class Message {
        public String member_id = "";
        public String title = "";
        public String comment = "";
        public String to_uname = "";
        /** Unix seconds. */
        public long time;
    }

    public static class Country {
        public String name = "";
        public String num = "";
    }

    public static class Article {
        public String article_id = "";
        public String node_id = "";
        public String title = "";
        public String content = "";
        public long pubtime;
    }

    /** An image that leads somewhere: link_type goods | shop | gallery | article. */
    public static class Link {
        public String name = "";
        public String image = "";
        public String link_type = "";
        public String goods_id = "";
        public String shop_id = "";
        public String article_id = "";
        public String gallery_filter = "";
        public String gallery_tag = "";
        public String gallery_cat = "";
        public String gallery_keyword = "";
    }

    public static class Category extends Link {
        public String cat_id = "";
        public String cat_name = "";
        /** "0" for a top category. */
        public String parent_id = "0";
    }

    public static class HomeAd extends Link {
        public String ad_name = "";
        public List<Link> items = new ArrayList<>();
    }

    public static class PicGoods extends Link {
        public List<String> goods_ids = new ArrayList<>();
    }

    public static class Shop {
        public String shop_id = "";
        public String member_id = "";
        public String shop_name = "";
        public String shop_type = "normal";
        public String logo = "";
        public String mobile = "";
        public String tel = "";
        public String address = "";
        public String coord = "";
        public String cat_id = "";
        public String intro = "";
        public String approve_status = "pass";
        public String red_dis_percent = "0";
        public List<Integer> red_dis_percent_arr = new ArrayList<>();
        // merchant centre: the application's and profile's fields, money of the shop
        public String prov = "";
        public String city = "";
        public String area = "";
        public String biz_time = "";
        public String biz_licno = "";
        public String sfz_image = "";
        public String sign_image = "";
        public String biz_image = "";
        public String brand_image = "";
        public String online_share_intro = "";
        public String offline_share_intro = "";
        public String balance = "0.00";
        public String balance_freeze = "0.00";
        public String monthly_sales = "0";
        public String curmonth_sales = "0";
    }

    public static class Goods {
        public String goods_id = "";
        public String product_id = "";
        public String bn = "";
        public String name = "";
        public String brief = "";
        public String intro = "";
        public String price = "0.00";
        public String mktprice = "0.00";
        public String cost = "0.00";
        public String store = "0";
        public String cat_id = "";
        public String shop_id = "";
        public String image = "";
        public String spec_type = "0";
        public String buy_count = "0";
        public String is_brand_goods = "false";
        public int red_dis_percent;
        public String red_mbcoin = "0";
        public String is_mbcoin_buy = "false";
        public String buy_mbcoin = "0";
        public String is_xyl_goods = "false";
        public String is_xyl_buy = "false";
        public String buy_xyl = "0";
        public String xyl = "0";
        /** For 线元 goods: "1" 现金+算力, "2" 通证+算力, "3" 现金. */
        public String xyl_buy_type = "3";
        /** The specs a buyer picks from; each has its own product_id, price and stock. */
        public List<Sku> skus = new ArrayList<>();
    }

    public static class Sku {
        public String product_id = "";
        public String spec_name = "";
        public String price = "0.00";
        public String store = "0";
        public String red_mbcoin = "0";
    }

    /** A review of a goods (goods_traderate): result good | neutral | bad. */
    public static class Traderate {
        public String goods_id = "";
        public String product_id = "";
        public String member_id = "";
        public String result = "good";
        public String content = "";
        public String spec_name = "";
        public List<String> rate_pic = new ArrayList<>();
        public String reply_content = "";
        public long created_time;
    }

    /** The newest Android release and whether the home page pops the notice (client/androidver). */
    public static class Client {
        public String ver = "";
        public String info = "";
        public String popstatus = "no";
    }

    public static class IndexPoint {
        public String index_time = "";
        public String index_value = "";
    }

    public static class Index {
        public List<IndexPoint> mbcoin = new ArrayList<>();
        public List<IndexPoint> tongzheng = new ArrayList<>();
        public String is_open_areacomer = "no";
    }

    static class Sms {
        final String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    // ---- seeded data ----

    public List<Account> accounts = new ArrayList<>();
    public List<Country> countries = new ArrayList<>();
    public Link start;
    public List<Article> articles = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    /** Shop categories (shop/getcatlist, shop/getlist's cat_id filter); ids shared with goods categories keep their names. */
    public List<Category> shopcats = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Link> carousel = new ArrayList<>();
    public List<HomeAd> homeads = new ArrayList<>();
    public List<PicGoods> picgoods = new ArrayList<>();
    public Index index = new Index();
    /** Members' coupons (coupons/getlist; an order may use one up). */
    public List<Coupon> coupons = new ArrayList<>();
    /** System messages (member/msglist); member_id "" is a message to every member. */
    public List<Message> messages = new ArrayList<>();
    /** Uploaded pictures by image_id (member/uploadimg), served as /img/<image_id>.png. */
    public final transient Map<String, byte[]> uploads = new HashMap<>();
    /** goods_ids of the home page's tagged goods grid (theme/hometaggoodsnew). */
    public List<String> taggoods = new ArrayList<>();
    public List<Traderate> traderates = new ArrayList<>();
    public Client client = new Client();
    /** Bank names offered when binding a withdrawal card (member/bankslist). */
    public List<String> banks = new ArrayList<>();

    // ---- runtime only ----

    /** The wallet ledgers and exchange rate (Wallet). */
    public final transient Wallet wallet = new Wallet();
    /** The members' ZDT entries (member/splitlist, zdtactivate; OtherMemberApi.Zdt). */
    public final transient List<OtherMemberApi.Zdt> zdt = new ArrayList<>();
    /** Token withdrawal applications (member/mbtxapply; waiting ones are member/advinfo's freez_adv). */
    final transient List<OtherMemberApi.Withdrawal> withdrawals = new ArrayList<>();
    private final transient Map<String, Sms> smsCodes = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    public State() {
    }

    static State load(File file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            State state = new Gson().fromJson(reader, State.class);
            if (state == null) {
                throw new IOException("empty data file " + file);
            }
            return state;
        }
    }

    // ---- accounts and sessions ----

    public Account account(String memberId) {
        for (Account a : accounts) {
            if (a.member_id.equals(memberId)) {
                return a;
            }
        }
        return null;
    }

    /** The account of a mobile number; an empty area code matches any. */
    public Account accountByMobile(String areaCode, String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile) && (areaCode.isEmpty() || a.area_code.equals(areaCode))) {
                return a;
            }
        }
        return null;
    }

    /** The account whose id and current token are these, or null. */
    public Account session(String memberId, String token) {
        if (memberId.isEmpty() || token.isEmpty()) {
            return null;
        }
        Account a = account(memberId);
        return a != null && token.equals(a.token) ? a : null;
    }

    public Account createAccount(String areaCode, String mobile, String password, Account referrer) {
        int max = 1000;
        for (Account a : accounts) {
            try {
                max = Math.max(max, Integer.parseInt(a.member_id));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers don't count
            }
        }
        Account a = new Account();
        a.member_id = String.valueOf(max + 1);
        a.area_code = areaCode;
        a.mobile = mobile;
        a.password = password;
        a.name = mobile;
        a.nickname = "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile);
        a.p_member_id = referrer == null ? "" : referrer.member_id;
        a.regtime = System.currentTimeMillis() / 1000L;
        a.wallet = Wallet.address(a.member_id);
        accounts.add(a);
        return a;
    }

    /** A fresh login token for the account; the previous one stops working. */
    public String newToken(Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        account.token = sb.toString();
        return account.token;
    }

    // ---- SMS codes ----

    /** Makes a new 6-digit code for the mobile and type, and "sends" it to the server's log. */
    public String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + type, new Sms(code, System.currentTimeMillis()));
        System.out.println("[sms] " + mobile + " " + type + " " + code);
        return code;
    }

    /** True when the code is the one last sent for the mobile and type and still valid; it is used up. */
    public boolean useSms(String mobile, String type, String code) {
        Sms sms = smsCodes.get(mobile + "|" + type);
        if (sms == null || code.isEmpty() || !sms.code.equals(code)
                || System.currentTimeMillis() - sms.sentAt > SMS_TTL_MILLIS) {
            return false;
        }
        smsCodes.remove(mobile + "|" + type);
        return true;
    }

    /** The code last sent for the mobile and type, or null (for tests, which can't read the SMS). */
    public synchronized String smsCode(String mobile, String type) {
        Sms sms = smsCodes.get(mobile + "|" + type);
        return sms == null ? null : sms.code;
    }

    // ---- catalogue ----

    public Article article(String id) {
        for (Article a : articles) {
            if (a.article_id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    public Goods goods(String id) {
        for (Goods g : goods) {
            if (g.goods_id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The goods of a product_id: one of its SKUs, or the goods itself (product_id or goods_id). */
    public Goods goodsOfProduct(String productId) {
        for (Goods g : goods) {
            if (sku(g, productId) != null || productId.equals(g.product_id.isEmpty() ? g.goods_id : g.product_id)) {
                return g;
            }
        }
        return null;
    }

    /** The SKU of the goods with this product_id, or null. */
    public static Sku sku(Goods g, String productId) {
        for (Sku k : g.skus) {
            if (k.product_id.equals(productId)) {
                return k;
            }
        }
        return null;
    }

    public Shop shop(String id) {
        for (Shop s : shops) {
            if (s.shop_id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public Shop shopOf(Account account) {
        for (Shop s : shops) {
            if (s.member_id.equals(account.member_id)) {
                return s;
            }
        }
        return null;
    }

    /** The URL of a named image ("" for none; full URLs are kept). */
    public static String imageUrl(String image) {
        if (image == null || image.isEmpty()) {
            return "";
        }
        if (image.startsWith("http://") || image.startsWith("https://")) {
            return image;
        }
        return IMAGE_BASE + image + ".png";
    }
}
