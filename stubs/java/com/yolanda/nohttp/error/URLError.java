// Stand-in for the NoHttp library (com.yolanda.nohttp.error): the request's URL is malformed.
package com.yolanda.nohttp.error;

public class URLError extends Exception {

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
