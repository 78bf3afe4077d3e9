/*
 * Holds the picgoods list of GetIndexRecommendDataGoods; the field is public, so callers can read
 * or replace it without the plain accessors.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class GetIndexRecommendData {
    public List<GetIndexRecommendDataGoods> picgoods;

    public List<GetIndexRecommendDataGoods> getPicgoods() {
        return picgoods;
    }

    public void setPicgoods(List<GetIndexRecommendDataGoods> picgoods) {
        this.picgoods = picgoods;
    }
}
