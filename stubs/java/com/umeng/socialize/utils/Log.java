// Stand-in for the Umeng share SDK (com.umeng.socialize): its log helper, over android.util.Log.
package com.umeng.socialize.utils;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
