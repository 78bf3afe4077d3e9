package com.elvavex.android.widget.jsbridge;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * URL forms of the bridge and loading of the page-side bridge script from the app's assets.
 * The page signals "messages waiting" with wvjbscheme://__QUEUE_MESSAGE__/ and hands its queue back
 * with wvjbscheme://return/_fetchQueue/&lt;json&gt;.
 */
public class BridgeUtil {

    static final String SCHEME = "wvjbscheme://";
    static final String RETURN_DATA = SCHEME + "return/";
    static final String SPLIT_MARK = "/";
    static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";
    static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";
    static final String JAVASCRIPT_STR = "javascript:";

    private BridgeUtil() {
    }

    /**
     * "wvjbscheme://return/_fetchQueue/[...]" gives "[...]"; a URL with no data gives "".
     */
    static String getDataFromReturnUrl(String url) {
        String rest = url.replace(RETURN_DATA, "");
        int index = rest.indexOf(SPLIT_MARK);
        return index < 0 ? "" : rest.substring(index + 1);
    }

    /**
     * "wvjbscheme://return/_fetchQueue/[...]" gives "_fetchQueue".
     */
    static String getFunctionFromReturnUrl(String url) {
        String rest = url.replace(RETURN_DATA, "");
        int index = rest.indexOf(SPLIT_MARK);
        return index < 0 ? rest : rest.substring(0, index);
    }

    /**
     * "javascript:WebViewJavascriptBridge._fetchQueue();" gives "_fetchQueue".
     */
    static String parseFunctionName(String jsUrl) {
        return jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);?", "");
    }

    /**
     * Runs the script stored in the app's assets under the given path in the page.
     */
    public static void webViewLoadLocalJs(WebView view, String path) {
        String jsContent = assetFile2Str(view.getContext(), path);
        if (jsContent != null) {
            view.loadUrl(JAVASCRIPT_STR + jsContent);
        }
    }

    private static String assetFile2Str(Context c, String urlStr) {
        InputStream in = null;
        try {
            in = c.getAssets().open(urlStr);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
