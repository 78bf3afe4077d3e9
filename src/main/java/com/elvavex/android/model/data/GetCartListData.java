/*
 * Pairs a list of cart entries with a total-price object; both fields are package-private, so code
 * outside this package uses the accessors. The total is stored separately and is not recomputed
 * when cartList changes.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class GetCartListData {
	List<GetCartListDataCartList> cartList ;

	GetCartListDataTotalPrice total_price;

	public List<GetCartListDataCartList> getCartList() {
		return cartList;
	}

	public void setCartList(List<GetCartListDataCartList> cartList) {
		this.cartList = cartList;
	}

	public GetCartListDataTotalPrice getTotal_price() {
		return total_price;
	}

	public void setTotal_price(GetCartListDataTotalPrice total_price) {
		this.total_price = total_price;
	}

}
