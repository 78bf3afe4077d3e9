/*
 * Response wrapper holding one ComfirmCartData payload beside the fields inherited from Common.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.ComfirmCartData;

public class ComfirmCart extends Common{
    ComfirmCartData data;

    public ComfirmCartData getData() {
        return data;
    }

    public void setData(ComfirmCartData data) {
        this.data = data;
    }
}
