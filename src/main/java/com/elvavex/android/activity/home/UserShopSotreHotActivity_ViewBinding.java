/*
 * Finds the activity's four bound views in a source view and assigns them to its fields, then
 * nulls those fields on unbind. Each lookup passes the view id, a field description used in error
 * messages and the expected class, so a missing or wrongly typed view fails binding.
 */
package com.elvavex.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UserShopSotreHotActivity_ViewBinding implements Unbinder {
  private UserShopSotreHotActivity target;

  @UiThread
  public UserShopSotreHotActivity_ViewBinding(UserShopSotreHotActivity target) {
    // Without an explicit source, the window's decor view is searched, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShopSotreHotActivity_ViewBinding(UserShopSotreHotActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.re_shop_cy, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShopSotreHotActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.recyclerview = null;
    target.mSwipeRefreshLayout = null;
  }
}
