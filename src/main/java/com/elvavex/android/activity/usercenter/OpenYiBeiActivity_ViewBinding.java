/*
 * Links OpenYiBeiActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches from the window's decor view, so setContentView must already
 * have run. The two-argument constructor looks up each id under the given root and assigns the
 * matching field, and unbind later sets all twelve fields to null and can be called only once.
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

public class OpenYiBeiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private OpenYiBeiActivity target;

  @UiThread
  public OpenYiBeiActivity_ViewBinding(OpenYiBeiActivity target) {
    // Searches the whole window, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenYiBeiActivity_ViewBinding(OpenYiBeiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing under source or
    // the view is not of the given class.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.te_open_1_data = Utils.findRequiredViewAsType(source, R.id.te_open_1_data, "field 'te_open_1_data'", TextView.class);
    target.te_open_2_data = Utils.findRequiredViewAsType(source, R.id.te_open_2_data, "field 'te_open_2_data'", TextView.class);
    target.te_open_3_data = Utils.findRequiredViewAsType(source, R.id.te_open_3_data, "field 'te_open_3_data'", TextView.class);
    target.te_open_4_data = Utils.findRequiredViewAsType(source, R.id.te_open_4_data, "field 'te_open_4_data'", TextView.class);
    target.te_open_5_data = Utils.findRequiredViewAsType(source, R.id.te_open_5_data, "field 'te_open_5_data'", TextView.class);
    target.te_open_6_data = Utils.findRequiredViewAsType(source, R.id.te_open_6_data, "field 'te_open_6_data'", TextView.class);
    target.re_no_has = Utils.findRequiredViewAsType(source, R.id.re_no_has, "field 're_no_has'", RelativeLayout.class);
    target.re_has_yibei = Utils.findRequiredViewAsType(source, R.id.re_has_yibei, "field 're_has_yibei'", RelativeLayout.class);
    target.btn_op_yiebg = Utils.findRequiredViewAsType(source, R.id.btn_op_yiebg, "field 'btn_op_yiebg'", Button.class);
    target.te_messagte = Utils.findRequiredViewAsType(source, R.id.te_messagte, "field 'te_messagte'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenYiBeiActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call reaches the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.te_open_1_data = null;
    target.te_open_2_data = null;
    target.te_open_3_data = null;
    target.te_open_4_data = null;
    target.te_open_5_data = null;
    target.te_open_6_data = null;
    target.re_no_has = null;
    target.re_has_yibei = null;
    target.btn_op_yiebg = null;
    target.te_messagte = null;
  }
}
