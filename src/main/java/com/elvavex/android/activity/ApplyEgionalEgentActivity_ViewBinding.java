/*
 * Binds ApplyEgionalEgentActivity's view fields by id and sends clicks on the back image, the
 * position text and the add-data button to its onViewClicked. The other four views are bound as
 * fields only. unbind nulls each field and detaches the three click listeners, and it may run only
 * once.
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

public class ApplyEgionalEgentActivity_ViewBinding implements Unbinder {
  private ApplyEgionalEgentActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are gone.
   */
  private View viewBaseBackImg;

  private View viewPositionTv;

  private View viewBtnAddData;

  /**
   * Uses the activity's decor view as the root to search, so the ids must be in its content view.
   */
  @UiThread
  public ApplyEgionalEgentActivity_ViewBinding(ApplyEgionalEgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyEgionalEgentActivity_ViewBinding(final ApplyEgionalEgentActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, the view is found untyped first so the same reference can be cast into
    // the field, stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // Debouncing drops rapid repeat taps, so onViewClicked gets one call per distinct click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step and throws if the id is missing or the
    // type differs.
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.position_tv, "field 'positionTv' and method 'onViewClicked'");
    target.positionTv = Utils.castView(view, R.id.position_tv, "field 'positionTv'", TextView.class);
    viewPositionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_data, "field 'btnAddData' and method 'onViewClicked'");
    target.btnAddData = Utils.castView(view, R.id.btn_add_data, "field 'btnAddData'", Button.class);
    viewBtnAddData = view;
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
    ApplyEgionalEgentActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.nameTv = null;
    target.positionTv = null;
    target.addressTv = null;
    target.dateTv = null;
    target.btnAddData = null;

    // Detaching the listeners removes the last references from the views to the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewPositionTv.setOnClickListener(null);
    viewPositionTv = null;
    viewBtnAddData.setOnClickListener(null);
    viewBtnAddData = null;
  }
}
