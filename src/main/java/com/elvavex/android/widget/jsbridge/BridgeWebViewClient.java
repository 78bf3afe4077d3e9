/*
 * Routes URL loads in a BridgeWebView. Bridge-scheme URLs go to the view's return-data and
 * message-queue methods, and some URLs are consumed without loading. Payment-notify or
 * invest-success pages are reloaded once after cookies are resynced through H5Helper. When a page
 * finishes, it injects BridgeWebView.toLoadJs if it is set and delivers the queued startup
 * messages once. Any SSL error cancels the load.
 */
package com.elvavex.android.widget.jsbridge;

import android.graphics.Bitmap;

import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.widget.H5Helper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {
    /**
     * Starts true and is cleared by the one-time reload and never set again, so later matching
     * URLs take the return-false path.
     */
    private boolean flag = true;
    private BridgeWebView webView;
    private boolean flag2 = true;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The undecoded URL is kept for the reload, so encoded characters reach the server as
        // received.
        final String rawUrl = url;
        try {
            // If decoding fails, the URL is left as given and routing continues.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }
        // This check must come before the generic bridge-scheme test, because return URLs also
        // start with that prefix.
        if (url.startsWith("wvjbscheme://return/")) { // 如果是返回数据
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith("wvjbscheme://")) {
            webView.flushMessageQueue();
            return true;
        } else if (url.contains(".pdf") || url.contains("loginPage") || url.contains("login/index")) {
            return true;
        } else if (url.contains("hrd://native")) {
            String[] tempS = url.split("&");
            tempS[0].substring(tempS[0].indexOf("=") + 1).replace("=", "");
            webView.getContext();
            return true;
        } else {
            // With no hit result, cookies are synced first and the load falls through to the
            // default handling below.
            final WebView.HitTestResult hit = webView.getHitTestResult();
            if (hit == null) {
                H5Helper.synCookies(webView.getContext(), url);
            }
            if (url.contains("hrd://native") || url.contains("hrd//native")) {
                return true;
            }
            if (hit != null && (hit.getType() == 7 || hit.getType() == 0)) {
                // 支付回调或投资成功页只重新加载一次
                if ((url.contains("/solar/pay/pageNotify.do") && !url.contains("access.credit2go.cn/escrow/cp/payauthh5/jump2cust.jsp") && !url
                        .contains("escrow/cp/bidapply/jump2cust.jsp") || url.contains("investSuccess")) && flag) {
                    flag = false;
                    EZLogger.e("\u91cd\u5b9a\u5411url2", url);
                    H5Helper.synCookies(webView.getContext(), url);
                    // Reloads the original URL in this view and returns true, so the navigation
                    // that was intercepted is dropped.
                    webView.loadUrl(rawUrl);
                    return true;
                } else if (url.contains("account/result.html?")) {
                    H5Helper.synCookies(webView.getContext(), url);
                    // Returning false lets the WebView load the result page with the cookies just
                    // synced.
                    return false;
                } else {
                    return false;
                }
            } else {
                // Other hit types get the base client's default decision.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        EZLogger.e("onPageStarted_url:", url + "title:" + view.getTitle());
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // toLoadJs is a static field, so while it is set it is injected into every finished page
        // of any bridge view.
        if (BridgeWebView.toLoadJs != null) {
            // 此处是android传数据给h5
            BridgeUtil.webViewLoadLocalJs(view, BridgeWebView.toLoadJs);
        }

        if (webView.getStartupMessage() != null) {
            for (Message m : webView.getStartupMessage()) {
                webView.dispatchMessage(m);
            }
            // Clearing the list means startup messages are dispatched only on the first finished
            // page.
            webView.setStartupMessage(null);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // Only logs the status code; the base class handling still runs.
        int statusCode = webResourceResponse.getStatusCode();
        EZLogger.e("statusCode", "" + statusCode);
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The load is cancelled on any SSL error, so the page does not show.
        handler.cancel();
    }
}
