package com.elvavex.android.flowtaglayout;

import java.util.List;

/**
 * Told the positions of the selected tags after each selection change.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
