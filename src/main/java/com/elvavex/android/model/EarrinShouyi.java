/*
 * Response wrapper holding one EarrinShouyiData payload beside the Common fields; getData returns
 * null until it is set.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.EarrinShouyiData;

/*购物车收益
* */
public class EarrinShouyi extends Common{
    EarrinShouyiData data;

    public EarrinShouyiData getData() {
        return data;
    }

    public void setData(EarrinShouyiData data) {
        this.data = data;
    }
}
