/*
 * Wraps a single product id three levels deep, data to goods to product_id. A reader must check
 * data and goods for null before taking the id, which is kept as text.
 */
package com.elvavex.android.model;

/**
 * The goods of the registration package (member/getregshopgoods): data.goods.product_id.
 */
public class OrderOne extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the answer has no goods object.
         */
        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            private String product_id;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }
    }
}
