/*
 * Holds one record of eleven public String fields, each with a get/set pair, and nothing else.
 */
package com.elvavex.android.model;

public class HomeTypeSkus {

    /**
     * The fields are public and also have accessors, so direct writes and setter calls reach the
     * same storage; neither path validates or trims the value.
     */
    public String product_id;
    public String bn;
    /**
     * mktprice, price, store and weight are text. Arithmetic needs parsing, which fails on null or
     * non-numeric text, and sorting them as Strings puts "9" after "10".
     */
    public String mktprice;
    public String price;

    public String store;
    public String weight;

    public String spec_name;
    public String red_dis_percent;
    public String red_dis_amount;
    /**
     * is_red5 is a String flag, so checks on it compare text, and null never equals any value.
     */
    public String is_red5;
    public String red_mbcoin;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

}
