/*
 * Reads and writes strings in one private SharedPreferences file shared by all three methods;
 * writes use commit, which blocks until the data is stored, and getStr returns "" for a missing
 * key.
 */
package com.elvavex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferencesUtil {
    public static void saveStr(Context ctx, String key, String str) {
        SharedPreferences sp = ctx.getSharedPreferences("kUAIYU",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, str);
        editor.commit();
    }

    public static String getStr(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences("kUAIYU",Context.MODE_PRIVATE);

        return sp.getString(key, "");
    }
    public static void cleanSh (Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kUAIYU",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in the file, including USER_LANGUNAG, after which MyjChineseConvertor
        // returns text unconverted.
        editor.clear();
        editor.commit();
    }


}
