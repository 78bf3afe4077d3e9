/*
 * Holds one shop record from a nearby-shop listing as plain text fields, each reachable both as a
 * public field and through a matching getter and setter that read or write that same field. No
 * method validates or converts anything. Every value, including counts, coordinates and the
 * percentage, stays a String, and any field never assigned is null. toString joins all fields, in
 * declaration order, into one readable line.
 */
package com.elvavex.android.model;

/**
 * 附近的店铺列表
 */
public class LoanModelDataList {
    public String shop_id;       //店铺id
    public String shop_name;      //店铺名称
    /**
     * The type codes here and in open_type are strings, so compare them with equals("1"),
     * equals("2") or equals("3"); == compares references and can fail even when the text matches.
     */
    public String shop_type;       //1:小店 2：自提 3：团购
    public String open_type;       //1:开通支持红包支付 3：开通支持商城 2：普通商家
    public String cat_id;       //店铺类型分类id
    public String cat_name;       //店铺类型分类name
    /**
     * The address is split into prov, city, area and addr, and nothing here joins them, so a
     * caller wanting one line must concatenate them itself and handle nulls, which concatenation
     * prints as "null".
     */
    public String prov;

    public String city;

    public String area;

    public String addr;

    /**
     * Kept as text, so parse before comparing ratings; as strings "10" sorts before "9".
     */
    public String star_level;

    public String tel;

    public String biz_time;

    /**
     * Longitude and latitude are text; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on non-numeric text, so callers should check before parsing.
     */
    public String lng;

    public String lat;

    public String monthly_sales;//月售单量

    /**
     * A value such as "80" must be parsed and divided by 100 to give a factor of 0.8; the desc
     * field below is separate text and is not derived from this one.
     */
    public String red_dis_percent;//红包可用折扣（百分比）

    public String red_dis_percent_desc;//红包可用折扣描述

    /**
     * A count held as text like monthly_sales; Integer.parseInt throws on null or non-numeric
     * input, so give it a default.
     */
    public String order_count;

    public String intro_content;

    /**
     * The url fields are plain strings with no checks, so a null or empty value reaches the caller
     * unchanged.
     */
    public String sign_m_url;

    public String logo_s_url;

    public String sfz_s_url;

    public String sfz_m_url;

    public String biz_s_url;

    public String biz_m_url;

    /**
     * Distance arrives already as text; no method here derives it from lng and lat.
     */
    public String distance;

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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Writes every field as name='value'; a null field prints as shop_id='null', so an unset value
     * differs from an empty one only as 'null' versus ''.
     */
    @Override
    public String toString() {
        return "LoanModelDataList{" +
                "shop_id='" + shop_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", shop_type='" + shop_type + '\'' +
                ", open_type='" + open_type + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", cat_name='" + cat_name + '\'' +
                ", prov='" + prov + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", addr='" + addr + '\'' +
                ", star_level='" + star_level + '\'' +
                ", tel='" + tel + '\'' +
                ", biz_time='" + biz_time + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", monthly_sales='" + monthly_sales + '\'' +
                ", red_dis_percent='" + red_dis_percent + '\'' +
                ", red_dis_percent_desc='" + red_dis_percent_desc + '\'' +
                ", order_count='" + order_count + '\'' +
                ", intro_content='" + intro_content + '\'' +
                ", sign_m_url='" + sign_m_url + '\'' +
                ", logo_s_url='" + logo_s_url + '\'' +
                ", sfz_s_url='" + sfz_s_url + '\'' +
                ", sfz_m_url='" + sfz_m_url + '\'' +
                ", biz_s_url='" + biz_s_url + '\'' +
                ", biz_m_url='" + biz_m_url + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
