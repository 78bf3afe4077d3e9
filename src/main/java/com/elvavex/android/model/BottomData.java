/*
 * Holds a list of BottomDataList entries. The list stays null until setList assigns it.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.BottomDataList;

import java.util.List;

public class BottomData {
    List<BottomDataList> list;

    public List<BottomDataList> getList() {
        return list;
    }

    public void setList(List<BottomDataList> list) {
        this.list = list;
    }
}
