/*
 * Sends string data over the bridge, with an optional callback for the reply.
 */
package com.elvavex.android.widget.jsbridge;

public interface WebViewJavascriptBridge {
    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);
}
