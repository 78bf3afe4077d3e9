/*
 * Top-level holder that wraps one HorderModelData through a plain get/set pair and inherits from
 * Common.
 */
package com.elvavex.android.model;

public class HorderModel extends Common {


    HorderModelData data;

    public HorderModelData getData() {
        return data;
    }

    public void setData(HorderModelData data) {
        this.data = data;
    }

}
