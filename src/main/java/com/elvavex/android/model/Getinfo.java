/*
 * Extends Common with one GetinfoData payload, exposed through plain getData and setData.
 */
package com.elvavex.android.model;

public class Getinfo extends Common {

    GetinfoData data;

    public GetinfoData getData() {
        return data;
    }

    public void setData(GetinfoData data) {
        this.data = data;
    }
}
