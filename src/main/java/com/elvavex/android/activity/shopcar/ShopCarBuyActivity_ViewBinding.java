/*
 * Connects each bound field of ShopCarBuyActivity to its view by looking up its id under a root
 * view, and clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set when it runs. Every lookup goes
 * through findRequiredViewAsType, which throws an exception naming the field when the id is
 * missing or the view has another type. unbind nulls the target reference and then each field, and
 * calling it a second time throws.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopCarBuyActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    private ShopCarBuyActivity target;

    @UiThread
    public ShopCarBuyActivity_ViewBinding(ShopCarBuyActivity target) {
        // Looks up views under the decor view, which contains the layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCarBuyActivity_ViewBinding(ShopCarBuyActivity target, View source) {
        this.target = target;

        // Each call looks up the id under source, checks it against the given class and assigns
        // the field; the quoted name appears in the error when the lookup fails.
        target.te_sendmessage_title = Utils.findRequiredViewAsType(source,
                R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
        target.btn_submit_price = Utils.findRequiredViewAsType(source, R.id.btn_submit_price, "field 'btn_submit_price'", Button.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.re_cyview = Utils.findRequiredViewAsType(source, R.id.re_cyview, "field 're_cyview'", SwipeMenuRecyclerView.class);
        target.te_title_din_dan_2_num = Utils.findRequiredViewAsType(source, R.id.te_title_din_dan_2_num, "field 'te_title_din_dan_2_num'", TextView.class);
        target.te_jifen_num = Utils.findRequiredViewAsType(source, R.id.te_jifen_num, "field 'te_jifen_num'", TextView.class);
        target.chebox = Utils.findRequiredViewAsType(source, R.id.chebox, "field 'chebox'", CheckBox.class);
        target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
        target.te_address_phone = Utils.findRequiredViewAsType(source, R.id.te_address_phone, "field 'te_address_phone'", TextView.class);
        target.te_address = Utils.findRequiredViewAsType(source, R.id.te_address, "field 'te_address'", TextView.class);
        target.re_content_shop_title_1 = Utils.findRequiredViewAsType(source, R.id.re_content_shop_title_1, "field 're_content_shop_title_1'", RelativeLayout.class);
        target.ed_beizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'ed_beizhu'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCarBuyActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so any later unbind call hits the check above.
        this.target = null;

        // Releasing every view reference lets the activity's views be collected after unbinding.
        target.te_sendmessage_title = null;
        target.imag_button_close = null;
        target.btn_submit_price = null;
        target.btn_submit = null;
        target.re_cyview = null;
        target.te_title_din_dan_2_num = null;
        target.te_jifen_num = null;
        target.chebox = null;
        target.te_user_name = null;
        target.te_address_phone = null;
        target.te_address = null;
        target.re_content_shop_title_1 = null;
        target.ed_beizhu = null;

    }
}
