/*
 * Connects HomeTypeActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor finds each view by id in the source view and casts it to the field's
 * type. unbind sets target to null first and then nulls every field. Binding must happen before
 * the activity touches any of these fields, and unbind may run only once.
 */
package com.elvavex.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HomeTypeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null once unbind has run, which is how a second unbind is
     * detected.
     */
    private HomeTypeActivity target;

    @UiThread
    public HomeTypeActivity_ViewBinding(HomeTypeActivity target) {
        // Without an explicit source, views are looked up in the activity window's decor view,
        // which holds the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeTypeActivity_ViewBinding(HomeTypeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
        target.linner_store_time = Utils.findRequiredViewAsType(source, R.id.linner_store_time, "field 'linner_store_time'", LinearLayout.class);
        target.btn_store_time_sort = Utils.findRequiredViewAsType(source, R.id.btn_store_time_sort, "field 'btn_store_time_sort'", Button.class);
        target.swipeRefreshLayout_home = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_home, "field 'swipeRefreshLayout_home'", SwipeRefreshLayout.class);
        target.linner_store_number = Utils.findRequiredViewAsType(source, R.id.linner_store_number, "field 'linner_store_number'", LinearLayout.class);
        target.btn_store_number_sort = Utils.findRequiredViewAsType(source, R.id.btn_store_number_sort, "field 'btn_store_number_sort'", Button.class);
        target.linner_store_monetory = Utils.findRequiredViewAsType(source, R.id.linner_store_monetory, "field 'linner_store_monetory'", LinearLayout.class);
        target.btn_store_monetory = Utils.findRequiredViewAsType(source, R.id.btn_store_monetory, "field 'btn_store_monetory'", Button.class);
        target.linner_store_price = Utils.findRequiredViewAsType(source, R.id.linner_store_price, "field 'linner_store_price'", LinearLayout.class);
        target.btn_store_price = Utils.findRequiredViewAsType(source, R.id.btn_store_price, "field 'btn_store_price'", Button.class);
        target.grid_recycler = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'grid_recycler'", SwipeMenuRecyclerView.class);
        target.teStoreNumber = Utils.findRequiredViewAsType(source, R.id.te_store_number, "field 'teStoreNumber'", TextView.class);
        target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
        target.teStoreTime = Utils.findRequiredViewAsType(source, R.id.te_store_time, "field 'teStoreTime'", TextView.class);
        target.twoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'twoImg'", ImageView.class);
        target.teStoreMonetory = Utils.findRequiredViewAsType(source, R.id.te_store_monetory, "field 'teStoreMonetory'", TextView.class);
        target.threeImg = Utils.findRequiredViewAsType(source, R.id.three_img, "field 'threeImg'", ImageView.class);
        target.teStorePrice = Utils.findRequiredViewAsType(source, R.id.te_store_price, "field 'teStorePrice'", TextView.class);
        target.fourImg = Utils.findRequiredViewAsType(source, R.id.four_img, "field 'fourImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy, because the field itself is cleared before the views are
        // released.
        HomeTypeActivity target = this.target;
        // A second call throws instead of silently clearing a binding that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding holds no reference to the activity afterwards.
        this.target = null;

        target.te_sendmessage_title = null;
        target.imag_button_close = null;
        target.linner_store_time = null;
        target.btn_store_time_sort = null;
        target.swipeRefreshLayout_home = null;
        target.linner_store_number = null;
        target.btn_store_number_sort = null;
        target.linner_store_monetory = null;
        target.btn_store_monetory = null;
        target.linner_store_price = null;
        target.btn_store_price = null;
        target.grid_recycler = null;
        target.teStoreNumber = null;
        target.oneImg = null;
        target.teStoreTime = null;
        target.twoImg = null;
        target.teStoreMonetory = null;
        target.threeImg = null;
        target.teStorePrice = null;
        target.fourImg = null;
    }
}
