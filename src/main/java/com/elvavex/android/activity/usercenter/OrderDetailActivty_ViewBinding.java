/*
 * Binds the views of an order-detail layout to OrderDetailActivty's fields and routes clicks on
 * four views to its onViewClicked method, then undoes both in unbind. The constructor finds each
 * view by resource id under a root view, casts it to the field's type, and keeps a private
 * reference to every clickable view so unbind can detach its listener later. Build it on the UI
 * thread after the layout is set. unbind works once; a second call throws IllegalStateException.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.widget.CustomRecyclerView;

public class OrderDetailActivty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivty target;

  /**
   * The clickable views are held here as well as in the activity, because two of them have no
   * activity field and unbind still has to reach them.
   */
  private View viewBaseBackImg;

  private View viewWlStatusRay;

  /**
   * This view is looked up by a raw numeric id rather than an R.id constant and fills no activity
   * field; only its click is wired.
   */
  private View view2131296440;

  private View view2131296490;

  @UiThread
  public OrderDetailActivty_ViewBinding(OrderDetailActivty target) {
    // The window's decor view is the search root, so every id must already be in the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivty_ViewBinding(final OrderDetailActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string only feeds that error
    // message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap on back runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets share this one handler and pass the clicked view through
        // unchanged.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, and throws if the view has the
    // wrong class.
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.order_srecy = Utils.findRequiredViewAsType(source, R.id.order_srecy, "field 'order_srecy'", CustomRecyclerView.class);
    target.re_has_data = Utils.findRequiredViewAsType(source, R.id.re_has_data, "field 're_has_data'", RelativeLayout.class);
    target.re_noaddredss = Utils.findRequiredViewAsType(source, R.id.re_noaddredss, "field 're_noaddredss'", RelativeLayout.class);
    target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
    target.te_phone = Utils.findRequiredViewAsType(source, R.id.te_phone, "field 'te_phone'", TextView.class);
    target.te_address = Utils.findRequiredViewAsType(source, R.id.te_address, "field 'te_address'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wl_status_ray, "field 'wlStatusRay' and method 'onViewClicked'");
    target.wlStatusRay = Utils.castView(view, R.id.wl_status_ray, "field 'wlStatusRay'", RelativeLayout.class);
    viewWlStatusRay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    target.phoneLay = Utils.findRequiredViewAsType(source, R.id.phone_lay, "field 'phoneLay'", LinearLayout.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvUseHb = Utils.findRequiredViewAsType(source, R.id.tv_use_hb, "field 'tvUseHb'", TextView.class);
    target.tvUseYb = Utils.findRequiredViewAsType(source, R.id.tv_use_yb, "field 'tvUseYb'", TextView.class);
    target.tvJlyb = Utils.findRequiredViewAsType(source, R.id.tv_jlyb, "field 'tvJlyb'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvUseZdt = Utils.findRequiredViewAsType(source, R.id.tv_use_zdt, "field 'tvUseZdt'", TextView.class);
    target.tvJlzdt = Utils.findRequiredViewAsType(source, R.id.tv_jlzdt, "field 'tvJlzdt'", TextView.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
    target.orderStatesTxt = Utils.findRequiredViewAsType(source, R.id.order_states_txt, "field 'orderStatesTxt'", TextView.class);
    target.bottomRay = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomRay'", RelativeLayout.class);
    target.cancelTxt = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
    target.confirmTxt = Utils.findRequiredViewAsType(source, R.id.confirm_txt, "field 'confirmTxt'", TextView.class);
    // line is stored as a plain View, so no cast is done and any widget with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, 2131296440, "method 'onViewClicked'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296490, "method 'onViewClicked'");
    view2131296490 = view;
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
    OrderDetailActivty target = this.target;
    // The target is cleared right after this check, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the view tree. Code that reads these fields
    // after unbind gets null.
    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.order_srecy = null;
    target.re_has_data = null;
    target.re_noaddredss = null;
    target.te_user_name = null;
    target.te_phone = null;
    target.te_address = null;
    target.shopName = null;
    target.wlStatusRay = null;
    target.rightImg = null;
    target.codeImg = null;
    target.phoneLay = null;
    target.tvYf = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvUseHb = null;
    target.tvUseYb = null;
    target.tvJlyb = null;
    target.tvTotalPrice = null;
    target.tvUseZdt = null;
    target.tvJlzdt = null;
    target.couponNameTv = null;
    target.couponPriceTv = null;
    target.orderStatesTxt = null;
    target.bottomRay = null;
    target.cancelTxt = null;
    target.confirmTxt = null;
    target.line = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewWlStatusRay.setOnClickListener(null);
    viewWlStatusRay = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
