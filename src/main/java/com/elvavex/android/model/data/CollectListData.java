/*
 * Wraps a list of CollectListDataGoods entries; setGoods stores the given reference, and getGoods
 * returns that same instance.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class CollectListData {
	
	public List<CollectListDataGoods> goods;

	public List<CollectListDataGoods> getGoods() {
		return goods;
	}

	public void setGoods(List<CollectListDataGoods> goods) {
		this.goods = goods;
	}
	
}
