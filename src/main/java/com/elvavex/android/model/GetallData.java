/*
 * Holds the cats list of GetallDataCats. The list stays null, not empty, until setCats is called.
 */
package com.elvavex.android.model;

import java.util.List;

public class GetallData {

    List<GetallDataCats> cats;

    public List<GetallDataCats> getCats() {
        return cats;
    }

    public void setCats(List<GetallDataCats> cats) {
        this.cats = cats;
    }
}
