/*
 * Top-level holder that wraps one InderxPicData through a plain get/set pair and inherits from
 * Common; data is null until set.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.InderxPicData;

public class InderxPic extends Common {


    InderxPicData data;

    public InderxPicData getData() {
        return data;
    }

    public void setData(InderxPicData data) {
        this.data = data;
    }

}
