/*
 * Extends Common with a ModelCheckData payload holding a single flag value.
 */
package com.elvavex.android.model;

public class ModelCheck extends Common {

    ModelCheckData data;

    public ModelCheckData getData() {
        return data;
    }

    public void setData(ModelCheckData data) {
        this.data = data;
    }
}
