/*
 * Holds one record as six String fields, with accessors that only read or assign them.
 */
package com.elvavex.android.model.data;

public class OrderDataList {
    public String log_id;
    public String member_advance;
    public String message;
    /**
     * mtime is stored as text, so turning it into a date needs parsing by the caller.
     */
    public String mtime;
    /**
     * memo is the only private field, so code outside the class can change it only through
     * setMemo.
     */
    private String memo;
    /**
     * money is text too, so a sum across records needs each value parsed first.
     */
    public String money;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public String getMember_advance() {
        return member_advance;
    }

    public void setMember_advance(String member_advance) {
        this.member_advance = member_advance;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
