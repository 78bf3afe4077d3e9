// Stand-in for the NoHttp library (com.yolanda.nohttp.error): connecting or reading took longer than the request's timeout.
package com.yolanda.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
