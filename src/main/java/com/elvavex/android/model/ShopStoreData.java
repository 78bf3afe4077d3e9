/*
 * Holds a list of ShopStoreDataList entries; getList returns the stored list itself, and it is
 * null until setList is called.
 */
package com.elvavex.android.model;

import java.util.List;

public class ShopStoreData {
    List<ShopStoreDataList> list;

    public List<ShopStoreDataList> getList() {
        return list;
    }

    public void setList(List<ShopStoreDataList> list) {
        this.list = list;
    }
}
