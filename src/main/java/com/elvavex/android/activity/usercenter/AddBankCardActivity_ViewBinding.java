/*
 * Binds the views of AddBankCardActivity's layout into that activity's fields through ButterKnife,
 * and clears them again. The constructor looks up each view by resource id under a root view and
 * casts it to the field's type. unbind may be called only once after that, and it drops every
 * reference the constructor set.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // and the quoted field name goes into that error message. Field names and ids differ in
    // places, e.g. rlBankName comes from re_add_bank_1 and mTvBankCard from te_bank_card.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.rlBankName = Utils.findRequiredViewAsType(source, R.id.re_add_bank_1, "field 'rlBankName'", LinearLayout.class);
    target.rlBankUserName = Utils.findRequiredViewAsType(source, R.id.re_add_bank_3, "field 'rlBankUserName'", LinearLayout.class);
    target.ed_bank_name = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'ed_bank_name'", AutoCompleteTextView.class);
    target.ed_bank_card = Utils.findRequiredViewAsType(source, R.id.ed_bank_card, "field 'ed_bank_card'", EditText.class);
    target.ed_bank_name_switch = Utils.findRequiredViewAsType(source, R.id.ed_bank_name_switch, "field 'ed_bank_name_switch'", EditText.class);
    target.ed_bank_card_user = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_user, "field 'ed_bank_card_user'", EditText.class);
    target.ed_bank_card_pwd = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_pwd, "field 'ed_bank_card_pwd'", EditText.class);
    target.ed_bank_card_pwd_ago = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_pwd_ago, "field 'ed_bank_card_pwd_ago'", EditText.class);
    target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.te_bank_card, "field 'mTvBankCard'", TextView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.btn_send_sms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
    target.ed_sms_code = Utils.findRequiredViewAsType(source, R.id.ed_sms_code, "field 'ed_sms_code'", EditText.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Because target is cleared before the fields, a repeated call fails here instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the bound views be released along with the activity's window once
    // unbound.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.rlBankName = null;
    target.rlBankUserName = null;
    target.ed_bank_name = null;
    target.ed_bank_card = null;
    target.ed_bank_name_switch = null;
    target.ed_bank_card_user = null;
    target.ed_bank_card_pwd = null;
    target.ed_bank_card_pwd_ago = null;
    target.mTvBankCard = null;
    target.btn_add = null;
    target.btn_send_sms = null;
    target.ed_sms_code = null;
    target.codeTxt = null;
  }
}
