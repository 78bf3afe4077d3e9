/*
 * Connects OfflineActivity's six bound fields to views found under a root view, and clears them
 * all on unbind. The one-argument constructor uses the window's decor view as that root.
 * Utils.findRequiredViewAsType fails at once if an id is missing or the view has another type.
 * unbind works only once per binding.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OfflineActivity_ViewBinding implements Unbinder {
  private OfflineActivity target;

  @UiThread
  public OfflineActivity_ViewBinding(OfflineActivity target) {
    // The decor view contains the whole window, so every view id set by the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineActivity_ViewBinding(OfflineActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.main_img1 = Utils.findRequiredViewAsType(source, R.id.main_img1, "field 'main_img1'", Button.class);
    target.main_img4 = Utils.findRequiredViewAsType(source, R.id.main_img4, "field 'main_img4'", Button.class);
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshScrollView, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.main_img1 = null;
    target.main_img4 = null;
    target.mPullRefreshScrollView = null;
    target.swipeMenuRecyclerView = null;
  }
}
