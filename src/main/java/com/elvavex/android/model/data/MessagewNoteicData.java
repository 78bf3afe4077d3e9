/*
 * Holds a list of ComplexItemEntity items; getList returns the stored list itself, so a caller's
 * edits change this object.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.ComplexItemEntity;

import java.util.List;

public class MessagewNoteicData {
    List<ComplexItemEntity> list;

    public List<ComplexItemEntity> getList() {
        return list;
    }

    public void setList(List<ComplexItemEntity> list) {
        this.list = list;
    }
}
