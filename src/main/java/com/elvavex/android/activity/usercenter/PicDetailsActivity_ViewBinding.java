/*
 * Connects the four view fields of PicDetailsActivity to views in a layout, and clears them again.
 * The one-argument constructor uses the window's decor view as the root. Each lookup throws if an
 * id is missing or its view has another widget type. unbind nulls the fields and releases the
 * target, and a second call throws IllegalStateException because target is already null.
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

public class PicDetailsActivity_ViewBinding implements Unbinder {
    private PicDetailsActivity target;

    @UiThread
    public PicDetailsActivity_ViewBinding(PicDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicDetailsActivity_ViewBinding(PicDetailsActivity target, View source) {
        this.target = target;

        // The quoted field text is used only in the error raised when a lookup fails.
        target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
        target.btn_bottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.te_sendmessage_title = null;
        target.imag_button_close = null;
        target.image_view = null;
        target.btn_bottom = null;
    }
}
