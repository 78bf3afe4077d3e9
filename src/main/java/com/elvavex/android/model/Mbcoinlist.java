/*
 * Pairs the Common base with an MbcoinlistData payload held in a package-private field.
 */
package com.elvavex.android.model;

/**
 * 收益记录
 */

public class Mbcoinlist extends Common {

    MbcoinlistData data;

    public MbcoinlistData getData() {
        return data;
    }

    public void setData(MbcoinlistData data) {
        this.data = data;
    }
}
