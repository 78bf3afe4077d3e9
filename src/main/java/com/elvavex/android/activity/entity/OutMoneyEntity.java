/*
 * Holds a parsed list of withdrawal applications: a result flag and a message beside a data object
 * whose list has one entry per application. Each value is kept as text, so callers must convert
 * money before doing arithmetic and must show apply_time as it was given.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * One page of withdrawal applications.
 */
public class OutMoneyEntity {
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
         * Null until set. getList returns this same list rather than a copy, so changes made
         * through it change this object.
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
             * The amount is text, so parse it before any arithmetic. A null or empty value makes
             * the parse throw.
             */
            private String money;
            private String apply_time;
            private String status_name;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getApply_time() {
                return apply_time;
            }

            public void setApply_time(String apply_time) {
                this.apply_time = apply_time;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }
        }
    }
}
