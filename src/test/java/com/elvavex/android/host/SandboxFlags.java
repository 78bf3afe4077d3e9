package com.elvavex.android.host;

import com.android.sdksandbox.flags.Flags;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host: with this SDK flag on, ActivityThread.startActivityNow (which LocalActivityManager uses for
 * MainActivity's tabs) asks a package-manager call that Robolectric does not support. The app uses no SDK sandbox.
 */
@Implements(Flags.class)
public class SandboxFlags {
    @Implementation
    protected static boolean sandboxActivitySdkBasedContext() {
        return false;
    }
}
