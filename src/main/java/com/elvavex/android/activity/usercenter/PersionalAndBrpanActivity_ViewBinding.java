/*
 * Connects the seven view fields of PersionalAndBrpanActivity to views in a layout, and clears
 * them again. A constructor looks up each id under the given root, casts the view to the field's
 * widget type and stores it on the target. The one-argument form uses the activity window's decor
 * view as that root, so the content view must already be set. unbind releases the target and nulls
 * every field, after which the views can no longer be reached through it.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class PersionalAndBrpanActivity_ViewBinding implements Unbinder {
    private PersionalAndBrpanActivity target;

    @UiThread
    public PersionalAndBrpanActivity_ViewBinding(PersionalAndBrpanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersionalAndBrpanActivity_ViewBinding(PersionalAndBrpanActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type; the quoted text names the field in that error.
        target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
        target.image_persional = Utils.findRequiredViewAsType(source, R.id.image_persional, "field 'image_persional'", ImageView.class);
        target.image_shop_brand = Utils.findRequiredViewAsType(source, R.id.image_shop_brand, "field 'image_shop_brand'", ImageView.class);
        target.re_persioan = Utils.findRequiredViewAsType(source, R.id.re_persioan, "field 're_persioan'", RelativeLayout.class);
        target.re_shop_brand = Utils.findRequiredViewAsType(source, R.id.re_shop_brand, "field 're_shop_brand'", RelativeLayout.class);
        target.re_shop_cj = Utils.findRequiredViewAsType(source, R.id.re_shop_cj, "field 're_shop_cj'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersionalAndBrpanActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.te_sendmessage_title = null;
        target.imag_button_close = null;
        target.image_persional = null;
        target.image_shop_brand = null;
        target.re_persioan = null;
        target.re_shop_brand = null;
        target.re_shop_cj = null;
    }
}
