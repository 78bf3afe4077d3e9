/*
 * Response wrapper that adds a list of AddressModelList entries to the fields inherited from
 * Common.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.AddressModelList;

import java.util.List;

/*地址信息
        * */
public class AddressModel extends Common {
    List<AddressModelList> list;

    public List<AddressModelList> getList() {
        return list;
    }

    public void setList(List<AddressModelList> list) {
        this.list = list;
    }
}
