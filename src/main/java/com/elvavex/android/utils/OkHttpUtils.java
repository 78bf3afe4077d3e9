package com.elvavex.android.utils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Form posts over one shared OkHttp client. Building an OkHttpUtils sets the client's timeouts;
 * answers reach the callback on OkHttp's own thread, not on the main thread.
 */
public class OkHttpUtils {

    private static OkHttpClient client = new OkHttpClient();

    /**
     * Makes the shared client use the given connect, read and write timeout, in seconds.
     */
    public OkHttpUtils(int timeoutSeconds) {
        synchronized (OkHttpUtils.class) {
            client = client.newBuilder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Posts the parameters as a form to the URL in the background and hands the answer (or the
     * failure) to the callback.
     */
    public static void postEnqueue(String url, Callback callback, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        OkHttpClient current;
        synchronized (OkHttpUtils.class) {
            current = client;
        }
        current.newCall(request).enqueue(callback);
    }
}
