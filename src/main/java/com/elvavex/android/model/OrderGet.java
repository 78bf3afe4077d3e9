/*
 * Extends Common with an OrderGetData payload that holds the list of entries.
 */
package com.elvavex.android.model;

/**
 * 商户订单
 */

public class OrderGet extends Common {


    OrderGetData data;

    public OrderGetData getData() {
        return data;
    }

    public void setData(OrderGetData data) {
        this.data = data;
    }
}
