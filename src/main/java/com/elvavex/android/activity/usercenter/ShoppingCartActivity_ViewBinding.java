/*
 * Links six view fields of ShoppingCartActivity, four text labels for payment and order details, a
 * close button and a title, to views looked up by id under a root view, and nulls them on unbind.
 * Passing only the activity binds against its window's decor view.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field names such as te_orser_time must match the activity's declarations exactly; a missing id
   * or a view of another class makes the lookup throw, naming the field.
   */
  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    target.te_pay_name = Utils.findRequiredViewAsType(source, R.id.te_pay_name, "field 'te_pay_name'", TextView.class);
    target.te_pay_money = Utils.findRequiredViewAsType(source, R.id.te_pay_money, "field 'te_pay_money'", TextView.class);
    target.te_order_name = Utils.findRequiredViewAsType(source, R.id.te_order_name, "field 'te_order_name'", TextView.class);
    target.te_orser_time = Utils.findRequiredViewAsType(source, R.id.te_orser_time, "field 'te_orser_time'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Throws if bindings were already cleared, making unbind single-use; afterward all six
    // activity fields are null, so any later code touching them sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_pay_name = null;
    target.te_pay_money = null;
    target.te_order_name = null;
    target.te_orser_time = null;
    target.imag_button_close = null;
    target.te_sendmessage_title = null;
  }
}
