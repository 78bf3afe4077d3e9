/*
 * Binds IdentityActivity's fields to views by id and routes four of them to onViewClicked: the
 * back image, the two images zmImg and fmImg, and the submit button. The title, right-hand text
 * and three info texts are bound without click handling. unbind reverses all of it once, clearing
 * the fields first and the stored listener views after.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  /**
   * Each clickable view is held on its own so its listener can be removed in unbind.
   */
  private View viewBaseBackImg;

  private View viewZmImg;

  private View viewFmImg;

  private View viewSubmitBtn;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs.
   */
  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous click listeners can call back into it.
   */
  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, with the field name in the message.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'idCardTv'", TextView.class);
    target.idCardAddressTv = Utils.findRequiredViewAsType(source, R.id.id_card_address_tv, "field 'idCardAddressTv'", TextView.class);
    // zmImg and fmImg go to the same onViewClicked as the other buttons, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.zm_img, "field 'zmImg' and method 'onViewClicked'");
    target.zmImg = Utils.castView(view, R.id.zm_img, "field 'zmImg'", ImageView.class);
    viewZmImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_img, "field 'fmImg' and method 'onViewClicked'");
    target.fmImg = Utils.castView(view, R.id.fm_img, "field 'fmImg'", ImageView.class);
    viewFmImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debouncing listener drops a rapid second tap, so a double tap on submit produces only
    // one onViewClicked call.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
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
    IdentityActivity target = this.target;
    // Single use: once target is null, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.nameTv = null;
    target.idCardTv = null;
    target.idCardAddressTv = null;
    target.zmImg = null;
    target.fmImg = null;
    target.submitBtn = null;

    // Each stored view has its listener removed, then the stored reference itself is nulled.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewZmImg.setOnClickListener(null);
    viewZmImg = null;
    viewFmImg.setOnClickListener(null);
    viewFmImg = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
