/*
 * Top-level holder that wraps one LoanModelData through a get/set pair and inherits from Common.
 */
package com.elvavex.android.model;

public class LoanModel extends Common {


    LoanModelData data;

    public LoanModelData getData() {
        return data;
    }

    public void setData(LoanModelData data) {
        this.data = data;
    }

}
