/*
 * Connects each view field of PayUsersAdmistorGetDataActivity to its layout id and clears those
 * fields again on unbind. The constructor looks up all eleven views in source, and unbind sets the
 * same eleven fields back to null.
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

public class PayUsersAdmistorGetDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value here is how a second unbind call is detected.
   */
  private PayUsersAdmistorGetDataActivity target;

  @UiThread
  public PayUsersAdmistorGetDataActivity_ViewBinding(
      PayUsersAdmistorGetDataActivity target) {
    // With no source view given, lookups use the window's decor view, so the content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayUsersAdmistorGetDataActivity_ViewBinding(PayUsersAdmistorGetDataActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has another type, so a layout change surfaces here at bind time.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title,
        "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'",
        Button.class);
    target.btn_add_data = Utils.findRequiredViewAsType(source, R.id.btn_add_data, "field 'btn_add_data'",
        Button.class);
    target.te_user_title_message = Utils.findRequiredViewAsType(source, R.id.te_user_title_message,
        "field 'te_user_title_message'", TextView.class);
    target.re_yun_2 = Utils.findRequiredViewAsType(source, R.id.re_yun_2, "field 're_yun_2'",
        RelativeLayout.class);
    target.te_user_type_message = Utils.findRequiredViewAsType(source, R.id.te_user_type_message,
        "field 'te_user_type_message'", TextView.class);
    target.re_yun_3_left = Utils.findRequiredViewAsType(source, R.id.re_yun_3_left, "field 're_yun_3_left'",
        RelativeLayout.class);
    target.te_details = Utils.findRequiredViewAsType(source, R.id.te_details, "field 'te_details'", TextView.class);
    target.te_user_acome_message = Utils.findRequiredViewAsType(source, R.id.te_user_acome_message,
        "field 'te_user_acome_message'", TextView.class);
    target.te_user_baifenm_message = Utils.findRequiredViewAsType(source, R.id.te_user_baifenm_message,
        "field 'te_user_baifenm_message'", TextView.class);
    target.te_user_data_time_mesagew = Utils.findRequiredViewAsType(source, R.id.te_user_data_time_mesagew,
        "field 'te_user_data_time_mesagew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayUsersAdmistorGetDataActivity target = this.target;
    // A second unbind throws instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds onto the activity.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.btn_add_data = null;
    target.te_user_title_message = null;
    target.re_yun_2 = null;
    target.te_user_type_message = null;
    target.re_yun_3_left = null;
    target.te_details = null;
    target.te_user_acome_message = null;
    target.te_user_baifenm_message = null;
    target.te_user_data_time_mesagew = null;
  }
}
