/*
 * Binds the four views of MessageHomeDetialsActivity by id, each checked against its field type,
 * and releases them in unbind, which nulls the fields and rejects a second call.
 */
package com.elvavex.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class MessageHomeDetialsActivity_ViewBinding implements Unbinder {
  private MessageHomeDetialsActivity target;

  @UiThread
  public MessageHomeDetialsActivity_ViewBinding(MessageHomeDetialsActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageHomeDetialsActivity_ViewBinding(MessageHomeDetialsActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.text_home_details = Utils.findRequiredViewAsType(source, R.id.text_home_details, "field 'text_home_details'", TextView.class);
    target.text_home_details_time = Utils.findRequiredViewAsType(source, R.id.text_home_details_time, "field 'text_home_details_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHomeDetialsActivity target = this.target;
    // A target already cleared by an earlier unbind throws here rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.text_home_details = null;
    target.text_home_details_time = null;
  }
}
