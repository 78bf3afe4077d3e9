// Stand-in for the NoHttp library (com.yolanda.nohttp.error): the answer arrived but could not be turned into the result type.
package com.yolanda.nohttp.error;

public class ParseError extends Exception {

    public ParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
