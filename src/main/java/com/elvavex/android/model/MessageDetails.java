/*
 * Extends Common with a MessageDetailsData payload, one level above the info object.
 */
package com.elvavex.android.model;

public class MessageDetails extends Common {

    MessageDetailsData data;

    public MessageDetailsData getData() {
        return data;
    }

    public void setData(MessageDetailsData data) {
        this.data = data;
    }
}
