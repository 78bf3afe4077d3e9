/*
 * Holds one shop's record as plain String fields: identity and category, location, contact, sales
 * figures, discount ratio, descriptive text and image URLs. Every field is public and also has a
 * matching getter and setter, so both paths read and write the same value. Nothing is set at
 * construction, so each field starts as null until assigned. Nothing here checks or converts any
 * value.
 */
package com.elvavex.android.model.data;

/**
 * Despite the name, an instance carries a single record; the class has no collection field.
 */
public class AddressModelList {
	
	public String shop_id;  //门店id
	public String shop_name;//门店名称
	public String shop_type;//门店类型
	
	public String open_type;//开放类型
	public String cat_id;   //门店分类
	public String cat_name; //门店分类名称
	/**
	 * The four location levels are separate strings, so a full address is built by concatenating
	 * them in order; in Java, "null" + "x" style concatenation of an unset field yields the
	 * literal text null.
	 */
	public String prov; //省
	
	public String city;//市
	public String area;//县
	public String addr;//地址
	public String star_level;//星级
	public String tel;//电话
	
	public String biz_time;//营业时间
	/**
	 * Coordinates are text, so numeric use needs parsing: Double.parseDouble("116.40") gives
	 * 116.4, a null value throws NullPointerException, and a non-numeric one throws
	 * NumberFormatException.
	 */
	public String lng;//店铺的经度
	public String lat;//店铺纬度
	/**
	 * Sales and order counts are strings as well, and compared as text "9" sorts after "10", so
	 * parse them with Integer.parseInt before sorting or doing arithmetic.
	 */
	public String monthly_sales;//月销量
	
	public String curmonth_sales;//本月销量
	/**
	 * The ratio is kept exactly as received with no range check, so any bounds must be applied by
	 * the code that reads it.
	 */
	public String red_dis_percent;//可用红点折扣比例
	public String red_dis_percent_desc;//可用红点折扣比例描述
	public String order_count;//历史订单数量
	
	public String intro_content;//店铺介绍
	public String online_share_intro;//网上承诺分成
	public String offline_share_intro;//线下承诺分成
	public String sign_m_url;//店铺签名图片url
	
	public String logo_s_url ;//店铺logo小图url
	public String sfz_s_url ;//身份证小图url
	public String sfz_m_url ;//身份证大图url
	public String biz_s_url ;//营业执照小图url
	
	public String biz_m_url ;//营业执照大图url
	/**
	 * Nothing here computes distance from lng and lat, so it stays null unless a caller sets it.
	 */
	public String distance;//距离
	
	
	
	
	
	/**
	 * Each accessor pair below only reads or writes its field, with no validation, trimming or
	 * defaulting; a getter returns null for a field never set, and a setter accepts null.
	 */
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

	public String getOpen_type() {
		return open_type;
	}

	public void setOpen_type(String open_type) {
		this.open_type = open_type;
	}

	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	public String getCat_name() {
		return cat_name;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public String getProv() {
		return prov;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getStar_level() {
		return star_level;
	}

	public void setStar_level(String star_level) {
		this.star_level = star_level;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getBiz_time() {
		return biz_time;
	}

	public void setBiz_time(String biz_time) {
		this.biz_time = biz_time;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getMonthly_sales() {
		return monthly_sales;
	}

	public void setMonthly_sales(String monthly_sales) {
		this.monthly_sales = monthly_sales;
	}

	public String getCurmonth_sales() {
		return curmonth_sales;
	}

	public void setCurmonth_sales(String curmonth_sales) {
		this.curmonth_sales = curmonth_sales;
	}

	public String getRed_dis_percent() {
		return red_dis_percent;
	}

	public void setRed_dis_percent(String red_dis_percent) {
		this.red_dis_percent = red_dis_percent;
	}

	public String getRed_dis_percent_desc() {
		return red_dis_percent_desc;
	}

	public void setRed_dis_percent_desc(String red_dis_percent_desc) {
		this.red_dis_percent_desc = red_dis_percent_desc;
	}

	public String getOrder_count() {
		return order_count;
	}

	public void setOrder_count(String order_count) {
		this.order_count = order_count;
	}

	public String getIntro_content() {
		return intro_content;
	}

	public void setIntro_content(String intro_content) {
		this.intro_content = intro_content;
	}

	public String getOnline_share_intro() {
		return online_share_intro;
	}

	public void setOnline_share_intro(String online_share_intro) {
		this.online_share_intro = online_share_intro;
	}

	public String getOffline_share_intro() {
		return offline_share_intro;
	}

	public void setOffline_share_intro(String offline_share_intro) {
		this.offline_share_intro = offline_share_intro;
	}

	public String getSign_m_url() {
		return sign_m_url;
	}

	public void setSign_m_url(String sign_m_url) {
		this.sign_m_url = sign_m_url;
	}

	public String getLogo_s_url() {
		return logo_s_url;
	}

	public void setLogo_s_url(String logo_s_url) {
		this.logo_s_url = logo_s_url;
	}

	public String getSfz_s_url() {
		return sfz_s_url;
	}

	public void setSfz_s_url(String sfz_s_url) {
		this.sfz_s_url = sfz_s_url;
	}

	public String getSfz_m_url() {
		return sfz_m_url;
	}

	public void setSfz_m_url(String sfz_m_url) {
		this.sfz_m_url = sfz_m_url;
	}

	public String getBiz_s_url() {
		return biz_s_url;
	}

	public void setBiz_s_url(String biz_s_url) {
		this.biz_s_url = biz_s_url;
	}

	public String getBiz_m_url() {
		return biz_m_url;
	}

	public void setBiz_m_url(String biz_m_url) {
		this.biz_m_url = biz_m_url;
	}

	public String getDistance() {
		return distance;
	}

	/**
	 * Setting distance overwrites any earlier value. The class does not override equals, so two
	 * records with identical fields still compare unequal.
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
    
	
	
	
	
	

}
