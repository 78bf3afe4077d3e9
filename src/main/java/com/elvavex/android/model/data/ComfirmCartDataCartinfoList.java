/*
 * Holds one goods row as text: supplier, name, image, chosen spec, unit price, quantity, postage,
 * fee and row total.
 */
package com.elvavex.android.model.data;

/**
 * One goods row of cart/comfirm_cart.
 */
public class ComfirmCartDataCartinfoList {
    private String supplier_name;
    private String goods_name;
    private String original_img;
    /**
     * spec_key_name holds the chosen spec as one text, not as separate keys and values.
     */
    private String spec_key_name;
    /**
     * goods_price, goods_num, postage, goods_fee and goods_total are all numbers as text, and
     * nothing here links them. goods_total is taken as sent, not computed. Checking that "10.00"
     * times "2" equals 20.00 needs both parsed first.
     */
    private String goods_price;
    private String goods_num;
    private String postage;
    private String goods_fee;
    private String goods_total;

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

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

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getGoods_fee() {
        return goods_fee;
    }

    public void setGoods_fee(String goods_fee) {
        this.goods_fee = goods_fee;
    }

    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }
}
