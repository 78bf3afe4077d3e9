/*
 * Holder for a list of AddressModelDataList items, with a toString that shows the list's contents.
 */
package com.elvavex.android.model;

import java.util.List;

public class AddressModelData {
    List<AddressModelDataList> list;

    public List<AddressModelDataList> getList() {
        return list;
    }

    public void setList(List<AddressModelDataList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A null list prints as list=null, because string concatenation turns null into the text
        // null.
        return "AddressModelData{" +
                "list=" + list +
                '}';
    }
}
