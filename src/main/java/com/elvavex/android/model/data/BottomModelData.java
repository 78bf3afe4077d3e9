/*
 * Wraps a list of BottomModelDataList items that stays null until setList is called.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class BottomModelData {

	List<BottomModelDataList> list;

	public List<BottomModelDataList> getList() {
		return list;
	}

	public void setList(List<BottomModelDataList> list) {
		this.list = list;
	}
}
