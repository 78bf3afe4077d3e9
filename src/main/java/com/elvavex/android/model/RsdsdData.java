/*
 * Extends Common with an RsdsdDataData payload that in turn wraps taggoods.
 */
package com.elvavex.android.model;

/**
 * 商品详情
 */

public class RsdsdData extends Common {
    RsdsdDataData data;

    public RsdsdDataData getData() {
        return data;
    }

    public void setData(RsdsdDataData data) {
        this.data = data;
    }
}
