/*
 * Extends Common with one GetIndexCateData payload, stored in a package-private field and exposed
 * by plain accessors.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetIndexCateData;

public class GetIndexCate extends Common {


    GetIndexCateData data;

    public GetIndexCateData getData() {
        return data;
    }

    public void setData(GetIndexCateData data) {
        this.data = data;
    }
}
