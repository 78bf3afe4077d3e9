/*
 * Builds File objects for pictures in the app's internal files directory.
 */
package com.elvavex.android.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static File getSaveFileFont(Context mContext) {
        int index=0;
        // index is local, so this always returns 1pic.jpg.
        return new File(mContext.getFilesDir(), (++index)+"pic.jpg");
    }
    public static File getSaveFileBack(Context mContext) {

        return new File(mContext.getFilesDir(), "pic.jpg");
    }
}
