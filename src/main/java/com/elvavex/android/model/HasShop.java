/*
 * Models the member's own shop as answered by the server: Common supplies result, msg and code,
 * and data.info carries the shop's identity, type, category, address, phone, hours, discount
 * percentage, image URLs, sales figures, share texts and balances. Every value in info is a
 * string, so callers convert numbers themselves. Readers walk getData().getInfo(); either step
 * stays null when the answer lacks that object, so check getResult() and each step before reading
 * fields.
 */
package com.elvavex.android.model;

/**
 * The member's own shop (shop/getinfo): data.info.
 */
public class HasShop extends Common {
    /**
     * Null until set, so test it before calling getInfo().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps info, mirroring one level of nesting in the answer.
     */
    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * Kept as text even when it looks numeric; compare ids with equals.
             */
            private String shop_id;
            private String shop_name;
            /** "brand", "factory" or another kind. */
            private String shop_type;
            private String cat_name;
            /**
             * prov, city, area and addr are four separate parts; a screen showing one address line
             * must join them itself.
             */
            private String prov;
            private String city;
            private String area;
            private String addr;
            /**
             * tel and biz_time are plain text shown as received; biz_time is not parsed into times
             * here.
             */
            private String tel;
            private String biz_time;
            /**
             * A percentage as text: parse before use, e.g. Integer.parseInt("10") gives 10, while
             * an empty or non-numeric value throws NumberFormatException.
             */
            private String red_dis_percent;
            /**
             * logo_s_url, sign_m_url and biz_m_url are three image addresses used as given; any of
             * them is null when not set.
             */
            private String logo_s_url;
            private String sign_m_url;
            private String biz_m_url;
            /**
             * Two separate sales figures as text, with no relation enforced between them.
             */
            private String monthly_sales;
            private String curmonth_sales;
            /**
             * online_share_intro and offline_share_intro are two independent texts.
             */
            private String online_share_intro;
            private String offline_share_intro;
            /**
             * balance and balance_freeze are two separate amounts as text; parse them with
             * BigDecimal when adding, e.g. "0.10" plus "0.20" gives exactly 0.30 where double
             * would not.
             */
            private String balance;
            private String balance_freeze;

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

            /**
             * Returns the raw kind string; compare it with equals against values such as "brand"
             * or "factory".
             */
            public String getShop_type() {
                return shop_type;
            }

            public void setShop_type(String shop_type) {
                this.shop_type = shop_type;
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

            /**
             * Returns the text unchanged; no range check is done, so values outside 0 to 100 pass
             * through.
             */
            public String getRed_dis_percent() {
                return red_dis_percent;
            }

            public void setRed_dis_percent(String red_dis_percent) {
                this.red_dis_percent = red_dis_percent;
            }

            public String getLogo_s_url() {
                return logo_s_url;
            }

            public void setLogo_s_url(String logo_s_url) {
                this.logo_s_url = logo_s_url;
            }

            public String getSign_m_url() {
                return sign_m_url;
            }

            public void setSign_m_url(String sign_m_url) {
                this.sign_m_url = sign_m_url;
            }

            public String getBiz_m_url() {
                return biz_m_url;
            }

            public void setBiz_m_url(String biz_m_url) {
                this.biz_m_url = biz_m_url;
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

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getBalance_freeze() {
                return balance_freeze;
            }

            public void setBalance_freeze(String balance_freeze) {
                this.balance_freeze = balance_freeze;
            }
        }
    }
}
