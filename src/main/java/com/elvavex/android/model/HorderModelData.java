/*
 * Holds one list of HorderModelDataPicgoods. The getter hands back the stored list itself, which
 * is null until setPicgoods runs.
 */
package com.elvavex.android.model;

import java.util.List;

public class HorderModelData {

    List<HorderModelDataPicgoods> picgoods;

    public List<HorderModelDataPicgoods> getPicgoods() {
        return picgoods;
    }

    public void setPicgoods(List<HorderModelDataPicgoods> picgoods) {
        this.picgoods = picgoods;
    }

}
