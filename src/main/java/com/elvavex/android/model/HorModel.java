/*
 * Holds the same nesting as HomeModel: HorModel holds a DataBean, which holds a list of
 * PicgoodsBean, each holding one PicBean. Here, though, each PicgoodsBean carries only pic and
 * goods_ids, with no goods list. Setters store values and getters return them unchanged, lists
 * included as the stored references. PicBean.shop_id is an int here, where the matching field in
 * HomeModel is a String.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * Extends Common. data stays null until setData runs, so reaching into getData() needs a null
 * check first.
 */
public class HorModel extends Common {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PicgoodsBean> picgoods;

        public List<PicgoodsBean> getPicgoods() {
            return picgoods;
        }

        public void setPicgoods(List<PicgoodsBean> picgoods) {
            this.picgoods = picgoods;
        }

        /**
         * Holds a picture and a list of id strings only. Nothing here checks that the id list is
         * non-empty or free of duplicates.
         */
        public static class PicgoodsBean {

            private PicBean pic;

            public PicBean getPic() {
                return pic;
            }

            public void setPic(PicBean pic) {
                this.pic = pic;
            }

            private List<String> goods_ids;

            public List<String> getGoods_ids() {
                return goods_ids;
            }

            public void setGoods_ids(List<String> goods_ids) {
                this.goods_ids = goods_ids;
            }

            /**
             * Same nine fields as HomeModel's PicBean, but with a different type for shop_id, so
             * the two classes cannot be copied field for field without a conversion.
             */
            public static class PicBean {
                private String image_id;
                private String link_type;
                /**
                 * shop_id is an int here. It reads 0 when never set, so 0 cannot be told apart
                 * from a missing value. Copying from a String shop_id needs Integer.parseInt,
                 * which throws on null or non-numeric text.
                 */
                private int shop_id;
                private String gallery_tag;
                private String gallery_cat;
                private String gallery_keyword;
                /**
                 * goods_id stays a String even though shop_id beside it is an int.
                 */
                private String goods_id;
                private String gallery_filter;
                private String image_url;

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

                /**
                 * Returns a primitive, so callers cannot test the result for null.
                 */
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
            }
        }
    }
}
