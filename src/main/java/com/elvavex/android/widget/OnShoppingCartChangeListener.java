/*
 * Callbacks for cart data changes by item and product id, and for select-all changes.
 */
package com.elvavex.android.widget;

public interface OnShoppingCartChangeListener {

    public void onDataChange(String itemid,String productid);
    public void onSelectItem(boolean isSelectedAll) ;
}
