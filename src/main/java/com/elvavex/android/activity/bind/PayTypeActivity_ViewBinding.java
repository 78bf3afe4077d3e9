/*
 * Finds each view PayTypeActivity needs by id under a root view, casts it to its widget type and
 * stores it in the activity's fields. Only the back image and the confirm button get click
 * listeners here, and both forward to onViewClicked. The check boxes and the bank list get their
 * listeners from the activity itself. Every lookup is required, so a layout without any of these
 * ids fails when binding. unbind reverses this once: it nulls all fourteen fields and detaches
 * both click listeners.
 */
package com.elvavex.android.activity.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  /**
   * Kept so unbind can still clear the back image's click listener after the activity's fields are
   * nulled. view2131296486 does the same for the confirm button.
   */
  private View view2131296342;

  private View view2131296486;

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity view tree.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the click method, and appears only in the error
    // raised when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap on back or confirm calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
    target.wxRay = Utils.findRequiredViewAsType(source, R.id.wx_ray, "field 'wxRay'", RelativeLayout.class);
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
    target.zfbRay = Utils.findRequiredViewAsType(source, R.id.zfb_ray, "field 'zfbRay'", RelativeLayout.class);
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.bankCardRay = Utils.findRequiredViewAsType(source, R.id.bank_card_ray, "field 'bankCardRay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These check boxes and the RecyclerView are only stored here; their listeners and adapter are
    // set later by the activity once the card list arrives.
    target.wxCb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wxCb'", CheckBox.class);
    target.zfbCb = Utils.findRequiredViewAsType(source, R.id.zfb_cb, "field 'zfbCb'", CheckBox.class);
    target.bankCbSelect = Utils.findRequiredViewAsType(source, R.id.bank_cb_select, "field 'bankCbSelect'", CheckBox.class);
    target.bankRv = Utils.findRequiredViewAsType(source, R.id.bank_rv, "field 'bankRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeActivity target = this.target;
    // A null target means the bindings were already cleared. Because target is set to null right
    // after, a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.wxImg = null;
    target.wxRay = null;
    target.zfbImg = null;
    target.zfbRay = null;
    target.bankImg = null;
    target.bankCardRay = null;
    target.confirmBtn = null;
    target.wxCb = null;
    target.zfbCb = null;
    target.bankCbSelect = null;
    target.bankRv = null;

    // The listeners are detached through the stored views because the matching activity fields
    // were nulled above.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
