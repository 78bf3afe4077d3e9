package com.elvavex.android.activity.entity;

/**
 * First step of binding a card: data.thpinfo is sent back with the SMS code in the second step.
 */
public class BindMsgEntity {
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
        private String thpinfo;

        public String getThpinfo() {
            return thpinfo;
        }

        public void setThpinfo(String thpinfo) {
            this.thpinfo = thpinfo;
        }
    }
}
