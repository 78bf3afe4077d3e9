/*
 * Reads only the shop name and logo URL out of the shop answer, behind the same data.info nesting
 * that HasShop maps in full; result, msg and code come from Common.
 */
package com.elvavex.android.model;

/**
 * A shop's name and logo for sharing (shop/getinfo).
 */
public class ModelShare extends Common {
    /**
     * Null until set; check it and getInfo() before reading the name or logo.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String shop_name;
            private String logo_s_url;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            /**
             * Returns the logo address unchanged, or null when never set.
             */
            public String getLogo_s_url() {
                return logo_s_url;
            }

            public void setLogo_s_url(String logo_s_url) {
                this.logo_s_url = logo_s_url;
            }
        }
    }
}
