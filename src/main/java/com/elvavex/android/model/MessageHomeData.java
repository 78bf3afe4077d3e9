/*
 * Holds MessageHomeDataList entries; callers must null-check getList before iterating, as the
 * field starts null.
 */
package com.elvavex.android.model;

import java.util.List;

public class MessageHomeData {
    List<MessageHomeDataList> list;

    public List<MessageHomeDataList> getList() {
        return list;
    }

    public void setList(List<MessageHomeDataList> list) {
        this.list = list;
    }
}
