/*
 * Connects RedPackDetailActivity's four view fields to views found by id under a root view and
 * clears them on unbind. The one-argument constructor takes the window's decor view as that root.
 * findRequiredViewAsType throws when an id is missing or its view has the wrong type, so a layout
 * mismatch fails at bind time rather than at first use.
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

public class RedPackDetailActivity_ViewBinding implements Unbinder {
  private RedPackDetailActivity target;

  @UiThread
  public RedPackDetailActivity_ViewBinding(RedPackDetailActivity target) {
    // The decor view covers the whole window, so every view in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackDetailActivity_ViewBinding(RedPackDetailActivity target, View source) {
    this.target = target;

    // Each lookup fixes the field's type, so yibei_conetent and yibei_time must both be TextViews
    // in the layout.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.yibeiConetent = Utils.findRequiredViewAsType(source, R.id.yibei_conetent, "field 'yibeiConetent'", TextView.class);
    target.yiBeiTime = Utils.findRequiredViewAsType(source, R.id.yibei_time, "field 'yiBeiTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackDetailActivity target = this.target;
    // The target is nulled just below, so a second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.yibeiConetent = null;
    target.yiBeiTime = null;
  }
}
