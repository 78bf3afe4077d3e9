/*
 * Pairs a payment_id string with an OrderPyAlDataPayData object; pay_data is package-private and
 * declared after its accessors, which only read or assign it.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.OrderPyAlDataPayData;

public class OrderPyAlData {
    public String payment_id;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public OrderPyAlDataPayData getPay_data() {
        return pay_data;
    }

    public void setPay_data(OrderPyAlDataPayData pay_data) {
        this.pay_data = pay_data;
    }

    OrderPyAlDataPayData pay_data;
}
