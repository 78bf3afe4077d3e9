package com.elvavex.android.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class UIUtils {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
