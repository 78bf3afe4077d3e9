/*
 * Holds one ThemeAllIdDataTaggoods from the data subpackage in taggoods; unlike the wrappers
 * beside it, it does not extend Common.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.ThemeAllIdDataTaggoods;

public class ThemeAllIdData {

    ThemeAllIdDataTaggoods taggoods;

    public ThemeAllIdDataTaggoods getTaggoods() {
        return taggoods;
    }

    public void setTaggoods(ThemeAllIdDataTaggoods taggoods) {
        this.taggoods = taggoods;
    }

}
