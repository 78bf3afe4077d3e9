/*
 * Callbacks from a list row to increase, decrease or delete the count at a position.
 */
package com.elvavex.android.widget;

import android.view.View;

public interface ModifyCountInterface {
    public void doIncrease(int position, View v, boolean isChanage);
    public void doDecrease(int position, View v, boolean isChanage);

    public void childDelete(int position);
}
