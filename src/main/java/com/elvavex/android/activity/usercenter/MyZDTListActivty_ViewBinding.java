/*
 * Connects MyZDTListActivty's bound fields and click method to its views. The constructor looks up
 * each id in the source view, failing if a view is missing or of the wrong type, and assigns it to
 * the activity. The close and right buttons get debouncing click listeners that forward to
 * onViewClicked, and both views are kept so unbind can detach those listeners after setting every
 * bound field to null. unbind may run only once; a second call throws.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyZDTListActivty_ViewBinding implements Unbinder {
  private MyZDTListActivty target;

  private View view2131296748;

  private View view2131296427;

  @UiThread
  public MyZDTListActivty_ViewBinding(MyZDTListActivty target) {
    // With no explicit source, the activity's window decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZDTListActivty_ViewBinding(final MyZDTListActivty target, View source) {
    this.target = target;

    target.re_scy_view = Utils.findRequiredViewAsType(source, R.id.re_scy_view, "field 're_scy_view'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    View view;
    // Fetched as a plain View first so the same reference can receive the listener and be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.imag_button_close, "field 'imag_button_close' and method 'onViewClicked'");
    target.imag_button_close = Utils.castView(view, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_view_top_send, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.btn_view_top_send, "field 'rightBtn'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseRightImg = Utils.findRequiredViewAsType(source, R.id.base_right_img, "field 'baseRightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZDTListActivty target = this.target;
    // Clearing target right after this check is what makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_scy_view = null;
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.mSwipeRefreshLayout = null;
    target.rightBtn = null;
    target.baseRightImg = null;

    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
