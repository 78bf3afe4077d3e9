/*
 * Connects a ShopPayCarActivity to fourteen views of its layout and releases them on unbind. The
 * one-argument constructor uses the activity window's decor view as the search root and delegates
 * to the two-argument one. That constructor fetches each id through Utils.findRequiredViewAsType.
 * Any id missing from the layout, or holding a view of a different type, stops construction with
 * an exception. unbind clears the same fourteen fields and throws if the binding was already
 * released.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ShopPayCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; null means the views are already released.
   */
  private ShopPayCarActivity target;

  @UiThread
  public ShopPayCarActivity_ViewBinding(ShopPayCarActivity target) {
    // Must run after the activity's content view is set, since every lookup here is required and
    // fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPayCarActivity_ViewBinding(ShopPayCarActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.te_user_shou = Utils.findRequiredViewAsType(source, R.id.te_user_shou, "field 'te_user_shou'", TextView.class);
    target.te_data_time = Utils.findRequiredViewAsType(source, R.id.te_data_time, "field 'te_data_time'", TextView.class);
    // Checked against TextView, so an EditText or any other TextView subclass at this id also
    // passes the type check.
    target.ed_number = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'ed_number'", TextView.class);
    target.ed_user_mobile = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile, "field 'ed_user_mobile'", EditText.class);
    target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
    target.ed_user_money_sa = Utils.findRequiredViewAsType(source, R.id.ed_user_money_sa, "field 'ed_user_money_sa'", EditText.class);
    target.te_user_money_num = Utils.findRequiredViewAsType(source, R.id.te_user_money_num, "field 'te_user_money_num'", TextView.class);
    target.btn_user_go_money = Utils.findRequiredViewAsType(source, R.id.btn_user_go_money, "field 'btn_user_go_money'", Button.class);
    target.add_pz_img = Utils.findRequiredViewAsType(source, R.id.add_pz_img, "field 'add_pz_img'", ImageView.class);
    // The field name differs from the id here: id add_img_fly fills addImgFly, and a failure
    // message quotes the field name.
    target.addImgFly = Utils.findRequiredViewAsType(source, R.id.add_img_fly, "field 'addImgFly'", FrameLayout.class);
    target.img_fly = Utils.findRequiredViewAsType(source, R.id.img_fly, "field 'img_fly'", TextView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPayCarActivity target = this.target;
    // A second unbind lands here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.te_user_shou = null;
    target.te_data_time = null;
    target.ed_number = null;
    target.ed_user_mobile = null;
    target.te_user_name = null;
    target.ed_user_money_sa = null;
    target.te_user_money_num = null;
    target.btn_user_go_money = null;
    target.add_pz_img = null;
    target.addImgFly = null;
    target.img_fly = null;
    target.select_tv = null;
  }
}
