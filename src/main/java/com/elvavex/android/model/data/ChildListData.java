/*
 * Wraps a list of ChildListDataChildList entries in a public field that the getter and setter also
 * expose; it is null until assigned.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class ChildListData {
	
	public List<ChildListDataChildList> child_list;

	public List<ChildListDataChildList> getChild_list() {
		return child_list;
	}

	public void setChild_list(List<ChildListDataChildList> child_list) {
		this.child_list = child_list;
	}
	
}
