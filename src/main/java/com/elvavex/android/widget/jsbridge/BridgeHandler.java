/*
 * Handles data from the web page, with a function for sending the reply.
 */
package com.elvavex.android.widget.jsbridge;

public interface BridgeHandler {

    public void handler(String data, CallBackFunction function);

}
