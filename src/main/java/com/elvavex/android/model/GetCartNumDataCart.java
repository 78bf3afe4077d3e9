/*
 * Holds cart-level totals and a list of per-shop entries, each of which is a
 * GetCartNumDataCartShops. Every amount, count and flag is a public String with a getter and a
 * setter, so direct field access and the accessors read and write the same value. Nothing here
 * adds up the per-shop figures or checks them against the cart totals. Any consistency between the
 * two therefore depends on whatever fills the object.
 */
package com.elvavex.android.model;

import java.util.List;

public class GetCartNumDataCart {

    /**
     * shops is package-private, unlike the other fields, so code outside this package can reach it
     * only through getShops and setShops.
     */
    List<GetCartNumDataCartShops> shops;

    /**
     * Amounts are stored as text, so a caller comparing "3" with "10" must parse them first.
     * Comparing them as strings would put "10" before "3".
     */
    public String user_return_xyl;
    public String subtotal;
    public String subtotal_weight;
    public String items_quantity;
    public String items_count;
    public String user_return_mbcoin;
    public String shop_return_mbcoin;
    /**
     * is_mbcoin_buy is a String rather than a boolean, so any check must compare its text and
     * allow for null.
     */
    public String is_mbcoin_buy;
    public String buy_mbcoin;
    public String buy_advance;
    public String buy_xyl;
    /**
     * The total_buy_ fields sit beside the buy_ fields, but no code here links the two groups or
     * computes one from the other.
     */
    public String total_buy_mbcoin;
    public String total_buy_advanece;
    public String total_buy_xyl;

    public String getTotal_buy_xyl() {
        return total_buy_xyl;
    }

    public void setTotal_buy_xyl(String total_buy_xyl) {
        this.total_buy_xyl = total_buy_xyl;
    }

    public String getTotal_buy_advanece() {
        return total_buy_advanece;
    }

    public void setTotal_buy_advanece(String total_buy_advanece) {
        this.total_buy_advanece = total_buy_advanece;
    }

    public String getUser_return_xyl() {
        return user_return_xyl;
    }

    public void setUser_return_xyl(String user_return_xyl) {
        this.user_return_xyl = user_return_xyl;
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

    public String getBuy_advance() {
        return buy_advance;
    }

    public void setBuy_advance(String buy_advance) {
        this.buy_advance = buy_advance;
    }

    public String getBuy_xyl() {
        return buy_xyl;
    }

    public void setBuy_xyl(String buy_xyl) {
        this.buy_xyl = buy_xyl;
    }

    public String getTotal_buy_mbcoin() {
        return total_buy_mbcoin;
    }

    public void setTotal_buy_mbcoin(String total_buy_mbcoin) {
        this.total_buy_mbcoin = total_buy_mbcoin;
    }

    /**
     * Returns the stored list itself, so changes made to the returned list are visible through
     * this object.
     */
    public List<GetCartNumDataCartShops> getShops() {
        return shops;
    }

    /**
     * Stores the given reference without copying it; passing null leaves the cart with no shop
     * list.
     */
    public void setShops(List<GetCartNumDataCartShops> shops) {
        this.shops = shops;
    }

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
