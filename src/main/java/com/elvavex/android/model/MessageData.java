/*
 * Holds the MessageDataList entries; the field stays null until setList assigns it.
 */
package com.elvavex.android.model;

import java.util.List;

public class MessageData {

    List<MessageDataList> list;

    public List<MessageDataList> getList() {
        return list;
    }

    public void setList(List<MessageDataList> list) {
        this.list = list;
    }
}
