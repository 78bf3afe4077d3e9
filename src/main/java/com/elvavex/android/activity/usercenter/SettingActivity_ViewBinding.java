/*
 * Fills SettingActivity's view fields from a root view and clears them again. The constructor
 * resolves each id to a required view of the stated type (TextView, Button, RelativeLayout or
 * CircleImageView) and writes it into the activity field of the same name. unbind first checks
 * that it has not already run, then drops its own reference, then nulls each field it set. The
 * quoted field names passed to each lookup are used for the error message when a view is missing
 * or has the wrong type.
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
import com.elvavex.android.view.icon.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root, so setContentView has to have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    // target is kept so that unbind later clears the fields of this same activity.
    this.target = target;

    // The lookups are independent and run in order; if one fails, the constructor stops there, and
    // only the fields above it have been assigned.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    // The view at image_circle in the layout must be a CircleImageView or a subclass of it, or the
    // typed lookup fails.
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
    target.re_user_datails_1 = Utils.findRequiredViewAsType(source, R.id.re_user_datails_1, "field 're_user_datails_1'", RelativeLayout.class);
    target.te_user_details_mobile = Utils.findRequiredViewAsType(source, R.id.te_user_details_mobile, "field 'te_user_details_mobile'", TextView.class);
    target.te_user_details_nick_name = Utils.findRequiredViewAsType(source, R.id.te_user_details_nick_name, "field 'te_user_details_nick_name'", TextView.class);
    target.re_user_datails_3 = Utils.findRequiredViewAsType(source, R.id.re_user_datails_3, "field 're_user_datails_3'", RelativeLayout.class);
    target.re_user_datails_4 = Utils.findRequiredViewAsType(source, R.id.re_user_datails_4, "field 're_user_datails_4'", RelativeLayout.class);
    target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
    target.te_share_name = Utils.findRequiredViewAsType(source, R.id.te_share_name, "field 'te_share_name'", TextView.class);
    target.te_emails = Utils.findRequiredViewAsType(source, R.id.te_emails, "field 'te_emails'", TextView.class);
    target.re_user_datails_6 = Utils.findRequiredViewAsType(source, R.id.re_user_datails_6, "field 're_user_datails_6'", RelativeLayout.class);
    target.te_node_phone = Utils.findRequiredViewAsType(source, R.id.te_node_phone, "field 'te_node_phone'", TextView.class);
    target.re_user_datails_7 = Utils.findRequiredViewAsType(source, R.id.re_user_datails_7, "field 're_user_datails_7'", RelativeLayout.class);
    target.re_user_datails_8 = Utils.findRequiredViewAsType(source, R.id.re_user_datails_8, "field 're_user_datails_8'", RelativeLayout.class);
    target.te_sex = Utils.findRequiredViewAsType(source, R.id.te_sex, "field 'te_sex'", TextView.class);
    target.re_user_datails_9 = Utils.findRequiredViewAsType(source, R.id.re_user_datails_9, "field 're_user_datails_9'", RelativeLayout.class);
    // btn_out is looked up as a Button, so a view of a different class at that id fails the
    // lookup.
    target.btn_out = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btn_out'", Button.class);
    target.re_user_datails_10 = Utils.findRequiredViewAsType(source, R.id.re_user_datails_10, "field 're_user_datails_10'", RelativeLayout.class);
    target.te_address = Utils.findRequiredViewAsType(source, R.id.te_address, "field 'te_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind: target is null once the first call has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first; the local copy is then used to null each activity
    // field.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.image_circle = null;
    target.re_user_datails_1 = null;
    target.te_user_details_mobile = null;
    target.te_user_details_nick_name = null;
    target.re_user_datails_3 = null;
    target.re_user_datails_4 = null;
    target.te_user_name = null;
    target.te_share_name = null;
    target.te_emails = null;
    target.re_user_datails_6 = null;
    target.te_node_phone = null;
    target.re_user_datails_7 = null;
    target.re_user_datails_8 = null;
    target.te_sex = null;
    target.re_user_datails_9 = null;
    target.btn_out = null;
    target.re_user_datails_10 = null;
    // The fields cleared here are the same ones the constructor set, so after unbind none of them
    // holds a view any longer.
    target.te_address = null;
  }
}
