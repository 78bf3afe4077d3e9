/*
 * Mirrors the cart answer as nested levels: data, then cart, then a list of shops. Each shop
 * carries its own goods list and its list of shipping options. Only two ids are kept, each goods
 * row's shop_id and each shipping option's dt_id, both as text. Every level can be null when its
 * key is absent, and the lists are returned as the same objects that were set.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * The cart grouped by shop (cart/getinfo): each shop's goods and shipping choices.
 */
public class OrderShop extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CartBean cart;

        public CartBean getCart() {
            return cart;
        }

        public void setCart(CartBean cart) {
            this.cart = cart;
        }

        public static class CartBean {
            private List<ShopsBean> shops;

            public List<ShopsBean> getShops() {
                return shops;
            }

            public void setShops(List<ShopsBean> shops) {
                this.shops = shops;
            }

            public static class ShopsBean {
                /**
                 * A shop has no id field of its own; its shop_id is repeated on each goods row.
                 * The shop's id must therefore be read from a goods row, and an empty or null
                 * goods list leaves no id to read.
                 */
                private List<GoodsBean> goods;
                private List<ShippingsBean> shippings;

                public List<GoodsBean> getGoods() {
                    return goods;
                }

                public void setGoods(List<GoodsBean> goods) {
                    this.goods = goods;
                }

                public List<ShippingsBean> getShippings() {
                    return shippings;
                }

                public void setShippings(List<ShippingsBean> shippings) {
                    this.shippings = shippings;
                }

                public static class GoodsBean {
                    private String shop_id;

                    public String getShop_id() {
                        return shop_id;
                    }

                    public void setShop_id(String shop_id) {
                        this.shop_id = shop_id;
                    }
                }

                public static class ShippingsBean {
                    /**
                     * dt_id is kept as text, so compare it with equals rather than numerically.
                     */
                    private String dt_id;

                    public String getDt_id() {
                        return dt_id;
                    }

                    public void setDt_id(String dt_id) {
                        this.dt_id = dt_id;
                    }
                }
            }
        }
    }
}
