/*
 * Binds the thirteen view fields of GoldTranslateActivity by id and attaches click listeners for
 * the four ids handled by onViewClicked; unbind undoes both. Views that take a listener are first
 * looked up as plain views and kept in fields of their own, so unbind can detach their listeners,
 * then cast to the field's type. Each lookup or cast throws, naming the field, if the view is
 * missing or has the wrong type.
 */
package com.elvavex.android.activity;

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

public class GoldTranslateActivity_ViewBinding implements Unbinder {
  private GoldTranslateActivity target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners.
   */
  private View baseBackImgView;
  private View translateLayView;
  private View setPwdTvView;
  private View confirmBtnView;

  @UiThread
  public GoldTranslateActivity_ViewBinding(GoldTranslateActivity target) {
    // Binds against the decor view, so the layout must already be set; the activity calls
    // ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldTranslateActivity_ViewBinding(final GoldTranslateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    // Looking up and casting in two steps keeps the untyped view for the listener field while
    // still checking the field's type.
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the next main-thread pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.goldEv = Utils.findRequiredViewAsType(source, R.id.gold_ev, "field 'goldEv'", EditText.class);
    target.goldLay = Utils.findRequiredViewAsType(source, R.id.gold_lay, "field 'goldLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.translate_lay, "field 'translateLay' and method 'onViewClicked'");
    target.translateLay = Utils.castView(view, R.id.translate_lay, "field 'translateLay'", LinearLayout.class);
    translateLayView = view;
    // The activity's initViews later sets its own listener on this view, which replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hmttEv = Utils.findRequiredViewAsType(source, R.id.hmtt_ev, "field 'hmttEv'", EditText.class);
    target.hmttLay = Utils.findRequiredViewAsType(source, R.id.hmtt_lay, "field 'hmttLay'", LinearLayout.class);
    target.pwdEv = Utils.findRequiredViewAsType(source, R.id.pwd_ev, "field 'pwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_pwd_tv, "field 'setPwdTv' and method 'onViewClicked'");
    target.setPwdTv = Utils.castView(view, R.id.set_pwd_tv, "field 'setPwdTv'", TextView.class);
    setPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button's clicks reach onViewClicked, which calls conifrm to submit the exchange.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
    target.hmttTv = Utils.findRequiredViewAsType(source, R.id.hmtt_tv, "field 'hmttTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTranslateActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.goldEv = null;
    target.goldLay = null;
    target.translateLay = null;
    target.hmttEv = null;
    target.hmttLay = null;
    target.pwdEv = null;
    target.setPwdTv = null;
    target.confirmBtn = null;
    target.goldTv = null;
    target.hmttTv = null;

    // Removing the listeners ends the views' hold on the anonymous listeners and, through them, on
    // the activity; the references are then nulled.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    translateLayView.setOnClickListener(null);
    translateLayView = null;
    setPwdTvView.setOnClickListener(null);
    setPwdTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
