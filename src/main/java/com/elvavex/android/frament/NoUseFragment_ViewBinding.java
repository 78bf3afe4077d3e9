/*
 * Connects a NoUseFragment to its layout through Butter Knife: the constructor finds a
 * SwipeMenuRecyclerView, a LinearLayout and a SwipeRefreshLayout under the root view and stores
 * them in the fragment's fields, and unbind() clears the same three.
 */
package com.elvavex.android.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NoUseFragment_ViewBinding implements Unbinder {
  private NoUseFragment target;

  @UiThread
  public NoUseFragment_ViewBinding(NoUseFragment target, View source) {
    this.target = target;

    // The list is looked up as a SwipeMenuRecyclerView, so the layout must use that class at this
    // id or the lookup fails.
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.noCouponLay = Utils.findRequiredViewAsType(source, R.id.no_coupon_lay, "field 'noCouponLay'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw.
    this.target = null;

    target.swipeMenuRecyclerView = null;
    target.noCouponLay = null;
    target.swipeRefreshLayout = null;
  }
}
