/*
 * Extends Common with a single GetGoodsinfoAndroidData payload. getData returns null until setData
 * or package code assigns it.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetGoodsinfoAndroidData;

public class GetGoodsinfoAndroid extends Common {

    GetGoodsinfoAndroidData data;

    public GetGoodsinfoAndroidData getData() {
        return data;
    }

    public void setData(GetGoodsinfoAndroidData data) {
        this.data = data;
    }
}
