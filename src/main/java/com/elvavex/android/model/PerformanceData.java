/*
 * Holds eight statistics as private strings with accessors, including today, which
 * Perfcance.DataBean lacks. Fields are declared before, between and after the accessors. Java
 * resolves them regardless of order, so a new field can go anywhere without breaking the getters.
 */
package com.elvavex.android.model;

public class PerformanceData  {
    private String bigrcomer_count;
    private String in_mbcoin;
    private String open_shop_num;

    /**
     * today has no format check; the text that was set is returned as is, or null if never set.
     */
    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    private String today;

    public String getOpen_shop_num() {
        return open_shop_num;
    }

    public void setOpen_shop_num(String open_shop_num) {
        this.open_shop_num = open_shop_num;
    }

    public String getRuser_count() {
        return ruser_count;
    }

    public void setRuser_count(String ruser_count) {
        this.ruser_count = ruser_count;
    }

    public String getBigrcomer_count() {
        return bigrcomer_count;
    }

    public void setBigrcomer_count(String bigrcomer_count) {
        this.bigrcomer_count = bigrcomer_count;
    }

    public String getRed_index_number() {
        return red_index_number;
    }

    public void setRed_index_number(String red_index_number) {
        this.red_index_number = red_index_number;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getIn_mbcoin() {
        return in_mbcoin;
    }

    public void setIn_mbcoin(String in_mbcoin) {
        this.in_mbcoin = in_mbcoin;
    }

    public String getM2a_mbcoin() {
        return m2a_mbcoin;
    }

    public void setM2a_mbcoin(String m2a_mbcoin) {
        this.m2a_mbcoin = m2a_mbcoin;
    }

    /**
     * The remaining four fields; their place in the class has no effect on behavior.
     */
    private String ruser_count;
    private String red_index_number;
    private String order_amount;
    private String m2a_mbcoin;
}
