/*
 * Connects PictureSctivity's three view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. findRequiredViewAsType throws if an id is missing or its view has the wrong type, so a
 * layout change shows up right at bind time.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class PictureSctivity_ViewBinding implements Unbinder {
  private PictureSctivity target;

  @UiThread
  public PictureSctivity_ViewBinding(PictureSctivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureSctivity_ViewBinding(PictureSctivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.image_id_card = Utils.findRequiredViewAsType(source, R.id.image_id_card, "field 'image_id_card'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSctivity target = this.target;
    // The target is cleared below, so a second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.image_id_card = null;
  }
}
