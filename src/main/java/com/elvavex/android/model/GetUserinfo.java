/*
 * Extends Common with one GetUserinfoData payload. toString shows only that payload and prints
 * data=null when it is unset.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetUserinfoData;

public class GetUserinfo extends Common {

    GetUserinfoData data;

    public GetUserinfoData getData() {
        return data;
    }

    public void setData(GetUserinfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetUserinfo{" +
                "data=" + data +
                '}';
    }
}
