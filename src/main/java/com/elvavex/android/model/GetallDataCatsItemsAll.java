/*
 * Leaf of the goods-category tree, stored in a GetallDataCatsItems list: an id, a display name and
 * a logo URL, all strings.
 */
package com.elvavex.android.model;

/**
 * A third-level goods category, shown with its logo.
 */
public class GetallDataCatsItemsAll {
    private String cat_id;
    private String cat_name;
    /**
     * The picture address to load; it is null if never set.
     */
    private String logo_url;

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

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }
}
