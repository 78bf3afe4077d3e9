/*
 * Assigns TzTranslateActivity's bound fields from views found by id. It routes clicks on the back
 * image, the set-password text and the confirm button to onViewClicked through debouncing
 * listeners. The constructor throws if any required id is missing or has the wrong type. unbind
 * nulls the fields and removes the three listeners, and may run only once.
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

public class TzTranslateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private TzTranslateActivity target;

  private View baseBackImgView;
  private View setPwdTvView;
  private View zyConfrimBtnView;

  @UiThread
  public TzTranslateActivity_ViewBinding(TzTranslateActivity target) {
    // The decor view as root covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TzTranslateActivity_ViewBinding(final TzTranslateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_pwd_tv, "field 'setPwdTv' and method 'onViewClicked'");
    target.setPwdTv = Utils.castView(view, R.id.set_pwd_tv, "field 'setPwdTv'", TextView.class);
    setPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned here, so onCreate can set this view's text only after ButterKnife.bind has run.
    target.hmtt_price_tv = Utils.findRequiredViewAsType(source, R.id.hmtt_price_tv, "field 'hmtt_price_tv'", TextView.class);
    target.zyNumEv = Utils.findRequiredViewAsType(source, R.id.zy_num_ev, "field 'zyNumEv'", EditText.class);
    target.numEv = Utils.findRequiredViewAsType(source, R.id.num_ev, "field 'numEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zy_confrim_btn, "field 'zyConfrimBtn' and method 'onViewClicked'");
    target.zyConfrimBtn = Utils.castView(view, R.id.zy_confrim_btn, "field 'zyConfrimBtn'", Button.class);
    zyConfrimBtnView = view;
    // Filtering rapid repeat taps on this button limits duplicate confirmation dialogs and, with
    // them, duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPwdEv = Utils.findRequiredViewAsType(source, R.id.pay_pwd_ev, "field 'payPwdEv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TzTranslateActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.setPwdTv = null;
    target.hmtt_price_tv = null;
    target.zyNumEv = null;
    target.numEv = null;
    target.zyConfrimBtn = null;
    target.payPwdEv = null;

    // The saved view references let the listeners be detached even though the activity's fields
    // were nulled just above.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    setPwdTvView.setOnClickListener(null);
    setPwdTvView = null;
    zyConfrimBtnView.setOnClickListener(null);
    zyConfrimBtnView = null;
  }
}
