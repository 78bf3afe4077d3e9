/*
 * Connects GetBnakCardActivty's annotated view fields to the views in its layout and clears them
 * again. The constructors look up each id under a root view and assign it with a type check.
 * unbind nulls the same seven fields and works only once per binding.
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

public class GetBnakCardActivty_ViewBinding implements Unbinder {
  private GetBnakCardActivty target;

  @UiThread
  public GetBnakCardActivty_ViewBinding(GetBnakCardActivty target) {
    // Searches from the activity's decor view, so it must run after setContentView has attached
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBnakCardActivty_ViewBinding(GetBnakCardActivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has a different type.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
    target.re_red_1 = Utils.findRequiredViewAsType(source, R.id.re_red_1, "field 're_red_1'", RelativeLayout.class);
    target.te_user_bank_name = Utils.findRequiredViewAsType(source, R.id.te_user_bank_name, "field 'te_user_bank_name'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.te_bank_name = Utils.findRequiredViewAsType(source, R.id.te_bank_name, "field 'te_bank_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBnakCardActivty target = this.target;
    // A second unbind throws. Clearing target first means the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.btn_view_top_send = null;
    target.re_red_1 = null;
    target.te_user_bank_name = null;
    target.tvRemind = null;
    target.te_bank_name = null;
  }
}
