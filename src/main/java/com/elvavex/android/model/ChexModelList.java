/*
 * Pairs an id with an isselected value. Both are public Strings, so the selection value is text
 * rather than a boolean and may be null.
 */
package com.elvavex.android.model;

public class ChexModelList {

    public String id;
    public String isselected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsselected() {
        return isselected;
    }

    public void setIsselected(String isselected) {
        this.isselected = isselected;
    }
}
