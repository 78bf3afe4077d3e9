/*
 * Connects HomeTypeSearchActivity's view fields to the views in its layout and disconnects them
 * again. The constructor looks up each id in the source view and casts it to the field's type, so
 * every listed id must exist in the inflated layout with that type. unbind then nulls the same
 * fields. One instance covers one binding cycle: it holds the activity until unbind, and a second
 * unbind throws.
 */
package com.elvavex.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HomeTypeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private HomeTypeSearchActivity target;

  @UiThread
  public HomeTypeSearchActivity_ViewBinding(HomeTypeSearchActivity target) {
    // This form uses the window's decor view as the root, so setContentView must already have run,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeSearchActivity_ViewBinding(HomeTypeSearchActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, so a missing or wrongly typed view
    // reports which field failed; this list must stay in step with the @BindView fields and with
    // unbind.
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
    target.teStoreTime = Utils.findRequiredViewAsType(source, R.id.te_store_time, "field 'teStoreTime'", TextView.class);
    target.teStoreMonetory = Utils.findRequiredViewAsType(source, R.id.te_store_monetory, "field 'teStoreMonetory'", TextView.class);
    target.teStorePrice = Utils.findRequiredViewAsType(source, R.id.te_store_price, "field 'teStorePrice'", TextView.class);
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
    target.twoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'twoImg'", ImageView.class);
    target.threeImg = Utils.findRequiredViewAsType(source, R.id.three_img, "field 'threeImg'", ImageView.class);
    target.fourImg = Utils.findRequiredViewAsType(source, R.id.four_img, "field 'fourImg'", ImageView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.ed_user_search_shop = Utils.findRequiredViewAsType(source, R.id.ed_user_search_shop, "field 'ed_user_search_shop'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above throw on a second call.
    this.target = null;

    // Nulling each field releases the views from the activity; code that runs after unbind sees
    // null for all of them.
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
    target.teStoreTime = null;
    target.teStoreMonetory = null;
    target.teStorePrice = null;
    target.oneImg = null;
    target.twoImg = null;
    target.threeImg = null;
    target.fourImg = null;
    target.btn_search = null;
    target.ed_user_search_shop = null;
  }
}
