/*
 * Fills the four view fields of UserShopSotreActivity by id, using the Butter Knife helper that
 * throws when a view is missing or is not of the expected class; unbind sets the same fields back
 * to null.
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

public class UserShopSotreActivity_ViewBinding implements Unbinder {
  private UserShopSotreActivity target;

  @UiThread
  public UserShopSotreActivity_ViewBinding(UserShopSotreActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShopSotreActivity_ViewBinding(UserShopSotreActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.re_shop_cy, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShopSotreActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.recyclerview = null;
    target.mSwipeRefreshLayout = null;
  }
}
