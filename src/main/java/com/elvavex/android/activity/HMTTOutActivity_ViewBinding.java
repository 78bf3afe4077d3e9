/*
 * Binds HMTTOutActivity's annotated fields and click handler for ButterKnife. The constructor
 * looks up each view id under a source view, casts it to the field's type and stores it on the
 * activity. The three clickable views get listeners that forward to onViewClicked. unbind reverses
 * this by clearing the fields and removing the listeners, and it may run only once.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class HMTTOutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here means the bindings have already been released.
   */
  private HMTTOutActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View baseBackImgView;

  private View setPwdTvView;

  private View outBtnView;

  @UiThread
  public HMTTOutActivity_ViewBinding(HMTTOutActivity target) {
    // Searches the activity window's decor view, so the layout must be set first, as onCreate does
    // by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HMTTOutActivity_ViewBinding(final HMTTOutActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is missing, it fails with the quoted description naming the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on out_btn reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.outNumEv = Utils.findRequiredViewAsType(source, R.id.out_num_ev, "field 'outNumEv'", EditText.class);
    target.addressEv = Utils.findRequiredViewAsType(source, R.id.address_ev, "field 'addressEv'", EditText.class);
    target.toAddressEv = Utils.findRequiredViewAsType(source, R.id.to_address_ev, "field 'toAddressEv'", EditText.class);
    target.payPwdEv = Utils.findRequiredViewAsType(source, R.id.pay_pwd_ev, "field 'payPwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_pwd_tv, "field 'setPwdTv' and method 'onViewClicked'");
    target.setPwdTv = Utils.castView(view, R.id.set_pwd_tv, "field 'setPwdTv'", TextView.class);
    setPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hmttPriceTv = Utils.findRequiredViewAsType(source, R.id.hmtt_price_tv, "field 'hmttPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_btn, "field 'outBtn' and method 'onViewClicked'");
    target.outBtn = Utils.castView(view, R.id.out_btn, "field 'outBtn'", Button.class);
    outBtnView = view;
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
    HMTTOutActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, activity code that reads these fields gets null.
    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.outNumEv = null;
    target.addressEv = null;
    target.toAddressEv = null;
    target.payPwdEv = null;
    target.setPwdTv = null;
    target.hmttPriceTv = null;
    target.outBtn = null;

    // Removing the listeners means these views no longer call back into the target.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    setPwdTvView.setOnClickListener(null);
    setPwdTvView = null;
    outBtnView.setOnClickListener(null);
    outBtnView = null;
  }
}
