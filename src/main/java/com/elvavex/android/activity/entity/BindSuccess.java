/*
 * Carries only result and msg with no data part, so callers judge success from result alone and
 * show msg as the message.
 */
package com.elvavex.android.activity.entity;

/**
 * Plain answer: result and msg.
 */
public class BindSuccess {
    private String result;
    private String msg;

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
}
