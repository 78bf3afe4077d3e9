/*
 * Holds one page of OrderDataList rows with page_count kept as text; list is declared after its
 * accessors, and both fields are public.
 */
package com.elvavex.android.model.data;

import java.util.List;

public class OrderData {
    public String page_count;
    public String getPage_count() {
        return page_count;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public List<OrderDataList> getList() {
        return list;
    }

    public void setList(List<OrderDataList> list) {
        this.list = list;
    }

    public List<OrderDataList> list;

}
