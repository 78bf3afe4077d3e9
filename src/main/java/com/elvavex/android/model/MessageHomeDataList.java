/*
 * Holds one member message as four strings: a title, a comment, a time and the name in to_uname,
 * each with a plain getter and setter.
 */
package com.elvavex.android.model;

/**
 * One member message (member/msglist).
 */
public class MessageHomeDataList {
    private String title;
    private String comment;
    /**
     * Kept as received, not parsed into a date.
     */
    private String time;
    private String to_uname;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTo_uname() {
        return to_uname;
    }

    public void setTo_uname(String to_uname) {
        this.to_uname = to_uname;
    }
}
