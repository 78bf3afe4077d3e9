/*
 * Attaches SelectPayCardActivity's seven view fields to views found by id. Clicks on back, next
 * and the bank-list link are sent to the activity's onViewClicked. The two checkboxes are only
 * looked up here; their checked-change listeners come from the activity's own initViews. unbind
 * reverses the constructor once, clearing every field and detaching the three click listeners.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class SelectPayCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  private SelectPayCardActivity target;

  private View baseBackImgView;

  private View nextBtnView;

  private View lookBankListView;

  @UiThread
  public SelectPayCardActivity_ViewBinding(SelectPayCardActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayCardActivity_ViewBinding(final SelectPayCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException with the quoted description;
    // a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // Debounced: a repeat click before the next frame is ignored, so a quick double tap on
    // next_btn starts the card screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.cxkCb = Utils.findRequiredViewAsType(source, R.id.cxk_cb, "field 'cxkCb'", CheckBox.class);
    target.xykCb = Utils.findRequiredViewAsType(source, R.id.xyk_cb, "field 'xykCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_bank_list, "field 'lookBankList' and method 'onViewClicked'");
    target.lookBankList = Utils.castView(view, R.id.look_bank_list, "field 'lookBankList'", TextView.class);
    lookBankListView = view;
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
    // Copying and nulling target first makes a second unbind fail fast while this call still
    // clears the fields.
    SelectPayCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.cxkCb = null;
    target.xykCb = null;
    target.nextBtn = null;
    target.lookBankList = null;

    // Detaching the listeners removes their captured reference to the activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    lookBankListView.setOnClickListener(null);
    lookBankListView = null;
  }
}
