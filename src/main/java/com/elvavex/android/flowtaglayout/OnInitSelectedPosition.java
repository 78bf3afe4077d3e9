package com.elvavex.android.flowtaglayout;

/**
 * Implemented by a FlowTagLayout adapter that wants some tags selected when they are shown.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
