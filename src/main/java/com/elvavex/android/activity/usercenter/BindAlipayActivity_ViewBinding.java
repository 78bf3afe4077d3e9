/*
 * Wires the views of BindAlipayActivity's layout into its fields and sends clicks on the close,
 * send-SMS and add buttons to its onViewClicked(View), then undoes all of it in unbind. The
 * constructor looks up each view under a root view and assigns it to the activity. For the three
 * clickable ones it also keeps its own reference, so their listeners can be removed later. unbind
 * may be called only once; afterwards both the activity's fields and these references are null.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private BindAlipayActivity target;

  private View viewImagButtonClose;

  private View viewBtnSendSms;

  private View viewBtnAdd;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming this field and method if the id is missing,
    // and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.imag_button_close, "field 'imagButtonClose' and method 'onViewClicked'");
    target.imagButtonClose = Utils.castView(view, R.id.imag_button_close, "field 'imagButtonClose'", Button.class);
    viewImagButtonClose = view;
    // The debouncing listener drops taps that arrive in very quick succession. All three buttons
    // share one handler, so onViewClicked must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step; no reference is kept here
    // because there is no listener to remove.
    target.teSendmessageTitle = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'teSendmessageTitle'", TextView.class);
    target.btnViewTopSend = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btnViewTopSend'", Button.class);
    target.edAlipayName = Utils.findRequiredViewAsType(source, R.id.ed_alipay_name, "field 'edAlipayName'", EditText.class);
    target.edAlipayNo = Utils.findRequiredViewAsType(source, R.id.ed_alipay_no, "field 'edAlipayNo'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edPwd2 = Utils.findRequiredViewAsType(source, R.id.ed_pwd_2, "field 'edPwd2'", EditText.class);
    target.edSmsCode = Utils.findRequiredViewAsType(source, R.id.ed_sms_code, "field 'edSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", Button.class);
    viewBtnSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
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
    BindAlipayActivity target = this.target;
    // A second unbind call throws here rather than failing later on a null listener reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagButtonClose = null;
    target.teSendmessageTitle = null;
    target.btnViewTopSend = null;
    target.edAlipayName = null;
    target.edAlipayNo = null;
    target.edPwd = null;
    target.edPwd2 = null;
    target.edSmsCode = null;
    target.btnSendSms = null;
    target.btnAdd = null;

    // Listeners are cleared as well as the fields, so the views no longer hold a reference back to
    // the activity.
    viewImagButtonClose.setOnClickListener(null);
    viewImagButtonClose = null;
    viewBtnSendSms.setOnClickListener(null);
    viewBtnSendSms = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
