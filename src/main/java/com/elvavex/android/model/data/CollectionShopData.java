/*
 * Wraps a package-private list of CollectionShopDataList entries, which code in other packages can
 * reach only through getList and setList.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class CollectionShopData {
	List<CollectionShopDataList> list;

	public List<CollectionShopDataList> getList() {
		return list;
	}

	public void setList(List<CollectionShopDataList> list) {
		this.list = list;
	}

	
	
}
