/*
 * Holds one ledger entry's detail response: result and msg beside a data object with a text body
 * and a time, both plain strings.
 */
package com.elvavex.android.activity.entity;

/**
 * One ledger entry's detail (member/advdetail or member/golddetail).
 */
public class RedPackEntity {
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
        private String text;
        /**
         * The time stays in the text form it was given, and nothing here parses it. Any formatting
         * or sorting is done by callers on the string.
         */
        private String mtime;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }
    }
}
