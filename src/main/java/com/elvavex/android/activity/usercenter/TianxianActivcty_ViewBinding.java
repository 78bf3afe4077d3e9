/*
 * Fills each of the activity's thirteen bound view fields by looking up its id under a root view,
 * and later clears those same fields. ButterKnife.bind in the activity creates this class from the
 * activity, which passes the window's decor view as the root. Each lookup requires the view to
 * exist and to have the declared type, and the quoted field description is what the error message
 * shows when it does not. unbind can succeed once, because it clears the stored target first and
 * throws if the target is already gone.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class TianxianActivcty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value is what marks the bindings
   * as cleared.
   */
  private TianxianActivcty target;

  @UiThread
  public TianxianActivcty_ViewBinding(TianxianActivcty target) {
    // Using the decor view as the root means ids are searched across the whole window content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianxianActivcty_ViewBinding(TianxianActivcty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view cannot be
    // cast to the given class, so a layout change that drops or retypes one of these ids breaks
    // the screen at bind time.
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.te_user_money = Utils.findRequiredViewAsType(source, R.id.te_user_money, "field 'te_user_money'", TextView.class);
    target.te_get_money = Utils.findRequiredViewAsType(source, R.id.te_get_money, "field 'te_get_money'", TextView.class);
    target.te_wait_red = Utils.findRequiredViewAsType(source, R.id.te_wait_red, "field 'te_wait_red'", TextView.class);
    target.ed_user_mobile_phone = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile_phone, "field 'ed_user_mobile_phone'", EditText.class);
    target.btn_message_tixian = Utils.findRequiredViewAsType(source, R.id.btn_message_tixian, "field 'btn_message_tixian'", Button.class);
    target.ed_user_ger_money = Utils.findRequiredViewAsType(source, R.id.ed_user_ger_money, "field 'ed_user_ger_money'", EditText.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
    target.text_user_title = Utils.findRequiredViewAsType(source, R.id.text_user_title, "field 'text_user_title'", TextView.class);
    target.re_content_message = Utils.findRequiredViewAsType(source, R.id.re_content_message, "field 're_content_message'", RelativeLayout.class);
    target.te_chex_title = Utils.findRequiredViewAsType(source, R.id.te_chex_title, "field 'te_chex_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TianxianActivcty target = this.target;
    // A second unbind call fails here instead of writing to fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds on to the
    // activity.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the binding keeps no
    // references to these views.
    target.imag_button_close = null;
    target.te_sendmessage_title = null;
    target.te_user_money = null;
    target.te_get_money = null;
    target.te_wait_red = null;
    target.ed_user_mobile_phone = null;
    target.btn_message_tixian = null;
    target.ed_user_ger_money = null;
    target.radio_group = null;
    target.btn_view_top_send = null;
    target.text_user_title = null;
    target.re_content_message = null;
    target.te_chex_title = null;
  }
}
