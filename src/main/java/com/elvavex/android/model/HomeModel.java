/*
 * Holds a nested payload in four plain holder classes: HomeModel carries one DataBean, DataBean
 * carries a list of PicgoodsBean, and each PicgoodsBean pairs one PicBean with a list of
 * GoodsListBean entries and a list of id strings. Values go in through setters and come out
 * through getters unchanged, with nothing computed, checked or copied on the way. HomeModel
 * extends Common, so it also carries whatever that base declares. Every scalar is a String, so
 * callers parse numbers and flags themselves.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * A fresh instance has data null until setData runs, so a chain such as getData().getPicgoods()
 * needs a null check at each step.
 */
public class HomeModel extends Common {

    /**
     * This is the only reference to the nested payload; setData replaces the whole tree at once
     * rather than merging into it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PicgoodsBean> picgoods;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this holder; the result is null if setPicgoods was never called.
         */
        public List<PicgoodsBean> getPicgoods() {
            return picgoods;
        }

        public void setPicgoods(List<PicgoodsBean> picgoods) {
            this.picgoods = picgoods;
        }

        /**
         * One picgoods entry. The class does not require pic or either list to be present, so each
         * may be null independently of the others.
         */
        public static class PicgoodsBean {

            private PicBean pic;

            /**
             * goods_list and goods_ids are kept apart, and nothing here keeps them the same length
             * or order, so a caller matching ids to goods entries must check both lists.
             */
            private List<GoodsListBean> goods_list;
            private List<String> goods_ids;

            public PicBean getPic() {
                return pic;
            }

            public void setPic(PicBean pic) {
                this.pic = pic;
            }

            /**
             * Returns the stored id list as given; duplicates or empty strings in it are kept, not
             * filtered.
             */
            public List<String> getGoods_ids() {
                return goods_ids;
            }

            public void setGoods_ids(List<String> goods_ids) {
                this.goods_ids = goods_ids;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Picture record with nine String fields, ids included, so an absent value is null
             * rather than 0, and ids must be compared with equals rather than ==.
             */
            public static class PicBean {
                private String image_id;
                private String link_type;
                /**
                 * shop_id is a String here, while the PicBean in HorModel declares it as int. Code
                 * moving values between the two must convert, and an unset int there reads 0 where
                 * this one reads null.
                 */
                private String shop_id;
                private String gallery_tag;
                private String gallery_cat;
                private String gallery_keyword;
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

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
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

            /**
             * Goods entry with twenty String fields and a get/set pair for each. No field is
             * derived from another, so each setter changes only its own field.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String bn;
                private String name;
                private String brief;
                /**
                 * mktprice and price stay as text, so arithmetic needs parsing. Double.parseDouble
                 * throws on null and on non-numeric text, so callers must handle both cases.
                 */
                private String mktprice;
                private String price;
                /**
                 * store and the other count-like fields are text, so sorting by the raw String is
                 * by characters: "9".compareTo("10") is positive, which puts 9 after 10.
                 */
                private String store;
                private String spec_type;
                /**
                 * image_default_id sits beside image_s_url and image_m_url, but none is filled
                 * from another; each must be set on its own.
                 */
                private String image_default_id;
                private String shop_id;
                private String red_dis_percent;
                private String red_dis_amount;
                /**
                 * is_red5, is_brand_goods and is_mbcoin_buy are Strings, not booleans, so a test
                 * on them is a String comparison, and a null value matches nothing.
                 */
                private String is_red5;
                private String red_mbcoin;
                /**
                 * buy_count is text as well, so "2" + "3" gives "23"; parse the values before
                 * adding counts together.
                 */
                private String buy_count;
                private String is_brand_goods;
                private String is_mbcoin_buy;
                private String buy_mbcoin;
                private String image_s_url;
                private String image_m_url;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getBn() {
                    return bn;
                }

                public void setBn(String bn) {
                    this.bn = bn;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getBrief() {
                    return brief;
                }

                public void setBrief(String brief) {
                    this.brief = brief;
                }

                public String getMktprice() {
                    return mktprice;
                }

                public void setMktprice(String mktprice) {
                    this.mktprice = mktprice;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getStore() {
                    return store;
                }

                public void setStore(String store) {
                    this.store = store;
                }

                public String getSpec_type() {
                    return spec_type;
                }

                public void setSpec_type(String spec_type) {
                    this.spec_type = spec_type;
                }

                public String getImage_default_id() {
                    return image_default_id;
                }

                public void setImage_default_id(String image_default_id) {
                    this.image_default_id = image_default_id;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getRed_dis_percent() {
                    return red_dis_percent;
                }

                public void setRed_dis_percent(String red_dis_percent) {
                    this.red_dis_percent = red_dis_percent;
                }

                public String getRed_dis_amount() {
                    return red_dis_amount;
                }

                public void setRed_dis_amount(String red_dis_amount) {
                    this.red_dis_amount = red_dis_amount;
                }

                public String getIs_red5() {
                    return is_red5;
                }

                public void setIs_red5(String is_red5) {
                    this.is_red5 = is_red5;
                }

                public String getRed_mbcoin() {
                    return red_mbcoin;
                }

                public void setRed_mbcoin(String red_mbcoin) {
                    this.red_mbcoin = red_mbcoin;
                }

                public String getBuy_count() {
                    return buy_count;
                }

                public void setBuy_count(String buy_count) {
                    this.buy_count = buy_count;
                }

                public String getIs_brand_goods() {
                    return is_brand_goods;
                }

                public void setIs_brand_goods(String is_brand_goods) {
                    this.is_brand_goods = is_brand_goods;
                }

                public String getIs_mbcoin_buy() {
                    return is_mbcoin_buy;
                }

                public void setIs_mbcoin_buy(String is_mbcoin_buy) {
                    this.is_mbcoin_buy = is_mbcoin_buy;
                }

                public String getBuy_mbcoin() {
                    return buy_mbcoin;
                }

                public void setBuy_mbcoin(String buy_mbcoin) {
                    this.buy_mbcoin = buy_mbcoin;
                }

                public String getImage_s_url() {
                    return image_s_url;
                }

                public void setImage_s_url(String image_s_url) {
                    this.image_s_url = image_s_url;
                }

                /**
                 * Returns null if the value was never set; nothing here falls back to image_s_url.
                 */
                public String getImage_m_url() {
                    return image_m_url;
                }

                public void setImage_m_url(String image_m_url) {
                    this.image_m_url = image_m_url;
                }
            }
        }
    }
}
