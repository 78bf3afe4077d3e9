/*
 * Response wrapper that adds a BottomModelData payload to the Common fields; it differs from
 * Bottom only in the payload type.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.BottomModelData;

public class BottomModel extends Common{
    BottomModelData data;

    public BottomModelData getData() {
        return data;
    }

    public void setData(BottomModelData data) {
        this.data = data;
    }
}
