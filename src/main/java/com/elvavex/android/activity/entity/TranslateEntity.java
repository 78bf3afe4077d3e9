/*
 * Holds the rates used when converting 金钻: result and msg beside a data object with an exchange
 * rate and a fee rate, both as text.
 */
package com.elvavex.android.activity.entity;

/**
 * Exchange rate and fee rate for converting 金钻.
 */
public class TranslateEntity {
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
         * Both rates must be parsed before use. BigDecimal keeps decimal text such as "0.05" exact
         * where double may not; for example, 0.1 + 0.2 in double is not 0.3.
         */
        private String exchange_rate;
        private String exchange_hand_rate;

        public String getExchange_rate() {
            return exchange_rate;
        }

        public void setExchange_rate(String exchange_rate) {
            this.exchange_rate = exchange_rate;
        }

        public String getExchange_hand_rate() {
            return exchange_hand_rate;
        }

        public void setExchange_hand_rate(String exchange_hand_rate) {
            this.exchange_hand_rate = exchange_hand_rate;
        }
    }
}
