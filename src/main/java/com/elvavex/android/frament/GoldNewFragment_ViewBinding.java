/*
 * Connects a GoldNewFragment to its layout through Butter Knife: the constructor looks up a
 * RecyclerView and a SwipeRefreshLayout under the given root view and stores them in the
 * fragment's fields, and unbind() later clears them.
 */
package com.elvavex.android.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class GoldNewFragment_ViewBinding implements Unbinder {
  private GoldNewFragment target;

  @UiThread
  public GoldNewFragment_ViewBinding(GoldNewFragment target, View source) {
    this.target = target;

    target.hmttIncomRv = Utils.findRequiredViewAsType(source, R.id.hmtt_incom_rv, "field 'hmttIncomRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldNewFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hmttIncomRv = null;
    target.swipeRefreshLayout = null;
  }
}
