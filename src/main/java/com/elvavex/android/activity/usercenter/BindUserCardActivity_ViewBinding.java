/*
 * Binds BindUserCardActivity's close button and header views to its fields. Clicks on the close
 * button and on the two bind-option views are sent to onViewClicked(View), and unbind reverses
 * this once.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class BindUserCardActivity_ViewBinding implements Unbinder {
  private BindUserCardActivity target;

  private View viewImagButtonClose;

  private View viewTvBindAlipay;

  private View viewTvBindUnionpay;

  @UiThread
  public BindUserCardActivity_ViewBinding(BindUserCardActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserCardActivity_ViewBinding(final BindUserCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imag_button_close, "field 'imagButtonClose' and method 'onViewClicked'");
    target.imagButtonClose = Utils.castView(view, R.id.imag_button_close, "field 'imagButtonClose'", Button.class);
    viewImagButtonClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teSendmessageTitle = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'teSendmessageTitle'", TextView.class);
    target.btnViewTopSend = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btnViewTopSend'", Button.class);
    // This view gets no field on the activity; it is looked up only to attach the click handler.
    // The reference kept here exists so that unbind can detach it, and a missing id throws at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_bind_alipay, "method 'onViewClicked'");
    viewTvBindAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_unionpay, "method 'onViewClicked'");
    viewTvBindUnionpay = view;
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
    BindUserCardActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagButtonClose = null;
    target.teSendmessageTitle = null;
    target.btnViewTopSend = null;

    // All three click listeners are detached. The two bind-option views never got an activity
    // field, so only their listeners need clearing.
    viewImagButtonClose.setOnClickListener(null);
    viewImagButtonClose = null;
    viewTvBindAlipay.setOnClickListener(null);
    viewTvBindAlipay = null;
    viewTvBindUnionpay.setOnClickListener(null);
    viewTvBindUnionpay = null;
  }
}
