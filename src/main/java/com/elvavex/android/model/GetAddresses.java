/*
 * Response wrapper holding one GetAddressesData payload beside the Common fields; data is null
 * until set.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetAddressesData;

public class GetAddresses extends Common{

    GetAddressesData data;

    public GetAddressesData getData() {
        return data;
    }

    public void setData(GetAddressesData data) {
        this.data = data;
    }
}
