/*
 * Assigns ServiceActivty's title view and close button from the layout and clears them on unbind.
 * Each lookup needs the id to exist and the view to be of the declared type.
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

public class ServiceActivty_ViewBinding implements Unbinder {
  private ServiceActivty target;

  @UiThread
  public ServiceActivty_ViewBinding(ServiceActivty target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivty_ViewBinding(ServiceActivty target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivty target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
  }
}
