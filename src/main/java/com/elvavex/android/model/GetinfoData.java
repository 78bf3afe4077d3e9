/*
 * Wraps one GetinfoDataInfo under info. The getter returns whatever reference setInfo last stored.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetinfoDataInfo;

public class GetinfoData {

    GetinfoDataInfo info;

    public GetinfoDataInfo getInfo() {
        return info;
    }

    public void setInfo(GetinfoDataInfo info) {
        this.info = info;
    }
}
