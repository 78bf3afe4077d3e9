/*
 * Binds the six annotated view fields of GoldDetailsActivty by id and clears them again on unbind.
 * Each lookup throws, naming the field, if the view is missing or has the wrong type.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class GoldDetailsActivty_ViewBinding implements Unbinder {
  private GoldDetailsActivty target;

  @UiThread
  public GoldDetailsActivty_ViewBinding(GoldDetailsActivty target) {
    // Binds against the window's decor view, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDetailsActivty_ViewBinding(GoldDetailsActivty target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.main_img1 = Utils.findRequiredViewAsType(source, R.id.main_img1, "field 'main_img1'", Button.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'rightBtn'", Button.class);
    target.main_img2 = Utils.findRequiredViewAsType(source, R.id.main_img2, "field 'main_img2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldDetailsActivty target = this.target;
    // A second unbind throws. target is cleared before the fields, so the check still works once
    // they are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding ends.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.mViewPager = null;
    target.main_img1 = null;
    target.rightBtn = null;
    target.main_img2 = null;
  }
}
