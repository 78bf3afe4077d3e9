/*
 * Extends Common with a RedPackageData payload of three amount strings.
 */
package com.elvavex.android.model;

public class RedPackage  extends Common {

    RedPackageData data;

    public RedPackageData getData() {
        return data;
    }

    public void setData(RedPackageData data) {
        this.data = data;
    }
}
