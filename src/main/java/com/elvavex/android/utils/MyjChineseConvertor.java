/*
 * Converts text from Simplified to Traditional Chinese with JChineseConvertor, but only when the
 * USER_LANGUNAG preference read through SharePreferencesUtil is non-empty; otherwise the input
 * comes back unchanged. The two overloads differ only in which Context reads that preference: the
 * caller's or the application's.
 */
package com.elvavex.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elvavex.android.application.MyApplication;

import java.io.IOException;

import taobe.tec.jcc.JChineseConvertor;

public class MyjChineseConvertor {

    public static JChineseConvertor jChineseConvertor;

    public static String GetjChineseConvertor(Context ctx, String content) {
        Context c = ctx;
        String finaltext = "";
        try {
            jChineseConvertor = JChineseConvertor.getInstance();

            if (TextUtils.isEmpty(SharePreferencesUtil.getStr(c, "USER_LANGUNAG"))) {
                return content;
            }
            // With the preference set, null or empty content yields "", as does an IOException
            // from getInstance, which is only printed.
            if (!TextUtils.isEmpty(content)) {
                finaltext = jChineseConvertor.s2t(content);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return finaltext;
    }

    public static String GetjChineseConvertor(String content) {
        Context c = MyApplication.getApplication();
        String finaltext = "";
        try {
            jChineseConvertor = JChineseConvertor.getInstance();


            if (TextUtils.isEmpty(SharePreferencesUtil.getStr(c, "USER_LANGUNAG"))) {
                return content;
            }
            if (!TextUtils.isEmpty(content)) {
                finaltext = jChineseConvertor.s2t(content);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return finaltext;
    }


}
