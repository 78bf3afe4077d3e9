/*
 * Holds one shop's details as flat String fields plus one structured red_dis_percent_arr value.
 * Every public String field has a matching getter and setter that only read or assign it, so
 * writing the field directly and calling the setter have the same effect. No value is checked or
 * converted: coordinates, counts, sales figures and the distance are all text and stay null until
 * set. red_dis_percent_arr is the only private field, so code outside the class can reach it only
 * through its accessor pair.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.CeshEntity;

import java.util.List;

public class GetinfoDataInfo {
    /**
     * shop_id is a plain string, and nothing here ties it to the shop_id of any goods or banner
     * class.
     */
    public String shop_id;
    public String shop_name;
    public String shop_type;
    public String open_type;
    public String cat_id;
    public String cat_name;
    public String prov;
    public String city;
    public String area;
    public String addr;
    /**
     * star_level is text, so comparing levels numerically needs parsing first.
     */
    public String star_level;
    public String tel;
    public String biz_time;
    /**
     * lng and lat are separate strings; a caller building a coordinate must parse both and handle
     * either one being null or blank.
     */
    public String lng;
    public String lat;
    /**
     * monthly_sales and curmonth_sales are independent strings, and nothing here keeps one
     * consistent with the other.
     */
    public String monthly_sales;
    public String curmonth_sales;
    /**
     * red_dis_percent and red_dis_percent_desc are set separately, so the description is not
     * derived from the percent and can disagree with it.
     */
    public String red_dis_percent;
    public String red_dis_percent_desc;
    public String order_count;
    public String intro_content;
    public String online_share_intro;
    public String offline_share_intro;
    /**
     * The url fields hold whatever text was assigned, with no format check or prefix applied.
     */
    public String sign_m_url;
    public String logo_s_url;
    public String sfz_s_url;
    public String sfz_m_url;
    public String biz_s_url;
    public String biz_m_url;
    /**
     * distance is text with no unit field beside it.
     */
    public String distance;
    public String goods_count;
    public String fav_count;
    /**
     * Typed with the RedDisPercentArrBean nested in CeshEntity, which is a different class from
     * the same-named one declared below, so an instance of the local class cannot be assigned
     * here.
     */
    private CeshEntity.DataBean.InfoBean.RedDisPercentArrBean red_dis_percent_arr;

    /**
     * Returns the stored object itself, so changes made through it show up in this instance.
     */
    public CeshEntity.DataBean.InfoBean.RedDisPercentArrBean getRed_dis_percent_arr() {
        return red_dis_percent_arr;
    }

    public void setRed_dis_percent_arr(CeshEntity.DataBean.InfoBean.RedDisPercentArrBean red_dis_percent_arr) {
        this.red_dis_percent_arr = red_dis_percent_arr;
    }

    /**
     * Pairs an int base with a list of Integer values; both accessor pairs only read or assign,
     * and nothing checks the list against base.
     */
    public static class RedDisPercentArrBean {
        /**
         * Defaults to 0 when never set, unlike the object fields, which default to null.
         */
        private int base;
        private List<Integer> arr;

        public int getBase() {
            return base;
        }

        public void setBase(int base) {
            this.base = base;
        }

        /**
         * Returns this same list reference, so a caller that adds to it changes this bean.
         */
        public List<Integer> getArr() {
            return arr;
        }

        /**
         * Stores the caller's list as given, so later edits the caller makes to that list are
         * visible here.
         */
        public void setArr(List<Integer> arr) {
            this.arr = arr;
        }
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

    /**
     * Returns the distance text unchanged, with no rounding or unit added.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    /**
     * Like goods_count, fav_count is returned as stored text and is null if never set.
     */
    public String getFav_count() {
        return fav_count;
    }

    public void setFav_count(String fav_count) {
        this.fav_count = fav_count;
    }
}
