package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * Bank names offered when adding a card (member/bankslist): data is a plain list of names.
 */
public class BankListEntity {
    private String result;
    private List<String> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
