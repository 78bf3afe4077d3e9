/*
 * Links OrderActivty's bound view fields to views in its layout and clears them again. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set; the two-argument constructor looks up each of the twenty-eight ids under the given root
 * and assigns the matching field. unbind then sets every one of those fields to null and may run
 * only once, because the stored target is cleared first.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OrderActivty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which marks the binding as spent.
   */
  private OrderActivty target;

  @UiThread
  public OrderActivty_ViewBinding(OrderActivty target) {
    // Uses the decor view as the root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivty_ViewBinding(OrderActivty target, View source) {
    // Kept only so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent under source or the view is
    // not the given class, so a missing view shows up at bind time rather than on first use.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.re_noaddredss = Utils.findRequiredViewAsType(source, R.id.re_noaddredss, "field 're_noaddredss'", RelativeLayout.class);
    target.re_has_data = Utils.findRequiredViewAsType(source, R.id.re_has_data, "field 're_has_data'", RelativeLayout.class);
    target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
    target.te_phone = Utils.findRequiredViewAsType(source, R.id.te_phone, "field 'te_phone'", TextView.class);
    target.te_address = Utils.findRequiredViewAsType(source, R.id.te_address, "field 'te_address'", TextView.class);
    // The list is bound as the library's SwipeMenuRecyclerView type, so the layout must use that
    // class for the cast to pass.
    target.order_srecy = Utils.findRequiredViewAsType(source, R.id.order_srecy, "field 'order_srecy'", SwipeMenuRecyclerView.class);
    target.te_bottom = Utils.findRequiredViewAsType(source, R.id.te_bottom, "field 'te_bottom'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    target.btn_dada = Utils.findRequiredViewAsType(source, R.id.btn_dada, "field 'btn_dada'", Button.class);
    target.te_saidas_money = Utils.findRequiredViewAsType(source, R.id.te_saidas_money, "field 'te_saidas_money'", TextView.class);
    target.te_shop_1 = Utils.findRequiredViewAsType(source, R.id.te_shop_1, "field 'te_shop_1'", TextView.class);
    target.te_saidas_money_pays = Utils.findRequiredViewAsType(source, R.id.te_saidas_money_pays, "field 'te_saidas_money_pays'", TextView.class);
    // Bound as EditText, the only input field in this set.
    target.ed_beizhu_content = Utils.findRequiredViewAsType(source, R.id.ed_beizhu_content, "field 'ed_beizhu_content'", EditText.class);
    target.re_bottom = Utils.findRequiredViewAsType(source, R.id.re_bottom, "field 're_bottom'", RelativeLayout.class);
    // From here on, the field names differ from their ids (gold_check becomes goldCheck), and the
    // quoted string names the field, not the id.
    target.goldCheck = Utils.findRequiredViewAsType(source, R.id.gold_check, "field 'goldCheck'", CheckBox.class);
    target.maxGoldTv = Utils.findRequiredViewAsType(source, R.id.max_gold_tv, "field 'maxGoldTv'", TextView.class);
    target.hasGoldTv = Utils.findRequiredViewAsType(source, R.id.has_gold_tv, "field 'hasGoldTv'", TextView.class);
    target.goldRay = Utils.findRequiredViewAsType(source, R.id.gold_ray, "field 'goldRay'", RelativeLayout.class);
    target.goldLay = Utils.findRequiredViewAsType(source, R.id.gold_lay, "field 'goldLay'", LinearLayout.class);
    target.noUseCouponTv = Utils.findRequiredViewAsType(source, R.id.no_use_coupon_tv, "field 'noUseCouponTv'", TextView.class);
    target.couponValueTv = Utils.findRequiredViewAsType(source, R.id.coupon_value_tv, "field 'couponValueTv'", TextView.class);
    target.yhTv = Utils.findRequiredViewAsType(source, R.id.yh_tv, "field 'yhTv'", TextView.class);
    target.yuanTv = Utils.findRequiredViewAsType(source, R.id.yuan_tv, "field 'yuanTv'", TextView.class);
    target.hasCouponLay = Utils.findRequiredViewAsType(source, R.id.has_coupon_lay, "field 'hasCouponLay'", LinearLayout.class);
    target.couponRay = Utils.findRequiredViewAsType(source, R.id.coupon_ray, "field 'couponRay'", RelativeLayout.class);
    // Last of the twenty-eight lookups; each new field needs a lookup here and a matching null in
    // unbind.
    target.bottomRay = Utils.findRequiredViewAsType(source, R.id.bottom_ray, "field 'bottomRay'", RelativeLayout.class);
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderActivty target = this.target;
    // A second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Every field set in the constructor is nulled in the same order, so the activity keeps no
    // references to its views.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.re_noaddredss = null;
    target.re_has_data = null;
    target.te_user_name = null;
    target.te_phone = null;
    target.te_address = null;
    target.order_srecy = null;
    target.te_bottom = null;
    target.goods_num = null;
    target.btn_dada = null;
    target.te_saidas_money = null;
    target.te_shop_1 = null;
    target.te_saidas_money_pays = null;
    target.ed_beizhu_content = null;
    target.re_bottom = null;
    target.goldCheck = null;
    target.maxGoldTv = null;
    target.hasGoldTv = null;
    target.goldRay = null;
    target.goldLay = null;
    target.noUseCouponTv = null;
    target.couponValueTv = null;
    target.yhTv = null;
    target.yuanTv = null;
    target.hasCouponLay = null;
    target.couponRay = null;
    // Matches the last lookup in the constructor; the two lists must stay in step.
    target.bottomRay = null;
  }
}
