/*
 * Looks up each of the nine views that UserForgetPwdActivity declares with @BindView and assigns
 * them to its fields, and unbind nulls the same fields again. The one-argument constructor
 * searches the activity's window decor view; the two-argument one searches any given root.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class UserForgetPwdActivity_ViewBinding implements Unbinder {
  private UserForgetPwdActivity target;

  @UiThread
  public UserForgetPwdActivity_ViewBinding(UserForgetPwdActivity target) {
    // Uses the window decor view as root, so the layout must already be set. onCreate calls
    // ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserForgetPwdActivity_ViewBinding(UserForgetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type. The quoted field description appears in the message.
    target.ed_user_phone = Utils.findRequiredViewAsType(source, R.id.ed_user_phone, "field 'ed_user_phone'", EditText.class);
    target.ed_user_verification_code = Utils.findRequiredViewAsType(source, R.id.ed_user_verification_code, "field 'ed_user_verification_code'", EditText.class);
    target.btn_send_verification_code = Utils.findRequiredViewAsType(source, R.id.btn_send_verification_code, "field 'btn_send_verification_code'", Button.class);
    target.ed_user_pwd = Utils.findRequiredViewAsType(source, R.id.ed_user_pwd, "field 'ed_user_pwd'", EditText.class);
    target.ed_user_pwd_s = Utils.findRequiredViewAsType(source, R.id.ed_user_pwd_s, "field 'ed_user_pwd_s'", EditText.class);
    target.btn_log = Utils.findRequiredViewAsType(source, R.id.btn_log, "field 'btn_log'", Button.class);
    target.selectPhoneArea = Utils.findRequiredViewAsType(source, R.id.select_phone_area, "field 'selectPhoneArea'", TextView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserForgetPwdActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_user_phone = null;
    target.ed_user_verification_code = null;
    target.btn_send_verification_code = null;
    target.ed_user_pwd = null;
    target.ed_user_pwd_s = null;
    target.btn_log = null;
    target.selectPhoneArea = null;
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
  }
}
