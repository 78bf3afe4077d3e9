/*
 * Starts H5Activity with a page address, a bundled asset page or a request body carried as Intent
 * string extras, and the getters read those extras back on the receiving side. The postUrl
 * variants can turn a flat JSON object into a form-encoded body before launching. The cookie
 * methods rewrite the WebView cookies for a URL so they cover its root domain, or clear them all.
 * The class is static-only, and the extra keys are shared between the launchers and the getters.
 */
package com.elvavex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.elvavex.android.widget.jsbridge.BridgeWebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class H5Helper {

    public static String amount;

    public static String refreshUrl = "";

    public static String cookie = "";

    public static final String ISPUSH = "isPush";

    public static final String ISACTIVITY = "isActivity";

    public static final String PROJECTID = "PROJECTID";

    public static void loadHtml(Context context, String html) {
        if (context == null) {
            return;
        }
        Intent i = new Intent();
        i.setClass(context, H5Activity.class);
        i.putExtra(PARAM_HTML, "file:///android_asset/" + html);
        context.startActivity(i);
    }

    /**
     * Has no null check of its own; the two-argument overload returns early on a null context.
     */
    public static void loadUrl(Context context, String url, boolean isInit) {
        Intent i = new Intent();
        i.setClass(context, H5Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(PARAM_URL, url);
        i.putExtra("isInit", isInit);
        context.startActivity(i);
    }

    /**
     * Always sends isInit false and reload true.
     */
    public static void loadUrlBack(Context context, String url, boolean back) {
        Intent i = new Intent();
        i.setClass(context, H5Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(PARAM_URL, url);
        i.putExtra("isInit", false);
        i.putExtra("reload", true);
        context.startActivity(i);
    }

    public static void loadUrlBack(Context context, String url) {
        if (context == null) {
            return;
        }
        loadUrlBack(context, url, false);
    }

    public static void loadUrl(Context context, String url) {
        if (context == null) {
            return;
        }
        loadUrl(context, url, false);
    }

    public static void postUrl(Context context, String url, String body) {
        postUrl(context, url, body, false);
    }

    /**
     * With format set, the body is parsed and re-serialized as JSON; if parsing throws, the
     * exception is swallowed and the activity still starts without a body extra.
     */
    public static void postUrlS(Context context, String url, String body, boolean format) {
        if (context == null) {
            return;
        }
        Intent i = new Intent();
        i.setClass(context, H5Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(PARAM_URL, url);
        if (format) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                i.putExtra(PARAM_BODY, jsonObject.toString());
                URLEncoder.encode(jsonObject.toString(), "utf-8").replace("&quot;", "\"");
            } catch (Exception e) {
            }

        } else {
            i.putExtra(PARAM_BODY, body);
        }
        context.startActivity(i);
    }

    /**
     * With format set, each value is URL-encoded and joined as key=value&…; for example {"a":"x
     * y","b":"1+1"} becomes "a=x%20y&b=1%2B1". Key order follows the JSONObject iteration order.
     */
    public static void postUrl(Context context, String url, String body, boolean format) {
        if (context == null) {
            return;
        }
        Intent i = new Intent();
        i.setClass(context, H5Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(PARAM_URL, url);
        i.putExtra("reload", true);
        if (format) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                Iterator<String> it = jsonObject.keys();
                StringBuilder sb = new StringBuilder();
                while (it.hasNext()) {
                    String key = String.valueOf(it.next());
                    // Values must be JSON strings; a number or nested object throws
                    // ClassCastException, which is caught, so no body extra is set.
                    String value = (String) jsonObject.get(key);
                    String value2 = value.toString();
                    // URLEncoder writes spaces as '+', so they are turned into %20 here, while a
                    // literal '+' has already become %2B.
                    value2 = URLEncoder.encode(value2, "utf-8").replace("&quot;", "\"").replace("+", "%20");
                    sb.append(key + "=" + value2 + "&");
                }
                String reqBody = sb.toString();
                // This runs over the whole string, so it also rewrites any '+' in keys.
                reqBody = reqBody.replace("+", "%2B");
                // Drops the trailing '&'; an empty object leaves an empty string, so substring(0,
                // -1) throws, is caught, and the activity starts without a body.
                i.putExtra(PARAM_BODY, reqBody.substring(0, reqBody.length() - 1));
                Log.e("result", reqBody.substring(0, reqBody.length() - 1));
            } catch (Exception e) {
            }
        } else {
            i.putExtra(PARAM_BODY, body);
        }
        context.startActivity(i);
    }

    /**
     * Each getter returns null when the launcher did not set that extra.
     */
    public static String getUrl(Intent i) {
        return i.getStringExtra(PARAM_URL);
    }

    public static String getBody(Intent i) {
        return i.getStringExtra(PARAM_BODY);
    }

    public static String getHtml(Intent i) {
        return i.getStringExtra(PARAM_HTML);
    }

    /**
     * 功能描述：同步浏览器cookie
     */
    public static void synCookies(Context context, String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();// 移除

            String domain = getRootDomain(url);
            String newCookie = cookieManager.getCookie(url);
            String value2 = "; path=/; domain=." + domain;
            if (newCookie != null) {
                for (String pair : newCookie.split(";")) {
                    cookieManager.setCookie(url, pair.trim() + value2);
                }
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {

        }
    }

    /**
     * 移除cookie
     */
    public static void removeCookie(Context context) {
        // Clears every cookie in the shared manager and then syncs, so the next load starts with
        // none.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    public static String getRootDomain(String url) {
        try {
            String httpsStr = url.substring(url.indexOf("//") + 2);
            String tempUrl = httpsStr.indexOf("/") < 0 ? httpsStr : httpsStr.substring(0, httpsStr.indexOf("/"));
            String[] realUrl = tempUrl.split("\\.");
            // The two stage host patterns take the third and fourth labels instead of the second
            // and third.
            if (url.contains("stgwap.stage")) {
                url = realUrl[2] + "." + realUrl[3];
            } else if (url.contains("stgwww.stage")) {
                url = realUrl[2] + "." + realUrl[3];
            } else {
                url = realUrl.length > 2 ? realUrl[1] + "." + realUrl[2] : tempUrl;
            }
        } catch (Exception e) {

        }
        return url;
    }

    public interface BackListener {
        public boolean onBack();
    }

    public interface BackObserverable {
        public void addBackListener(BackListener backListener);

        public void removeBackListener(BackListener backListener);
    }

    /**
     * The launch methods write these extra keys and getUrl, getBody and getHtml read them, so both
     * sides must use the same constants.
     */
    public static final String PARAM_HTML = "html";

    public static final String PARAM_URL = "url";

    public static final String PARAM_BODY = "body";

    /**
     * No instances are created; every member is static.
     */
    private H5Helper() {
    }

    /**
     * Parses a JSON object string with fastjson into a Map keyed by its top-level fields.
     */
    public static Map<String, Object> json2Map(String str_json) {
        return JSON.parseObject(str_json, Map.class);
    }

    private static BridgeWebView webView = null;

}
