/*
 * Maps the area agent address answer: result and msg at the top level, and the address string
 * inside data, with field names matching the JSON keys.
 */
package com.elvavex.android.activity.entity;

/**
 * Area agent address (member agent address request): result, msg and data.addr.
 */
public class AgentAddressEntity {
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
        private String addr;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
