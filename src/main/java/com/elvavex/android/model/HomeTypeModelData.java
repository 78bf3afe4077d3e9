/*
 * Holds a single list of HomeTypeModelDataGoodsList entries. The getter returns the stored list
 * itself, which is null until setList runs.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.HomeTypeModelDataGoodsList;

import java.util.List;

public class HomeTypeModelData {

    List<HomeTypeModelDataGoodsList> list;

    public List<HomeTypeModelDataGoodsList> getList() {
        return list;
    }

    public void setList(List<HomeTypeModelDataGoodsList> list) {
        this.list = list;
    }

}
