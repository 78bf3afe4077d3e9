/*
 * Connects UseeCentenThreeTwoActivity's four view fields to the views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, the two-argument form
 * searches any given root, and each lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class UseeCentenThreeTwoActivity_ViewBinding implements Unbinder {
  private UseeCentenThreeTwoActivity target;

  @UiThread
  public UseeCentenThreeTwoActivity_ViewBinding(UseeCentenThreeTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseeCentenThreeTwoActivity_ViewBinding(UseeCentenThreeTwoActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.ed_user_number = Utils.findRequiredViewAsType(source, R.id.ed_user_number, "field 'ed_user_number'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseeCentenThreeTwoActivity target = this.target;
    // unbind works once: target is nulled before the fields, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.ed_user_number = null;
    target.btn_submit = null;
  }
}
