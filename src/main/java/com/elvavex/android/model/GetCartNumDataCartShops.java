/*
 * A per-shop cart entry holding the shop id and name, the shop's own totals, and lists of goods
 * and shippings. It also has a boolean ChexBox field that starts as true. Every other value is a
 * public String or a list with plain accessors. Nothing here totals the goods list into the shop
 * figures, so the goods and the totals can disagree if they are set independently.
 */
package com.elvavex.android.model;

import java.util.List;

public class GetCartNumDataCartShops {
    /**
     * Initialised to true, so an instance that never has setChexBox called on it reports true from
     * getChexBox.
     */
    public boolean ChexBox = true;

    public String user_return_xyl;
    public String buy_advance;
    public String buy_xyl;
    public String is_mbcoin_buy;
    /**
     * nums is text like the other counts, so it must be parsed before any arithmetic, and it is
     * null when unset.
     */
    public String nums;
    public String buy_mbcoin;

    public String getUser_return_xyl() {
        return user_return_xyl;
    }

    public void setUser_return_xyl(String user_return_xyl) {
        this.user_return_xyl = user_return_xyl;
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

    public String getIs_mbcoin_buy() {
        return is_mbcoin_buy;
    }

    public void setIs_mbcoin_buy(String is_mbcoin_buy) {
        this.is_mbcoin_buy = is_mbcoin_buy;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getBuy_mbcoin() {
        return buy_mbcoin;
    }

    public void setBuy_mbcoin(String buy_mbcoin) {
        this.buy_mbcoin = buy_mbcoin;
    }

    /**
     * The getter name uses get rather than is, even though the value is a boolean.
     */
    public boolean getChexBox() {
        return ChexBox;
    }

    /**
     * Assigns to the capitalised field. The lower-case parameter name differs from the field name,
     * so no this qualifier is needed.
     */
    public void setChexBox(boolean chexBox) {
        ChexBox = chexBox;
    }

    public String shop_id;
    public String shop_name;
    /**
     * The shop-level subtotal, weight and counts are stored as given. None of them is computed
     * from the goods list here.
     */
    public String subtotal;
    public String subtotal_weight;
    public String items_quantity;
    public String items_count;
    public String user_return_mbcoin;
    public String shop_return_mbcoin;
    /**
     * The goods and shippings lists are stored and returned by reference, so edits made through
     * getGoods or getShippings change this entry directly.
     */
    public List<GetCartNumDataCartShopsgoods> goods;
    public List<GetCartNumDataCartShopsshippings> shippings;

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

    public List<GetCartNumDataCartShopsgoods> getGoods() {
        return goods;
    }

    public void setGoods(List<GetCartNumDataCartShopsgoods> goods) {
        this.goods = goods;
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

    public String getItems_count() {
        return items_count;
    }

    public void setItems_count(String items_count) {
        this.items_count = items_count;
    }

    public String getItems_quantity() {
        return items_quantity;
    }

    public void setItems_quantity(String items_quantity) {
        this.items_quantity = items_quantity;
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

    public List<GetCartNumDataCartShopsshippings> getShippings() {
        return shippings;
    }

    public void setShippings(List<GetCartNumDataCartShopsshippings> shippings) {
        this.shippings = shippings;
    }
}
