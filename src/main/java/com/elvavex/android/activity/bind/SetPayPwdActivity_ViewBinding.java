/*
 * Connects SetPayPwdActivity's view fields to its layout. It looks up each id under a root view,
 * casts it and assigns it, and attaches debounced listeners on the back button, the send-code
 * button and the confirm button. Each of those three calls onViewClicked, where the view id picks
 * the action. The clickable views are kept here so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.elvavex.android.activity.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and that null makes any later unbind call throw.
   */
  private SetPayPwdActivity target;

  /**
   * This and the next two fields hold the three views that get listeners, kept only so unbind can
   * detach them.
   */
  private View view2131296342;

  private View view2131296405;

  private View view2131296384;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Searches from the decor view, so the layout must be set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // Debouncing means a quick double tap on back, send or confirm reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    // Plain fields are looked up and cast in a single call, and no separate reference is kept.
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
    target.msgCodeEv = Utils.findRequiredViewAsType(source, R.id.msg_code_ev, "field 'msgCodeEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", TextView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdEv = Utils.findRequiredViewAsType(source, R.id.pwd_ev, "field 'pwdEv'", EditText.class);
    target.msgCodeLay = Utils.findRequiredViewAsType(source, R.id.msg_code_lay, "field 'msgCodeLay'", LinearLayout.class);
    target.confirmPwdEv = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_ev, "field 'confirmPwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.phoneEv = null;
    target.codeTxt = null;
    target.msgCodeEv = null;
    target.btnSendSms = null;
    target.pwdEv = null;
    target.msgCodeLay = null;
    target.confirmPwdEv = null;
    target.btnConfirm = null;

    // Detaching listeners releases the listener objects that capture the activity as target.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
