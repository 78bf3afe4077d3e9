// Stand-in for the NoHttp library (com.yolanda.nohttp): the entry point. Requests are real HTTP over
// HttpURLConnection, run on the queue's worker threads, with results delivered on the main looper.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

public class NoHttp {

    private static Context sContext;

    private NoHttp() {
    }

    /**
     * Keeps the application context. Requests need nothing else from it here (no cache or cookie store).
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * A queue that runs its requests on threadPoolSize worker threads.
     */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static Request<String> createStringRequest(String url, RequestMethod requestMethod) {
        return new StringRequest(url, requestMethod);
    }
}
