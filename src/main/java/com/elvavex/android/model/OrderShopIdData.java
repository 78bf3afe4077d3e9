package com.elvavex.android.model;

import java.util.List;

/**
 * The ids of the orders order/create made, one per shop.
 */
public class OrderShopIdData {
    private List<String> orders;

    public List<String> getOrders() {
        return orders;
    }

    public void setOrders(List<String> orders) {
        this.orders = orders;
    }
}
