/*
 * Top-level holder that wraps one HomeTypeModelData through a plain get/set pair and inherits from
 * Common.
 */
package com.elvavex.android.model;

public class HomeTypeModel extends Common {

    HomeTypeModelData data;

    public HomeTypeModelData getData() {
        return data;
    }

    public void setData(HomeTypeModelData data) {
        this.data = data;
    }

}
