/*
 * Assigns the three view fields of UserCenterVipThreeActivity from views looked up by id under a
 * root view and nulls them on unbind. Every lookup needs a view of the declared type, and a second
 * unbind is rejected.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UserCenterVipThreeActivity_ViewBinding implements Unbinder {
  private UserCenterVipThreeActivity target;

  @UiThread
  public UserCenterVipThreeActivity_ViewBinding(UserCenterVipThreeActivity target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterVipThreeActivity_ViewBinding(UserCenterVipThreeActivity target, View source) {
    this.target = target;

    // Fails here when the id is missing or has another type, reporting the quoted field name.
    target.re_cyview = Utils.findRequiredViewAsType(source, R.id.re_cyview, "field 're_cyview'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterVipThreeActivity target = this.target;
    // After the first unbind target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_cyview = null;
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
  }
}
