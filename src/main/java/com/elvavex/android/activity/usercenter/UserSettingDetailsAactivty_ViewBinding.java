/*
 * Binds the ten form views of the profile-editing layout to the activity's fields by resource id,
 * casting each to its widget type, and nulls them again on unbind. ButterKnife.bind(this) in the
 * activity's onCreate leads here, so the fields are set before initViews and initEvents use them.
 * The one-argument constructor searches the window's decor view, so setContentView must come
 * first. The stored target doubles as the bound flag: unbind clears it before the fields, and a
 * second call throws.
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

public class UserSettingDetailsAactivty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind checks this to refuse.
   */
  private UserSettingDetailsAactivty target;

  @UiThread
  public UserSettingDetailsAactivty_ViewBinding(UserSettingDetailsAactivty target) {
    // Searches the whole window tree, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingDetailsAactivty_ViewBinding(UserSettingDetailsAactivty target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes the lookup throw, naming the field from
    // the quoted text, so the layout and these ids must stay in step.
    target.ed_setting_mobile = Utils.findRequiredViewAsType(source, R.id.ed_setting_mobile, "field 'ed_setting_mobile'", EditText.class);
    target.ed_setting_name = Utils.findRequiredViewAsType(source, R.id.ed_setting_name, "field 'ed_setting_name'", EditText.class);
    // Bound as a RelativeLayout because it is only used as the click area that opens the region
    // picker.
    target.re_settign_3 = Utils.findRequiredViewAsType(source, R.id.re_settign_3, "field 're_settign_3'", RelativeLayout.class);
    // Bound as a TextView, not an EditText: the address text is set from intent extras and by the
    // picker callback.
    target.ed_setting_address = Utils.findRequiredViewAsType(source, R.id.ed_setting_address, "field 'ed_setting_address'", TextView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.ed_user_detailas_address = Utils.findRequiredViewAsType(source, R.id.ed_user_detailas_address, "field 'ed_user_detailas_address'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ed_setting_sex = Utils.findRequiredViewAsType(source, R.id.ed_setting_sex, "field 'ed_setting_sex'", EditText.class);
    target.ed_address_youzheng = Utils.findRequiredViewAsType(source, R.id.ed_address_youzheng, "field 'ed_address_youzheng'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingDetailsAactivty target = this.target;
    // Guards against double unbind, which would otherwise null fields of an activity that may be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a failure while nulling the fields still leaves the binding marked as
    // released.
    this.target = null;

    target.ed_setting_mobile = null;
    target.ed_setting_name = null;
    target.re_settign_3 = null;
    target.ed_setting_address = null;
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.ed_user_detailas_address = null;
    target.btn_submit = null;
    target.ed_setting_sex = null;
    target.ed_address_youzheng = null;
  }
}
