/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again
 * afterwards. The one-argument constructor searches the window's decor view, while the
 * two-argument one looks up each id under source and casts it, failing when a view is missing or
 * has the wrong type. unbind nulls every bound field and may run only once.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class NewlybuildAddressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private NewlybuildAddressActivity target;

    @UiThread
    public NewlybuildAddressActivity_ViewBinding(NewlybuildAddressActivity target) {
        // The decor view contains the content set by setContentView, so this has to run after the
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewlybuildAddressActivity_ViewBinding(NewlybuildAddressActivity target, View source) {
        this.target = target;


        target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
        target.btm_change_address = Utils.findRequiredViewAsType(source, R.id.btm_change_address, "field 'btm_change_address'", Button.class);
        target.linne_1 = Utils.findRequiredViewAsType(source, R.id.linne_1, "field 'linne_1'", LinearLayout.class);
        target.te_user_privence = Utils.findRequiredViewAsType(source, R.id.te_user_privence, "field 'te_user_privence'", TextView.class);
        target.te_user_address_title = Utils.findRequiredViewAsType(source, R.id.te_user_address_title, "field 'te_user_address_title'", EditText.class);
        target.te_address_user_name = Utils.findRequiredViewAsType(source, R.id.te_address_user_name, "field 'te_address_user_name'", EditText.class);
        target.te_user_phone = Utils.findRequiredViewAsType(source, R.id.te_user_phone, "field 'te_user_phone'", EditText.class);
        target.chebox_yes = Utils.findRequiredViewAsType(source, R.id.chebox_yes, "field 'chebox_yes'", CheckBox.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NewlybuildAddressActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.te_sendmessage_title = null;
        target.imag_button_close = null;
        target.btm_change_address = null;
        target.linne_1 = null;
        target.te_user_privence = null;
        target.te_user_address_title = null;
        target.te_address_user_name = null;
        target.te_user_phone = null;
        target.chebox_yes = null;
    }
}
