/*
 * Looks up the register screen's views under a given root view, stores them in the activity's
 * fields, and wires five of them to the activity's single onViewClicked(View) handler. The
 * constructor does all the binding at once. unbind must be called afterwards, at most once, to
 * drop the field references and click listeners. The five clickable views are also kept here so
 * that unbind can detach their listeners after the activity fields have been cleared.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private RegisterActivity target;

  /**
   * Held only so that unbind can remove the listener; the same holds for the other four View
   * fields below.
   */
  private View baseBackImgView;

  private View selectPhoneAreaView;

  private View getCodeTvView;

  private View message_tvView;

  private View registerBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent,
    // instead of leaving the field null. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // The debouncing listener drops a second click that comes in quick succession, before the main
    // thread has re-enabled clicks, so a rapid double tap calls onViewClicked once. Passing the
    // clicked view lets the handler tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_phone_area, "field 'selectPhoneArea' and method 'onViewClicked'");
    target.selectPhoneArea = Utils.castView(view, R.id.select_phone_area, "field 'selectPhoneArea'", TextView.class);
    selectPhoneAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    target.smsCodeEv = Utils.findRequiredViewAsType(source, R.id.sms_code_ev, "field 'smsCodeEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEv = Utils.findRequiredViewAsType(source, R.id.password_ev, "field 'passwordEv'", EditText.class);
    target.passwordConfirmEv = Utils.findRequiredViewAsType(source, R.id.password_confirm_ev, "field 'passwordConfirmEv'", EditText.class);
    target.sharePhoneEv = Utils.findRequiredViewAsType(source, R.id.share_phone_ev, "field 'sharePhoneEv'", EditText.class);
    target.xieyiCb = Utils.findRequiredViewAsType(source, R.id.xieyi_cb, "field 'xieyiCb'", CheckBox.class);
    // Both the activity field and the stored view use the underscore name as it stands.
    view = Utils.findRequiredView(source, R.id.message_tv, "field 'message_tv' and method 'onViewClicked'");
    target.message_tv = Utils.castView(view, R.id.message_tv, "field 'message_tv'", TextView.class);
    message_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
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
    RegisterActivity target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding is marked released even if a later step throws.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.selectPhoneArea = null;
    target.phoneEv = null;
    target.smsCodeEv = null;
    target.getCodeTv = null;
    target.passwordEv = null;
    target.passwordConfirmEv = null;
    target.sharePhoneEv = null;
    target.xieyiCb = null;
    target.message_tv = null;
    target.registerBtn = null;

    // Listeners are removed through the views held here because the activity fields were already
    // nulled above.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    selectPhoneAreaView.setOnClickListener(null);
    selectPhoneAreaView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    message_tvView.setOnClickListener(null);
    message_tvView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
