/*
 * Connects ShopVipActivity's eight annotated views to its fields by id and sends clicks on the
 * back image and the detail button to onViewClicked; unbind undoes all of this once. Every lookup
 * is required, so the layout must hold all eight ids. Because the default root is the window,
 * binding must come after setContentView.
 */
package com.elvavex.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ShopVipActivity_ViewBinding implements Unbinder {
  private ShopVipActivity target;

  /**
   * Only the two clickable views are kept, so unbind can strip their listeners.
   */
  private View viewBaseBackImg;

  private View viewShopVipBtn;

  @UiThread
  public ShopVipActivity_ViewBinding(ShopVipActivity target) {
    // The decor view covers the whole window as search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopVipActivity_ViewBinding(final ShopVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    // rightTxt and the shop_vip_* image and text views are bound without a listener.
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.shopVipImg = Utils.findRequiredViewAsType(source, R.id.shop_vip_img, "field 'shopVipImg'", ImageView.class);
    target.shopVipName = Utils.findRequiredViewAsType(source, R.id.shop_vip_name, "field 'shopVipName'", TextView.class);
    target.shopVipPrice = Utils.findRequiredViewAsType(source, R.id.shop_vip_price, "field 'shopVipPrice'", TextView.class);
    target.shopVipShop = Utils.findRequiredViewAsType(source, R.id.shop_vip_shop, "field 'shopVipShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_vip_btn, "field 'shopVipBtn' and method 'onViewClicked'");
    target.shopVipBtn = Utils.castView(view, R.id.shop_vip_btn, "field 'shopVipBtn'", Button.class);
    viewShopVipBtn = view;
    // Debouncing keeps a quick double tap on the button from starting ProductDetailsActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopVipActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.shopVipImg = null;
    target.shopVipName = null;
    target.shopVipPrice = null;
    target.shopVipShop = null;
    target.shopVipBtn = null;

    // Removing the listeners releases the activity that they capture.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewShopVipBtn.setOnClickListener(null);
    viewShopVipBtn = null;
  }
}
