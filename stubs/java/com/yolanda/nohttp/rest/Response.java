// Stand-in for the NoHttp library (com.yolanda.nohttp.rest): the outcome of one request: the parsed
// body and the status code, or the exception that stopped it.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public class Response<T> {

    private final String url;
    private final Headers headers;
    private final T result;
    private final Exception exception;
    Object tag;

    Response(String url, Headers headers, T result, Exception exception) {
        this.url = url;
        this.headers = headers;
        this.result = result;
        this.exception = exception;
    }

    /**
     * The parsed body; null when the request failed.
     */
    public T get() {
        return result;
    }

    public Headers getHeaders() {
        return headers;
    }

    /**
     * Why the request failed; null when an answer arrived.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * The tag its request was given.
     */
    public Object getTag() {
        return tag;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(url).append(" -> ").append(headers.getResponseCode());
        if (exception != null) {
            builder.append(' ').append(exception);
        } else {
            builder.append(' ').append(result);
        }
        return builder.toString();
    }
}
