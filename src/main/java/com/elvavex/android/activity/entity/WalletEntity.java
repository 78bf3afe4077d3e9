/*
 * Plain holder for a wallet answer: result and msg strings plus one nested DataBean, with getters
 * and setters only. Nothing here checks result or fills in defaults.
 */
package com.elvavex.android.activity.entity;

/**
 * The member's balances: 算力, 通证 and 金钻.
 */
public class WalletEntity {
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
     * The three balances are kept as strings exactly as set, not as numbers, so any arithmetic or
     * formatting is left to the caller. Each getter returns null until its setter has run.
     */
    public static class DataBean {
        private String cur_mbcoin;
        private String cur_adv;
        private String gold;

        public String getCur_mbcoin() {
            return cur_mbcoin;
        }

        public void setCur_mbcoin(String cur_mbcoin) {
            this.cur_mbcoin = cur_mbcoin;
        }

        public String getCur_adv() {
            return cur_adv;
        }

        public void setCur_adv(String cur_adv) {
            this.cur_adv = cur_adv;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
