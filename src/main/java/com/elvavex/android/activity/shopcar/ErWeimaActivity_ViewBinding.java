/*
 * Fills ErWeimaActivity's six @BindView fields from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root; the two-argument one
 * looks up each id, checks that the view is present and of the declared type, and throws
 * otherwise. unbind works once: it drops the target before nulling the fields, and a second call
 * throws IllegalStateException.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ErWeimaActivity_ViewBinding implements Unbinder {
  private ErWeimaActivity target;

  @UiThread
  public ErWeimaActivity_ViewBinding(ErWeimaActivity target) {
    // The decor view spans the whole window, so ids from the layout set by setContentView are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErWeimaActivity_ViewBinding(ErWeimaActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
    target.te_user_name_dd = Utils.findRequiredViewAsType(source, R.id.te_user_name_dd, "field 'te_user_name_dd'", TextView.class);
    target.image_user_id = Utils.findRequiredViewAsType(source, R.id.image_user_id, "field 'image_user_id'", ImageView.class);
    target.user_wdew = Utils.findRequiredViewAsType(source, R.id.user_wdew, "field 'user_wdew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErWeimaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.te_user_name = null;
    target.te_user_name_dd = null;
    target.image_user_id = null;
    target.user_wdew = null;
  }
}
