package com.elvavex.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: network state, amounts, dates, files and the Taiwan order notice.
 */
public class ConsUtils {

    /** True when the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Today's date, e.g. 2024-05-01. */
    public static String getTimeNow() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** An HMTT ("red packet") amount with two decimals. */
    public static String DoubleRed(String value) {
        return scale(value, 2);
    }

    /** A 算力 (mbcoin) amount with two decimals. */
    public static String DoubleYiBei(String value) {
        return scale(value, 2);
    }

    /** An XYL amount without its trailing zeros. */
    public static String DoubleXYL(String value) {
        return StringUtil.DoubleXYL(value);
    }

    /** A money amount with two decimals, as prices are shown. */
    public static String subMath(String value) {
        return scale(value, 2);
    }

    /** The exact sum of two amounts, without trailing zeros. */
    public static String DoubleAdd(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).stripTrailingZeros().toPlainString();
    }

    /** The exact sum of two amounts, with two decimals. */
    public static String DoubleAdd2(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** v1 - v2, exact, with two decimals. */
    public static String sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** True when the app runs with the Taiwan region set on the device. */
    public static boolean isTaiwan() {
        return "TW".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    /**
     * Taiwan orders are not paid in the app: tells the user the order is placed and will be paid
     * with customer service. The dialog is returned unshown.
     */
    public static Dialog showTaiwanOrderDialog(Activity activity, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("訂單已提交，台灣地區請聯繫客服完成付款。")
                .setCancelable(false)
                .setPositiveButton("確定", listener)
                .create();
    }

    /** The file path behind a content URI (or the URI's own path when it is not in MediaStore). */
    public static String getRealPathFromURI(Context context, Uri contentURI) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentURI, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return contentURI.getPath();
            }
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return idx >= 0 ? cursor.getString(idx) : contentURI.getPath();
        } catch (RuntimeException e) {
            return contentURI.getPath();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Text of an asset file, "" when missing. */
    public static String getJson(Context context, String fileName) {
        return JsonFileReader.getJson(context, fileName);
    }

    /** The public pictures folder named albumName, created if needed. */
    public static File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /** The app's version name, "" when unknown. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A comma-separated id list without its trailing comma ("1,2,3," gives "1,2,3"). */
    public static String getCode(String codes) {
        if (codes == null) {
            return "";
        }
        String s = codes.trim();
        while (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** True when the text is an amount of at least one. */
    public static boolean formatStirngOne(String value) {
        try {
            return new BigDecimal(value.trim()).compareTo(BigDecimal.ONE) >= 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String scale(String value, int digits) {
        return toDecimal(value).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
