/*
 * Connects the views of the user-center layout to UserCenterActivity's fields and sends clicks on
 * twenty views to its single onViewClicked handler, then reverses both in unbind. Sixteen of the
 * clickable views also fill an activity field; the last four are click targets only. Sixteen more
 * views are bound as display-only fields. The constructor looks up every view under a root view,
 * throwing if an id is missing or has the wrong class, and keeps a private reference to each
 * clickable view. unbind clears the fields, then detaches the listeners, and may be called only
 * once.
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
import com.elvavex.android.view.CustomScrollview;
import com.elvavex.android.view.icon.CircleImageView;

/**
 * Returned as an Unbinder so the owner can release all bindings with one call.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private UserCenterActivity target;

  /**
   * Each view* field holds one view that got a click listener, so unbind can remove that listener
   * without reading the activity's fields, which it has already nulled by then.
   */
  private View viewDzf;

  private View viewDfhTxt;

  private View viewDshTxt;

  private View viewDpjTxt;

  private View viewYwcTxt;

  private View viewMyOrderRay;

  private View viewTvMyWallet;

  private View viewTvMyCustomerService;

  private View viewTvMyShoppingCart;

  private View viewTvMyMsg;

  private View viewTvMyShare;

  private View viewTvMyNews;

  private View viewTvMyIdentity;

  private View viewMySettingImg;

  private View viewTvTaskCenter;

  private View viewTvPaymentCode;

  /**
   * viewTvMyInterests through viewLayFocusShopCart have no activity field, so these references are
   * unbind's only handle on those four views.
   */
  private View viewTvMyInterests;

  private View viewLayRedPacket;

  private View viewLayCollect;

  private View viewLayFocusShopCart;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // The decor view is the search root, so the layout must already be set and must contain every
    // id bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the fields assigned before
    // it stay set on the activity.
    this.target = target;

    View view;
    // The description string is used only in the exception for a missing view, naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.dzf, "field 'dzf' and method 'onViewClicked'");
    // castView checks the class of the view already found, so one view can serve as both the field
    // and the click target.
    target.dzf = Utils.castView(view, R.id.dzf, "field 'dzf'", TextView.class);
    viewDzf = view;
    // The debouncing listener drops a rapid second tap, so onViewClicked is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler and passes the clicked view through unchanged.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfh_txt, "field 'dfhTxt' and method 'onViewClicked'");
    target.dfhTxt = Utils.castView(view, R.id.dfh_txt, "field 'dfhTxt'", TextView.class);
    viewDfhTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsh_txt, "field 'dshTxt' and method 'onViewClicked'");
    target.dshTxt = Utils.castView(view, R.id.dsh_txt, "field 'dshTxt'", TextView.class);
    viewDshTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpj_txt, "field 'dpj_txt' and method 'onViewClicked'");
    target.dpj_txt = Utils.castView(view, R.id.dpj_txt, "field 'dpj_txt'", TextView.class);
    viewDpjTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywc_txt, "field 'ywcTxt' and method 'onViewClicked'");
    target.ywcTxt = Utils.castView(view, R.id.ywc_txt, "field 'ywcTxt'", TextView.class);
    viewYwcTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myOrderRay is cast to RelativeLayout, unlike the TextView entries above; a layout using
    // another class here throws at bind time.
    view = Utils.findRequiredView(source, R.id.my_order_ray, "field 'myOrderRay' and method 'onViewClicked'");
    target.myOrderRay = Utils.castView(view, R.id.my_order_ray, "field 'myOrderRay'", RelativeLayout.class);
    viewMyOrderRay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views from here on are bound with findRequiredViewAsType and get no listener.
    target.reTitle1 = Utils.findRequiredViewAsType(source, R.id.re_title_1, "field 'reTitle1'", RelativeLayout.class);
    target.person_ray = Utils.findRequiredViewAsType(source, R.id.person_ray, "field 'person_ray'", RelativeLayout.class);
    // image_circle must be a CircleImageView or a subclass of it; a plain ImageView with this id
    // fails the cast.
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.weixinImg = Utils.findRequiredViewAsType(source, R.id.weixin_img, "field 'weixinImg'", ImageView.class);
    target.userTypeTxt = Utils.findRequiredViewAsType(source, R.id.user_type_txt, "field 'userTypeTxt'", TextView.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'topLay'", LinearLayout.class);
    target.te_usercenter_type = Utils.findRequiredViewAsType(source, R.id.te_usercenter_type, "field 'te_usercenter_type'", TextView.class);
    target.te_usercenter_pay_number = Utils.findRequiredViewAsType(source, R.id.te_usercenter_pay_number, "field 'te_usercenter_pay_number'", TextView.class);
    target.te_centern_mobile = Utils.findRequiredViewAsType(source, R.id.te_centern_mobile, "field 'te_centern_mobile'", TextView.class);
    target.tvRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_red_package, "field 'tvRedPackage'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvFocusShop = Utils.findRequiredViewAsType(source, R.id.tv_focus_shop, "field 'tvFocusShop'", TextView.class);
    // From tvMyWallet to tvPaymentCode each view is bound as both a field and a click target,
    // except circleRay, which is display-only.
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'tvMyWallet' and method 'onViewClicked'");
    target.tvMyWallet = Utils.castView(view, R.id.tv_my_wallet, "field 'tvMyWallet'", TextView.class);
    viewTvMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_customer_service, "field 'tvMyCustomerService' and method 'onViewClicked'");
    target.tvMyCustomerService = Utils.castView(view, R.id.tv_my_customer_service, "field 'tvMyCustomerService'", TextView.class);
    viewTvMyCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_shopping_cart, "field 'tvMyShoppingCart' and method 'onViewClicked'");
    target.tvMyShoppingCart = Utils.castView(view, R.id.tv_my_shopping_cart, "field 'tvMyShoppingCart'", TextView.class);
    viewTvMyShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_msg, "field 'tvMyMsg' and method 'onViewClicked'");
    target.tvMyMsg = Utils.castView(view, R.id.tv_my_msg, "field 'tvMyMsg'", TextView.class);
    viewTvMyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_share, "field 'tvMyShare' and method 'onViewClicked'");
    target.tvMyShare = Utils.castView(view, R.id.tv_my_share, "field 'tvMyShare'", TextView.class);
    viewTvMyShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_news, "field 'tvMyNews' and method 'onViewClicked'");
    target.tvMyNews = Utils.castView(view, R.id.tv_my_news, "field 'tvMyNews'", TextView.class);
    viewTvMyNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_identity, "field 'tvMyIdentity' and method 'onViewClicked'");
    target.tvMyIdentity = Utils.castView(view, R.id.tv_my_identity, "field 'tvMyIdentity'", TextView.class);
    viewTvMyIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mySettingImg is the one clickable field cast to ImageView rather than TextView or a layout.
    view = Utils.findRequiredView(source, R.id.my_setting_img, "field 'mySettingImg' and method 'onViewClicked'");
    target.mySettingImg = Utils.castView(view, R.id.my_setting_img, "field 'mySettingImg'", ImageView.class);
    viewMySettingImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // circleRay gets no listener, although it sits among the clickable entries.
    target.circleRay = Utils.findRequiredViewAsType(source, R.id.circle_ray, "field 'circleRay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_task_center, "field 'tvTaskCenter' and method 'onViewClicked'");
    target.tvTaskCenter = Utils.castView(view, R.id.tv_task_center, "field 'tvTaskCenter'", TextView.class);
    viewTvTaskCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_code, "field 'tvPaymentCode' and method 'onViewClicked'");
    target.tvPaymentCode = Utils.castView(view, R.id.tv_payment_code, "field 'tvPaymentCode'", TextView.class);
    viewTvPaymentCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // swipeTarget has to be the app's CustomScrollview, or the cast throws.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", CustomScrollview.class);
    target.reHead = Utils.findRequiredViewAsType(source, R.id.re_head, "field 'reHead'", LinearLayout.class);
    // The description names only the method, because no activity field receives this view; the
    // click is its only binding.
    view = Utils.findRequiredView(source, R.id.tv_my_interests, "method 'onViewClicked'");
    viewTvMyInterests = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding, like tv_my_interests; the view is reachable only through
    // viewLayRedPacket.
    view = Utils.findRequiredView(source, R.id.lay_red_packet, "method 'onViewClicked'");
    viewLayRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_collect, "method 'onViewClicked'");
    viewLayCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; any missing id up to here stops construction with an exception.
    view = Utils.findRequiredView(source, R.id.lay_focus_shop_cart, "method 'onViewClicked'");
    viewLayFocusShopCart = view;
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
    UserCenterActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeat call is caught by the check above.
    this.target = null;

    // Nulling the fields lets the activity's view tree be collected. Code reading these fields
    // after unbind gets null.
    target.dzf = null;
    target.dfhTxt = null;
    target.dshTxt = null;
    target.dpj_txt = null;
    target.ywcTxt = null;
    target.myOrderRay = null;
    target.reTitle1 = null;
    target.person_ray = null;
    target.image_circle = null;
    target.te_sendmessage_title = null;
    target.weixinImg = null;
    target.userTypeTxt = null;
    target.topLay = null;
    target.te_usercenter_type = null;
    target.te_usercenter_pay_number = null;
    target.te_centern_mobile = null;
    target.tvRedPackage = null;
    target.tvCollect = null;
    target.tvFocusShop = null;
    target.tvMyWallet = null;
    target.tvMyCustomerService = null;
    target.tvMyShoppingCart = null;
    target.tvMyMsg = null;
    target.tvMyShare = null;
    target.tvMyNews = null;
    target.tvMyIdentity = null;
    target.mySettingImg = null;
    target.circleRay = null;
    target.tvTaskCenter = null;
    target.tvPaymentCode = null;
    target.swipeTarget = null;
    target.reHead = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable for as long as that view lives.
    viewDzf.setOnClickListener(null);
    viewDzf = null;
    viewDfhTxt.setOnClickListener(null);
    viewDfhTxt = null;
    viewDshTxt.setOnClickListener(null);
    viewDshTxt = null;
    viewDpjTxt.setOnClickListener(null);
    viewDpjTxt = null;
    viewYwcTxt.setOnClickListener(null);
    viewYwcTxt = null;
    viewMyOrderRay.setOnClickListener(null);
    viewMyOrderRay = null;
    viewTvMyWallet.setOnClickListener(null);
    viewTvMyWallet = null;
    viewTvMyCustomerService.setOnClickListener(null);
    viewTvMyCustomerService = null;
    viewTvMyShoppingCart.setOnClickListener(null);
    viewTvMyShoppingCart = null;
    viewTvMyMsg.setOnClickListener(null);
    viewTvMyMsg = null;
    viewTvMyShare.setOnClickListener(null);
    viewTvMyShare = null;
    viewTvMyNews.setOnClickListener(null);
    viewTvMyNews = null;
    viewTvMyIdentity.setOnClickListener(null);
    viewTvMyIdentity = null;
    viewMySettingImg.setOnClickListener(null);
    viewMySettingImg = null;
    viewTvTaskCenter.setOnClickListener(null);
    viewTvTaskCenter = null;
    viewTvPaymentCode.setOnClickListener(null);
    viewTvPaymentCode = null;
    // The four click-only views are released here too, even though the activity never held them.
    viewTvMyInterests.setOnClickListener(null);
    viewTvMyInterests = null;
    viewLayRedPacket.setOnClickListener(null);
    viewLayRedPacket = null;
    viewLayCollect.setOnClickListener(null);
    viewLayCollect = null;
    viewLayFocusShopCart.setOnClickListener(null);
    viewLayFocusShopCart = null;
  }
}
