/*
 * Extends Common with a nested DataBean of seven statistics kept as strings, matching the sample
 * response in the class comment. It carries the same seven values as PerformanceData but not
 * today. It nests its own type instead of using that class, so if a key changes, both must be
 * updated by hand. Callers reach the values through getData and then each DataBean getter.
 */
package com.elvavex.android.model;

public class Perfcance extends Common {



    /**
     * data : {"open_shop_num":"73","ruser_count":"13","bigrcomer_count":"2","red_index_number":"24.82","order_amount":"2032575","in_mbcoin":"20368.591","m2a_mbcoin":"4326.030"}
     * info : {"errcode":0,"errmsg":"积分列表"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so Perfcance.DataBean instances exist without an outer object.
     */
    public static class DataBean {
        /**
         * open_shop_num : 73
         * ruser_count : 13
         * bigrcomer_count : 2
         * red_index_number : 24.82
         * order_amount : 2032575
         * in_mbcoin : 20368.591
         * m2a_mbcoin : 4326.030
         */

        private String open_shop_num;
        private String ruser_count;
        private String bigrcomer_count;
        /**
         * Decimal text such as 24.82 in the sample; parse before any numeric comparison.
         */
        private String red_index_number;
        /**
         * The sample 2032575 fits an int, but Integer.parseInt throws past 2147483647, so
         * Long.parseLong covers larger totals.
         */
        private String order_amount;
        /**
         * Three-decimal text like 20368.591; BigDecimal keeps all three digits exactly, while a
         * double may not.
         */
        private String in_mbcoin;
        private String m2a_mbcoin;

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
    }
}
