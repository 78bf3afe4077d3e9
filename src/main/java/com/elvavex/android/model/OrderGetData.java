/*
 * Holds OrderGetDataList entries; getList hands back the stored reference, not a copy.
 */
package com.elvavex.android.model;

import java.util.List;

public class OrderGetData {

    List<OrderGetDataList> list;

    public List<OrderGetDataList> getList() {
        return list;
    }

    public void setList(List<OrderGetDataList> list) {
        this.list = list;
    }
}
