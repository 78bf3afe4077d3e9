/*
 * Response wrapper that pairs the fields inherited from Common with one BottomData payload.
 */
package com.elvavex.android.model;

public class Bottom extends Common {
    BottomData data;

    public BottomData getData() {
        return data;
    }

    public void setData(BottomData data) {
        this.data = data;
    }
}
