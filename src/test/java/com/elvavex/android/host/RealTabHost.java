package com.elvavex.android.host;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric host: its default TabHost shadow never creates tab content, so MainActivity's tabs (activities
 * embedded through a LocalActivityManager) would never start. This empty shadow lets the real TabHost run.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
