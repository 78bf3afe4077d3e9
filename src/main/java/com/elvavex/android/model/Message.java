/*
 * Extends Common with a MessageData payload reached through getData and setData.
 */
package com.elvavex.android.model;

public class Message  extends Common {

    MessageData data;

    public MessageData getData() {
        return data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }
}
