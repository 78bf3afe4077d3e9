package com.elvavex.android.app;

/**
 * Names of the fields the app posts to its server (each constant is the field name itself), and
 * the few fixed values sent in them.
 */
public class PostData {

    // ---- values ----

    /** Value of the client field: the calling platform. */
    public static final String android = "android";
    /**
     * Secret appended to every sign (MD5 of the other values in field-name order, then this key).
     * The real server's secret is not known here: this is a local value, shared with the local
     * server stand-in.
     */
    public static final String key = "elvavex-local-key";
    /** Rows per page of every paged list. */
    public static final String page_size_num = "10";
    /** Values of the direction field: money coming in or going out. */
    public static final String in = "in";
    public static final String out = "out";
    /** SMS code purpose when the code confirms the phone of the account holder. */
    public static final String type_register = "signup";
    /** Values of acc_type, the kind of account a withdrawal is paid to. */
    public static final String acc_type_alipay = "alipay";
    public static final String acc_type_wabao = "wabao";
    public static final String acc_type_data = "bank";

    // ---- field names ----

    public static final String acc_type = "acc_type";
    public static final String accname = "accname";
    public static final String account = "account";
    public static final String addr = "addr";
    public static final String addr_id = "addr_id";
    public static final String address = "address";
    public static final String address_id = "address_id";
    public static final String adminpwd = "adminpwd";
    public static final String alipay_account = "alipay_account";
    public static final String alipay_name = "alipay_name";
    public static final String alipay_no = "alipay_no";
    public static final String area = "area";
    public static final String article_id = "article_id";
    public static final String bank_accname = "bank_accname";
    public static final String bank_account = "bank_account";
    public static final String bank_address = "bank_address";
    public static final String bank_card = "bank_card";
    public static final String bank_name = "bank_name";
    public static final String biz_image = "biz_image";
    public static final String biz_licno = "biz_licno";
    public static final String biz_time = "biz_time";
    public static final String biz_type = "biz_type";
    public static final String cat_id = "cat_id";
    public static final String city = "city";
    public static final String client = "client";
    public static final String coord = "coord";
    public static final String date_type = "date_type";
    public static final String device_type = "device_type";
    public static final String direction = "direction";
    public static final String dis_percent = "dis_percent";
    public static final String district = "district";
    public static final String dt_ids = "dt_ids";
    public static final String field = "field";
    public static final String filter = "filter";
    public static final String image_file = "image_file";
    public static final String intro = "intro";
    public static final String is_default = "is_default";
    public static final String is_pay_points = "is_pay_points";
    public static final String job = "job";
    public static final String keyword = "keyword";
    public static final String level = "level";
    public static final String log_id = "log_id";
    public static final String logo_image = "logo_image";
    public static final String mbtxpwd = "mbtxpwd";
    public static final String member_id = "member_id";
    public static final String memo = "memo";
    public static final String memtoken = "memtoken";
    public static final String mobile = "mobile";
    public static final String money = "money";
    public static final String name = "name";
    public static final String node_id = "node_id";
    public static final String num = "num";
    public static final String obj_ident = "obj_ident";
    public static final String order_id = "order_id";
    public static final String orderby = "orderby";
    public static final String p = "p";
    public static final String page_index = "page_index";
    public static final String page_size = "page_size";
    public static final String product_id = "product_id";
    public static final String province = "province";
    public static final String sex = "sex";
    public static final String sfz_image = "sfz_image";
    public static final String shop_id = "shop_id";
    public static final String shop_ids = "shop_ids";
    public static final String shop_name = "shop_name";
    public static final String shop_type = "shop_type";
    public static final String sign = "sign";
    public static final String sign_image = "sign_image";
    public static final String sort = "sort";
    public static final String sort_asc = "sort_asc";
    public static final String status = "status";
    public static final String supplier_id = "supplier_id";
    public static final String tel = "tel";
    public static final String to_user = "to_user";
    public static final String type = "type";
    public static final String unlimited_type = "unlimited_type";
    public static final String use_mbcoin = "use_mbcoin";
    public static final String user_id = "user_id";
    public static final String user_note = "user_note";
    public static final String value = "value";
    public static final String vcode = "vcode";
    public static final String w_type = "w_type";
    public static final String wabao = "wabao";
    public static final String weixin_account = "weixin_account";
    public static final String zipcode = "zipcode";
}
