/*
 * Wraps a response whose data is a list of GetCateListData, held in a package-private field behind
 * plain accessors.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetCateListData;

import java.util.List;

public class GetCateList extends Common {


    List<GetCateListData> data;

    public List<GetCateListData> getData() {
        return data;
    }

    public void setData(List<GetCateListData> data) {
        this.data = data;
    }
}
