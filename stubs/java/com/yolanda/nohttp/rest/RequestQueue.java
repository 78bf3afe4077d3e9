// Stand-in for the NoHttp library (com.yolanda.nohttp.rest): runs added requests on a fixed pool of
// worker threads and hands each listener callback to the main looper.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Request<?>> pending = new ArrayList<>();
    private volatile boolean stopped;

    public RequestQueue(int threadPoolSize) {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "NoHttp-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Queues the request; what comes back in every callback of listener.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (stopped) {
            return;
        }
        synchronized (pending) {
            pending.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    finished(request);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!request.isCanceled() && listener != null) {
                            listener.onStart(what);
                        }
                    }
                });
                final Response<T> response = request.execute();
                response.tag = request.tag;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finished(request);
                        if (request.isCanceled() || listener == null) {
                            return;
                        }
                        if (response.getException() == null) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    /**
     * Cancels the waiting and running requests whose cancel sign is sign; their callbacks are
     * not called.
     */
    public void cancelBySign(Object sign) {
        synchronized (pending) {
            for (Request<?> request : pending) {
                if (sign != null && sign == request.cancelSign) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * Cancels everything waiting or running; the queue stays usable.
     */
    public void cancelAll() {
        synchronized (pending) {
            for (Request<?> request : pending) {
                request.cancel();
            }
        }
    }

    /**
     * Cancels everything waiting or running and stops the worker threads; later adds are ignored.
     */
    public void stop() {
        stopped = true;
        synchronized (pending) {
            for (Request<?> request : pending) {
                request.cancel();
            }
            pending.clear();
        }
        executor.shutdownNow();
    }

    private void finished(Request<?> request) {
        synchronized (pending) {
            pending.remove(request);
        }
    }
}
