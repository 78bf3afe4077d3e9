/*
 * Holds the full detail of one goods item: identifiers, shop fields, prices, weight, stock,
 * discount and coin settings, the xyl purchase settings, an intro text, and lists of image and sku
 * objects. Every scalar is a public String. Every field also has a getter and setter that only
 * read or write it, so both access paths share one value. No method computes, validates or
 * defaults anything, so keeping related fields such as is_mbcoin_buy and buy_mbcoin consistent is
 * left to the code that fills and reads the object.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.HomeTypeSkus;
import com.elvavex.android.model.HomeTypeUrl;

import java.util.List;

/**
 * 藏品
 */
public class GetGoodsinfoAndroidDataGoods {
	/**
	 * Numeric-looking values such as buy_advance, shop_order_count and goods_count are text and
	 * must be parsed; Integer.parseInt throws NumberFormatException on an empty string.
	 */
	public String buy_advance;
	public String buy_mbcoin;
	/**
	 * The flag is text, so check it as "1".equals(is_mbcoin_buy); a null field then reads as false
	 * instead of throwing.
	 */
	public String is_mbcoin_buy;//是否由品牌币购买；1 可以需要品牌币 0 不需要品牌币
	public String logo_m_url;
	public String shop_order_count;
	public String goods_count;

	/**
	 * Both lists are stored and returned by reference, so a change a caller makes to a returned
	 * list is seen by this object; either list is null when never set.
	 */
	public List<HomeTypeUrl> images;
	public List<HomeTypeSkus> skus;
	/**
	 * product_id is held separately from goods_id, and neither is checked against the skus list.
	 */
	public String product_id;
    public String goods_id;//商品ID
    public String bn;
    public String name;//名称
    public String shop_id;//所属店铺id
    public String shop_name;
    public String shop_type;
    
	public String red_dis_percent;//可去除的红点折扣比例信息
	public String red_dis_amount;//可去除的红点折扣金额信息
	public String is_red5;//是否使用5%红点，否,不参加红点返利，是，参加红点返利（使用5%红点）
	public String red_mbcoin;//送品牌币个数
	public String mktprice;//市场价格
	public String price;//销售价格
	/**
	 * Weight and stock are strings with no unit or range fixed here; to detect zero stock, parse
	 * and compare numerically, because "0" and "00" differ as text.
	 */
	public String weight;//商品重量
	public String store;//库存
	public String spec_type;//规格类型
	public String buy_count;//购买人数
	public String intro;//藏品详情
	public String is_xyl_buy;//是否是享益礼惠需要享益礼惠币购买购买 1可以 0 不能
	public String buy_xyl;//享益礼惠购买金额
	/**
	 * This field has three states, so a two-way check such as "1".equals(is_xyl_goods) is not
	 * enough; "2" and any other value, including null, need their own branch.
	 */
	public String is_xyl_goods;//0无享益礼惠购买 1享益礼惠直接抵用金额 2享益礼惠
	public String xyl;//享益礼惠金额
	public String xyl_buy_type;//享益礼惠购买类型

	/**
	 * The xyl accessors come first, and the rest follow in a different order from the fields, but
	 * each pair still maps one-to-one to the field of the same name.
	 */
	public String getIs_xyl_buy() {
		return is_xyl_buy;
	}

	public void setIs_xyl_buy(String is_xyl_buy) {
		this.is_xyl_buy = is_xyl_buy;
	}

	public String getBuy_xyl() {
		return buy_xyl;
	}

	public void setBuy_xyl(String buy_xyl) {
		this.buy_xyl = buy_xyl;
	}

	public String getIs_xyl_goods() {
		return is_xyl_goods;
	}

	public void setIs_xyl_goods(String is_xyl_goods) {
		this.is_xyl_goods = is_xyl_goods;
	}

	public String getXyl() {
		return xyl;
	}

	public void setXyl(String xyl) {
		this.xyl = xyl;
	}

	public String getXyl_buy_type() {
		return xyl_buy_type;
	}

	public void setXyl_buy_type(String xyl_buy_type) {
		this.xyl_buy_type = xyl_buy_type;
	}

	public String getBuy_advance() {
		return buy_advance;
	}

	public void setBuy_advance(String buy_advance) {
		this.buy_advance = buy_advance;
	}

	public String getBuy_mbcoin() {
		return buy_mbcoin;
	}

	public void setBuy_mbcoin(String buy_mbcoin) {
		this.buy_mbcoin = buy_mbcoin;
	}

	public String getIs_mbcoin_buy() {
		return is_mbcoin_buy;
	}

	public void setIs_mbcoin_buy(String is_mbcoin_buy) {
		this.is_mbcoin_buy = is_mbcoin_buy;
	}

	public String getLogo_m_url() {
		return logo_m_url;
	}

	public void setLogo_m_url(String logo_m_url) {
		this.logo_m_url = logo_m_url;
	}

	public String getShop_order_count() {
		return shop_order_count;
	}

	public void setShop_order_count(String shop_order_count) {
		this.shop_order_count = shop_order_count;
	}

	public String getGoods_count() {
		return goods_count;
	}

	public void setGoods_count(String goods_count) {
		this.goods_count = goods_count;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getBn() {
		return bn;
	}

	public void setBn(String bn) {
		this.bn = bn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getShop_type() {
		return shop_type;
	}

	public void setShop_type(String shop_type) {
		this.shop_type = shop_type;
	}

	public String getRed_dis_percent() {
		return red_dis_percent;
	}

	public void setRed_dis_percent(String red_dis_percent) {
		this.red_dis_percent = red_dis_percent;
	}

	public String getRed_dis_amount() {
		return red_dis_amount;
	}

	public void setRed_dis_amount(String red_dis_amount) {
		this.red_dis_amount = red_dis_amount;
	}

	public String getIs_red5() {
		return is_red5;
	}

	public void setIs_red5(String is_red5) {
		this.is_red5 = is_red5;
	}

	public String getRed_mbcoin() {
		return red_mbcoin;
	}

	public void setRed_mbcoin(String red_mbcoin) {
		this.red_mbcoin = red_mbcoin;
	}

	public String getMktprice() {
		return mktprice;
	}

	public void setMktprice(String mktprice) {
		this.mktprice = mktprice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public String getSpec_type() {
		return spec_type;
	}

	public void setSpec_type(String spec_type) {
		this.spec_type = spec_type;
	}

	public String getBuy_count() {
		return buy_count;
	}

	public void setBuy_count(String buy_count) {
		this.buy_count = buy_count;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public List<HomeTypeUrl> getImages() {
		return images;
	}

	public void setImages(List<HomeTypeUrl> images) {
		this.images = images;
	}

	public List<HomeTypeSkus> getSkus() {
		return skus;
	}

	public void setSkus(List<HomeTypeSkus> skus) {
		this.skus = skus;
	}

	/**
	 * Like every setter in the class, setProduct_id stores the value as given, with no trimming or
	 * null check.
	 */
	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
}
