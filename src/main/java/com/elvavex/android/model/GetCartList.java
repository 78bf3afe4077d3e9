/*
 * Response wrapper holding one GetCartListData payload next to the Common fields; getData returns
 * the stored reference or null.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.GetCartListData;

public class GetCartList extends Common {
        GetCartListData data;

        public GetCartListData getData() {
            return data;
        }

        public void setData(GetCartListData data) {
            this.data = data;
        }
    }
