/*
 * Binds ten views of the activity's layout to the activity's fields by resource id, casting each
 * to the field's widget type, and clears them again on unbind. The one-argument constructor uses
 * the window's decor view as the root to search, so the layout must already be set on the
 * activity. The bound target is kept until unbind, which nulls the reference before the fields so
 * that a second unbind fails fast.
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

public class UserServiceTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings are already
   * cleared.
   */
  private UserServiceTwoActivity target;

  @UiThread
  public UserServiceTwoActivity_ViewBinding(UserServiceTwoActivity target) {
    // Delegates with the whole window tree as the search root, so any view in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserServiceTwoActivity_ViewBinding(UserServiceTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view is not of the given class;
    // the quoted text names the field in that error.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.re_no_data = Utils.findRequiredViewAsType(source, R.id.re_no_data, "field 're_no_data'", RelativeLayout.class);
    target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
    target.te_phone = Utils.findRequiredViewAsType(source, R.id.te_phone, "field 'te_phone'", TextView.class);
    target.te_address = Utils.findRequiredViewAsType(source, R.id.te_address, "field 'te_address'", TextView.class);
    target.re_has_data = Utils.findRequiredViewAsType(source, R.id.re_has_data, "field 're_has_data'", RelativeLayout.class);
    target.re_snall = Utils.findRequiredViewAsType(source, R.id.re_snall, "field 're_snall'", RelativeLayout.class);
    target.te_selected = Utils.findRequiredViewAsType(source, R.id.te_selected, "field 'te_selected'", TextView.class);
    target.btn_user_shop = Utils.findRequiredViewAsType(source, R.id.btn_user_shop, "field 'btn_user_shop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserServiceTwoActivity target = this.target;
    // A repeated unbind lands here instead of silently writing nulls into an activity that may
    // already be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later call is rejected by the check above.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.re_no_data = null;
    target.te_user_name = null;
    target.te_phone = null;
    target.te_address = null;
    target.re_has_data = null;
    target.re_snall = null;
    target.te_selected = null;
    target.btn_user_shop = null;
  }
}
