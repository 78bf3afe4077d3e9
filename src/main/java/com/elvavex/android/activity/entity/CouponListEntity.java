/*
 * Holds one page of the member's coupons; callers check result, then walk data.list, where each
 * entry gives an amount, name, kind, description, limit text and a validity window from from_time
 * to to_time, all as text.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * One page of the member's coupons (coupons/getlist).
 */
public class CouponListEntity {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * list may be null or empty for a page with no coupons; nothing here records a page number
         * or total.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * cpns_money is text; parse it with new BigDecimal before arithmetic, so "10.00"
             * becomes exactly 10.00, whereas a double can't hold values like 0.1 exactly.
             */
            private String cpns_money;
            private String cpns_name;
            /**
             * cpns_type has no set of values defined here; compare it as a string with the
             * constant first so a null type reads as no match.
             */
            private String cpns_type;
            private String cpns_desc;
            private String limit_name;
            /**
             * from_time and to_time are kept as sent, so expiry checks need them parsed first;
             * comparing the raw strings is only right when both use the same fixed-width format.
             */
            private String from_time;
            private String to_time;

            public String getCpns_money() {
                return cpns_money;
            }

            public void setCpns_money(String cpns_money) {
                this.cpns_money = cpns_money;
            }

            public String getCpns_name() {
                return cpns_name;
            }

            public void setCpns_name(String cpns_name) {
                this.cpns_name = cpns_name;
            }

            public String getCpns_type() {
                return cpns_type;
            }

            public void setCpns_type(String cpns_type) {
                this.cpns_type = cpns_type;
            }

            public String getCpns_desc() {
                return cpns_desc;
            }

            public void setCpns_desc(String cpns_desc) {
                this.cpns_desc = cpns_desc;
            }

            public String getLimit_name() {
                return limit_name;
            }

            public void setLimit_name(String limit_name) {
                this.limit_name = limit_name;
            }

            public String getFrom_time() {
                return from_time;
            }

            public void setFrom_time(String from_time) {
                this.from_time = from_time;
            }

            public String getTo_time() {
                return to_time;
            }

            public void setTo_time(String to_time) {
                this.to_time = to_time;
            }
        }
    }
}
