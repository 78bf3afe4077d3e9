/*
 * Logs messages through android.util.Log at verbose, debug, info, warn or error level, first
 * pretty-printing any message that starts with "{" or "[" by formatJson. subPrint then cuts the
 * text into chunks of at most MAX_LEN characters, preferring to end a chunk just after a comma,
 * and hands each chunk to a Callback that logs it at the chosen level.
 */
package com.elvavex.android.utils;

import android.util.Log;

import java.util.regex.Pattern;

public class EZLogger {

    /**
     * Upper bound on the length of each chunk passed to Log.
     */
    private static final int MAX_LEN = 2000;

    /**
     * Lets subPrint split text without knowing which log level each chunk goes to.
     */
    private interface Callback {
        void call(String subString);
    }

    /**
     * tag is final because the anonymous Callback captures it; v, d, i, w and e differ only in the
     * Log method they call.
     */
    public static void v(final String tag, String msg) {
        if (isJsonString(msg)) {
            msg = formatJson(msg);
        }
        subPrint(msg, MAX_LEN, new Callback() {
            @Override
            public void call(String subString) {
                Log.v(tag, subString);
            }
        });
    }

    public static void d(final String tag, String msg) {
        if (isJsonString(msg)) {
            msg = formatJson(msg);
        }
        subPrint(msg, MAX_LEN, new Callback() {
            @Override
            public void call(String subString) {
                Log.d(tag, subString);
            }
        });
    }

    public static void i(final String tag, String msg) {
        if (isJsonString(msg)) {
            msg = formatJson(msg);
        }
        subPrint(msg, MAX_LEN, new Callback() {
            @Override
            public void call(String subString) {
                Log.i(tag, subString);
            }
        });
    }

    public static void w(final String tag, String msg) {
        if (isJsonString(msg)) {
            msg = formatJson(msg);
        }
        subPrint(msg, MAX_LEN, new Callback() {
            @Override
            public void call(String subString) {
                Log.w(tag, subString);
            }
        });
    }

    public static void e(final String tag, String msg) {
        if (isJsonString(msg)) {
            msg = formatJson(msg);
        }
        subPrint(msg, MAX_LEN, new Callback() {
            @Override
            public void call(String subString) {
                Log.e(tag, subString);
            }
        });
    }

    /**
     * 分段打印出较长 log
     */
    private static void subPrint(String msg, int maxLen, Callback callback) {
        // A null message is logged as the text "null"; an empty message logs nothing because the
        // loop never runs.
        if (msg == null) {
            msg = "null";
        }
        int strLength = msg.length();
        int start = 0;
        while (start < strLength) {
            int end = start + maxLen;
            end = Math.min(strLength, end);
            String subStr = msg.substring(start, end);
            // 未到结尾时，截断到最后一个 "," 处，避免把一条数据拆开
            if (end < strLength) {
                // Example: 5000 characters with the last comma of the first window at index 1850
                // gives a first chunk of 0 to 1851 and the next starts at 1851; a window with no
                // comma is cut at the full 2000, and the last chunk is never trimmed.
                while (subStr.contains(",") && !subStr.endsWith(",")) {
                    subStr = subStr.substring(0, subStr.length() - 1);
                    end--;
                }
            }
            callback.call(subStr);
            start = end;
        }
    }

    /**
     * 是否是json格式
     */
    private static boolean isJsonString(String msg) {
        // Only the first character decides, so a message like "[tag] text" is also treated as
        // JSON.
        return msg != null && (Pattern.matches("^\\{[\\s\\S]*$", msg) || Pattern.matches("^\\[[\\s\\S]*$", msg));
    }

    /**
     * json  格式化
     */
    public static String formatJson(String msg) {
        // 在括号和逗号处换行
        msg = msg.replace("{", "{\n")
                .replace("}", "\n}")
                .replace("[", "[\n")
                .replace("]", "\n]")
                .replace(",", ",\n")
                .replace(":{", ":\n{")
                .replace(":[", ":\n[");
        // Example: {"a":1} becomes the lines "{", "\"a\":1" and "}", giving "{", then the pair
        // indented by four spaces, then "}", each ending with a newline.
        StringBuilder sb = new StringBuilder();
        String[] rowArray = msg.split("\n");
        String tempMsg = "";

        for (String item : rowArray) {
            // A line holding both an opening and a closing bracket takes this branch and deepens
            // the indent.
            if (item.contains("{") || item.contains("[")) {
                sb.append(tempMsg).append(item);
                tempMsg += "    ";
            } else if (item.contains("}") || item.contains("]")) {
                // The indent never goes below zero, so extra closing brackets stay at the left
                // margin.
                if (tempMsg.length() >= 4) {
                    tempMsg = tempMsg.substring(0, tempMsg.length() - 4);
                }
                sb.append(tempMsg).append(item);
            } else {
                sb.append(tempMsg).append(item);
            }
            sb.append("\n");
        }
        return sb.toString();
    }
}
