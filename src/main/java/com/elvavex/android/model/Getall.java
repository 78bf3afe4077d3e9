/*
 * Extends Common with one GetallData payload, reached through getData and setData.
 */
package com.elvavex.android.model;

public class Getall extends Common {

    GetallData data;

    public GetallData getData() {
        return data;
    }

    public void setData(GetallData data) {
        this.data = data;
    }
}
