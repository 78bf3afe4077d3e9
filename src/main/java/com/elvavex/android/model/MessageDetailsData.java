/*
 * Wraps a single MessageDetailsDataInfo under info rather than a list of entries.
 */
package com.elvavex.android.model;

public class MessageDetailsData {

    MessageDetailsDataInfo info;

    public MessageDetailsDataInfo getInfo() {
        return info;
    }

    public void setInfo(MessageDetailsDataInfo info) {
        this.info = info;
    }
}
