package com.elvavex.android.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers: card numbers, dates, amounts.
 */
public class StringUtil {

    /** The last four digits of a card (or id) number; the whole text when shorter. */
    public static String getCardTailNum(String cardNum) {
        if (cardNum == null) {
            return "";
        }
        String digits = cardNum.replace(" ", "");
        return digits.length() <= 4 ? digits : digits.substring(digits.length() - 4);
    }

    /** The public pictures folder named albumName, created if needed. */
    public static File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /** v1 - v2 computed exactly in decimal, so 0.3 - 0.1 gives 0.2. */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /** An amount without its trailing zeros (0.80 gives "0.8", 40.00 gives "40"); "0" for no amount. */
    public static String DoubleXYL(String value) {
        BigDecimal amount = ConsUtils.toDecimal(value);
        return amount.signum() == 0 ? "0" : amount.stripTrailingZeros().toPlainString();
    }

    /** A date as 2024.05.01, from a Unix time (seconds or milliseconds) or a date text. */
    public static String getYMDDateDot(String time) {
        return formatDate(time, "yyyy.MM.dd");
    }

    /** A date as 2024-05-01, from a Unix time (seconds or milliseconds) or a date text. */
    public static String getYMDDateS(String time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    /** The current Unix time in seconds, as text. */
    public static String getCurTimeStr() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A card number with only its last four digits shown: "**** **** **** 1234". */
    public static String BankCard(String cardNum) {
        return "**** **** **** " + getCardTailNum(cardNum);
    }

    /** A card number with its first and last four digits shown: "6222 **** **** 1234". */
    public static String BankCardM(String cardNum) {
        if (cardNum == null) {
            return "";
        }
        String digits = cardNum.replace(" ", "");
        if (digits.length() <= 8) {
            return digits;
        }
        return digits.substring(0, 4) + " **** **** " + digits.substring(digits.length() - 4);
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private static String formatDate(String time, String pattern) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        String t = time.trim();
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.CHINA);
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            // Ten digits and fewer are seconds; longer values are milliseconds.
            return out.format(new Date(t.length() <= 10 ? value * 1000 : value));
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(t);
            return out.format(date);
        } catch (ParseException e) {
            return t;
        }
    }
}
