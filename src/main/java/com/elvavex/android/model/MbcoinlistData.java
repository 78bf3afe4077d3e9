/*
 * Holds a list of MbcoinlistDataList entries; the list is null until set, not empty.
 */
package com.elvavex.android.model;

import java.util.List;

public class MbcoinlistData {

    List<MbcoinlistDataList> list;

    public List<MbcoinlistDataList> getList() {
        return list;
    }

    public void setList(List<MbcoinlistDataList> list) {
        this.list = list;
    }
}
