/*
 * Gives fragments their shared setup in lifecycle order. onAttach stores the host context,
 * onCreate builds the Gson and the request queue, and onDestroy dismisses the wait dialog and
 * stops that queue. Subclasses use these fields between those two points.
 */
package com.elvavex.android.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elvavex.android.utils.WaitDialog;
import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * Base of the app's fragments: the host as context, a Gson, a NoHttp request queue, toasts and a
 * wait dialog. Subclasses build their own views.
 */
public class BaseFragment extends Fragment {

    /**
     * Null until onAttach runs, which is why toast checks it before building a Toast.
     */
    protected Context context;
    protected Gson json;
    protected RequestQueue requestQueue;
    private WaitDialog waitDialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        json = new Gson();
        requestQueue = NoHttp.newRequestQueue(3);
    }

    protected void toast(String str) {
        if (!TextUtils.isEmpty(str) && context != null) {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns without a dialog when the fragment is detached or its activity is finishing.
     * Otherwise one WaitDialog is created lazily and reused. Cancelability is updated on every
     * call, and show is skipped while it is already showing, so repeated calls never stack
     * dialogs.
     */
    protected void showloading(boolean cancelable) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog(getActivity());
        }
        waitDialog.setCancelable(cancelable);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    protected void hideloadings() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Ends a pull-to-refresh or load-more; safe to call from any thread.
     */
    public void closeSwipe(final SwipeToLoadLayout swipeToLoadLayout) {
        // Posting to the main looper runs the view calls on the UI thread whatever thread calls
        // in. Both flags are cleared so either a refresh or a load-more ends.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before the fragment goes, then stops the queue created in onCreate.
        hideloadings();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
