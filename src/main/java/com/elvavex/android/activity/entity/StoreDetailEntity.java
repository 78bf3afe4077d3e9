/*
 * Holds one shop's details as a customer sees them: result and msg, then data.info with name,
 * category, images, hours, address parts, phone, distance, a sharing text and discount values. The
 * address is kept as four separate strings, prov, city, area and addr, and a full address comes
 * from joining them in that order. Every value is text except the discount base, an int inside
 * red_dis_percent_arr. That base sits apart from the red_dis_percent string, and nothing here ties
 * the two.
 */
package com.elvavex.android.activity.entity;

/**
 * One shop as a customer sees it (shop/getinfo with coord).
 */
public class StoreDetailEntity {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so check it before calling getInfo.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String shop_id;
            private String shop_name;
            private String cat_name;
            /**
             * logo_s_url, sign_m_url and biz_m_url are three separate image addresses kept as
             * given, and any of them may be null.
             */
            private String logo_s_url;
            private String sign_m_url;
            private String biz_m_url;
            /**
             * biz_time and order_count are display text. order_count must be parsed before any
             * arithmetic.
             */
            private String biz_time;
            private String order_count;
            /**
             * Four address parts. A null part becomes the word "null" when joined with +, so skip
             * nulls when building the full address.
             */
            private String prov;
            private String city;
            private String area;
            private String addr;
            /**
             * The phone number is text, and no format check is made here.
             */
            private String tel;
            /**
             * Distance as text. Parse it before comparing, because string order puts "10" before
             * "9".
             */
            private String distance;
            private String online_share_intro;
            /**
             * A percentage as text. Integer.parseInt("15") gives 15, but "15.5" makes it throw, so
             * Double.parseDouble accepts a wider range of values.
             */
            private String red_dis_percent;
            /**
             * Null until set. When it is null, getBase cannot be reached, so check it first.
             */
            private RedDisPercentArrBean red_dis_percent_arr;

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

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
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

            public String getBiz_time() {
                return biz_time;
            }

            public void setBiz_time(String biz_time) {
                this.biz_time = biz_time;
            }

            public String getOrder_count() {
                return order_count;
            }

            public void setOrder_count(String order_count) {
                this.order_count = order_count;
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

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getOnline_share_intro() {
                return online_share_intro;
            }

            public void setOnline_share_intro(String online_share_intro) {
                this.online_share_intro = online_share_intro;
            }

            public String getRed_dis_percent() {
                return red_dis_percent;
            }

            public void setRed_dis_percent(String red_dis_percent) {
                this.red_dis_percent = red_dis_percent;
            }

            public RedDisPercentArrBean getRed_dis_percent_arr() {
                return red_dis_percent_arr;
            }

            public void setRed_dis_percent_arr(RedDisPercentArrBean red_dis_percent_arr) {
                this.red_dis_percent_arr = red_dis_percent_arr;
            }

            /**
             * The base of the shop's offered discount percentages.
             */
            public static class RedDisPercentArrBean {
                /**
                 * An int, so it reads 0 when never set, and a real 0 cannot be told apart from a
                 * missing value.
                 */
                private int base;

                public int getBase() {
                    return base;
                }

                public void setBase(int base) {
                    this.base = base;
                }
            }
        }
    }
}
