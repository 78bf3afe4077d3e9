/*
 * Response wrapper holding one CollectListData payload next to the Common fields; data stays null
 * until set.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.CollectListData;

/*获取收藏的商品
* */
public class CollectList extends Common {
    CollectListData data;

    public CollectListData getData() {
        return data;
    }

    public void setData(CollectListData data) {
        this.data = data;
    }
}
