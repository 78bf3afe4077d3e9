/*
 * Carries one GetIndexRecommendData object on top of what Common declares. The accessors neither
 * copy nor check it.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetIndexRecommendData;

public class GetIndexRecommend extends Common {

    GetIndexRecommendData data;

    public GetIndexRecommendData getData() {
        return data;
    }

    public void setData(GetIndexRecommendData data) {
        this.data = data;
    }
}
