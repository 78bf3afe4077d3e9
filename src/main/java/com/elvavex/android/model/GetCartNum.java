/*
 * Response wrapper holding one GetCartNumData payload beside the fields inherited from Common.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetCartNumData;

public class GetCartNum extends Common{

    GetCartNumData data;

    public GetCartNumData getData() {
        return data;
    }

    public void setData(GetCartNumData data) {
        this.data = data;
    }
}
