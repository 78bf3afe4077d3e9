package com.elvavex.android.model;

/**
 * The status every answer of the shop server carries: result ("success" or an error word), msg
 * (text to show) and code. Responses that carry more extend it; plain acknowledgements are parsed
 * into it directly.
 */
public class Common {
    private String result;
    private String msg;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
