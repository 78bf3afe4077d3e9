/*
 * Attaches LogActivity's view fields to views in its layout and detaches them again. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each id, checks its type and stores the view in the matching field. It attaches no
 * click listeners, because LogActivity registers its own in initEvents. unbind clears the target
 * reference first and then every field.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  @UiThread
  public LogActivity_ViewBinding(LogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogActivity_ViewBinding(LogActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes binding fail, and the
    // quoted text names the field in that failure's message.
    target.ed_user_register_phone = Utils.findRequiredViewAsType(source, R.id.ed_user_register_phone, "field 'ed_user_register_phone'", EditText.class);
    target.ed_user_register_pwd = Utils.findRequiredViewAsType(source, R.id.ed_user_register_pwd, "field 'ed_user_register_pwd'", EditText.class);
    target.te_user_register = Utils.findRequiredViewAsType(source, R.id.te_user_register, "field 'te_user_register'", TextView.class);
    target.te_user_forget_pwd = Utils.findRequiredViewAsType(source, R.id.te_user_forget_pwd, "field 'te_user_forget_pwd'", TextView.class);
    target.btn_register_log = Utils.findRequiredViewAsType(source, R.id.btn_register_log, "field 'btn_register_log'", Button.class);
    target.btn_register_log_wechart = Utils.findRequiredViewAsType(source, R.id.btn_register_log_wechart, "field 'btn_register_log_wechart'", Button.class);
    target.chebox_yes = Utils.findRequiredViewAsType(source, R.id.chebox_yes, "field 'chebox_yes'", CheckBox.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'text_message'", TextView.class);
    target.selectPhoneArea = Utils.findRequiredViewAsType(source, R.id.select_phone_area, "field 'selectPhoneArea'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_user_register_phone = null;
    target.ed_user_register_pwd = null;
    target.te_user_register = null;
    target.te_user_forget_pwd = null;
    target.btn_register_log = null;
    target.btn_register_log_wechart = null;
    target.chebox_yes = null;
    target.text_message = null;
    target.selectPhoneArea = null;
    target.leftTv = null;
    target.baseTitleTxt = null;
  }
}
