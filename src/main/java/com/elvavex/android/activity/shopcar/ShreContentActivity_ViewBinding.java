/*
 * Connects a ShreContentActivity to six views of its layout, including the round profile image,
 * and releases them on unbind. The two constructors share one path: the short form passes the
 * window's decor view as the root. Each id is then resolved with Utils.findRequiredViewAsType,
 * which throws when a view is absent or of another type. unbind nulls the six fields once and
 * throws on a repeat call.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.view.icon.CircleImageView;

public class ShreContentActivity_ViewBinding implements Unbinder {
  private ShreContentActivity target;

  @UiThread
  public ShreContentActivity_ViewBinding(ShreContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShreContentActivity_ViewBinding(ShreContentActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    // Resolved as CircleImageView, so the layout must hold that class or a subclass at
    // image_circle.
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
    target.te_user_title = Utils.findRequiredViewAsType(source, R.id.te_user_title, "field 'te_user_title'", TextView.class);
    target.ed_share_contern = Utils.findRequiredViewAsType(source, R.id.ed_share_contern, "field 'ed_share_contern'", EditText.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShreContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.image_circle = null;
    target.te_user_title = null;
    target.ed_share_contern = null;
    target.btn_share = null;
  }
}
