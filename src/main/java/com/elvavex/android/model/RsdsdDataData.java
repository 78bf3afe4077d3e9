/*
 * Adds one nesting level: getTaggoods returns the RsdsdDataDataTaggoods object from the data
 * subpackage, or null if unset.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.RsdsdDataDataTaggoods;

public class RsdsdDataData {

    RsdsdDataDataTaggoods taggoods;

    public RsdsdDataDataTaggoods getTaggoods() {
        return taggoods;
    }

    public void setTaggoods(RsdsdDataDataTaggoods taggoods) {
        this.taggoods = taggoods;
    }
}
