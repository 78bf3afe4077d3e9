/*
 * Binds SelectThirdPayActivity's view fields from its layout and routes clicks on the back image
 * and the pay button to the activity's onViewClicked. The three checkboxes are only assigned; no
 * listeners are set on them here. unbind may run once; it nulls every field and removes both click
 * listeners.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class SelectThirdPayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which doubles as the already-cleared flag.
   */
  private SelectThirdPayActivity target;

  private View baseBackImgView;

  private View payBtnView;

  @UiThread
  public SelectThirdPayActivity_ViewBinding(SelectThirdPayActivity target) {
    // Searches the whole window's decor view; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectThirdPayActivity_ViewBinding(final SelectThirdPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException here, during
    // construction.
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
    target.zfbCb = Utils.findRequiredViewAsType(source, R.id.zfb_cb, "field 'zfbCb'", CheckBox.class);
    target.wxCb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wxCb'", CheckBox.class);
    target.cardCb = Utils.findRequiredViewAsType(source, R.id.card_cb, "field 'cardCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    // Both clickable views share onViewClicked, which tells them apart by id; debouncing drops
    // repeated taps until the next frame, so a double tap on pay_btn is handled once.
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
    SelectThirdPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second call throws instead of acting on an
    // activity that is already unbound.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.zfbCb = null;
    target.wxCb = null;
    target.cardCb = null;
    target.payBtn = null;

    // Removing the listeners drops the target reference each anonymous listener captured.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
