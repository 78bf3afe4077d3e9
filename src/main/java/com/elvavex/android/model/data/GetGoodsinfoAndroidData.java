/*
 * Wraps one GetGoodsinfoAndroidDataGoods in the public field info, which stays null until setInfo
 * or direct assignment.
 */
package com.elvavex.android.model.data;

public class GetGoodsinfoAndroidData {
	public GetGoodsinfoAndroidDataGoods info;

	public GetGoodsinfoAndroidDataGoods getInfo() {
		return info;
	}

	public void setInfo(GetGoodsinfoAndroidDataGoods info) {
		this.info = info;
	}

}
