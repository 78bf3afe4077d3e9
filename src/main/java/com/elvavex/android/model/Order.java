/*
 * Extends Common with an OrderData payload from the data subpackage, via getData and setData.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.OrderData;

public class Order extends Common {

    OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }
}
