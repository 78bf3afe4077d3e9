/*
 * Callback that reports a change in the checked state of the group at a given position.
 */
package com.elvavex.android.widget;

public interface CheckInterface {

    void checkGroup(int groupPosition, boolean isChecked);
}
