/*
 * Holds a response envelope whose data is a list of PicgoodsBean groups. Each group pairs one
 * PicBean image record with a list of goods_ids Strings and a list of GoodsListBean item records.
 * Data goes in only through setters and comes out through getters that return the stored
 * references unchanged; nothing here parses, checks or copies. No class here overrides toString,
 * so logging any of them shows only the class name and hash code. The two lists in a PicgoodsBean
 * are set separately, and nothing keeps them consistent with each other.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

public class HomePicGoodsEntity {

    private String result;
    private int msg_code;
    /**
     * A String here, matching HomeCycleEntity but not the Object msg of CollectShopEntity and
     * HomeAds.
     */
    private String msg;
    private int time;
    /**
     * Null until setData is called. A caller walking data, picgoods and goods_list must check each
     * level for null, since no list here starts out empty.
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

    /**
     * Distinct from the DataBean types nested in the other entities of this package, so refer to
     * it as HomePicGoodsEntity.DataBean wherever they meet.
     */
    public static class DataBean {
        private List<PicgoodsBean> picgoods;

        public List<PicgoodsBean> getPicgoods() {
            return picgoods;
        }

        public void setPicgoods(List<PicgoodsBean> picgoods) {
            this.picgoods = picgoods;
        }

        /**
         * pic, goods_ids and goods_list are independent fields. The class does not require
         * goods_ids to match the goods_id values in goods_list by count or order, and either list
         * may be null while the other is set.
         */
        public static class PicgoodsBean {
            private PicBean pic;
            /**
             * Plain Strings; they are not resolved against goods_list or checked for duplicates
             * here.
             */
            private List<String> goods_ids;
            private List<GoodsListBean> goods_list;

            public PicBean getPic() {
                return pic;
            }

            public void setPic(PicBean pic) {
                this.pic = pic;
            }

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
             * Carries the same link and gallery fields as CarouselBean in HomeCycleEntity, plus a
             * name. It is a separate type, though, so converting between the two means copying
             * each field.
             */
            public static class PicBean {
                private String image_id;

                /**
                 * Declared above the name field. That is legal Java, because a method can use any
                 * instance field of its class regardless of textual order.
                 */
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                private String image_url;
                private String name;
                /**
                 * An int, like CarouselBean's shop_id, while GoodsListBean below keeps shop_id as
                 * a String, so matching a picture to its goods by shop needs a conversion.
                 */
                private int shop_id;
                private String gallery_tag;
                private String gallery_cat;
                private String link_type;
                private String goods_id;
                private String gallery_keyword;
                private String gallery_filter;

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
             * Same item shape as ListBean in CollectShopEntity, but all its fields are private, it
             * adds is_brand_goods, and it has no xyl_buy_type or buy_advance. Prices and counts
             * are kept as Strings, so any arithmetic must parse them first and handle null.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String bn;
                private String name;
                private String brief;
                private String mktprice;
                private String price;
                private String store;
                private String spec_type;
                private String image_default_id;
                private String shop_id;
                /**
                 * Defaults to 0 when never set, which reads the same as an explicit 0.
                 */
                private int red_dis_percent;
                private String red_dis_amount;
                /**
                 * Defaults to false. Its getter is isIs_red5, following the convention of an is
                 * prefix on boolean getters.
                 */
                private boolean is_red5;
                private String red_mbcoin;
                private String buy_count;
                private String shop_mobile;
                private String image_s_url;
                private String image_m_url;
                private String buy_mbcoin;

                public String getIs_brand_goods() {
                    return is_brand_goods;
                }

                public void setIs_brand_goods(String is_brand_goods) {
                    this.is_brand_goods = is_brand_goods;
                }

                /**
                 * Declared after its accessors, which is legal because declaration order does not
                 * affect access from methods. It is a String like the other is_ flags here, except
                 * is_red5, which is boolean.
                 */
                private String is_brand_goods;

                private String is_mbcoin_buy;
                private String is_xyl_buy;
                private String buy_xyl;
                private String is_xyl_goods;
                private String xyl;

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

                public String getIs_xyl_buy() {
                    return is_xyl_buy;
                }

                public void setIs_xyl_buy(String is_xyl_buy) {
                    this.is_xyl_buy = is_xyl_buy;
                }

                public String getBuy_xyl() {
                    return buy_xyl;
                }

                public void setBuy_xyl(String buy_xyl) {
                    this.buy_xyl = buy_xyl;
                }

                public String getIs_xyl_goods() {
                    return is_xyl_goods;
                }

                public void setIs_xyl_goods(String is_xyl_goods) {
                    this.is_xyl_goods = is_xyl_goods;
                }

                public String getXyl() {
                    return xyl;
                }

                public void setXyl(String xyl) {
                    this.xyl = xyl;
                }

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

                /**
                 * Returns a String. PicBean.getShop_id returns an int, so comparing the two means
                 * parsing this value or turning that int into text.
                 */
                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public int getRed_dis_percent() {
                    return red_dis_percent;
                }

                public void setRed_dis_percent(int red_dis_percent) {
                    this.red_dis_percent = red_dis_percent;
                }

                public String getRed_dis_amount() {
                    return red_dis_amount;
                }

                public void setRed_dis_amount(String red_dis_amount) {
                    this.red_dis_amount = red_dis_amount;
                }

                public boolean isIs_red5() {
                    return is_red5;
                }

                public void setIs_red5(boolean is_red5) {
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

                public String getShop_mobile() {
                    return shop_mobile;
                }

                public void setShop_mobile(String shop_mobile) {
                    this.shop_mobile = shop_mobile;
                }

                public String getImage_s_url() {
                    return image_s_url;
                }

                public void setImage_s_url(String image_s_url) {
                    this.image_s_url = image_s_url;
                }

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
