/*
 * Gives the tab activities their shared setup in onCreate: the context, the window-owning
 * activity, the Gson and the request queue. Subclasses supply initViews and initEvents. The static
 * and instance helpers pass their input straight to BaseActivity, so their results are whatever
 * BaseActivity returns. onDestroy dismisses the wait dialog and stops the queue.
 */
package com.elvavex.android.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elvavex.android.model.JsonBean;
import com.elvavex.android.utils.WaitDialog;
import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import java.util.ArrayList;

/**
 * Base of the five main tabs, which MainActivity embeds through a LocalActivityManager. Windows
 * such as dialogs need the hosting activity, so contextActiovtuy is the host when there is one.
 */
public abstract class BaseHomeActivity extends Activity implements View.OnClickListener {

    protected Context context;
    protected Activity contextActiovtuy;
    protected Gson json;
    protected RequestQueue requestQueue;
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // getParent is non-null only when this activity runs embedded as a child activity. A
        // standalone launch falls back to itself.
        contextActiovtuy = getParent() != null ? getParent() : this;
        json = new Gson();
        requestQueue = NoHttp.newRequestQueue(3);
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    protected void toast(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showloading(boolean cancelable) {
        if (waitDialog == null) {
            // Built lazily once on the host activity and then reused.
            waitDialog = new WaitDialog(contextActiovtuy);
        }
        waitDialog.setCancelable(cancelable);
        // The finishing check is made on the host, because the host owns the dialog's window. If
        // it is finishing, the dialog is not shown.
        if (!contextActiovtuy.isFinishing() && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    protected void hideloadings() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    protected void defaultFinish() {
        finish();
    }

    /**
     * Returns BaseActivity.getNewContent for the same text.
     */
    public static String getNewContent(String htmltext) {
        return BaseActivity.getNewContent(htmltext);
    }

    /**
     * Returns BaseActivity.parseRegions for the same result string.
     */
    public ArrayList<JsonBean> parseData(String result) {
        return BaseActivity.parseRegions(result);
    }

    public void logError(Activity activity) {
        BaseActivity.logOut(activity);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog before the activity is torn down, then stops the queue from
        // onCreate.
        hideloadings();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
