/*
 * Single-method callback that receives a string result from the bridge.
 */
package com.elvavex.android.widget.jsbridge;

public interface CallBackFunction {
    public void onCallBack(String data);
}
