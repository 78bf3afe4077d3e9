/*
 * Models one page of a shop's offline orders: Common supplies the status, and data.list holds one
 * ListBean per order with its id, mobile number, creation time, current amount, paid flag and
 * payment-status text. All order values are strings, so callers parse amounts and times
 * themselves.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * One page of a shop's offline (in-store) orders (order/getlist).
 */
public class Offine extends Common {
    /**
     * Null until set; test getResult() and this before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so guard against null as well as an empty list before indexing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String order_id;
            private String mobile;
            private String createtime;
            /**
             * The amount is text; parse it with BigDecimal, e.g. "12.50", before adding.
             */
            private String cur_amount;
            /**
             * payed and pay_status_name are separate strings; nothing here keeps them consistent.
             */
            private String payed;
            private String pay_status_name;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCur_amount() {
                return cur_amount;
            }

            public void setCur_amount(String cur_amount) {
                this.cur_amount = cur_amount;
            }

            public String getPayed() {
                return payed;
            }

            public void setPayed(String payed) {
                this.payed = payed;
            }

            public String getPay_status_name() {
                return pay_status_name;
            }

            public void setPay_status_name(String pay_status_name) {
                this.pay_status_name = pay_status_name;
            }
        }
    }
}
