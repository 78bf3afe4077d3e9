/*
 * Holds one row of the 算力 ledger: an id, a memo, an amount and a time, each as a string with a
 * plain getter and setter.
 */
package com.elvavex.android.model;

/**
 * One 算力 ledger row (member/mbcoinlist).
 */
public class MbcoinlistDataList {
    private String log_id;
    private String memo;
    /**
     * The amount is text; parse it, e.g. new BigDecimal("1.50"), before summing rows.
     */
    private String money;
    private String mtime;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }
}
