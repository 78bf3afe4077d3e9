/*
 * Response wrapper holding a CollectionShopData payload beside the Common fields. The payload
 * stays null until setData runs.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.CollectionShopData;

public class CollectionShop extends Common {
    CollectionShopData data;

    public CollectionShopData getData() {
        return data;
    }

    public void setData(CollectionShopData data) {
        this.data = data;
    }
}
