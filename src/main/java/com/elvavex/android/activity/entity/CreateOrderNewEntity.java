package com.elvavex.android.activity.entity;

/**
 * Plain answer: only result is read.
 */
public class CreateOrderNewEntity {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
