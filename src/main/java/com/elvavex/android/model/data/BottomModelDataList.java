/*
 * Holds one log row as three texts: a description, the time of the change and the points amount.
 */
package com.elvavex.android.model.data;

/**
 * One account-log row (user/get_account_log).
 */
public class BottomModelDataList {
    private String desc;
    private String change_time;
    /**
     * points is a number as text, so parse it before summing rows.
     */
    private String points;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
