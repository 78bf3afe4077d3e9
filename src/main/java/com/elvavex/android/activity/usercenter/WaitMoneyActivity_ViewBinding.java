/*
 * Binds WaitMoneyActivity's recycler view and swipe-refresh layout to its fields by id, and unbind
 * clears them again. An id that is absent or of the wrong type is reported with the quoted field
 * name.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WaitMoneyActivity_ViewBinding implements Unbinder {
  private WaitMoneyActivity target;

  @UiThread
  public WaitMoneyActivity_ViewBinding(WaitMoneyActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitMoneyActivity_ViewBinding(WaitMoneyActivity target, View source) {
    this.target = target;

    target.re_scy_view = Utils.findRequiredViewAsType(source, R.id.re_scy_view, "field 're_scy_view'", SwipeMenuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitMoneyActivity target = this.target;
    // unbind may be called only once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_scy_view = null;
    target.mSwipeRefreshLayout = null;
  }
}
