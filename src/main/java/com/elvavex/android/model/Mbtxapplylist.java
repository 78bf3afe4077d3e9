/*
 * Extends Common with an MbtxapplylistData payload that holds the list of records.
 */
package com.elvavex.android.model;

/**
 * 提现
 */

public class Mbtxapplylist extends Common {

    MbtxapplylistData data;

    public MbtxapplylistData getData() {
        return data;
    }

    public void setData(MbtxapplylistData data) {
        this.data = data;
    }
}
