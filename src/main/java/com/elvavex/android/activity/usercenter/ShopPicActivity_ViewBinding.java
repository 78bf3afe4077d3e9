/*
 * Connects ShopPicActivity's five annotated view fields to views found by id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ShopPicActivity_ViewBinding implements Unbinder {
  private ShopPicActivity target;

  @UiThread
  public ShopPicActivity_ViewBinding(ShopPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is absent or the view is not of the expected
   * class, so layout and field types must agree.
   */
  @UiThread
  public ShopPicActivity_ViewBinding(ShopPicActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.re_pic_1 = Utils.findRequiredViewAsType(source, R.id.re_pic_1, "field 're_pic_1'", RelativeLayout.class);
    target.re_pic_2 = Utils.findRequiredViewAsType(source, R.id.re_pic_2, "field 're_pic_2'", RelativeLayout.class);
    target.re_pic_3 = Utils.findRequiredViewAsType(source, R.id.re_pic_3, "field 're_pic_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPicActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding keeps no reference to the
    // activity afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.re_pic_1 = null;
    target.re_pic_2 = null;
    target.re_pic_3 = null;
  }
}
