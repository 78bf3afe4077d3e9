/*
 * Groups a confirmation's total, its points part and its goods rows.
 */
package com.elvavex.android.model.data;

import java.util.List;

/**
 * Totals and goods rows of cart/comfirm_cart. total_price is a decimal number as text.
 */
public class ComfirmCartDataCartinfo {
    private String total_price;
    /**
     * Kept as its own object, and null when the answer has no exchange_points.
     */
    private ComfirmCartDataCartinfoExchangePoints exchange_points;
    /**
     * This key is camelCase, unlike its siblings, so the field keeps that spelling. The getter
     * returns this list itself and may return null.
     */
    private List<ComfirmCartDataCartinfoList> cartList;

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public ComfirmCartDataCartinfoExchangePoints getExchange_points() {
        return exchange_points;
    }

    public void setExchange_points(ComfirmCartDataCartinfoExchangePoints exchange_points) {
        this.exchange_points = exchange_points;
    }

    public List<ComfirmCartDataCartinfoList> getCartList() {
        return cartList;
    }

    public void setCartList(List<ComfirmCartDataCartinfoList> cartList) {
        this.cartList = cartList;
    }
}
