/*
 * Holds a second home-screen payload. It uses the same envelope fields as HomeProductsTypeEntity
 * (result, msg_code, msg, time), but its DataBean carries a flat list of CatBean entries instead
 * of ads with nested items. Values move in and out only through getters and setters, with no
 * checks. Each toString concatenates its own fields and the level below, so printing the root
 * prints every CatBean in the list.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

public class HomeTypeEntity {

    private String result;
    private int msg_code;
    private String msg;
    private int time;
    /**
     * Null until setData. Reading getData().getCat() on an unfilled object throws
     * NullPointerException.
     */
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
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

    @Override
    public String toString() {
        // Uses the same layout as the other home entity's toString. An object whose fields were
        // never set prints HomeTypeEntity{result='null', msg_code=0, msg='null', time=0,
        // data=null}.
        return "HomeTypeEntity{" +
                "result='" + result + '\'' +
                ", msg_code=" + msg_code +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                ", data=" + data +
                '}';
    }

    /**
     * A separate type from HomeProductsTypeEntity.DataBean despite the same simple name. The two
     * are not interchangeable.
     */
    public static class DataBean {
        /**
         * Null until setCat. getCat returns this same list object, so edits made through it change
         * what this holder contains.
         */
        private List<CatBean> cat;

        public List<CatBean> getCat() {
            return cat;
        }

        public void setCat(List<CatBean> cat) {
            this.cat = cat;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "cat=" + cat +
                    '}';
        }

        /**
         * A flat entry with no nested list. Compared with HomeProductsTypeEntity's ItemBean, it
         * adds cat_name and gallery_other and otherwise repeats the same field names with the same
         * types.
         */
        public static class CatBean {

            private String cat_name;
            private String image_id;
            private String link_type;
            /**
             * An int, so a missing value reads as 0. The String fields read as null instead.
             */
            private int shop_id;
            private String gallery_tag;
            private String gallery_cat;
            private String gallery_keyword;
            /**
             * Present only on CatBean among the home entries. It is printed between
             * gallery_keyword and goods_id.
             */
            private String gallery_other;
            private String goods_id;
            private String gallery_filter;
            private String image_url;

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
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

            public String getGallery_other() {
                return gallery_other;
            }

            public void setGallery_other(String gallery_other) {
                this.gallery_other = gallery_other;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGallery_filter() {
                return gallery_filter;
            }

            public void setGallery_filter(String gallery_filter) {
                this.gallery_filter = gallery_filter;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            @Override
            public String toString() {
                // String fields are wrapped in single quotes even when null, for example
                // cat_name='null', while shop_id prints bare as a number.
                return "CatBean{" +
                        "cat_name='" + cat_name + '\'' +
                        ", image_id='" + image_id + '\'' +
                        ", link_type='" + link_type + '\'' +
                        ", shop_id=" + shop_id +
                        ", gallery_tag='" + gallery_tag + '\'' +
                        ", gallery_cat='" + gallery_cat + '\'' +
                        ", gallery_keyword='" + gallery_keyword + '\'' +
                        ", gallery_other='" + gallery_other + '\'' +
                        ", goods_id='" + goods_id + '\'' +
                        ", gallery_filter='" + gallery_filter + '\'' +
                        ", image_url='" + image_url + '\'' +
                        '}';
            }
        }
    }
}
