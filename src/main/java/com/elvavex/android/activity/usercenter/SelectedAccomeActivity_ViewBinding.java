/*
 * Connects SelectedAccomeActivity's title and back-button fields to views found by id under a root
 * view and clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType throws if an id is missing or has the wrong view type.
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

public class SelectedAccomeActivity_ViewBinding implements Unbinder {
  private SelectedAccomeActivity target;

  @UiThread
  public SelectedAccomeActivity_ViewBinding(SelectedAccomeActivity target) {
    // The decor view is the root of the whole window, so the activity's content views can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedAccomeActivity_ViewBinding(SelectedAccomeActivity target, View source) {
    this.target = target;

    // The layout must contain both ids with these view types, or binding throws here.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedAccomeActivity target = this.target;
    // The target is nulled just below, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
  }
}
