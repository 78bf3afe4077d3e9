/*
 * Binds the views of a MyWalletActivity to its fields and sends clicks on five of them to the
 * activity's onViewClicked(View). The constructor looks up each view by resource id under a source
 * view. It casts each one to its field's type. For each clickable view it attaches a
 * DebouncingOnClickListener and keeps the view in one of the view fields. unbind reverses this by
 * nulling the activity's fields and detaching those listeners, and it must run at most once per
 * binding.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MyWalletActivity target;

  /**
   * Holds the back image, and each of the four view fields below holds one of the other clickable
   * views, so unbind can remove their click listeners without looking them up again.
   */
  private View view2131296342;

  private View view2131298014;

  private View view2131297449;

  private View view2131296718;

  private View view2131296676;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the library's error message if the id is not found or the
    // view has the wrong type, so a missing view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // The listener filters out rapid repeat clicks and passes the clicked view on, so the single
    // onViewClicked(View) method can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_tv, "field 'walletTv' and method 'onViewClicked'");
    target.walletTv = Utils.castView(view, R.id.wallet_tv, "field 'walletTv'", TextView.class);
    view2131298014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slTv = Utils.findRequiredViewAsType(source, R.id.sl_tv, "field 'slTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_ray, "field 'slRay' and method 'onViewClicked'");
    target.slRay = Utils.castView(view, R.id.sl_ray, "field 'slRay'", RelativeLayout.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hmttTv = Utils.findRequiredViewAsType(source, R.id.hmtt_tv, "field 'hmttTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hmtt_ray, "field 'hmttRay' and method 'onViewClicked'");
    target.hmttRay = Utils.castView(view, R.id.hmtt_ray, "field 'hmttRay'", RelativeLayout.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gold_ray, "field 'goldRay' and method 'onViewClicked'");
    target.goldRay = Utils.castView(view, R.id.gold_ray, "field 'goldRay'", RelativeLayout.class);
    view2131296676 = view;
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
    MyWalletActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a later unbind call hits the check above.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.walletTv = null;
    target.slTv = null;
    target.slRay = null;
    target.hmttTv = null;
    target.hmttRay = null;
    target.goldTv = null;
    target.goldRay = null;

    // Removing the listeners drops their references to the activity; each stored view is then
    // released as well.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
