/*
 * Holds one category's fields as plain strings plus its list of sub-category entries, read and
 * written through matching getters and setters with no checks or conversion.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.GetcatlistDataCatsAubs;
import java.util.List;

/**
 * A shop category (shop/getcatlist) with its sub-categories.
 */
public class GetcatlistDataCats {
    private String cat_id;
    private String cat_name;
    private String cat_order;
    private String logo_url;
    private List<GetcatlistDataCatsAubs> subs;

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

    public String getCat_order() {
        return cat_order;
    }

    public void setCat_order(String cat_order) {
        this.cat_order = cat_order;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public List<GetcatlistDataCatsAubs> getSubs() {
        return subs;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getSubs; null is kept as is.
     */
    public void setSubs(List<GetcatlistDataCatsAubs> subs) {
        this.subs = subs;
    }
}
