package com.elvavex.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elvavex.android.activity.LogActivity;
import com.elvavex.android.model.JsonBean;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import java.util.ArrayList;

/**
 * Base of the ordinary screens. Subclasses set their own content view, bind their views and call
 * initViews() and initEvents() themselves; this class only prepares the shared helpers: the
 * context, a Gson, a NoHttp request queue and the wait dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context context;
    protected Gson json;
    protected RequestQueue requestQueue;
    public WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        json = new Gson();
        requestQueue = NoHttp.newRequestQueue(3);
        mWaitDialog = new WaitDialog(this);
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    protected void toast(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    protected void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showloading(boolean cancelable) {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog(this);
        }
        mWaitDialog.setCancelable(cancelable);
        if (!isFinishing() && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    protected void hideloadings() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    protected void defaultFinish() {
        finish();
    }

    /**
     * Wraps rich text from the server into a page whose images never run wider than the WebView.
     */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            htmltext = "";
        }
        // Fixed sizes on the images would overflow the screen: drop them and let CSS scale.
        String body = htmltext
                .replaceAll("(?i)(<img\\b[^>]*?)\\s+(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", "$1")
                .replaceAll("(?i)(<img\\b[^>]*?)\\s+(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", "$1")
                .replaceAll("(?i)<img\\b", "<img style=\"max-width:100%;width:100%;height:auto\"");
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\"/>"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    /**
     * Reads the region list (provinces with their cities and districts) from its JSON text.
     */
    public ArrayList<JsonBean> parseData(String result) {
        return parseRegions(result);
    }

    static ArrayList<JsonBean> parseRegions(String result) {
        ArrayList<JsonBean> detail = null;
        try {
            detail = new Gson().fromJson(result, new TypeToken<ArrayList<JsonBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail != null ? detail : new ArrayList<JsonBean>();
    }

    /**
     * Ends a pull-to-refresh or load-more; safe to call from any thread.
     */
    public void closeSwipe(final SwipeToLoadLayout swipeToLoadLayout) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Log out (by choice or because the session is no longer valid): forgets the stored user and
     * opens the login screen in place of every open screen.
     */
    public void logError(Activity activity) {
        logOut(activity);
    }

    static void logOut(Activity activity) {
        SharePreferencesUtil.cleanSh(activity);
        Intent intent = new Intent(activity, LogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        hideloadings();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
