// Stand-in for the NoHttp library (com.yolanda.nohttp): the answer's header part (its status code).
package com.yolanda.nohttp;

public class Headers {

    private final int responseCode;

    public Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * The HTTP status code, or 0 when no answer was received.
     */
    public int getResponseCode() {
        return responseCode;
    }
}
