/*
 * Pairs a spec string with a list of GetGoodsinfoAndroidDatafilterSpecList entries, both public
 * and also behind plain accessors. Nothing here checks that the list entries belong to that spec.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class GetGoodsinfoAndroidDatafilterSpec {
	
	public String spec;
	public List<GetGoodsinfoAndroidDatafilterSpecList> list;
	public String getSpec() {
		return spec;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public List<GetGoodsinfoAndroidDatafilterSpecList> getList() {
		return list;
	}
	public void setList(List<GetGoodsinfoAndroidDatafilterSpecList> list) {
		this.list = list;
	}
	

	
	
}
