/*
 * Connects AndyViewPagerActivity's annotated fields to views looked up by id and routes clicks on
 * the skip link and start button to onViewClicked. unbind clears those fields and the two click
 * listeners. The views whose listeners it set are kept so they can be cleared even after the
 * activity's fields are nulled.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class AndyViewPagerActivity_ViewBinding implements Unbinder {
  private AndyViewPagerActivity target;

  private View viewGuideSkipTv;

  private View viewGuideStartBtn;

  /**
   * Searches the activity's whole window, through its decor view, for the ids.
   */
  @UiThread
  public AndyViewPagerActivity_ViewBinding(AndyViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AndyViewPagerActivity_ViewBinding(final AndyViewPagerActivity target, View source) {
    this.target = target;

    View view;
    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'guideViewPager'", ViewPager.class);
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout. castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.guide_skip_tv, "field 'guideSkipTv' and method 'onViewClicked'");
    target.guideSkipTv = Utils.castView(view, R.id.guide_skip_tv, "field 'guideSkipTv'", TextView.class);
    viewGuideSkipTv = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so goNext is not started twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_start_btn, "field 'guideStartBtn' and method 'onViewClicked'");
    target.guideStartBtn = Utils.castView(view, R.id.guide_start_btn, "field 'guideStartBtn'", Button.class);
    viewGuideStartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideDotLay = Utils.findRequiredViewAsType(source, R.id.guide_dot_lay, "field 'guideDotLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AndyViewPagerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideViewPager = null;
    target.guideSkipTv = null;
    target.guideStartBtn = null;
    target.guideDotLay = null;

    // Removing the listeners drops their references to the activity.
    viewGuideSkipTv.setOnClickListener(null);
    viewGuideSkipTv = null;
    viewGuideStartBtn.setOnClickListener(null);
    viewGuideStartBtn = null;
  }
}
