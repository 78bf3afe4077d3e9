/*
 * Looks up the views of the activity's layout by resource id and stores each one in a field of the
 * activity, then clears those same fields when unbound. The constructor does every lookup at once,
 * so the activity's layout must already be in place when a binding is made. The binding keeps the
 * activity as its target between the two steps, and unbind can succeed only once per binding.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class UserCreadShopActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private UserCreadShopActivity target;

  /**
   * Convenience form that searches the activity's whole window.
   */
  @UiThread
  public UserCreadShopActivity_ViewBinding(UserCreadShopActivity target) {
    // The decor view is the root of the window, so every view in the content layout lies beneath
    // it; if no content has been set yet, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCreadShopActivity_ViewBinding(UserCreadShopActivity target, View source) {
    // Stored first so that unbind can later reach the same activity whose fields are filled here.
    this.target = target;

    // Each required lookup searches the source tree for the id and throws IllegalStateException,
    // naming the quoted field, if the view is absent or is not of the given class; the first
    // failure stops the constructor and leaves the later fields unset.
    target.re_no_shop = Utils.findRequiredViewAsType(source, R.id.re_no_shop, "field 're_no_shop'", LinearLayout.class);
    target.btn_go_shop = Utils.findRequiredViewAsType(source, R.id.btn_go_shop, "field 'btn_go_shop'", Button.class);
    target.re_has_shop = Utils.findRequiredViewAsType(source, R.id.re_has_shop, "field 're_has_shop'", LinearLayout.class);
    target.imahe_has_shop = Utils.findRequiredViewAsType(source, R.id.imahe_has_shop, "field 'imahe_has_shop'", ImageView.class);
    target.te_has_shop_1 = Utils.findRequiredViewAsType(source, R.id.te_has_shop_1, "field 'te_has_shop_1'", TextView.class);
    target.te_has_shop_2 = Utils.findRequiredViewAsType(source, R.id.te_has_shop_2, "field 'te_has_shop_2'", TextView.class);
    target.te_has_shop_3 = Utils.findRequiredViewAsType(source, R.id.te_has_shop_3, "field 'te_has_shop_3'", TextView.class);
    // These two are bound as TextView, so the layout may use any TextView subclass for them,
    // Button included.
    target.btn_type_shop = Utils.findRequiredViewAsType(source, R.id.btn_type_shop, "field 'btn_type_shop'", TextView.class);
    target.btn_tie = Utils.findRequiredViewAsType(source, R.id.btn_tie, "field 'btn_tie'", TextView.class);
    target.btn_xainshang = Utils.findRequiredViewAsType(source, R.id.btn_xainshang, "field 'btn_xainshang'", Button.class);
    target.re_xaingshang = Utils.findRequiredViewAsType(source, R.id.re_xaingshang, "field 're_xaingshang'", RelativeLayout.class);
    target.btn_xianxia = Utils.findRequiredViewAsType(source, R.id.btn_xianxia, "field 'btn_xianxia'", Button.class);
    target.re_xianxia = Utils.findRequiredViewAsType(source, R.id.re_xianxia, "field 're_xianxia'", LinearLayout.class);
    // From here some field names differ from their ids, as create_code_lay goes into
    // createCodeLay; the quoted text names the field, not the id.
    target.createCodeLay = Utils.findRequiredViewAsType(source, R.id.create_code_lay, "field 'createCodeLay'", LinearLayout.class);
    target.payShopLay = Utils.findRequiredViewAsType(source, R.id.pay_shop_lay, "field 'payShopLay'", LinearLayout.class);
    target.linner_hasda = Utils.findRequiredViewAsType(source, R.id.linner_hasda, "field 'linner_hasda'", LinearLayout.class);
    target.intoDp = Utils.findRequiredViewAsType(source, R.id.into_dp, "field 'intoDp'", LinearLayout.class);
    target.orderRule = Utils.findRequiredViewAsType(source, R.id.order_rule, "field 'orderRule'", LinearLayout.class);
    target.linner_shop_pic = Utils.findRequiredViewAsType(source, R.id.linner_shop_pic, "field 'linner_shop_pic'", LinearLayout.class);
    target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", LinearLayout.class);
    target.commodity = Utils.findRequiredViewAsType(source, R.id.commodity, "field 'commodity'", LinearLayout.class);
    target.offline = Utils.findRequiredViewAsType(source, R.id.offline, "field 'offline'", LinearLayout.class);
    target.linner_xianxi = Utils.findRequiredViewAsType(source, R.id.linner_xianxi, "field 'linner_xianxi'", LinearLayout.class);
    target.lionner_share_net = Utils.findRequiredViewAsType(source, R.id.lionner_share_net, "field 'lionner_share_net'", LinearLayout.class);
    target.linner_share_xainxai = Utils.findRequiredViewAsType(source, R.id.linner_share_xainxai, "field 'linner_share_xainxai'", LinearLayout.class);
    target.linner_shop_details = Utils.findRequiredViewAsType(source, R.id.linner_shop_details, "field 'linner_shop_details'", LinearLayout.class);
    target.bind_select_lay = Utils.findRequiredViewAsType(source, R.id.bind_select_lay, "field 'bind_select_lay'", LinearLayout.class);
    target.xyTv = Utils.findRequiredViewAsType(source, R.id.xy_tv, "field 'xyTv'", TextView.class);
    // The field checkBox is filled from the id chebox_yes, so a search of the layout for the field
    // name will not find it.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chebox_yes, "field 'checkBox'", CheckBox.class);
    target.customerImgHas = Utils.findRequiredViewAsType(source, R.id.customer_img_has, "field 'customerImgHas'", ImageView.class);
    target.customerImgNormal = Utils.findRequiredViewAsType(source, R.id.customer_img_normal, "field 'customerImgNormal'", ImageView.class);
    target.settlement_lay = Utils.findRequiredViewAsType(source, R.id.settlement_lay, "field 'settlement_lay'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call the super version so that these fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCreadShopActivity target = this.target;
    // A second call finds the target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referring to the activity even while the
    // nulling below runs.
    this.target = null;

    // Nulling every bound field drops the activity's hold on its views; any code in the activity
    // that reads these fields afterwards gets null.
    target.re_no_shop = null;
    target.btn_go_shop = null;
    target.re_has_shop = null;
    target.imahe_has_shop = null;
    target.te_has_shop_1 = null;
    target.te_has_shop_2 = null;
    target.te_has_shop_3 = null;
    target.btn_type_shop = null;
    target.btn_tie = null;
    target.btn_xainshang = null;
    target.re_xaingshang = null;
    target.btn_xianxia = null;
    target.re_xianxia = null;
    target.createCodeLay = null;
    target.payShopLay = null;
    target.linner_hasda = null;
    target.intoDp = null;
    target.orderRule = null;
    target.linner_shop_pic = null;
    target.release = null;
    target.commodity = null;
    target.offline = null;
    target.linner_xianxi = null;
    target.lionner_share_net = null;
    target.linner_share_xainxai = null;
    target.linner_shop_details = null;
    target.bind_select_lay = null;
    target.xyTv = null;
    target.checkBox = null;
    target.customerImgHas = null;
    target.customerImgNormal = null;
    target.settlement_lay = null;
  }
}
