/*
 * Extends Common with an OrderPyAlData payload from the data subpackage; no logic beyond storing
 * it.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.OrderPyAlData;

/**
 *0元调取支付宝支付订单
 */
public class OrderPyAl extends Common {

    OrderPyAlData data;

    public OrderPyAlData getData() {
        return data;
    }

    public void setData(OrderPyAlData data) {
        this.data = data;
    }
}
