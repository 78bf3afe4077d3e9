/*
 * Extends Common with one GetcatlistData payload, held in a package-private field behind plain
 * accessors.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.Common;

public class Getcatlist extends Common {
    GetcatlistData data;

    public GetcatlistData getData() {
        return data;
    }

    public void setData(GetcatlistData data) {
        this.data = data;
    }
}
