/*
 * Assigns UserServiceActivity's four view fields by looking up their ids under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity's window decor view
 * as that root. unbind can succeed only once per binding, because it nulls target and a second
 * call finds it null.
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

public class UserServiceActivity_ViewBinding implements Unbinder {
    private UserServiceActivity target;

    @UiThread
    public UserServiceActivity_ViewBinding(UserServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserServiceActivity_ViewBinding(UserServiceActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view is not of
        // the given class.
        target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
        target.te_number = Utils.findRequiredViewAsType(source, R.id.te_number, "field 'te_number'", TextView.class);
        target.btn_add_open = Utils.findRequiredViewAsType(source, R.id.btn_add_open, "field 'btn_add_open'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserServiceActivity target = this.target;
        // A second unbind on the same object throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.te_sendmessage_title = null;
        target.imag_button_close = null;
        target.te_number = null;
        target.btn_add_open = null;
    }
}
