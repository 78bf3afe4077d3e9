/*
 * Binds OutMoneyActivity's five view fields by resource id, by default searching the window's
 * decor view. A click on the back image goes through a DebouncingOnClickListener to the activity's
 * no-argument onViewClicked. unbind nulls those fields and detaches the listener, and it throws if
 * called a second time.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OutMoneyActivity_ViewBinding implements Unbinder {
  private OutMoneyActivity target;

  /**
   * Keeps the back image so unbind can remove its click listener.
   */
  private View view2131296342;

  @UiThread
  public OutMoneyActivity_ViewBinding(OutMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutMoneyActivity_ViewBinding(final OutMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which matches the method OutMoneyActivity declares
        // for this id.
        target.onViewClicked();
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    // These lookups fail at bind time, not later, if the layout lacks the id or the view is of
    // another type.
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutMoneyActivity target = this.target;
    // Guards against unbinding twice; the target is cleared on the next line so a repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.swipeMenuRecyclerView = null;
    target.swipeRefreshLayout = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
