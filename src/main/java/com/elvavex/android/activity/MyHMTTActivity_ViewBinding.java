/*
 * Connects MyHMTTActivity's annotated fields and its onViewClicked handler to views found in a
 * layout. The constructor looks up each id, casts the view to the field's type and assigns it. For
 * the seven clickable ids it also keeps the view in a private field and installs a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this: it clears the target
 * fields, removes the listeners through the kept views, and may be called only once.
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

public class MyHMTTActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MyHMTTActivity target;

  /**
   * One holder per clickable view, kept only so that unbind can detach its listener after the
   * target's fields are nulled.
   */
  private View view2131296342;
  private View view2131296704;
  private View view2131297826;
  private View view2131297357;
  private View view2131297074;
  private View view2131296837;
  private View view2131297073;

  @UiThread
  public MyHMTTActivity_ViewBinding(MyHMTTActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHMTTActivity_ViewBinding(final MyHMTTActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method that need this id, and appears in the
    // exception if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener, so they are found and cast in one step and are not kept
    // in a holder field.
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.hmttValueTv = Utils.findRequiredViewAsType(source, R.id.hmtt_value_tv, "field 'hmttValueTv'", TextView.class);
    target.hashValueEv = Utils.findRequiredViewAsType(source, R.id.hash_value_ev, "field 'hashValueEv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hash_img, "field 'hashImg' and method 'onViewClicked'");
    target.hashImg = Utils.castView(view, R.id.hash_img, "field 'hashImg'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_tv, "field 'translateTv' and method 'onViewClicked'");
    target.translateTv = Utils.castView(view, R.id.translate_tv, "field 'translateTv'", DrawableCenterTextView.class);
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
    target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", DrawableCenterTextView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_tv, "field 'outTv' and method 'onViewClicked'");
    target.outTv = Utils.castView(view, R.id.out_tv, "field 'outTv'", DrawableCenterTextView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_rv, "field 'incomeRv' and method 'onViewClicked'");
    target.incomeRv = Utils.castView(view, R.id.income_rv, "field 'incomeRv'", LinearLayout.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_rv, "field 'outRv' and method 'onViewClicked'");
    target.outRv = Utils.castView(view, R.id.out_rv, "field 'outRv'", LinearLayout.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every field is set before the constructor returns, which ButterKnife.bind in onCreate relies
    // on before initViews runs.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rechargeDetailTv = Utils.findRequiredViewAsType(source, R.id.recharge_detail_tv, "field 'rechargeDetailTv'", TextView.class);
    target.rechargeLine = Utils.findRequiredViewAsType(source, R.id.recharge_line, "field 'rechargeLine'", TextView.class);
    target.outDetailTv = Utils.findRequiredViewAsType(source, R.id.out_detail_tv, "field 'outDetailTv'", TextView.class);
    target.outLine = Utils.findRequiredViewAsType(source, R.id.out_line, "field 'outLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHMTTActivity target = this.target;
    // A second unbind call fails here instead of reaching holder fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields gets null.
    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.hmttValueTv = null;
    target.hashValueEv = null;
    target.hashImg = null;
    target.translateTv = null;
    target.rechargeTv = null;
    target.outTv = null;
    target.incomeRv = null;
    target.outRv = null;
    target.mViewPager = null;
    target.rechargeDetailTv = null;
    target.rechargeLine = null;
    target.outDetailTv = null;
    target.outLine = null;

    // Each kept view loses its listener, which also drops that listener's reference to the target.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
