/*
 * Finds the title, close button and re_content views of PayUsersAdmistorGetActivity by id under a
 * root view, and clears them on unbind. Missing ids or wrong view types fail while binding, not
 * later.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class PayUsersAdmistorGetActivity_ViewBinding implements Unbinder {
  private PayUsersAdmistorGetActivity target;

  @UiThread
  public PayUsersAdmistorGetActivity_ViewBinding(PayUsersAdmistorGetActivity target) {
    // Defaults the search root to the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayUsersAdmistorGetActivity_ViewBinding(PayUsersAdmistorGetActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.re_content = Utils.findRequiredViewAsType(source, R.id.re_content, "field 're_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayUsersAdmistorGetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.re_content = null;
  }
}
