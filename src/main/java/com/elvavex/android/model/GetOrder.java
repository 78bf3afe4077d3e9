/*
 * Extends Common with one GetOrderData payload, held package-private behind getData and setData.
 */
package com.elvavex.android.model;

public class GetOrder extends Common {


    GetOrderData data;

    public GetOrderData getData() {
        return data;
    }

    public void setData(GetOrderData data) {
        this.data = data;
    }
}
