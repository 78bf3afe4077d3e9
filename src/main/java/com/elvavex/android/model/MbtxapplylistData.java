/*
 * Holds the MbtxapplylistDataList entries; getList returns the stored list itself, so changes to
 * it affect this object.
 */
package com.elvavex.android.model;

import java.util.List;

public class MbtxapplylistData {

    List<MbtxapplylistDataList> list;

    public List<MbtxapplylistDataList> getList() {
        return list;
    }

    public void setList(List<MbtxapplylistDataList> list) {
        this.list = list;
    }
}
