/*
 * Holds the member's task progress: result and msg beside three counts for invited users, first
 * buys and ID card checks, each held as text.
 */
package com.elvavex.android.activity.entity;

/**
 * Progress of the member's tasks; each count is a decimal number in a string.
 */
public class TaskCenterEntity {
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
         * Parse before comparing with a goal; for example, Integer.parseInt("3") >= 5 is false.
         * Null or empty text makes the parse throw.
         */
        private String invite_user_num;
        private String first_buy_num;
        /**
         * Stored apart from the other two counts. No total across the three is kept.
         */
        private String auth_idcard_num;

        public String getInvite_user_num() {
            return invite_user_num;
        }

        public void setInvite_user_num(String invite_user_num) {
            this.invite_user_num = invite_user_num;
        }

        public String getFirst_buy_num() {
            return first_buy_num;
        }

        public void setFirst_buy_num(String first_buy_num) {
            this.first_buy_num = first_buy_num;
        }

        public String getAuth_idcard_num() {
            return auth_idcard_num;
        }

        public void setAuth_idcard_num(String auth_idcard_num) {
            this.auth_idcard_num = auth_idcard_num;
        }
    }
}
