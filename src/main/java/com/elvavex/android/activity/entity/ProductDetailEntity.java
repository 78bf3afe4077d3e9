/*
 * Holds one product's details as parsed from a response: a result flag, then data.info with price
 * and stock fields, purchase flags, shop fields, lists of images and SKUs, and a review summary.
 * Numbers and flags stay strings, so each check compares text or parses it first; the only int
 * fields are the review counts. The nested beans are plain holders with no links between them. A
 * SKU's product_id, price, store and red_mbcoin sit beside the product's own fields of the same
 * names, and no rule ties the two together.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * One product with its pictures, SKUs, shop and review summary (goods/getinfo).
 */
public class ProductDetailEntity {
    /**
     * The status is text with no numeric form kept. Compare it by equals with the constant on the
     * left, so that a null result gives false instead of throwing.
     */
    private String result;
    /**
     * Null until set, and callers reach info through it, so check it before calling getInfo.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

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
            /**
             * goods_id and product_id are kept apart. Each SkusBean carries its own product_id,
             * and nothing here makes the one on this line match any SKU's.
             */
            private String goods_id;
            private String product_id;
            private String name;
            /**
             * price, cost and store hold numbers as text. A null or empty value makes
             * Double.parseDouble or Integer.parseInt throw, so guard before parsing.
             */
            private String price;
            private String cost;
            private String store;
            private String buy_count;
            private String intro;
            private String red_mbcoin;
            /** "true" when the product is bought with money plus 算力 (buy_mbcoin). */
            private String is_mbcoin_buy;
            /**
             * Kept as text, separate from is_mbcoin_buy. Nothing here clears or checks it when
             * that flag is not "true".
             */
            private String buy_mbcoin;
            /**
             * is_xyl_goods, is_xyl_buy and buy_xyl form a second group next to the mbcoin pair.
             * Each is a plain string, and no check ties any of them to xyl_buy_type.
             */
            private String is_xyl_goods;
            /** "1", "2" or "3": which price line the detail page shows. */
            private String xyl_buy_type;
            private String is_xyl_buy;
            private String buy_xyl;
            /**
             * Text like the other amounts. It stays null when never set and needs parsing before
             * arithmetic.
             */
            private String buy_advance;
            /**
             * shop_id through shop_type describe the selling shop. shop_order_count and
             * goods_count below are counts held as text.
             */
            private String shop_id;
            private String shop_name;
            private String shop_tel;
            private String shop_type;
            private String shop_order_count;
            private String goods_count;
            /**
             * An image address kept as given, with no check on its form.
             */
            private String logo_m_url;
            /**
             * Null until set. getImages returns this list itself, so adding or removing through it
             * changes this object.
             */
            private List<ImagesBean> images;
            /**
             * One entry per SKU, in the order set. It may be null or empty, so check it before
             * calling get(0).
             */
            private List<SkusBean> skus;
            /**
             * Null until set. Its int counts default to 0 when never set, so a zero cannot be told
             * apart from an unset count.
             */
            private TraderateBean traderate;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getStore() {
                return store;
            }

            public void setStore(String store) {
                this.store = store;
            }

            public String getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(String buy_count) {
                this.buy_count = buy_count;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getRed_mbcoin() {
                return red_mbcoin;
            }

            public void setRed_mbcoin(String red_mbcoin) {
                this.red_mbcoin = red_mbcoin;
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

            public String getIs_xyl_goods() {
                return is_xyl_goods;
            }

            public void setIs_xyl_goods(String is_xyl_goods) {
                this.is_xyl_goods = is_xyl_goods;
            }

            public String getXyl_buy_type() {
                return xyl_buy_type;
            }

            public void setXyl_buy_type(String xyl_buy_type) {
                this.xyl_buy_type = xyl_buy_type;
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

            public String getBuy_advance() {
                return buy_advance;
            }

            public void setBuy_advance(String buy_advance) {
                this.buy_advance = buy_advance;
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

            public String getShop_tel() {
                return shop_tel;
            }

            public void setShop_tel(String shop_tel) {
                this.shop_tel = shop_tel;
            }

            public String getShop_type() {
                return shop_type;
            }

            public void setShop_type(String shop_type) {
                this.shop_type = shop_type;
            }

            public String getShop_order_count() {
                return shop_order_count;
            }

            public void setShop_order_count(String shop_order_count) {
                this.shop_order_count = shop_order_count;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }

            public String getLogo_m_url() {
                return logo_m_url;
            }

            public void setLogo_m_url(String logo_m_url) {
                this.logo_m_url = logo_m_url;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public void setSkus(List<SkusBean> skus) {
                this.skus = skus;
            }

            public TraderateBean getTraderate() {
                return traderate;
            }

            public void setTraderate(TraderateBean traderate) {
                this.traderate = traderate;
            }

            /**
             * Wraps one image address. A list of these keeps the order in which they were set.
             */
            public static class ImagesBean {
                private String image_url;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }

            /**
             * One purchasable variant with its own product_id, spec label, price, stock and
             * red_mbcoin. Each is text that callers parse when they need a number.
             */
            public static class SkusBean {
                private String product_id;
                private String spec_name;
                private String price;
                private String store;
                private String red_mbcoin;

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public String getSpec_name() {
                    return spec_name;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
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

                public String getRed_mbcoin() {
                    return red_mbcoin;
                }

                public void setRed_mbcoin(String red_mbcoin) {
                    this.red_mbcoin = red_mbcoin;
                }
            }

            /**
             * Review summary: counts by kind and the latest review.
             */
            public static class TraderateBean {
                /**
                 * all is stored apart from good, neutral and bad, and nothing checks that it
                 * equals their sum. For example, all 10 with 6, 2 and 1 stays as given.
                 */
                private int all;
                private int good;
                private int neutral;
                private int bad;
                /**
                 * hide_mobile, content and spec_name are text of the latest review. Each stays
                 * null when never set.
                 */
                private String hide_mobile;
                private String content;
                private String spec_name;

                /**
                 * Returns the raw count, and any share is left to callers. For example, good 6 of
                 * all 10 gives 60 with 6 * 100 / 10 in integer math. Guard all == 0 before
                 * dividing.
                 */
                public int getAll() {
                    return all;
                }

                public void setAll(int all) {
                    this.all = all;
                }

                public int getGood() {
                    return good;
                }

                public void setGood(int good) {
                    this.good = good;
                }

                public int getNeutral() {
                    return neutral;
                }

                public void setNeutral(int neutral) {
                    this.neutral = neutral;
                }

                public int getBad() {
                    return bad;
                }

                public void setBad(int bad) {
                    this.bad = bad;
                }

                public String getHide_mobile() {
                    return hide_mobile;
                }

                public void setHide_mobile(String hide_mobile) {
                    this.hide_mobile = hide_mobile;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getSpec_name() {
                    return spec_name;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
                }
            }
        }
    }
}
