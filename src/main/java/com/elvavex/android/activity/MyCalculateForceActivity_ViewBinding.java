/*
 * Binds MyCalculateForceActivity's view fields and routes clicks on the back image and both
 * headers to onViewClicked. Each of those three views is found once, cast to its field type and
 * also kept in a field here, so unbind can remove its click listener later. The other views are
 * only assigned. unbind releases the target, clears every field, then detaches and drops the three
 * views that have listeners.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class MyCalculateForceActivity_ViewBinding implements Unbinder {
  private MyCalculateForceActivity target;

  /**
   * These references exist only so unbind can remove the listeners; the activity's own fields are
   * nulled first and could not be used for that.
   */
  private View baseBackImgView;
  private View incomeRvView;
  private View outRvView;

  @UiThread
  public MyCalculateForceActivity_ViewBinding(MyCalculateForceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCalculateForceActivity_ViewBinding(final MyCalculateForceActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so one view can serve both the field and the click
    // handler; the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click that arrives right after
    // another. The clicked view is then passed to onViewClicked, whose switch on its id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.forceValueTv = Utils.findRequiredViewAsType(source, R.id.force_value_tv, "field 'forceValueTv'", TextView.class);
    target.rechargeDetailTv = Utils.findRequiredViewAsType(source, R.id.recharge_detail_tv, "field 'rechargeDetailTv'", TextView.class);
    target.rechargeLine = Utils.findRequiredViewAsType(source, R.id.recharge_line, "field 'rechargeLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.income_rv, "field 'incomeRv' and method 'onViewClicked'");
    target.incomeRv = Utils.castView(view, R.id.income_rv, "field 'incomeRv'", LinearLayout.class);
    incomeRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.outDetailTv = Utils.findRequiredViewAsType(source, R.id.out_detail_tv, "field 'outDetailTv'", TextView.class);
    target.outLine = Utils.findRequiredViewAsType(source, R.id.out_line, "field 'outLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_rv, "field 'outRv' and method 'onViewClicked'");
    target.outRv = Utils.castView(view, R.id.out_rv, "field 'outRv'", LinearLayout.class);
    outRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalculateForceActivity target = this.target;
    // Throws if unbind has already run, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.forceValueTv = null;
    target.rechargeDetailTv = null;
    target.rechargeLine = null;
    target.incomeRv = null;
    target.outDetailTv = null;
    target.outLine = null;
    target.outRv = null;
    target.mViewPager = null;

    // Clearing the listeners means the views no longer hold callbacks into the released activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    incomeRvView.setOnClickListener(null);
    incomeRvView = null;
    outRvView.setOnClickListener(null);
    outRvView = null;
  }
}
