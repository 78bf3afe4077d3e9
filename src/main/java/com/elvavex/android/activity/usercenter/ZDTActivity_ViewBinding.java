/*
 * Butter Knife binder for ZDTActivity. It assigns the four view fields and attaches debouncing
 * click listeners to the back image and the pay button, both forwarding to onViewClicked. The two
 * clickable views are also kept in fields so unbind can detach their listeners after clearing the
 * activity's fields. A missing or wrongly typed view throws with a message naming the field and
 * method.
 */
package com.elvavex.android.activity.usercenter;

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

public class ZDTActivity_ViewBinding implements Unbinder {
  private ZDTActivity target;

  /**
   * The back image view, kept so unbind can remove its listener.
   */
  private View view2131296342;

  /**
   * The pay button view, kept for the same reason.
   */
  private View view2131298060;

  @UiThread
  public ZDTActivity_ViewBinding(ZDTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZDTActivity_ViewBinding(final ZDTActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView followed by castView because the raw view is needed both for the field
    // and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zdt_pay_btn, "field 'zdtPayBtn' and method 'onViewClicked'");
    target.zdtPayBtn = Utils.castView(view, R.id.zdt_pay_btn, "field 'zdtPayBtn'", Button.class);
    view2131298060 = view;
    // Same debounced forwarding for the pay button, so one tap starts one zdtActivate call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zdtMoneyTxt = Utils.findRequiredViewAsType(source, R.id.zdt_money_txt, "field 'zdtMoneyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZDTActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.zdtPayBtn = null;
    target.zdtMoneyTxt = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous listeners.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131298060.setOnClickListener(null);
    view2131298060 = null;
  }
}
