/*
 * ButterKnife binding for ShopPayMessageActivity: the constructor finds its three annotated views
 * by id and writes them into its fields, and unbind sets those fields back to null.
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

public class ShopPayMessageActivity_ViewBinding implements Unbinder {
  private ShopPayMessageActivity target;

  @UiThread
  public ShopPayMessageActivity_ViewBinding(ShopPayMessageActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPayMessageActivity_ViewBinding(ShopPayMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.te_user_adsasa = Utils.findRequiredViewAsType(source, R.id.te_user_adsasa, "field 'te_user_adsasa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPayMessageActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so this guard trips on any later call.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.te_user_adsasa = null;
  }
}
