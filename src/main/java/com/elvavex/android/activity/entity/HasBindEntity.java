/*
 * Holds the bound account answer: result and msg, plus data with the account number and the
 * account holder's name as text.
 */
package com.elvavex.android.activity.entity;

/**
 * The Alipay account already bound, if any.
 */
public class HasBindEntity {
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
     * data or either field may be null when no account is bound, so check getData() before reading
     * bank_card or bank_accname.
     */
    public static class DataBean {
        private String bank_card;
        private String bank_accname;

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getBank_accname() {
            return bank_accname;
        }

        public void setBank_accname(String bank_accname) {
            this.bank_accname = bank_accname;
        }
    }
}
