/*
 * Binds the settlement screen's header views, two balance text views and the apply button by id
 * from a root view into the activity's fields. Clicks on the back image, the right-hand text and
 * the apply button all go to the activity's onViewClicked(View), which switches on the view id.
 * unbind clears the fields, detaches the three listeners, and may run only once.
 */
package com.elvavex.android.activity;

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

public class SettlementCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the binding is already released.
   */
  private SettlementCenterActivity target;

  /**
   * These three views are kept only so that unbind can remove their listeners.
   */
  private View baseBackImgView;

  private View rightTxtView;

  private View apply_btnView;

  @UiThread
  public SettlementCenterActivity_ViewBinding(SettlementCenterActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementCenterActivity_ViewBinding(final SettlementCenterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with a message naming the field and method.
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // Debouncing drops a repeated click that comes in quick succession, so one quick double tap on
    // a control runs its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remainMoneyTv = Utils.findRequiredViewAsType(source, R.id.remain_money_tv, "field 'remainMoneyTv'", TextView.class);
    target.waitRemainMoneyTv = Utils.findRequiredViewAsType(source, R.id.wait_remain_money_tv, "field 'waitRemainMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'apply_btn' and method 'onViewClicked'");
    target.apply_btn = Utils.castView(view, R.id.apply_btn, "field 'apply_btn'", Button.class);
    apply_btnView = view;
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
    SettlementCenterActivity target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.remainMoneyTv = null;
    target.waitRemainMoneyTv = null;
    target.apply_btn = null;

    // The listeners are removed through the stored views, since the activity fields are now null.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
    apply_btnView.setOnClickListener(null);
    apply_btnView = null;
  }
}
