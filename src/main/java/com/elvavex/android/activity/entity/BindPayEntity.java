/*
 * Holds the answer that reports which payout ways a shop has bound: result and msg at the top, and
 * a data object with one text value per way. Callers go through getData() and then read each of
 * the three getters; nothing here links the three values, so each is shown or checked on its own.
 */
package com.elvavex.android.activity.entity;

/**
 * Which payout ways a shop has bound; each value is shown as text.
 */
public class BindPayEntity {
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

    /**
     * Any of the three values stays null when the answer leaves it out, so text shown from it
     * needs a null check first.
     */
    public static class DataBean {
        private String wx_pay;
        private String ali_pay;
        private String bank_pay;

        public String getWx_pay() {
            return wx_pay;
        }

        public void setWx_pay(String wx_pay) {
            this.wx_pay = wx_pay;
        }

        public String getAli_pay() {
            return ali_pay;
        }

        public void setAli_pay(String ali_pay) {
            this.ali_pay = ali_pay;
        }

        public String getBank_pay() {
            return bank_pay;
        }

        public void setBank_pay(String bank_pay) {
            this.bank_pay = bank_pay;
        }
    }
}
