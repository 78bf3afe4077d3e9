/*
 * Connects SelectedShopActivity's title, close button and both list views to views in its layout,
 * and releases them later. The constructor looks up each id under a root view and stores the typed
 * view in the activity's matching field; unbind nulls those fields and may run only once.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SelectedShopActivity_ViewBinding implements Unbinder {
  private SelectedShopActivity target;

  @UiThread
  public SelectedShopActivity_ViewBinding(SelectedShopActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedShopActivity_ViewBinding(SelectedShopActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.recycler_view_other = Utils.findRequiredViewAsType(source, R.id.recycler_view_other, "field 'recycler_view_other'", SwipeMenuRecyclerView.class);
    target.recycler_view_right = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recycler_view_right'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedShopActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.recycler_view_other = null;
    target.recycler_view_right = null;
  }
}
