/*
 * Extends Common with an OrderShopIdData payload reached through getData and setData.
 */
package com.elvavex.android.model;

/**
 *店铺数据
 */

public class OrderShopId extends Common {

    OrderShopIdData data;

    public OrderShopIdData getData() {
        return data;
    }

    public void setData(OrderShopIdData data) {
        this.data = data;
    }
}
