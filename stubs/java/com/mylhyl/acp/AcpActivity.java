// Stand-in for the acp permission library (com.mylhyl.acp): the transparent activity that shows
// the system permission prompt for Acp's open request and hands the answer back to Acp.
package com.mylhyl.acp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class AcpActivity extends Activity {
    private static final int REQUEST_CODE = 0x0acb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The prompt is already showing; its answer comes to onRequestPermissionsResult.
            return;
        }
        String[] permissions = Acp.getInstance(this).getPending();
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            Acp.getInstance(this).onRequestPermissionsResult(permissions, grantResults);
            finish();
        }
    }
}
