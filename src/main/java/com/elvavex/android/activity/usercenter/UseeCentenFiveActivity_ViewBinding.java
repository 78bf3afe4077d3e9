/*
 * Binds the layout's views into UseeCentenFiveActivity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root, which is what
 * ButterKnife.bind(this) after setContentView relies on. The two-argument constructor looks up
 * each id under source. findRequiredViewAsType fails when a view is missing or has another type,
 * and its message carries the quoted field name. unbind nulls every field and can run only once.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class UseeCentenFiveActivity_ViewBinding implements Unbinder {
  private UseeCentenFiveActivity target;

  @UiThread
  public UseeCentenFiveActivity_ViewBinding(UseeCentenFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseeCentenFiveActivity_ViewBinding(UseeCentenFiveActivity target, View source) {
    this.target = target;

    // The class passed for each id must match the field type. For example, ed_user_name_selected
    // is bound as a TextView and re_content_five_3 as a RelativeLayout, not as EditText.
    target.ed_ban_name = Utils.findRequiredViewAsType(source, R.id.ed_ban_name, "field 'ed_ban_name'", EditText.class);
    target.ed_user_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'ed_user_name'", EditText.class);
    target.ed_user_name_selected = Utils.findRequiredViewAsType(source, R.id.ed_user_name_selected, "field 'ed_user_name_selected'", TextView.class);
    target.ed_user_name_address = Utils.findRequiredViewAsType(source, R.id.ed_user_name_address, "field 'ed_user_name_address'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.re_content_five_3 = Utils.findRequiredViewAsType(source, R.id.re_content_five_3, "field 're_content_five_3'", RelativeLayout.class);
    target.ed_user_name_zhifuabo = Utils.findRequiredViewAsType(source, R.id.ed_user_name_zhifuabo, "field 'ed_user_name_zhifuabo'", EditText.class);
    target.ed_user_name_zhifuabo_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name_zhifuabo_name, "field 'ed_user_name_zhifuabo_name'", EditText.class);
    target.ed_user_name_weix_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name_weix_name, "field 'ed_user_name_weix_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseeCentenFiveActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding stops referring to the
    // activity even though the local copy is still used below.
    this.target = null;

    target.ed_ban_name = null;
    target.ed_user_name = null;
    target.ed_user_name_selected = null;
    target.ed_user_name_address = null;
    target.btn_submit = null;
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.re_content_five_3 = null;
    target.ed_user_name_zhifuabo = null;
    target.ed_user_name_zhifuabo_name = null;
    target.ed_user_name_weix_name = null;
  }
}
