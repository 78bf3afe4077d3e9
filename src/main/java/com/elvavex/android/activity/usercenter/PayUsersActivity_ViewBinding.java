/*
 * Connects the six view fields of PayUsersActivity to views found by id under a root view, and
 * clears them again on unbind. A binding holds its target from construction until unbind, which
 * can succeed once; a second call throws.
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

public class PayUsersActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here marks the bindings as already
   * cleared.
   */
  private PayUsersActivity target;

  @UiThread
  public PayUsersActivity_ViewBinding(PayUsersActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayUsersActivity_ViewBinding(PayUsersActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.ed_user_money = Utils.findRequiredViewAsType(source, R.id.ed_user_money, "field 'ed_user_money'", EditText.class);
    target.te_ge_yibei = Utils.findRequiredViewAsType(source, R.id.te_ge_yibei, "field 'te_ge_yibei'", TextView.class);
    target.te_shop_name = Utils.findRequiredViewAsType(source, R.id.te_shop_name, "field 'te_shop_name'", TextView.class);
    target.btn_id_pay = Utils.findRequiredViewAsType(source, R.id.btn_id_pay, "field 'btn_id_pay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayUsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind hits the check
    // above instead of clearing twice.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.ed_user_money = null;
    target.te_ge_yibei = null;
    target.te_shop_name = null;
    target.btn_id_pay = null;
  }
}
