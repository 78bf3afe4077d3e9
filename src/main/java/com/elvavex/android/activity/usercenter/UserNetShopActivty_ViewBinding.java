/*
 * Fills the activity's nine view fields by looking up each id under a root view and casting the
 * result to the field's type, and clears them again in unbind. Each instance holds the activity
 * until unbind and holds nothing afterwards.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class UserNetShopActivty_ViewBinding implements Unbinder {
  private UserNetShopActivty target;

  @UiThread
  public UserNetShopActivty_ViewBinding(UserNetShopActivty target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNetShopActivty_ViewBinding(UserNetShopActivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout that lacks any of these ids stops binding at that field.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.image_shop_pic = Utils.findRequiredViewAsType(source, R.id.image_shop_pic, "field 'image_shop_pic'", ImageView.class);
    target.btn_vip = Utils.findRequiredViewAsType(source, R.id.btn_vip, "field 'btn_vip'", Button.class);
    target.image_small_shop = Utils.findRequiredViewAsType(source, R.id.image_small_shop, "field 'image_small_shop'", ImageView.class);
    target.te_shop_num = Utils.findRequiredViewAsType(source, R.id.te_shop_num, "field 'te_shop_num'", TextView.class);
    target.te_shop_num_pay = Utils.findRequiredViewAsType(source, R.id.te_shop_num_pay, "field 'te_shop_num_pay'", TextView.class);
    target.image_jifenhuzhuan_no = Utils.findRequiredViewAsType(source, R.id.image_jifenhuzhuan_no, "field 'image_jifenhuzhuan_no'", ImageView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.kefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNetShopActivty target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.image_shop_pic = null;
    target.btn_vip = null;
    target.image_small_shop = null;
    target.te_shop_num = null;
    target.te_shop_num_pay = null;
    target.image_jifenhuzhuan_no = null;
    target.imag_button_close = null;
    target.kefu = null;
  }
}
