/*
 * Connects MyGoldActivity's annotated fields to views in its layout and wires three clickable
 * views to onViewClicked. The constructor finds each view by id, checks its type and stores it in
 * the activity. unbind later nulls those fields and removes the listeners, and it may be called
 * only once per instance.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class MyGoldActivity_ViewBinding implements Unbinder {
  private MyGoldActivity target;

  private View baseBackImgView;
  private View goldChangeRayView;
  private View goldDetailRayView;

  @UiThread
  public MyGoldActivity_ViewBinding(MyGoldActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or the
    // layout's ids won't be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoldActivity_ViewBinding(final MyGoldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in the message;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    // The view is kept so that unbind can detach its listener after the activity's own field has
    // been cleared.
    baseBackImgView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the view's queue
    // runs, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.baseRightTxt = Utils.findRequiredViewAsType(source, R.id.base_right_txt, "field 'baseRightTxt'", TextView.class);
    target.teYuNumber = Utils.findRequiredViewAsType(source, R.id.te_yu_number, "field 'teYuNumber'", TextView.class);
    target.teYuEName = Utils.findRequiredViewAsType(source, R.id.te_yu_e_name, "field 'teYuEName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gold_change_ray, "field 'goldChangeRay' and method 'onViewClicked'");
    target.goldChangeRay = Utils.castView(view, R.id.gold_change_ray, "field 'goldChangeRay'", RelativeLayout.class);
    goldChangeRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_detail_ray, "field 'goldDetailRay' and method 'onViewClicked'");
    target.goldDetailRay = Utils.castView(view, R.id.gold_detail_ray, "field 'goldDetailRay'", RelativeLayout.class);
    goldDetailRayView = view;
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
    MyGoldActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.baseRightTxt = null;
    target.teYuNumber = null;
    target.teYuEName = null;
    target.goldChangeRay = null;
    target.goldDetailRay = null;

    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    goldChangeRayView.setOnClickListener(null);
    goldChangeRayView = null;
    goldDetailRayView.setOnClickListener(null);
    goldDetailRayView = null;
  }
}
