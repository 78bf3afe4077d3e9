/*
 * Holds a response envelope of result, msg_code, msg and time whose data carries a single
 * StartBean rather than a list. StartBean keeps an image reference, its shop_id, and gallery and
 * link fields as plain values, with getters and setters that store and return them unchanged. No
 * type here overrides toString, so printing any of them shows only the class name and hash code,
 * not the contents.
 */
package com.elvavex.android.activity.entity;

public class HomeAds {

    private String result;
    private int msg_code;
    /**
     * As in CollectShopEntity, msg is an Object, unlike the String msg of HomeCycleEntity and
     * HomePicGoodsEntity, so code handling several of these envelopes cannot assume one type for
     * it.
     */
    private Object msg;
    private int time;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(int msg_code) {
        this.msg_code = msg_code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds one StartBean. getStart returns null until setStart is called, so read sites must
     * check it before use.
     */
    public static class DataBean {
        private StartBean start;

        public StartBean getStart() {
            return start;
        }

        public void setStart(StartBean start) {
            this.start = start;
        }

        public static class StartBean {
            private String image_id;
            private String image_url;
            /**
             * An int here, defaulting to 0 when unset, while CollectShopEntity's item records keep
             * shop_id as a String, so comparing the two needs a conversion.
             */
            private int shop_id;
            private String gallery_tag;
            private String gallery_cat;
            private String gallery_keyword;
            private String gallery_filter;
            /**
             * link_type, goods_id and article_id are independent Strings; nothing in this class
             * ties which of the others is filled in to the value of link_type.
             */
            private String link_type;
            private String goods_id;
            private String article_id;

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getGallery_tag() {
                return gallery_tag;
            }

            public void setGallery_tag(String gallery_tag) {
                this.gallery_tag = gallery_tag;
            }

            public String getGallery_cat() {
                return gallery_cat;
            }

            public void setGallery_cat(String gallery_cat) {
                this.gallery_cat = gallery_cat;
            }

            public String getGallery_keyword() {
                return gallery_keyword;
            }

            public void setGallery_keyword(String gallery_keyword) {
                this.gallery_keyword = gallery_keyword;
            }

            public String getGallery_filter() {
                return gallery_filter;
            }

            public void setGallery_filter(String gallery_filter) {
                this.gallery_filter = gallery_filter;
            }

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }
        }
    }
}
