/*
 * Resolves the nine view fields of PayUsersAdmistorActivity from a root view by id with a checked
 * type, and nulls them all on unbind. Every lookup is required. A layout that lacks any of these
 * ids, or holds one with another view type, therefore fails at binding time instead of leaving a
 * null field for the activity to hit later.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class PayUsersAdmistorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The null check in unbind depends on this.
   */
  private PayUsersAdmistorActivity target;

  @UiThread
  public PayUsersAdmistorActivity_ViewBinding(PayUsersAdmistorActivity target) {
    // The decor view spans the whole window, so lookups see everything that setContentView placed
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayUsersAdmistorActivity_ViewBinding(PayUsersAdmistorActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.re_nodata = Utils.findRequiredViewAsType(source, R.id.re_nodata, "field 're_nodata'", ImageView.class);
    target.btn_add_news = Utils.findRequiredViewAsType(source, R.id.btn_add_news, "field 'btn_add_news'", Button.class);
    target.str_sajodjasopf_1_data = Utils.findRequiredViewAsType(source, R.id.str_sajodjasopf_1_data, "field 'str_sajodjasopf_1_data'", TextView.class);
    target.str_sajodjasopf_2_data = Utils.findRequiredViewAsType(source, R.id.str_sajodjasopf_2_data, "field 'str_sajodjasopf_2_data'", TextView.class);
    target.str_sajodjasopf_3_data = Utils.findRequiredViewAsType(source, R.id.str_sajodjasopf_3_data, "field 'str_sajodjasopf_3_data'", TextView.class);
    target.str_sajodjasopf_4_data = Utils.findRequiredViewAsType(source, R.id.str_sajodjasopf_4_data, "field 'str_sajodjasopf_4_data'", TextView.class);
    // The type checks here back the activity's assumptions: re_nodata must be an ImageView for the
    // image sizing calls, and re_user_data must be a RelativeLayout.
    target.re_user_data = Utils.findRequiredViewAsType(source, R.id.re_user_data, "field 're_user_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayUsersAdmistorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw rather than silently repeat.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.re_nodata = null;
    target.btn_add_news = null;
    target.str_sajodjasopf_1_data = null;
    target.str_sajodjasopf_2_data = null;
    target.str_sajodjasopf_3_data = null;
    target.str_sajodjasopf_4_data = null;
    target.re_user_data = null;
  }
}
