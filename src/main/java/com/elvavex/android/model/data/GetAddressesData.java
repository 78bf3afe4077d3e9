/*
 * Wraps a public list of GetAddressesDataList entries, a type from the parent model package; the
 * list is null until assigned.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.GetAddressesDataList;

import java.util.List;

public class GetAddressesData {

	public List<GetAddressesDataList> list ;

	public List<GetAddressesDataList> getList() {

		return list;
	}

	public void setList(List<GetAddressesDataList> list) {
		this.list = list;
	}

}
