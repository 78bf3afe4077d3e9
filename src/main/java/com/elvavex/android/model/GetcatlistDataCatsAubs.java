/*
 * Holds one shop sub-category as an id and name pair of strings.
 */
package com.elvavex.android.model;

/**
 * A shop sub-category (shop/getcatlist, the subs of a data.GetcatlistDataCats).
 */
public class GetcatlistDataCatsAubs {
    /**
     * The id is a string; compare ids with equals, not ==.
     */
    private String cat_id;
    private String cat_name;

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
}
