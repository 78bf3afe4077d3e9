// Stand-in for the QR scanner activity (com.karics.library.zxing.android): there is no camera
// here, so the "scan" returns at once: RESULT_OK with the content it was given, either in the
// starting intent's DECODED_CONTENT_KEY extra or through setContent (for tests and runs), put in
// the result under DECODED_CONTENT_KEY; with no content it says so and returns RESULT_CANCELED.
package com.karics.library.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

public class CaptureActivity extends Activity {
    public static final String DECODED_CONTENT_KEY = "codedContent";

    private static String content;

    /** The content the next scans read when the starting intent gives none. */
    public static void setContent(String scanned) {
        content = scanned;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = getIntent().getStringExtra(DECODED_CONTENT_KEY);
        if (scanned == null) {
            scanned = content;
        }
        if (TextUtils.isEmpty(scanned)) {
            Toast.makeText(this, "没有可用的相机，无法扫码", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(DECODED_CONTENT_KEY, scanned);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
