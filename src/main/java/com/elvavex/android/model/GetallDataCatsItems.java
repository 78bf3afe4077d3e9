/*
 * Middle node of the goods-category tree, held in a GetallDataCats list: an id and name plus its
 * own list of GetallDataCatsItemsAll leaves.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * A second-level goods category with its third-level items.
 */
public class GetallDataCatsItems {
    private String cat_id;
    private String cat_name;
    /**
     * Null until set, so a category whose third-level list was never filled must be checked before
     * iterating.
     */
    private List<GetallDataCatsItemsAll> items;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<GetallDataCatsItemsAll> getItems() {
        return items;
    }

    public void setItems(List<GetallDataCatsItemsAll> items) {
        this.items = items;
    }
}
