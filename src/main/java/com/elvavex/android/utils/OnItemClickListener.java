/*
 * Callback that reports the position of a clicked item as an int.
 */
package com.elvavex.android.utils;

public interface OnItemClickListener {
    void onItemClick(int pos);
}
