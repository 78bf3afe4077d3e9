/*
 * Holds one goods record as private strings behind plain getters and setters: identity, prices,
 * stock, specification type, discount, coin and buyer-count fields, and image URLs.
 * CollectionShopData groups these records in its list.
 */
package com.elvavex.android.model.data;

public class CollectionShopDataList {

	
	private String goods_id;//商品ID
	private String bn;//货号
    private String name;//名称
    
    private String brief;//简介
    private String mktprice;//市场 价格
    private String price;//销售价格
    private String store;//库存总量
    /**
     * The type is a string, so test it with "1".equals(spec_type) rather than ==, which compares
     * references and can be false for equal text. The constant-first form also gives false instead
     * of throwing when the field is null.
     */
    private String spec_type;//规格类型，0单规格，1多规格
    private String image_default_id;//默认图片id
    private String shop_id;//所属店铺id
    private String red_dis_percent;//可去除的红点折扣比例信息
    private String red_dis_amount;//可去除的红点折扣金额信息
    /**
     * The flag text is stored as given, and no code here maps it to a boolean, so every reader
     * must apply the same comparison rule.
     */
    private String is_red5;//是否使用5%红点，否,不参加红点返利，是，参加红点返利（使用5%红点）
    private String red_mbcoin;//送品牌币个数
    /**
     * A count kept as text must be parsed before arithmetic: Integer.parseInt("12") + 1 gives 13,
     * while "12" + 1 gives "121".
     */
    private String buy_count;//购买人数
    private String image_s_url;//缩图图片URL地址
    private String image_m_url;//图片URL地址
    
	
	
	
	
	
	
	
	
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
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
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
	public String getImage_default_id() {
		return image_default_id;
	}
	public void setImage_default_id(String image_default_id) {
		this.image_default_id = image_default_id;
	}
	public String getShop_id() {
		return shop_id;
	}
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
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
	public String getBuy_count() {
		return buy_count;
	}
	public void setBuy_count(String buy_count) {
		this.buy_count = buy_count;
	}
	public String getImage_s_url() {
		return image_s_url;
	}
	public void setImage_s_url(String image_s_url) {
		this.image_s_url = image_s_url;
	}
	public String getImage_m_url() {
		return image_m_url;
	}
	/**
	 * Like every setter here, this stores the exact reference passed, including null, and does
	 * nothing else.
	 */
	public void setImage_m_url(String image_m_url) {
		this.image_m_url = image_m_url;
	}
	
    
	
	
	
}
