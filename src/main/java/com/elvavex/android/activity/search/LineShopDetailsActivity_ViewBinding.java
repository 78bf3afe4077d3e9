/*
 * Connects each view field of LineShopDetailsActivity to the view with the matching id, and sets
 * them all back to null on unbind. The one-argument constructor searches the window's decor view,
 * so the layout must already be set, which onCreate does before ButterKnife.bind. Each lookup is
 * required: a missing id or a view of the wrong type throws an error that names the field.
 */
package com.elvavex.android.activity.search;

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

public class LineShopDetailsActivity_ViewBinding implements Unbinder {
  private LineShopDetailsActivity target;

  @UiThread
  public LineShopDetailsActivity_ViewBinding(LineShopDetailsActivity target) {
    // Uses the whole window as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineShopDetailsActivity_ViewBinding(LineShopDetailsActivity target, View source) {
    this.target = target;

    // Fails fast with the quoted field name when the id is absent or the view is not an ImageView.
    target.image_break = Utils.findRequiredViewAsType(source, R.id.image_break, "field 'image_break'", ImageView.class);
    target.ed_user_search_shop = Utils.findRequiredViewAsType(source, R.id.ed_user_search_shop, "field 'ed_user_search_shop'", EditText.class);
    target.te_user_address_name = Utils.findRequiredViewAsType(source, R.id.te_user_address_name, "field 'te_user_address_name'", TextView.class);
    target.user_all_type = Utils.findRequiredViewAsType(source, R.id.user_all_type, "field 'user_all_type'", Button.class);
    target.user_scale = Utils.findRequiredViewAsType(source, R.id.user_scale, "field 'user_scale'", Button.class);
    target.user_all_address = Utils.findRequiredViewAsType(source, R.id.user_all_address, "field 'user_all_address'", Button.class);
    target.user_search_shop_refresh = Utils.findRequiredViewAsType(source, R.id.user_search_shop_refresh, "field 'user_search_shop_refresh'", SwipeRefreshLayout.class);
    target.user_search_shop_recy = Utils.findRequiredViewAsType(source, R.id.user_search_shop_recy, "field 'user_search_shop_recy'", SwipeMenuRecyclerView.class);
    target.linner_address = Utils.findRequiredViewAsType(source, R.id.linner_address, "field 'linner_address'", LinearLayout.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineShopDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_break = null;
    target.ed_user_search_shop = null;
    target.te_user_address_name = null;
    target.user_all_type = null;
    target.user_scale = null;
    target.user_all_address = null;
    target.user_search_shop_refresh = null;
    target.user_search_shop_recy = null;
    target.linner_address = null;
    target.btn_search = null;
  }
}
