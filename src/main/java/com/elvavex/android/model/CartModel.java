/*
 * Three-level holder for a cart summary. CartModel adds a data object to the Common fields,
 * DataBean wraps a single cart, and CartBean carries subtotal, weight, item quantity and count,
 * and two return amounts. Every value in CartBean is a String, so callers must parse any numbers
 * themselves and handle null or non-numeric text.
 */
package com.elvavex.android.model;

public class CartModel extends Common{

    /**
     * Null until set. getData returns it unchanged, so callers must check for null before reaching
     * the cart.
     */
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

            /**
             * Amounts are kept as the text they were given, so a value such as "12.50" keeps its
             * trailing zero and is never rounded here.
             */
            private String subtotal;
            private String subtotal_weight;
            /**
             * items_quantity and items_count are independent fields; nothing in this class derives
             * one from the other.
             */
            private String items_quantity;
            private String items_count;
            /**
             * The user and shop return amounts are stored separately, and neither is computed from
             * subtotal here.
             */
            private String user_return_mbcoin;
            private String shop_return_mbcoin;

            public String getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(String subtotal) {
                this.subtotal = subtotal;
            }

            public String getSubtotal_weight() {
                return subtotal_weight;
            }

            public void setSubtotal_weight(String subtotal_weight) {
                this.subtotal_weight = subtotal_weight;
            }

            public String getItems_quantity() {
                return items_quantity;
            }

            public void setItems_quantity(String items_quantity) {
                this.items_quantity = items_quantity;
            }

            public String getItems_count() {
                return items_count;
            }

            public void setItems_count(String items_count) {
                this.items_count = items_count;
            }

            public String getUser_return_mbcoin() {
                return user_return_mbcoin;
            }

            public void setUser_return_mbcoin(String user_return_mbcoin) {
                this.user_return_mbcoin = user_return_mbcoin;
            }

            public String getShop_return_mbcoin() {
                return shop_return_mbcoin;
            }

            public void setShop_return_mbcoin(String shop_return_mbcoin) {
                this.shop_return_mbcoin = shop_return_mbcoin;
            }
        }
    }
}
