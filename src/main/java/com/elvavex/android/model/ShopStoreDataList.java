/*
 * Holds one shop's listing details as thirty String fields, each with a getter that returns it and
 * a setter that replaces it. Nothing is parsed, validated or derived: coordinates, distance, sales
 * figures and ratings stay text, and fields left unset read as null.
 */
package com.elvavex.android.model;

public class ShopStoreDataList {
    /**
     * No equals or hashCode is defined, so two entries with the same shop_id are still different
     * objects to sets, maps and list lookups.
     */
    private String shop_id;
    private String shop_name;
    private String shop_type;
    private String open_type;
    private String cat_id;
    private String cat_name;
    /**
     * prov, city, area and addr are separate parts; nothing here joins them into one address
     * string.
     */
    private String prov;
    private String city;
    private String area;
    private String addr;
    /**
     * star_level is text, so showing it as a number needs parsing. A value such as "4.5" fails
     * Integer.parseInt but passes Double.parseDouble.
     */
    private String star_level;
    private String tel;
    private String biz_time;
    /**
     * lng and lat are strings. Nothing converts them or computes distance from them, so distance
     * below is whatever value was set.
     */
    private String lng;
    private String lat;
    /**
     * monthly_sales and curmonth_sales are two stored figures; neither is derived from the other
     * or from order_count.
     */
    private String monthly_sales;
    private String curmonth_sales;
    private String red_dis_percent;
    /**
     * red_dis_percent_desc is kept as its own value; changing red_dis_percent does not update it.
     */
    private String red_dis_percent_desc;
    private String order_count;
    /**
     * Three separate intro texts; this class does not combine or choose between them.
     */
    private String intro_content;
    private String online_share_intro;
    private String offline_share_intro;
    private String sign_m_url;
    /**
     * Image addresses come in _s_url and _m_url pairs. Each is set on its own, so one size can be
     * present while the other is null.
     */
    private String logo_s_url;
    private String sfz_s_url;
    private String sfz_m_url;
    private String biz_s_url;
    private String biz_m_url;
    /**
     * distance is text, so sorting shops by it needs numeric parsing: compared as strings, "10"
     * sorts before "9".
     */
    private String distance;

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

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
