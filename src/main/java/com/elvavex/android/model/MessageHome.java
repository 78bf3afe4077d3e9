/*
 * Extends Common with a MessageHomeData payload exposed through getData and setData.
 */
package com.elvavex.android.model;

/**
 *消息首页
 */

public class MessageHome extends Common {
    MessageHomeData data;

    public MessageHomeData getData() {
        return data;
    }

    public void setData(MessageHomeData data) {
        this.data = data;
    }
}
