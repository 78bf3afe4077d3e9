/*
 * Catalogue of the client's backend calls, kept as two parallel sets of static final constants:
 * int request codes and full URL strings. The ints hold no address; a caller can tag a request
 * with one and compare it later to tell which call a response belongs to, while the Strings are
 * the addresses requested. Nothing in the class links a code to its URL; the pairing rests on
 * matching names and on the code that uses both. Every member is a compile-time constant, so no
 * instance or setup is needed, and Java inlines these values into the classes that read them, so
 * changing one needs those classes recompiled.
 */
package com.elvavex.android.app;

/**
 * Holds no state and no methods; the implicit public constructor can make an instance, but every
 * member is static and reached through the class name.
 */
public class NetWorkAddress {

	/**
	 * Request code for AGENT_COUNT. Its value 106 lies between NETWORk_YIBEI_DEDAIL (105) and
	 * NETWORk_REDPACK_DEDAIL (107) in the agent group further down, though it is declared here on
	 * its own.
	 */
	public static final int NETWORK_AGENT_COUNT = 106;

	/**
	 * A second code for a goods-list request. No other constant holds 2222, so a screen can send
	 * two goods-list requests to GET_GOODS_LIST, one tagged 16 and one tagged 2222, and route each
	 * reply by its tag.
	 */
	public static final int NETWORk_ADDRESS_GET_GOODS_LIST_2 = 2222;
	/**
	 * No other constant holds 200, and no URL constant here is named GET_INDEX_INFO, so the
	 * address sent with this code comes from the code that uses it.
	 */
	public static final int NETWORk_ADDRESS_GET_INDEX_INFO = 200;
	/**
	 * Codes 1 through 36 run in declaration order without gaps. Each one's name after the
	 * NETWORk_ADDRESS_ prefix matches a URL constant below; for example, NETWORk_ADDRESS_DO_LOGIN
	 * (1) pairs with DO_LOGIN and NETWORk_ADDRESS_GET_CHILD_LIST (36) pairs with GET_CHILD_LIST.
	 */
	public static final int NETWORk_ADDRESS_DO_LOGIN = 1;
	public static final int NETWORk_ADDRESS_SEND_SMS = 2;
	public static final int NETWORk_ADDRESS_DO_REG = 3;
	public static final int NETWORk_ADDRESS_FORGET_PWD = 4;
	/**
	 * Pairs with GET_USER_INFO, whose path is under member/, unlike the user/ paths of most of its
	 * neighbours in this group.
	 */
	public static final int NETWORk_ADDRESS_GET_USER_INFO = 5;
	/**
	 * These address codes (6, 7, 24, 25, 26) pair with the user/ address URLs. The member/ address
	 * URLs further down have their own codes (63, 64, 65), so each set keeps separate tags.
	 */
	public static final int NETWORk_ADDRESS_GET_ADDRESS = 6;
	public static final int NETWORk_ADDRESS_ADD_ADDRESS = 7;
	public static final int NETWORk_ADDRESS_ADD_SUPPLIER = 8;
	public static final int NETWORk_ADDRESS_GET_INDEX_AD = 9;
	public static final int NETWORk_ADDRESS_GET_INDEX_CATE = 10;
	public static final int NETWORk_ADDRESS_GET_INDEX_RECOMMEND = 11;
	public static final int NETWORk_ADDRESS_GET_ICREATE_LIST = 12;
	public static final int NETWORk_ADDRESS_GIVE_POINTS = 13;
	public static final int NETWORk_ADDRESS_SET_SPOkESMAN = 14;
	public static final int NETWORk_ADDRESS_EDIT_USER_INFO = 15;
	/**
	 * Pairs with GET_GOODS_LIST, the same URL that the 2222 code above can tag.
	 */
	public static final int NETWORk_ADDRESS_GET_GOODS_LIST = 16;
	public static final int NETWORk_ADDRESS_GET_GOODS_INFO_ANDROID = 17;
	public static final int NETWORk_ADDRESS_COLLECT_GOODS = 18;
	/**
	 * Its URL, ADD_ACCOUNT, is the last constant in the class, far from the rest of the 1–36
	 * group.
	 */
	public static final int NETWORk_ADDRESS_ADD_ACCOUNT = 19;
	public static final int NETWORk_ADDRESS_ADD_CART = 20;
	public static final int NETWORk_ADDRESS_GET_CART_LIST = 21;
	public static final int NETWORk_ADDRESS_DEL_CART = 22;
	public static final int NETWORk_ADDRESS_COMFIRM_CART = 23;
	public static final int NETWORk_ADDRESS_SET_DEFAULT = 24;
	public static final int NETWORk_ADDRESS_EDIT_ADDRESS = 25;
	public static final int NETWORk_ADDRESS_DEL_ADDRESS = 26;
	public static final int NETWORk_ADDRESS_ADD_ORDER = 27;
	/**
	 * Pairs with WITH_DRAW under user/. This is a different address from withdrawals, which has
	 * its own code 119 and is under shop/.
	 */
	public static final int NETWORk_ADDRESS_WITH_DRAW = 28;
	public static final int NETWORk_ADDRESS_GET_CART_NUM = 29;
	public static final int NETWORk_ADDRESS_USER_COLLECT_LIST = 30;
	public static final int NETWORk_ADDRESS_USER_ORDER_LIST = 31;
	public static final int NETWORk_ADDRESS_USER_CONFIM_RECEIVE = 32;
	public static final int NETWORk_ADDRESS_USER_GET_ACCOUNT_LOG = 33;
	public static final int NETWORk_ADDRESS_USER_GET_ACCOUNT_LOG_XX = 34;
	public static final int NETWORk_ADDRESS_GET_INCOME_LOG = 35;
	public static final int NETWORk_ADDRESS_GET_CHILD_LIST = 36;

	/**
	 * Codes 37 to 41 follow on from the first group. CART_EDIT, CART_REMOVE and CART_REMOVE_ALL
	 * pair with URLs under cart/ whose paths differ from DEL_CART's.
	 */
	public static final int NETWORk_ADDRESS_CART_EDIT = 37;
	public static final int NETWORk_ADDRESS_CART_REMOVE = 38;
	public static final int NETWORk_ADDRESS_CART_REMOVE_ALL = 39;
	public static final int NETWORk_ADDRESS_SHOP_GET_LIST = 40;
	/**
	 * No URL constant is named GET_CAT_LIST. SHOP_GET_CAT_LIST and SHOP_GET_CATLIST both hold the
	 * same shop category-list address.
	 */
	public static final int NETWORk_ADDRESS_GET_CAT_LIST = 41;
	/**
	 * From 42 on, the prefix is NETWORk_ADDRESSSTART_ and the rest of the name usually matches a
	 * URL name. This one pairs with START_PER_FORMANCE, and code 51 pairs with
	 * STARTR_PER_FOR_MANCE. Both hold the same stat/performance address, so two performance
	 * requests can be told apart by tag.
	 */
	public static final int NETWORk_ADDRESSSTART_PER_FORMANCE = 42;
	public static final int NETWORk_ADDRESSSTART_CONTENT_ART_LIST = 43;
	public static final int NETWORk_ADDRESSSTART_MEMBER_FAVGOODS_LIST = 44;
	public static final int NETWORk_ADDRESSSTART_MEMBER_FAVSHOP_LIST = 45;
	/**
	 * SHOP_GET_INFO holds the same address as GET_SHOP_INFO, so this one code covers both names.
	 */
	public static final int NETWORk_ADDRESSSTART_SHOP_GET_INFO = 46;
	public static final int NETWORk_ADDRESSSTART_MEMBER_DEL_FAV_SHOP = 47;
	public static final int NETWORk_ADDRESSSTART_SHOP_USER_ORDER = 48;
	/**
	 * Pairs with ORDERR_PAY for one order. Code 89 pairs with ORDERR_PAY_MORE, which goes to the
	 * batch payment path.
	 */
	public static final int NETWORk_ADDRESSSTART_ORDERR_PAY = 49;
	/**
	 * The name MBTX_APPLY matches the URL MEMBER_MBTX_APPLY, whose address is member/mbcoininfo.
	 * Code 59 pairs with MEMBER_MBTXAPPLY, the member/mbtxapply address, so the two similar names
	 * reach different calls.
	 */
	public static final int NETWORk_ADDRESSSTART_GOODS_CAT_GETALL = 50;
	public static final int NETWORk_ADDRESSSTART_STARTR_PER_FOR_MANCE = 51;
	/**
	 * CONTENT_ART_INFO and COMTENT_ART_INFO (code 70) hold the same content/artinfo address, so an
	 * article-info request can carry either tag.
	 */
	public static final int NETWORk_ADDRESSSTART_CONTENT_ART_INFO = 52;
	public static final int NETWORk_ADDRESSSTART_THEME_MEMINDEX_TAG_GOODS = 53;
	public static final int NETWORk_ADDRESSSTART_MEMBER_CHECK_FAV_SHOP = 54;
	public static final int NETWORk_ADDRESSSTART_MEMBER_ADD_FAV_SHOP = 55;
	/**
	 * MEMBER_REGAR_EACOMER holds the same regareacomer address as AGENT_APPLY. A request to it may
	 * therefore be tagged 66 or 116, depending on the caller.
	 */
	public static final int NETWORk_ADDRESSSTART_MEMBER_MSG_LIST = 56;
	/**
	 * Despite the MEMBER_ prefix, its URL MEMBER_REGARACOME points to order/getlist, the order
	 * list call.
	 */
	public static final int NETWORk_ADDRESSSTART_MEMBER_ADVINFO = 57;
	public static final int NETWORk_ADDRESSSTART_MEMBER_SAVE_TX_INFO = 58;
	public static final int NETWORk_ADDRESSSTART_MEMBER_MBTXAPPLY = 59;
	public static final int NETWORk_ADDRESSSTART_MBTX_APPLY = 60;
	public static final int NETWORk_ADDRESSSTART_MBCOLIN_LIST = 61;
	public static final int NETWORk_ADDRESSSTART_MEMBER_SAVE_INFO = 62;
	public static final int NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST = 63;
	public static final int NETWORk_ADDRESSSTART_MEMBER_ADD_ADDR = 64;
	public static final int NETWORk_ADDRESSSTART_MEMBER_DEL_DEL_ADDR = 65;
	/**
	 * The single upload address is MEMBER_UPLODIMF. The _80 family below adds more tags for it,
	 * and no URL constant carries those suffixes.
	 */
	public static final int NETWORk_ADDRESSSTART_MEMBER_REGAR_EACOMER = 66;
	public static final int NETWORk_ADDRESSSTART_MEMBER_REGARACOME = 67;
	public static final int NETWORk_ADDRESSSTART_ORDER_CANCLE = 68;
	public static final int NETWORk_ADDRESSSTART_THEME_HOME_GOODES = 69;
	/**
	 * Codes 80 to 83 are shared with the upload tags declared below. Any comparison against one of
	 * these values matches both names.
	 */
	public static final int NETWORk_ADDRESSSTART_COMTENT_ART_INFO = 70;
	public static final int NETWORk_ADDRESSSTART_MEMBER_GETREGSHOPGOODS = 71;
	public static final int NETWORk_ADDRESSSTART_ORDER_CREATE = 72;
	public static final int NETWORk_ADDRESSSTART_MEMBER_CHECK_FACGOODS = 73;
	public static final int NETWORk_ADDRESSSTART_MEMBER_DELFAVGOODE = 74;
	public static final int NETWORk_ADDRESSSTART_MEMBER_ADD_FAVGOODS = 75;
	public static final int NETWORk_ADDRESSSTART_MEMBER_UPLODIMF = 76;
	public static final int NETWORk_ADDRESSSTART_MEMBER_CHECK_REGISTER_SHOP = 77;
	public static final int NETWORk_ADDRESSSTART_SHOP_GET_CATLIST = 78;
	public static final int NETWORk_ADDRESSSTART_MEMBER_REG_SHOP = 79;
	public static final int NETWORk_ADDRESSSTART_MEMBER_M_2ATODAYINFO = 80;
	public static final int NETWORk_ADDRESSSTART_MEMBER_M_2ATODAYAPPLY = 81;
	public static final int NETWORk_ADDRESSSTART_SHOP_SEARCH_MEMNBER = 82;
	public static final int NETWORk_ADDRESSSTART_SHOP_SHOP_ORDER = 83;
	/**
	 * UPLODIMF_80_1 to _3 hold 81 to 83, equal to M_2ATODAYAPPLY, SHOP_SEARCH_MEMNBER and
	 * SHOP_SHOP_ORDER, and UPLODIMF_80 holds 80, equal to M_2ATODAYINFO. Only 84 and 85 are held
	 * by no other name. Java rejects two case labels of equal value in one switch, so each shared
	 * value can be branched on only once there.
	 */
	public static final int NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_1 = 81;
	public static final int NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_2 = 82;
	public static final int NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_3 = 83;
	public static final int NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_4 = 84;
	public static final int NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_5 = 85;
	public static final int NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80 = 80;
	public static final int NETWORk_ADDRESSSTART_MEMBER_ED_SHOP = 86;
	/**
	 * Pairs with MEMBER_RECOMSUBS. Code 88 (_2) tags a second request to the same rcomsubs
	 * address.
	 */
	public static final int NETWORk_ADDRESSSTART_MEMBER_RECOMSUBS = 87;
	public static final int NETWORk_ADDRESSSTART_MEMBER_RECOMSUBS_2 = 88;
	public static final int NETWORk_ADDRESSSTART_ORDERR_PAY_MORE = 89;
	public static final int NETWORk_ADDRESSSTART_MEMBER_MBT_XAPP_LIST = 90;
	/**
	 * ORDER_LOG_SEARCH holds 91, and so do ORDER_RECV and ORDER_REMOVE below, though they pair
	 * with three different order URLs.
	 */
	public static final int NETWORk_ADDRESSSTART_ORDER_LOG_SEARCH = 91;
	public static final int NETWORk_ADDRESSSTART_CART_GETCONUNT = 92;
	/**
	 * Pairs with GET_VERTSION, the client/androidver address.
	 */
	public static final int NETWORk_ADDRESSSTART_GET_VERTSION = 93;
	public static final int NETWORk_ADDRESSSTART_SAVE_WABAO = 94;
	/**
	 * Pairs with GET_WAIHUI_TRANSFORM, the only URL here whose host is not the shop backend.
	 */
	public static final int NETWORk_ADDRESSSTART_WAIHUI = 95;

	/**
	 * Holds 91, like ORDER_LOG_SEARCH and ORDER_REMOVE, even though its URL ORDER_RECV is
	 * order/recv.
	 */
	public static final int NETWORk_ADDRESSSTART_ORDER_RECV = 91;
	public static final int NETWORk_ADDRESSSTART_ORDER_REMOVE = 91;
	/**
	 * Pairs with GET_REGALLINPAY, the name's only link to a URL that starts with GET_.
	 */
	public static final int NETWORk_ADDRESSSTART_REGALLINPAY = 96;
	public static final int NETWORk_ADDRESSSTART_SAVE_ALIPAY = 97;

	/**
	 * Codes 100 to 103 form the agent group. APPLY_MEMBER_AGENT pairs with MEMBER_APPLY_AGENT, and
	 * the three list codes all tag requests to the one AGENT_LIST address.
	 */
	public static final int NEWWORK_APPLY_MEMBER_AGENT = 100;
	public static final int NEWWORK_AGENT_LIST = 101;
	public static final int NEWWORK_AGENT_LIST_T = 102;
	public static final int NEWWORK_AGENT_LIST_ALL = 103;
	/**
	 * Pairs with RED_PACK_DETAIL (member/advdetail). Values not yet held by any code include 98,
	 * 99, 104, and everything from 121 up except 200 and 2222.
	 */
	public static final int NETWORk_REDPACK_DEDAIL = 107;
	public static final int NETWORk_YIBEI_DEDAIL = 105;
	/**
	 * Pairs with the USER_ZDT_LIST URL (member/splitlist), even though its value 110 sits in the
	 * later block.
	 */
	public static final int NETWORk_ADDRESS_USER_ZDT_LIST = 110;

	/**
	 * Codes 111 to 115 pair with the allinpay URLs further down. Card binding uses BIND_CARD_SMS
	 * and BIND_CREIT_CARD, whose paths are an apply step and a confirm step. Payment uses
	 * PAY_GET_MSG and PAY_CONFIRM in the same apply/confirm pattern.
	 */
	public static final int BIND_CARD_SMS_CODE = 111;
	public static final int BIND_CREIT_CARD_CODE = 112;
	public static final int BIND_CARD_LIST_CODE = 113;
	public static final int PAY_MSG_CPDE = 114;
	public static final int PAY_CONFRIM_CPDE = 115;
	public static final int AGENT_APPLY_CODE = 116;
	/**
	 * Holds 116, the same value as AGENT_APPLY_CODE, so apply and area-lookup replies carry equal
	 * tags even though they pair with AGENT_APPLY and AGENT_GET_ADDRESS.
	 */
	public static final int AGENT_GET_ADDRESS_CODE = 116;

	/**
	 * Codes 117 to 120 and 108 to 109 each pair with a URL of the matching name. The lowercase
	 * names here match the lowercase URL constants getdefaultcard, withdrawals and no_use_coupon.
	 */
	public static final int GOLD_LIST_CODE = 117;
	public static final int NETWORk_HOME_START = 108;
	public static final int NEWWORK_BANK_LIST = 109;
	public static final int getdefaultcard_code = 118;
	public static final int withdrawals_code = 119;
	/**
	 * Its URL no_use_coupon points to coupons/getlist.
	 */
	public static final int no_use_coupon_code = 120;

	/**
	 * Every backend URL below repeats this prefix as a full literal instead of building on
	 * BASE_URL. Changing BASE_URL alone therefore moves none of them. GET_WAIHUI_TRANSFORM,
	 * NETWORK_REGISDTER_URL and PRODUCT_URL do not start with it.
	 */
	public static final String BASE_URL = "https://api.shop-backend.example/index.php/zapi/";
	// 获取商品列表
	public static final String GET_GOODS_LIST ="https://api.shop-backend.example/index.php/zapi/goods/getlist";
	// 获取商品信息
	public static final String GET_GOODS_INFO_ANDROID = "https://api.shop-backend.example/index.php/zapi/goods/getinfo";
	// 添加收藏
	public static final String COLLECT_GOODS = "https://api.shop-backend.example/index.php/zapi/goods/collect_goods";
	// 登录接口
	public static final String DO_LOGIN = "https://api.shop-backend.example/index.php/zapi/passport/login";
	// 获取收货地址列表
	public static final String GET_ADDRESS = "https://api.shop-backend.example/index.php/zapi/user/get_addresses";
	// 添加收货地址
	public static final String ADD_ADDRESS = "https://api.shop-backend.example/index.php/zapi/user/add_address";
	// 添加直推商
	public static final String ADD_SUPPLIER = "https://api.shop-backend.example/index.php/zapi/user/add_supplier";
	// 获取首页轮播广告
	public static final String GET_INDEX_AD = "https://api.shop-backend.example/index.php/zapi/theme/homecarousel";
	// 获取首页 分类接口
	public static final String GET_INDEX_CATE = "https://api.shop-backend.example/index.php/zapi/theme/homebanner";
	// 获取首页推荐商品信息
	public static final String GET_INDEX_RECOMMEND = "https://api.shop-backend.example/index.php/zapi/theme/homepicgoods";
	// 获取代办业务
	public static final String GET_ICREATE_LIST = "https://api.shop-backend.example/index.php/zapi/shop/regions";
	// 赠送积分接口
	public static final String GIVE_POINTS = "https://api.shop-backend.example/index.php/zapi/user/give_points";
	// 获取用户个人信息
	public static final String GET_USER_INFO = "https://api.shop-backend.example/index.php/zapi/member/getinfo";
	// 获取店铺信息
	public static final String GET_SHOP_INFO = "https://api.shop-backend.example/index.php/zapi/shop/getinfo";
	// 发送短信
	public static final String SEND_SMS = "https://api.shop-backend.example/index.php/zapi/passport/smsvcode";
	// 用户信息修改
	public static final String EDIT_USER_INFO = "https://api.shop-backend.example/index.php/zapi/user/edit_userinfo";
	// 注册接口
	public static final String DO_REG = "https://api.shop-backend.example/index.php/zapi/passport/signup";
	// 忘记密码
	public static final String FORGET_PWD = "https://api.shop-backend.example/index.php/zapi/passport/resetpwd";
	// 设置代言人
	public static final String SET_SPOkESMAN = "https://api.shop-backend.example/index.php/zapi/user/set_spokesman";
	// 添加到购物车
	public static final String ADD_CART = "https://api.shop-backend.example/index.php/zapi/cart/add";
	// 移出购物车
	public static final String DEL_CART = "https://api.shop-backend.example/index.php/zapi/cart/del_cart";
	// 获取购物车列表
	public static final String GET_CART_LIST = "https://api.shop-backend.example/index.php/zapi/cart/get_cart_list";
	// 确认购物车
	public static final String COMFIRM_CART = "https://api.shop-backend.example/index.php/zapi/cart/comfirm_cart";
	// 设置默认地址
	public static final String SET_DEFAULT = "https://api.shop-backend.example/index.php/zapi/user/set_default";
	// 编辑地址
	public static final String EDIT_ADDRESS = "https://api.shop-backend.example/index.php/zapi/user/edit_address";
	// 删除地址
	public static final String DEL_ADDRESS = "https://api.shop-backend.example/index.php/zapi/user/del_address";
	// 添加订单
	public static final String ADD_ORDER = "https://api.shop-backend.example/index.php/zapi/cart/add_order";

	// 获取购物车商品数量
	public static final String GET_CART_NUM = "https://api.shop-backend.example/index.php/zapi/cart/getinfo";
	// 提现接口
	public static final String WITH_DRAW = "https://api.shop-backend.example/index.php/zapi/user/withdraw";
	// 获取收藏商品列表
	public static final String USER_COLLECT_LIST = "https://api.shop-backend.example/index.php/zapi/user/collect_list";
	// 获取购买订单接口
	public static final String USER_ORDER_LIST = "https://api.shop-backend.example/index.php/zapi/member/advlist";
	// 获取推荐 直推商列表
	public static final String USER_ZDT_LIST = "https://api.shop-backend.example/index.php/zapi/member/splitlist";
	// 获取兴愉坏的订单
	public static final String USER_XYL_LIST = "https://api.shop-backend.example/index.php/zapi/member/xyllist";

	// 确认收货
	public static final String USER_CONFIM_RECEIVE = "https://api.shop-backend.example/index.php/zapi/user/confirm_receive";
	// 获取账户记录
	public static final String USER_GET_ACCOUNT_LOG = "https://api.shop-backend.example/index.php/zapi/user/get_account_log";
	// 获取账户记录
	public static final String USER_GET_ACCOUNT_LOG_XX = "https://api.shop-backend.example/index.php/zapi/user/get_income_log_xx";
	// 获取收入记录
	public static final String GET_INCOME_LOG = "https://api.shop-backend.example/index.php/zapi/user/get_income_log";
	// 子架构检测接口
	public static final String GET_CHILD_LIST = "https://api.shop-backend.example/index.php/zapi/User/get_child_list";

	public static final String MEMBER_ADVINFO = "https://api.shop-backend.example/index.php/zapi/member/advinfo";
	/**
	 * Despite the MBTX_APPLY name, this holds the member/mbcoininfo address. The mbtxapply address
	 * is MEMBER_MBTXAPPLY on the next line.
	 */
	public static final String MEMBER_MBTX_APPLY = "https://api.shop-backend.example/index.php/zapi/member/mbcoininfo";
	public static final String MEMBER_MBTXAPPLY = "https://api.shop-backend.example/index.php/zapi/member/mbtxapply";
	public static final String MEMBER_SAVE_TX_INFO = "https://api.shop-backend.example/index.php/zapi/member/savetxinfo";
	public static final String MEMBER_MBT_XAPP_LIST = "https://api.shop-backend.example/index.php/zapi/member/mbtxapplylist";

	/**
	 * The member/ address calls (list, add, delete) hold different paths from the user/ address
	 * URLs above, and each set pairs with its own codes.
	 */
	public static final String MEMBER_SAVE_INFO = "https://api.shop-backend.example/index.php/zapi/member/saveinfo";
	public static final String MEMBER_ADDR_LIST = "https://api.shop-backend.example/index.php/zapi/member/addrlist";
	public static final String MEMBER_ADD_ADDR = "https://api.shop-backend.example/index.php/zapi/member/addaddr";
	public static final String MEMBER_DEL_DEL_ADDR = "https://api.shop-backend.example/index.php/zapi/member/deladdr";
	/**
	 * Same address as AGENT_APPLY.
	 */
	public static final String MEMBER_REGAR_EACOMER = "https://api.shop-backend.example/index.php/zapi/member/regareacomer";
	/**
	 * The name is MEMBER_, but the path is order/getlist.
	 */
	public static final String MEMBER_REGARACOME = "https://api.shop-backend.example/index.php/zapi/order/getlist";
	public static final String MEMBER_MBCOLIN_LIST = "https://api.shop-backend.example/index.php/zapi/member/mbcoinlist";
	/**
	 * These three cart paths are cart/removeall, cart/remove and cart/edit, separate from
	 * DEL_CART's cart/del_cart.
	 */
	public static final String CART_REMOVE_ALL = "https://api.shop-backend.example/index.php/zapi/cart/removeall";
	public static final String CART_REMOVE = "https://api.shop-backend.example/index.php/zapi/cart/remove";
	public static final String CART_EDIT = "https://api.shop-backend.example/index.php/zapi/cart/edit";
	/**
	 * Same address as SHOP_GET_CATLIST.
	 */
	public static final String SHOP_GET_CAT_LIST = "https://api.shop-backend.example/index.php/zapi/shop/getcatlist";
	public static final String SHOP_GET_LIST = "https://api.shop-backend.example/index.php/zapi/shop/getlist";
	/**
	 * Same address as STARTR_PER_FOR_MANCE.
	 */
	public static final String START_PER_FORMANCE = "https://api.shop-backend.example/index.php/zapi/stat/performance";
	public static final String CONTENT_ART_LIST = "https://api.shop-backend.example/index.php/zapi/content/artlist";
	public static final String MEMBER_CHECK_FAV_SHOP = "https://api.shop-backend.example/index.php/zapi/member/checkfavshop";
	public static final String MEMBER_DEL_FAV_SHOP = "https://api.shop-backend.example/index.php/zapi/member/delfavshop";
	public static final String MEMBER_ADD_FAV_SHOP = "https://api.shop-backend.example/index.php/zapi/member/addfavshop";
	/**
	 * Same address as GET_SHOP_INFO.
	 */
	public static final String SHOP_GET_INFO = "https://api.shop-backend.example/index.php/zapi/shop/getinfo";
	public static final String SHOP_USER_ORDER = "https://api.shop-backend.example/index.php/zapi/shop/userorder";
	public static final String MEMBER_FAVGOODS_LIST = "https://api.shop-backend.example/index.php/zapi/member/favgoodslist";
	public static final String MEMBER_FAVSHOP_LIST = "https://api.shop-backend.example/index.php/zapi/member/favshoplist";
	public static final String ORDERR_PAY = "https://api.shop-backend.example/index.php/zapi/order/pay";
	public static final String GOODS_CAT_GETALL = "https://api.shop-backend.example/index.php/zapi/goods_cat/getall";
	public static final String STARTR_PER_FOR_MANCE = "https://api.shop-backend.example/index.php/zapi/stat/performance";
	/**
	 * Same address as COMTENT_ART_INFO.
	 */
	public static final String CONTENT_ART_INFO = "https://api.shop-backend.example/index.php/zapi/content/artinfo";
	public static final String THEME_MEMINDEX_TAG_GOODS = "https://api.shop-backend.example/index.php/zapi/theme/memindextaggoods";
	public static final String MEMBER_MSG_LIST = "https://api.shop-backend.example/index.php/zapi/member/msglist";
	public static final String THEME_HOME_GOODES = "https://api.shop-backend.example/index.php/zapi/theme/hometaggoodsnew";
	public static final String COMTENT_ART_INFO = "https://api.shop-backend.example/index.php/zapi/content/artinfo";
	public static final String ORDER_CANCLE = "https://api.shop-backend.example/index.php/zapi/order/cancel";
	public static final String ORDER_CREATE = "https://api.shop-backend.example/index.php/zapi/order/create";
	public static final String MEMBER_GETREGSHOPGOODS = "https://api.shop-backend.example/index.php/zapi/member/getregshopgoods";
	public static final String MEMBER_CHECK_FACGOODS = "https://api.shop-backend.example/index.php/zapi/member/checkfavgoods";
	public static final String MEMBER_DELFAVGOODE = "https://api.shop-backend.example/index.php/zapi/member/delfavgoods";
	public static final String MEMBER_ADD_FAVGOODS = "https://api.shop-backend.example/index.php/zapi/member/addfavgoods";
	/**
	 * This is the address for all the UPLODIMF request codes, 76 and 80 to 85.
	 */
	public static final String MEMBER_UPLODIMF = "https://api.shop-backend.example/index.php/zapi/member/uploadimg";

	/**
	 * Duplicates SHOP_GET_CAT_LIST character for character.
	 */
	public static final String SHOP_GET_CATLIST = "https://api.shop-backend.example/index.php/zapi/shop/getcatlist";
	public static final String MEMBER_REG_SHOP = "https://api.shop-backend.example/index.php/zapi/member/regshop";
	public static final String MEMBER_CHECK_REGISTER_SHOP = "https://api.shop-backend.example/index.php/zapi/member/checkregshop";
	public static final String MEMBER_M_2ATODAYINFO = "https://api.shop-backend.example/index.php/zapi/member/m2atodayinfo";
	public static final String MEMBER_M_2ATODAYAPPLY = "https://api.shop-backend.example/index.php/zapi/member/m2atodayapply";
	public static final String SHOP_SEARCH_MEMNBER = "https://api.shop-backend.example/index.php/zapi/shop/searchmember";
	public static final String SHOP_SHOP_ORDER = "https://api.shop-backend.example/index.php/zapi/shop/shoporder";
	public static final String MEMBER_ED_SHOP = "https://api.shop-backend.example/index.php/zapi/member/editshop";
	/**
	 * Paired with both code 87 and code 88.
	 */
	public static final String MEMBER_RECOMSUBS = "https://api.shop-backend.example/index.php/zapi/member/rcomsubs";
	/**
	 * Batch payment, paired with code 89. ORDERR_PAY handles the single-order payment path.
	 */
	public static final String ORDERR_PAY_MORE = "https://api.shop-backend.example/index.php/zapi/order/batchpay";
	public static final String GET_VERTSION = "https://api.shop-backend.example/index.php/zapi/client/androidver";
	public static final String ORDER_LOG_SEARCH = "https://api.shop-backend.example/index.php/zapi/order/logisearch";
	/**
	 * The cart/getcount path is different from GET_CART_NUM's cart/getinfo, and each has its own
	 * code, 92 and 29.
	 */
	public static final String CART_GETCONUNT = "https://api.shop-backend.example/index.php/zapi/cart/getcount";

	/**
	 * Paired with NETWORk_ADDRESSSTART_REGALLINPAY (96) even though the names differ by the GET_
	 * prefix.
	 */
	public static final String GET_REGALLINPAY = "https://api.shop-backend.example/index.php/zapi/member/regallinpay";

	/**
	 * Paired with code 97. SAVE_WABAO on the next line is paired with code 94.
	 */
	public static final String SAVE_ALIPAY = "https://api.shop-backend.example/index.php/zapi/member/savealipayinfo";
	public static final String SAVE_WABAO = "https://api.shop-backend.example/index.php/zapi/member/savewabaoinfo";

	/**
	 * ORDER_RECV and ORDER_REMOVE are paired with codes that both hold 91, the value of
	 * ORDER_LOG_SEARCH.
	 */
	public static final String ORDER_RECV = "https://api.shop-backend.example/index.php/zapi/order/recv";
	public static final String ORDER_REMOVE = "https://api.shop-backend.example/index.php/zapi/order/remove";

	public static final String no_use_coupon = "https://api.shop-backend.example/index.php/zapi/coupons/getlist";

	/**
	 * The only address on a host outside the shop backend. Code 95 tags requests to it.
	 */
	public static final String GET_WAIHUI_TRANSFORM = "https://ali-waihui.showapi.com/waihui-transform";
	/**
	 * Paired with NETWORk_REDPACK_DEDAIL (107).
	 */
	public static final String RED_PACK_DETAIL = "https://api.shop-backend.example/index.php/zapi/member/advdetail";
	/**
	 * Paired with NEWWORK_APPLY_MEMBER_AGENT (100).
	 */
	public static final String MEMBER_APPLY_AGENT = "https://api.shop-backend.example/index.php/zapi/member/regunlimited";
	/**
	 * One address serves all three agent list codes, 101 to 103.
	 */
	public static final String AGENT_LIST = "https://api.shop-backend.example/index.php/zapi/member/unmbcoinlist";
	/**
	 * Paired with NETWORK_AGENT_COUNT (106), the code declared first in the class.
	 */
	public static final String AGENT_COUNT = "https://api.shop-backend.example/index.php/zapi/member/uncount";
	/**
	 * Paired with NETWORk_YIBEI_DEDAIL (105).
	 */
	public static final String YIBEI_DEDAIL = "https://api.shop-backend.example/index.php/zapi/member/mbcoindetail";
	public static final String XYL_DETAIL = "https://api.shop-backend.example/index.php/zapi/member/golddetail";

	/**
	 * All five allinpay paths share one prefix under the zapi base, and each pairs with one of
	 * codes 111 to 115 through the names at the top.
	 */
	public static final String PAY_GET_MSG = "https://api.shop-backend.example/index.php/zapi/allinpay/payapplyagree";
	public static final String PAY_CONFIRM = "https://api.shop-backend.example/index.php/zapi/allinpay/payagreeconfirm";
	public static final String BIND_CARD_SMS = "https://api.shop-backend.example/index.php/zapi/allinpay/agreeapply";
	public static final String BIND_CREIT_CARD = "https://api.shop-backend.example/index.php/zapi/allinpay/agreeconfirm";
	public static final String BIND_CARD_LIST = "https://api.shop-backend.example/index.php/zapi/allinpay/getbindcards";
	/**
	 * Holds the same address as MEMBER_REGAR_EACOMER, so requests here may be tagged 116 or 66.
	 */
	public static final String AGENT_APPLY = "https://api.shop-backend.example/index.php/zapi/member/regareacomer";
	/**
	 * Paired with AGENT_GET_ADDRESS_CODE, which holds 116 like AGENT_APPLY_CODE.
	 */
	public static final String AGENT_GET_ADDRESS = "https://api.shop-backend.example/index.php/zapi/member/getarea";

	/**
	 * Ends in an empty rc query parameter, so it serves as a prefix: a caller appends the value.
	 * For example, appending the text abc gives a URL ending in rc=abc. It uses plain http on a
	 * host other than the backend.
	 */
	public static final String NETWORK_REGISDTER_URL = "http://www.shop-portal.example/index.php/wap/passport-signup.html?rc=";
	/**
	 * Plain http base for wap pages, ending in a slash so that a page path can be appended
	 * directly.
	 */
	public static final String PRODUCT_URL = "http://api.shop-backend.example/index.php/wap/";

	public static final String GET_USER_INDEX = "https://api.shop-backend.example/index.php/zapi/member/getindex";
	/**
	 * Paired with NEWWORK_BANK_LIST (109).
	 */
	public static final String BANK_LIST = "https://api.shop-backend.example/index.php/zapi/member/bankslist";
	/**
	 * Paired with GOLD_LIST_CODE (117).
	 */
	public static final String GOLD_LIST = "https://api.shop-backend.example/index.php/zapi/member/goldlist";
	/**
	 * Paired with NETWORk_HOME_START (108).
	 */
	public static final String HOME_START = "https://api.shop-backend.example/index.php/zapi/theme/homestart";

	/**
	 * Paired with getdefaultcard_code (118) and withdrawals_code (119). Both paths are under
	 * shop/.
	 */
	public static final String getdefaultcard = "https://api.shop-backend.example/index.php/zapi/shop/getdefaultcard";
	public static final String withdrawals = "https://api.shop-backend.example/index.php/zapi/shop/withdrawals";
	
	/**
	 * Paired with NETWORk_ADDRESS_ADD_ACCOUNT (19), which is in the first code group.
	 */
	public static final String ADD_ACCOUNT = "https://api.shop-backend.example/index.php/zapi/user/add_account";

}
