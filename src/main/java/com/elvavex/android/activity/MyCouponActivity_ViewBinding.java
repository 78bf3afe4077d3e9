/*
 * Binds MyCouponActivity's fields to views by id, including the pager and three line views that
 * are typed as TextView. Clicks on the three tab texts and the back image all go to onViewClicked,
 * which is left to tell them apart by id. The remaining views are bound without listeners. unbind
 * clears every field and the four listeners, and a second call is rejected.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Clickable views are stored here because unbind needs them after the activity's fields are
   * cleared.
   */
  private View viewNoUseTv;

  private View viewUseDetailTv;

  private View viewOutTv;

  private View viewBaseBackImg;

  /**
   * The single-argument form searches the activity's decor view.
   */
  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field, stored, and then given a
    // listener, so field and listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.no_use_tv, "field 'noUseTv' and method 'onViewClicked'");
    target.noUseTv = Utils.castView(view, R.id.no_use_tv, "field 'noUseTv'", TextView.class);
    viewNoUseTv = view;
    // Debouncing means a quick second tap on any of these views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_detail_tv, "field 'useDetailTv' and method 'onViewClicked'");
    target.useDetailTv = Utils.castView(view, R.id.use_detail_tv, "field 'useDetailTv'", TextView.class);
    viewUseDetailTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_tv, "field 'outTv' and method 'onViewClicked'");
    target.outTv = Utils.castView(view, R.id.out_tv, "field 'outTv'", TextView.class);
    viewOutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image also reports to onViewClicked, so going back is handled by the same method as
    // the tabs.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use the combined find-and-cast call, which throws if the id is missing
    // or of another type.
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The three line views are cast to TextView, so the layout must declare them as TextView or a
    // subclass.
    target.noUseLine = Utils.findRequiredViewAsType(source, R.id.no_use_line, "field 'noUseLine'", TextView.class);
    target.useDetailLine = Utils.findRequiredViewAsType(source, R.id.use_detail_line, "field 'useDetailLine'", TextView.class);
    target.outLine = Utils.findRequiredViewAsType(source, R.id.out_line, "field 'outLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // Fails on a repeated call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noUseTv = null;
    target.useDetailTv = null;
    target.outTv = null;
    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.mViewPager = null;
    target.noUseLine = null;
    target.useDetailLine = null;
    target.outLine = null;

    // Listeners are detached only after the fields are nulled. Both steps are needed to drop every
    // reference to the activity.
    viewNoUseTv.setOnClickListener(null);
    viewNoUseTv = null;
    viewUseDetailTv.setOnClickListener(null);
    viewUseDetailTv = null;
    viewOutTv.setOnClickListener(null);
    viewOutTv = null;
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
