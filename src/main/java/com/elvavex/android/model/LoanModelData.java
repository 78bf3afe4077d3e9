/*
 * Holds a list of LoanModelDataList entries in a public field that the accessors also read and
 * write.
 */
package com.elvavex.android.model;

import java.util.List;

public class LoanModelData {

    public List<LoanModelDataList> list;

    public List<LoanModelDataList> getList() {
        return list;
    }

    public void setList(List<LoanModelDataList> list) {
        this.list = list;
    }
}
