/*
 * Binds four views of a WelfareView to its fields by resource id and clears them again on unbind.
 * The one-argument constructor looks the views up under the target itself, while the two-argument
 * one searches the given source view. Each binding can be unbound once: unbind nulls the stored
 * target first, so a second call throws IllegalStateException.
 */
package com.elvavex.android.view.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.view.viewpager.LoopViewPager;

public class WelfareView_ViewBinding implements Unbinder {
  private WelfareView target;

  @UiThread
  public WelfareView_ViewBinding(WelfareView target) {
    this(target, target);
  }

  @UiThread
  public WelfareView_ViewBinding(WelfareView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type, so the layout
    // must hold all four views.
    target.finefareCount = Utils.findRequiredViewAsType(source, R.id.finefare_count, "field 'finefareCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopViewPager.class);
    target.finefareName = Utils.findRequiredViewAsType(source, R.id.finefare_name, "field 'finefareName'", TextView.class);
    target.welfareView = Utils.findRequiredViewAsType(source, R.id.welfare_view, "field 'welfareView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finefareCount = null;
    target.viewPager = null;
    target.finefareName = null;
    target.welfareView = null;
  }
}
