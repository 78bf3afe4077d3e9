/*
 * Connects MyGoldNewActivity's annotated fields to views in its layout and wires four clickable
 * views (the back arrow, the transfer button and the two tab rows) to onViewClicked. The remaining
 * views, including the ViewPager and the tab labels and underlines, are only looked up and stored.
 * unbind nulls every bound field and detaches the four listeners, and it may run only once.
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
import com.elvavex.android.widget.DrawableCenterTextView;

public class MyGoldNewActivity_ViewBinding implements Unbinder {
  private MyGoldNewActivity target;

  private View baseBackImgView;
  private View goldTranslateTvView;
  private View incomeRvView;
  private View outRvView;

  @UiThread
  public MyGoldNewActivity_ViewBinding(MyGoldNewActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoldNewActivity_ViewBinding(final MyGoldNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, with a message naming both the field and
    // onViewClicked; castView then enforces the ImageView type.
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
    target.goldValueTv = Utils.findRequiredViewAsType(source, R.id.gold_value_tv, "field 'goldValueTv'", TextView.class);
    // The view is cast to the app's DrawableCenterTextView, so the layout must declare that type
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.gold_translate_tv, "field 'gold_translate_tv' and method 'onViewClicked'");
    target.gold_translate_tv = Utils.castView(view, R.id.gold_translate_tv, "field 'gold_translate_tv'", DrawableCenterTextView.class);
    goldTranslateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both tab rows are LinearLayouts bound as click targets; their label and underline views are
    // bound separately below without listeners.
    view = Utils.findRequiredView(source, R.id.income_rv, "field 'incomeRv' and method 'onViewClicked'");
    target.incomeRv = Utils.castView(view, R.id.income_rv, "field 'incomeRv'", LinearLayout.class);
    incomeRvView = view;
    // Debounced like the other listeners, so a quick double tap on a tab row moves the pager only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_rv, "field 'outRv' and method 'onViewClicked'");
    target.outRv = Utils.castView(view, R.id.out_rv, "field 'outRv'", LinearLayout.class);
    outRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity uses it as the page container and reads mFragmentList
    // through its adapter.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rechargeDetailTv = Utils.findRequiredViewAsType(source, R.id.recharge_detail_tv, "field 'rechargeDetailTv'", TextView.class);
    target.rechargeLine = Utils.findRequiredViewAsType(source, R.id.recharge_line, "field 'rechargeLine'", TextView.class);
    target.outDetailTv = Utils.findRequiredViewAsType(source, R.id.out_detail_tv, "field 'outDetailTv'", TextView.class);
    // outLine is a TextView that serves only as an underline, shown or hidden by changeText.
    target.outLine = Utils.findRequiredViewAsType(source, R.id.out_line, "field 'outLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoldNewActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.goldValueTv = null;
    target.gold_translate_tv = null;
    target.incomeRv = null;
    target.outRv = null;
    target.mViewPager = null;
    target.rechargeDetailTv = null;
    target.rechargeLine = null;
    target.outDetailTv = null;
    target.outLine = null;

    // Listeners are removed through the retained views, so no later click reaches onViewClicked
    // after the activity's fields are null.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    goldTranslateTvView.setOnClickListener(null);
    goldTranslateTvView = null;
    incomeRvView.setOnClickListener(null);
    incomeRvView = null;
    outRvView.setOnClickListener(null);
    outRvView = null;
  }
}
