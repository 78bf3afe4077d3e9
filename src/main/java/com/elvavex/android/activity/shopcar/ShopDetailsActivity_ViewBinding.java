/*
 * Connects each bound field of ShopDetailsActivity to its view by looking up its id under a root
 * view, and clears those fields on unbind. The text views and RelativeLayout rows are looked up
 * the same way and cast to the type passed with each id. The one-argument constructor uses the
 * window's decor view as the root, so the layout must be set before it runs. Every lookup is
 * required: findRequiredViewAsType throws with the quoted field name when an id is missing or its
 * view has another type. unbind nulls the target reference and then all fields, and a second call
 * throws IllegalStateException.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private ShopDetailsActivity target;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // Uses the decor view as the root, so the content view must already be set on target.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the exception message when this id cannot be found
        // or has the wrong type.
        target.te_sendmessage_title = Utils.findRequiredViewAsType(source,
                R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
        target.te_shop_name = Utils.findRequiredViewAsType(source, R.id.te_shop_name, "field 'te_shop_name'", TextView.class);
        target.te_shop_type = Utils.findRequiredViewAsType(source, R.id.te_shop_type, "field 'te_shop_type'", TextView.class);
        // The RelativeLayout rows are bound as containers alongside the text views they hold.
        target.re_shop_details_2 = Utils.findRequiredViewAsType(source, R.id.re_shop_details_2, "field 're_shop_details_2'", RelativeLayout.class);
        target.te_shop_names = Utils.findRequiredViewAsType(source, R.id.te_shop_names, "field 'te_shop_names'", TextView.class);
        target.re_content_3 = Utils.findRequiredViewAsType(source, R.id.re_content_3, "field 're_content_3'", RelativeLayout.class);
        target.te_shop_address = Utils.findRequiredViewAsType(source, R.id.te_shop_address, "field 'te_shop_address'", TextView.class);
        target.te_shop_address_details = Utils.findRequiredViewAsType(source, R.id.te_shop_address_details, "field 'te_shop_address_details'", TextView.class);
        target.re_content_5 = Utils.findRequiredViewAsType(source, R.id.re_content_5, "field 're_content_5'", RelativeLayout.class);
        target.te_shop_address_mobils = Utils.findRequiredViewAsType(source, R.id.te_shop_address_mobils, "field 'te_shop_address_mobils'", TextView.class);
        target.re_content_6 = Utils.findRequiredViewAsType(source, R.id.re_content_6, "field 're_content_6'", RelativeLayout.class);
        target.te_shop_oopen_time = Utils.findRequiredViewAsType(source, R.id.te_shop_oopen_time, "field 'te_shop_oopen_time'", TextView.class);
        target.re_content_7 = Utils.findRequiredViewAsType(source, R.id.re_content_7, "field 're_content_7'", RelativeLayout.class);
        target.te_shop_rangli = Utils.findRequiredViewAsType(source, R.id.te_shop_rangli, "field 'te_shop_rangli'", TextView.class);
        target.re_content_8 = Utils.findRequiredViewAsType(source, R.id.re_content_8, "field 're_content_8'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise go on to null fields on an
        // already-released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a second unbind call throws.
        this.target = null;

        // Dropping each view reference stops the binding from keeping the activity's views alive.
        target.te_sendmessage_title = null;
        target.imag_button_close = null;
        target.te_shop_name = null;
        target.te_shop_type = null;
        target.re_shop_details_2 = null;
        target.te_shop_names = null;
        target.re_content_3 = null;
        target.te_shop_address = null;
        target.te_shop_address_details = null;
        target.re_content_5 = null;
        target.te_shop_address_mobils = null;
        target.re_content_6 = null;
        target.te_shop_oopen_time = null;
        target.re_content_7 = null;
        target.te_shop_rangli = null;
        target.re_content_8 = null;

    }
}
