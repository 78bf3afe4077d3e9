/*
 * Gives embedded pages the context, Gson and request queue in onCreate. onDestroy stops that
 * queue. Subclasses supply initViews and initEvents.
 */
package com.elvavex.android.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * Base of the pages that another screen embeds through a LocalActivityManager (a ViewPager of
 * activity windows).
 */
public abstract class BaseNormalActivity extends Activity implements View.OnClickListener {

    protected Context context;
    protected Gson json;
    protected RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        json = new Gson();
        // Each page gets its own queue, which onDestroy stops.
        requestQueue = NoHttp.newRequestQueue(3);
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    protected void toast(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plain finish(), kept as a hook subclasses can call or override.
     */
    protected void defaultFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
