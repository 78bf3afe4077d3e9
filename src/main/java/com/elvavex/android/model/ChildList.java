/*
 * Response wrapper that adds a single ChildListData payload, reached through getData, to the
 * Common fields.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.ChildListData;

public class ChildList extends Common {
    ChildListData data;

    public ChildListData getData() {
        return data;
    }

    public void setData(ChildListData data) {
        this.data = data;
    }
}
