// Stand-in for the acp permission library (com.mylhyl.acp), over Android's own permission calls:
// when every permission asked for is held (ContextCompat.checkSelfPermission), onGranted is called
// at once; otherwise the missing ones are asked for through the transparent AcpActivity
// (ActivityCompat.requestPermissions) and the answer is reported as onGranted, or onDenied with
// the permissions refused. One request is open at a time; a new one replaces an open one.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private static Acp instance;

    private final Context context;
    private String[] pending;
    private AcpListener listener;

    private Acp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null) {
            instance = new Acp(context);
        }
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            this.pending = null;
            this.listener = null;
            listener.onGranted();
            return;
        }
        this.pending = missing.toArray(new String[missing.size()]);
        this.listener = listener;
        Intent intent = new Intent(context, AcpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The permissions AcpActivity is to ask for, or null when no request is open. */
    String[] getPending() {
        return pending;
    }

    /** Called by AcpActivity with the system's answer. */
    void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        AcpListener current = listener;
        String[] asked = pending;
        pending = null;
        listener = null;
        if (current == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        if (permissions.length == 0 && asked != null) {
            // An interrupted prompt answers with nothing: none of the permissions was granted.
            for (String permission : asked) {
                denied.add(permission);
            }
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            current.onGranted();
        } else {
            current.onDenied(denied);
        }
    }
}
