/*
 * Holds a package-private list of GetcatlistDataCats; the getter returns the stored list
 * unchanged, or null if unset.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class GetcatlistData {
    List<GetcatlistDataCats> cats;

    public List<GetcatlistDataCats> getCats() {
        return cats;
    }

    public void setCats(List<GetcatlistDataCats> cats) {
        this.cats = cats;
    }
}
