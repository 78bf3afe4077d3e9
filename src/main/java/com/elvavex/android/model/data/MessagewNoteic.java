/*
 * Extends Common with one MessagewNoteicData payload, held in a package-private field behind plain
 * accessors.
 */
package com.elvavex.android.model.data;

import com.elvavex.android.model.Common;

public class MessagewNoteic extends Common {
    MessagewNoteicData data;

    public MessagewNoteicData getData() {
        return data;
    }

    public void setData(MessagewNoteicData data) {
        this.data = data;
    }
}
