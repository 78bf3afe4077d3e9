/*
 * Extends Common with one GoodsInfoData payload, accessed through getData and setData.
 */
package com.elvavex.android.model;

public class GoodsInfo extends Common {

    GoodsInfoData data;

    public GoodsInfoData getData() {
        return data;
    }

    public void setData(GoodsInfoData data) {
        this.data = data;
    }
}
