/*
 * Holds one collected product row as four texts: name, image address, price and sales count.
 */
package com.elvavex.android.model.data;

/**
 * One collected product (user/collect_list).
 */
public class CollectListDataGoods {
    private String goods_name;
    private String original_img;
    /**
     * shop_price and sales_sum are numbers as text, so parse them before sorting. As strings,
     * "100" sorts before "20".
     */
    private String shop_price;
    private String sales_sum;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(String sales_sum) {
        this.sales_sum = sales_sum;
    }
}
