// Stand-in for the NoHttp library (com.yolanda.nohttp.rest): the callbacks of a queued request, all
// called on the main thread: onStart, then onSucceed (an answer arrived, whatever its status code)
// or onFailed (no usable answer: see Response.getException()), then onFinish.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
