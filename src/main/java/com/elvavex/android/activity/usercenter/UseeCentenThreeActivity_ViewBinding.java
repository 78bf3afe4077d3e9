/*
 * Binds UseeCentenThreeActivity's five view fields from the layout and nulls them on unbind. The
 * single-argument constructor uses the window's decor view as the root. Each lookup fails if its
 * id is missing or has a different type. After unbind, target is null, so calling unbind again
 * throws.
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
import com.elvavex.android.view.icon.CircleImageView;

public class UseeCentenThreeActivity_ViewBinding implements Unbinder {
  private UseeCentenThreeActivity target;

  @UiThread
  public UseeCentenThreeActivity_ViewBinding(UseeCentenThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseeCentenThreeActivity_ViewBinding(UseeCentenThreeActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.te_moneys = Utils.findRequiredViewAsType(source, R.id.te_moneys, "field 'te_moneys'", TextView.class);
    target.btn_daiyan = Utils.findRequiredViewAsType(source, R.id.btn_daiyan, "field 'btn_daiyan'", Button.class);
    // The view under image_circle must be a CircleImageView for this typed lookup to succeed.
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseeCentenThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first releases the activity reference, and the next unbind call hits the
    // IllegalStateException above.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.te_moneys = null;
    target.btn_daiyan = null;
    target.image_circle = null;
  }
}
