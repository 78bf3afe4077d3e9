/*
 * Fills the six annotated view fields of UserCenterYeReadDetailsActivty by looking up their ids in
 * a source view, and clears them again in unbind. Utils.findRequiredViewAsType throws an exception
 * naming the field when a view is missing or has the wrong type, so the layout must contain all
 * six ids.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class UserCenterYeReadDetailsActivty_ViewBinding implements Unbinder {
  private UserCenterYeReadDetailsActivty target;

  @UiThread
  public UserCenterYeReadDetailsActivty_ViewBinding(UserCenterYeReadDetailsActivty target) {
    // Uses the activity's decor view as the search root, so the content view must already be set,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterYeReadDetailsActivty_ViewBinding(UserCenterYeReadDetailsActivty target,
      View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.main_img1 = Utils.findRequiredViewAsType(source, R.id.main_img1, "field 'main_img1'", Button.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'rightBtn'", Button.class);
    target.main_img2 = Utils.findRequiredViewAsType(source, R.id.main_img2, "field 'main_img2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterYeReadDetailsActivty target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.viewpager = null;
    target.main_img1 = null;
    target.rightBtn = null;
    target.main_img2 = null;
  }
}
