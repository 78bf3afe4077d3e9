/*
 * Wraps a single GetOrderDataInfo under info and returns the same reference that was set.
 */
package com.elvavex.android.model;

public class GetOrderData {
    GetOrderDataInfo info;

    public GetOrderDataInfo getInfo() {
        return info;
    }

    public void setInfo(GetOrderDataInfo info) {
        this.info = info;
    }
}
