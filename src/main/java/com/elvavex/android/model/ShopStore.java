/*
 * Wraps one ShopStoreData in a package-visible data field, added to what it inherits from Common.
 */
package com.elvavex.android.model;

public class ShopStore extends Common {

    ShopStoreData data;

    public ShopStoreData getData() {
        return data;
    }

    public void setData(ShopStoreData data) {
        this.data = data;
    }

}
