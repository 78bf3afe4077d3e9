/*
 * Extends Common with one ThemeAllIdData payload, kept in a package-private field behind plain
 * accessors.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.Common;
import com.elvavex.android.model.ThemeAllIdData;

public class ThemeAllId extends Common {
    ThemeAllIdData data;

    public ThemeAllIdData getData() {
        return data;
    }

    public void setData(ThemeAllIdData data) {
        this.data = data;
    }
}
