/*
 * Connects the seven views of the settings activity to its fields by view id and clears them on
 * unbind. The single-argument constructor searches the activity window's decor view. Each lookup
 * requires a view of the named type and reports the field name if it is missing. unbind may run
 * only once, because it nulls target first and throws on a later call.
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

public class UserOutSettingActivity_ViewBinding implements Unbinder {
  private UserOutSettingActivity target;

  @UiThread
  public UserOutSettingActivity_ViewBinding(UserOutSettingActivity target) {
    // Uses the window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOutSettingActivity_ViewBinding(UserOutSettingActivity target, View source) {
    this.target = target;

    // The requested classes must match the field types declared in the activity, such as Button
    // for the close control.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.te_version_num = Utils.findRequiredViewAsType(source, R.id.te_version_num, "field 'te_version_num'", TextView.class);
    target.re_clean = Utils.findRequiredViewAsType(source, R.id.re_clean, "field 're_clean'", RelativeLayout.class);
    target.te_clean_data = Utils.findRequiredViewAsType(source, R.id.te_clean_data, "field 'te_clean_data'", TextView.class);
    target.re_forget_pwd = Utils.findRequiredViewAsType(source, R.id.re_forget_pwd, "field 're_forget_pwd'", RelativeLayout.class);
    target.re_service = Utils.findRequiredViewAsType(source, R.id.re_service, "field 're_service'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOutSettingActivity 
    target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeat call hits the exception above.
    this.target = null;

    // Nulling each field drops the activity's references to the views once bindings are released.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.te_version_num = null;
    target.re_clean = null;
    target.te_clean_data = null;
    target.re_forget_pwd = null;
    target.re_service = null;
  }
}
