/*
 * Assigns RegistrationProtocolActivity's web view, title text and close button from the layout,
 * and clears them in unbind. The single-argument constructor uses the decor view as the root, so
 * setContentView must run first.
 */
package com.elvavex.android.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.tencent.smtt.sdk.WebView;

public class RegistrationProtocolActivity_ViewBinding implements Unbinder {
  private RegistrationProtocolActivity target;

  @UiThread
  public RegistrationProtocolActivity_ViewBinding(RegistrationProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationProtocolActivity_ViewBinding(RegistrationProtocolActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, naming the
    // quoted field in the message.
    target.recharge_rul_web_view = Utils.findRequiredViewAsType(source, R.id.recharge_rul_web_view, "field 'recharge_rul_web_view'", WebView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationProtocolActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.recharge_rul_web_view = null;
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
  }
}
