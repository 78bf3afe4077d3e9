/*
 * Extends Common with a nested DataBean that keeps numeric-looking values as strings, following
 * the sample in the class comment. That sample shows data next to an info object with errcode and
 * errmsg, but only data is declared in this class. Every DataBean field is private and is read or
 * written only through its accessor pair. No accessor parses or checks a value.
 */
package com.elvavex.android.model;

public class OpenModel extends Common {


    /**
     * data : {"apply_day":"2","member_id":"360","name":null,"member_mbcoin":"1","out_mbcoin":"0.15","red_index_number":"0.75","in_adv":"1200","service_charge":"120","deposit":"0"}
     * info : {"errcode":0,"errmsg":"申请列表"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no OpenModel instance and can be created on its own.
     */
    public static class DataBean {
        /**
         * apply_day : 2
         * member_id : 360
         * name : null
         * member_mbcoin : 1
         * out_mbcoin : 0.15
         * red_index_number : 0.75
         * in_adv : 1200
         * service_charge : 120
         * deposit : 0
         */

        private String apply_day;
        private String member_id;
        /**
         * mobile is not in the sample response listing; if it is never set, it stays null.
         */
        private String mobile;
        /**
         * Typed Object because the sample shows null; a value that is set keeps its runtime type,
         * so callers must check with instanceof or call toString before display.
         */
        private Object name;
        private String member_mbcoin;
        /**
         * Decimal text such as 0.15 in the sample; parse with BigDecimal to keep the exact value.
         */
        private String out_mbcoin;
        private String red_index_number;
        /**
         * Amounts such as 1200 and 120 in the sample are text; parse them before comparing, since
         * as strings "900" sorts after "1200".
         */
        private String in_adv;
        private String service_charge;
        private String deposit;

        public String getApply_day() {
            return apply_day;
        }

        public void setApply_day(String apply_day) {
            this.apply_day = apply_day;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public String getMember_mbcoin() {
            return member_mbcoin;
        }

        public void setMember_mbcoin(String member_mbcoin) {
            this.member_mbcoin = member_mbcoin;
        }

        public String getOut_mbcoin() {
            return out_mbcoin;
        }

        public void setOut_mbcoin(String out_mbcoin) {
            this.out_mbcoin = out_mbcoin;
        }

        public String getRed_index_number() {
            return red_index_number;
        }

        public void setRed_index_number(String red_index_number) {
            this.red_index_number = red_index_number;
        }

        public String getIn_adv() {
            return in_adv;
        }

        public void setIn_adv(String in_adv) {
            this.in_adv = in_adv;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }
}
