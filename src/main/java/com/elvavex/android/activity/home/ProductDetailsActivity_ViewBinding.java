/*
 * Connects the fields of ProductDetailsActivity to the views in its layout and later detaches
 * them. A constructor looks up each view by id under a source view, checks its class and stores it
 * in the matching field of the target, and unbind sets every one of those fields back to null. The
 * activity must have its content view set before binding, because the lookups run against the
 * window's decor view. Each binding can be unbound only once.
 */
package com.elvavex.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.view.banner.BannerView;
import com.tencent.smtt.sdk.WebView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, kept so unbind can reach its fields, and set to null there to mark
   * the binding as cleared.
   */
  private ProductDetailsActivity target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the whole window's decor view as the lookup root, so every id below must be present in
    // the layout the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails the whole binding if the id is absent under source or
    // the view is not of the given class, and the quoted text names the field in that failure
    // message.
    target.detailBanner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'detailBanner'", BannerView.class);
    target.te_produce_name = Utils.findRequiredViewAsType(source, R.id.te_produce_name, "field 'te_produce_name'", TextView.class);
    target.te_produce_news_ptice = Utils.findRequiredViewAsType(source, R.id.te_produce_news_ptice, "field 'te_produce_news_ptice'", TextView.class);
    // The field is typed as the SDK WebView imported above, so the layout must declare that class
    // rather than the platform WebView.
    target.recharge_rul_web_view = Utils.findRequiredViewAsType(source, R.id.recharge_rul_web_view, "field 'recharge_rul_web_view'", WebView.class);
    target.te_conunt = Utils.findRequiredViewAsType(source, R.id.te_conunt, "field 'te_conunt'", TextView.class);
    target.linner_hert = Utils.findRequiredViewAsType(source, R.id.linner_hert, "field 'linner_hert'", LinearLayout.class);
    target.linne_image_shop_buy_car = Utils.findRequiredViewAsType(source, R.id.linne_image_shop_buy_car, "field 'linne_image_shop_buy_car'", LinearLayout.class);
    target.btn_shop_car = Utils.findRequiredViewAsType(source, R.id.btn_shop_car, "field 'btn_shop_car'", Button.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", Button.class);
    target.image_hert = Utils.findRequiredViewAsType(source, R.id.image_hert, "field 'image_hert'", ImageView.class);
        // Each assignment is an independent lookup against the same root, so the order of these
        // lines carries no dependency.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.nearCountTxt = Utils.findRequiredViewAsType(source, R.id.near_count_txt, "field 'nearCountTxt'", TextView.class);
    target.allGoodsTxt = Utils.findRequiredViewAsType(source, R.id.all_goods_txt, "field 'allGoodsTxt'", TextView.class);
    target.contactLay = Utils.findRequiredViewAsType(source, R.id.contact_lay, "field 'contactLay'", LinearLayout.class);
    target.contact_customer_lay = Utils.findRequiredViewAsType(source, R.id.contact_customer_lay, "field 'contact_customer_lay'", LinearLayout.class);
        target.storeLay = Utils.findRequiredViewAsType(source, R.id.store_lay, "field 'storeLay'", LinearLayout.class);
    target.selectShopAttribute = Utils.findRequiredViewAsType(source, R.id.select_shop_attribute, "field 'selectShopAttribute'", TextView.class);
    target.goods_type = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goods_type'", TextView.class);
    target.comment_txt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'comment_txt'", TextView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", ImageView.class);
        // From here the bound types include RelativeLayout as well as TextView and LinearLayout,
        // and each field's declared type in the activity must accept the class passed here.
        target.comment_ray = Utils.findRequiredViewAsType(source, R.id.comment_ray, "field 'comment_ray'", RelativeLayout.class);
        target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
        target.goodTv = Utils.findRequiredViewAsType(source, R.id.good_tv, "field 'goodTv'", TextView.class);
        target.zpTv = Utils.findRequiredViewAsType(source, R.id.zp_tv, "field 'zpTv'", TextView.class);
        target.badTv = Utils.findRequiredViewAsType(source, R.id.bad_tv, "field 'badTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.sxTv = Utils.findRequiredViewAsType(source, R.id.sx_tv, "field 'sxTv'", TextView.class);
        target.comment_lay = Utils.findRequiredViewAsType(source, R.id.comment_lay, "field 'comment_lay'", LinearLayout.class);
        target.bottomRay = Utils.findRequiredViewAsType(source, R.id.bottom_ray, "field 'bottomRay'", RelativeLayout.class);
        target.hdPriceTv = Utils.findRequiredViewAsType(source, R.id.hd_price_tv, "field 'hdPriceTv'", TextView.class);
        target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
        target.oldPriceLay = Utils.findRequiredViewAsType(source, R.id.old_price_lay, "field 'oldPriceLay'", LinearLayout.class);
    target.te_user_number = Utils.findRequiredViewAsType(source, R.id.te_user_number, "field 'te_user_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the member, so its fields can still be reached
    // below.
    ProductDetailsActivity target = this.target;
    // A second unbind on the same binding throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, and after this any activity
    // code that touches these fields finds null.
    target.detailBanner = null;
    target.te_produce_name = null;
    target.te_produce_news_ptice = null;
    target.recharge_rul_web_view = null;
    target.te_conunt = null;
    target.linner_hert = null;
    target.linne_image_shop_buy_car = null;
    target.btn_shop_car = null;
    target.btn_buy = null;
    target.image_hert = null;
        target.goodsImg = null;
        target.storeName = null;
    target.nearCountTxt = null;
    target.allGoodsTxt = null;
    target.contactLay = null;
    target.contact_customer_lay = null;
        target.storeLay = null;
    target.selectShopAttribute = null;
    target.goods_type = null;
    target.comment_txt = null;
    target.back_img = null;
    target.share_img = null;
        target.comment_ray = null;
        target.allTv = null;
        target.goodTv = null;
        target.zpTv = null;
        target.badTv = null;
        target.contentTv = null;
        target.sxTv = null;
        target.comment_lay = null;
        target.bottomRay = null;
        target.hdPriceTv = null;
        target.oldPriceTv = null;
        target.oldPriceLay = null;
    target.te_user_number = null;
  }
}
