/*
 * Holds a list of GoodsInfoDataList items. getList returns the stored list itself, or null if it
 * was never set.
 */
package com.elvavex.android.model;

import java.util.List;

public class GoodsInfoData {
    List<GoodsInfoDataList> list;

    public List<GoodsInfoDataList> getList() {
        return list;
    }

    public void setList(List<GoodsInfoDataList> list) {
        this.list = list;
    }
}
