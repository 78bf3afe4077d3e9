/*
 * Binds ApplyOutActivity's annotated fields to views in the current layout and routes clicks on
 * four of them to onViewClicked; unbind reverses both. Every lookup is required, so a layout
 * missing any of these ids fails while binding instead of later. The four clickable views are also
 * kept in fields here, so unbind can remove their listeners after the activity's fields are
 * cleared.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ApplyOutActivity_ViewBinding implements Unbinder {
  private ApplyOutActivity target;

  /**
   * Held only so unbind can detach the back image's listener; the three view fields below do the
   * same for the other clickable views.
   */
  private View view2131296342;

  private View view2131297420;

  private View view2131297426;

  private View view2131296314;

  @UiThread
  public ApplyOutActivity_ViewBinding(ApplyOutActivity target) {
    // Searches from the window's decor view, so this must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyOutActivity_ViewBinding(final ApplyOutActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // re-enabled clicks after the first, then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.remainMoneyTv = Utils.findRequiredViewAsType(source, R.id.remain_money_tv, "field 'remainMoneyTv'", TextView.class);
    target.priceEv = Utils.findRequiredViewAsType(source, R.id.price_ev, "field 'priceEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_bind_type_tv, "field 'selectBindTypeTv' and method 'onViewClicked'");
    target.selectBindTypeTv = Utils.castView(view, R.id.select_bind_type_tv, "field 'selectBindTypeTv'", TextView.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pwd_tv, "field 'setPwdTv' and method 'onViewClicked'");
    target.setPwdTv = Utils.castView(view, R.id.set_pwd_tv, "field 'setPwdTv'", TextView.class);
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdEv = Utils.findRequiredViewAsType(source, R.id.pwd_ev, "field 'pwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", Button.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankCardLay = Utils.findRequiredViewAsType(source, R.id.bank_card_lay, "field 'bankCardLay'", LinearLayout.class);
    target.bankCardImg = Utils.findRequiredViewAsType(source, R.id.bank_card_img, "field 'bankCardImg'", ImageView.class);
    target.bankCartTv = Utils.findRequiredViewAsType(source, R.id.bank_cart_tv, "field 'bankCartTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOutActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure partway through still leaves this binding marked as
    // unbound.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.remainMoneyTv = null;
    target.priceEv = null;
    target.selectBindTypeTv = null;
    target.setPwdTv = null;
    target.pwdEv = null;
    target.applyBtn = null;
    target.bankCardLay = null;
    target.bankCardImg = null;
    target.bankCartTv = null;

    // Listeners are removed from the stored views, not through the activity's fields, which are
    // already null at this point.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
