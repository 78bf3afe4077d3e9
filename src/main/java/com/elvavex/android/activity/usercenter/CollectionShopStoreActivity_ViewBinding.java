/*
 * Fills the eighteen view fields of CollectionShopStoreActivity from their layout ids and clears
 * them on unbind. The constructor does every lookup at once, so the layout must be inflated first
 * and must contain each id. unbind drops the reference to the activity and nulls each field, after
 * which those fields must not be used.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectionShopStoreActivity_ViewBinding implements Unbinder {
  private CollectionShopStoreActivity target;

  @UiThread
  public CollectionShopStoreActivity_ViewBinding(CollectionShopStoreActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionShopStoreActivity_ViewBinding(CollectionShopStoreActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the stated class, and
    // the message names the field so a layout mismatch is easy to trace.
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.image_shop_store_pic = Utils.findRequiredViewAsType(source, R.id.image_shop_store_pic, "field 'image_shop_store_pic'", ImageView.class);
    target.te_store_name = Utils.findRequiredViewAsType(source, R.id.te_store_name, "field 'te_store_name'", TextView.class);
    target.te_pay_num = Utils.findRequiredViewAsType(source, R.id.te_pay_num, "field 'te_pay_num'", TextView.class);
    target.te_pay_time = Utils.findRequiredViewAsType(source, R.id.te_pay_time, "field 'te_pay_time'", TextView.class);
    target.image_states = Utils.findRequiredViewAsType(source, R.id.image_states, "field 'image_states'", ImageView.class);
    target.te_user_address = Utils.findRequiredViewAsType(source, R.id.te_user_address, "field 'te_user_address'", TextView.class);
    target.re_user_idcard = Utils.findRequiredViewAsType(source, R.id.re_user_idcard, "field 're_user_idcard'", RelativeLayout.class);
    target.re_shop_address_network = Utils.findRequiredViewAsType(source, R.id.re_shop_address_network, "field 're_shop_address_network'", RelativeLayout.class);
    // btn_pay_user is bound as a TextView, so the layout may hold a TextView or any subclass, a
    // Button included.
    target.btn_pay_user = Utils.findRequiredViewAsType(source, R.id.btn_pay_user, "field 'btn_pay_user'", TextView.class);
    target.str_gognli = Utils.findRequiredViewAsType(source, R.id.str_gognli, "field 'str_gognli'", TextView.class);
    target.storeTypeName = Utils.findRequiredViewAsType(source, R.id.store_type_name, "field 'storeTypeName'", TextView.class);
    target.imageTeleBig = Utils.findRequiredViewAsType(source, R.id.image_tele_big, "field 'imageTeleBig'", ImageView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcardTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // The layout must use SwipeMenuRecyclerView for this id; a plain RecyclerView fails the type
    // check.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionShopStoreActivity target = this.target;
    // A second unbind finds target already null and throws, so it must run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views after unbind, and any later use of
    // them fails with a NullPointerException.
    target.shareImg = null;
    target.backImg = null;
    target.image_shop_store_pic = null;
    target.te_store_name = null;
    target.te_pay_num = null;
    target.te_pay_time = null;
    target.image_states = null;
    target.te_user_address = null;
    target.re_user_idcard = null;
    target.re_shop_address_network = null;
    target.btn_pay_user = null;
    target.str_gognli = null;
    target.storeTypeName = null;
    target.imageTeleBig = null;
    target.rightImg = null;
    target.idcardTv = null;
    target.typeTv = null;
    target.swipeRecyclerView = null;
  }
}
