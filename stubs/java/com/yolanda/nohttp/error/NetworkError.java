// Stand-in for the NoHttp library (com.yolanda.nohttp.error): the connection failed or broke off (no network, refused, reset).
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
