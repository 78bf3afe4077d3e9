/*
 * Binds the title, back button, view pager and three buttons of UserCenterVipActivity to its
 * fields, and releases them on unbind. The one-argument constructor uses the activity's decor view
 * as the root searched for each id.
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

public class UserCenterVipActivity_ViewBinding implements Unbinder {
  private UserCenterVipActivity target;

  @UiThread
  public UserCenterVipActivity_ViewBinding(UserCenterVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterVipActivity_ViewBinding(UserCenterVipActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the field named in the
    // message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.main_img1 = Utils.findRequiredViewAsType(source, R.id.main_img1, "field 'main_img1'", Button.class);
    target.main_img2 = Utils.findRequiredViewAsType(source, R.id.main_img2, "field 'main_img2'", Button.class);
    target.main_img3 = Utils.findRequiredViewAsType(source, R.id.main_img3, "field 'main_img3'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterVipActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.viewpager = null;
    target.main_img1 = null;
    target.main_img2 = null;
    target.main_img3 = null;
  }
}
