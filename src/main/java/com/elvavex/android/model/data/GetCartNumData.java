/*
 * Wraps one GetCartNumDataCart, a type from the parent model package, in a package-private field
 * with a getter and setter.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.GetCartNumDataCart;

/**
 * 购物车数量.
 */
public class GetCartNumData {
	GetCartNumDataCart cart;

	public GetCartNumDataCart getCart() {
		return cart;
	}

	public void setCart(GetCartNumDataCart cart) {
		this.cart = cart;
	}
	

}
