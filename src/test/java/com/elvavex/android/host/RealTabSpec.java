package com.elvavex.android.host;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Robolectric host: lets the real TabHost.TabSpec run (see RealTabHost). */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
