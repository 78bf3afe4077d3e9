// Stand-in for the NoHttp library (com.yolanda.nohttp.error): a cache-only lookup found nothing.
// This stand-in keeps no cache, so it is never raised; callers only test for it.
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message) {
        super(message);
    }
}
