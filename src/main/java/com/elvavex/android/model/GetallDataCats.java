/*
 * Top node of a three-level goods-category tree: a name plus a list of GetallDataCatsItems, each
 * of which holds GetallDataCatsItemsAll.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * A top goods category (goods_cat/getall) with its second-level items.
 */
public class GetallDataCats {
    private String cat_name;
    /**
     * Null until set; check before iterating.
     */
    private List<GetallDataCatsItems> items;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<GetallDataCatsItems> getItems() {
        return items;
    }

    public void setItems(List<GetallDataCatsItems> items) {
        this.items = items;
    }
}
