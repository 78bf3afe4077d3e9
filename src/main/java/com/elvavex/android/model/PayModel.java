/*
 * Extends Common with a PayModelData payload from the data subpackage, held package-private.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.PayModelData;

public class PayModel extends Common {

    PayModelData data;

    public PayModelData getData() {
        return data;
    }

    public void setData(PayModelData data) {
        this.data = data;
    }
}
