/*
 * Declares a callback that receives an int identifying the selected item.
 */
package com.elvavex.android.pickerview;

/**
 * 选中条目 回调
 */
public interface LoopListener {
    void onItemSelect(int item);
}
