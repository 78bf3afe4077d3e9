/*
 * Holds one of the member's in-store orders: the order and shop ids, shop name and logo, a numeric
 * status, payment-status text, amount, creation time and three logistics strings. Only
 * order_status is an int; every other field is a string with a plain getter and setter.
 */
package com.elvavex.android.model;

/**
 * One of the member's in-store orders (order/getlist, order_type user_offline).
 */
public class OrderGetDataList {
    /**
     * order_id and shop_id are text; compare them with equals.
     */
    private String order_id;
    private String shop_id;
    private String shop_name;
    private String shop_logo_s_url;
    /** 0 待付款, 1 paid (pay_status_name shown), 2 待收货, 3 and 4 已完成. */
    private int order_status;
    private String pay_status_name;
    /**
     * The amount is text; parse it with BigDecimal before arithmetic.
     */
    private String cur_amount;
    private String createtime;
    /**
     * logi_name, logi_no and logi_corp are null until set; check them before showing shipping
     * details.
     */
    private String logi_name;
    private String logi_no;
    private String logi_corp;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getShop_logo_s_url() {
        return shop_logo_s_url;
    }

    public void setShop_logo_s_url(String shop_logo_s_url) {
        this.shop_logo_s_url = shop_logo_s_url;
    }

    /**
     * An unset status keeps Java's int default of 0, which the mapping above reads as 待付款.
     */
    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Returns the payment-status text as sent; the status mapping above ties it to order_status 1.
     */
    public String getPay_status_name() {
        return pay_status_name;
    }

    public void setPay_status_name(String pay_status_name) {
        this.pay_status_name = pay_status_name;
    }

    public String getCur_amount() {
        return cur_amount;
    }

    public void setCur_amount(String cur_amount) {
        this.cur_amount = cur_amount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLogi_name() {
        return logi_name;
    }

    public void setLogi_name(String logi_name) {
        this.logi_name = logi_name;
    }

    public String getLogi_no() {
        return logi_no;
    }

    public void setLogi_no(String logi_no) {
        this.logi_no = logi_no;
    }

    public String getLogi_corp() {
        return logi_corp;
    }

    public void setLogi_corp(String logi_corp) {
        this.logi_corp = logi_corp;
    }
}
