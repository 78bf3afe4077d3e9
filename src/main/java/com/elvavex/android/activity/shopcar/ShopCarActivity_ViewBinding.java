/*
 * Connects ShopCarActivity's annotated fields to twenty-one views found under a root view, and
 * unbind nulls them again. It attaches no listeners and only fills and clears fields.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.widget.CustomRecyclerView;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  /**
   * Takes the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view has another type, and the message names
    // the field.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    // Field names do not always follow the ids: recy_view fills mSwipeMenuRecyclerView, and
    // shop_car_img, shop_car_fly and bootom_lay fill noCarImg, noCarFly and bottomLay. The list is
    // cast to CustomRecyclerView, so the layout's recy_view must be that widget or binding throws.
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mSwipeMenuRecyclerView'", CustomRecyclerView.class);
    // The views from here to jiliXylTxtValue form four pairs, each a text view and its _value
    // view, followed by te_zong_number and te_user_zongji.
    target.userYiBeiTxt = Utils.findRequiredViewAsType(source, R.id.user_yi_bei_txt, "field 'userYiBeiTxt'", TextView.class);
    target.userYiBeiTxtValue = Utils.findRequiredViewAsType(source, R.id.user_yi_bei_txt_value, "field 'userYiBeiTxtValue'", TextView.class);
    target.jlybTxt = Utils.findRequiredViewAsType(source, R.id.jlyb_txt, "field 'jlybTxt'", TextView.class);
    target.jlybTxtValue = Utils.findRequiredViewAsType(source, R.id.jlyb_txt_value, "field 'jlybTxtValue'", TextView.class);
    target.userYiXylTxt = Utils.findRequiredViewAsType(source, R.id.user_yi_xyl_txt, "field 'userYiXylTxt'", TextView.class);
    target.userYiXylTxtValue = Utils.findRequiredViewAsType(source, R.id.user_yi_xyl_txt_value, "field 'userYiXylTxtValue'", TextView.class);
    target.jiliXylTxt = Utils.findRequiredViewAsType(source, R.id.jili_xyl_txt, "field 'jiliXylTxt'", TextView.class);
    target.jiliXylTxtValue = Utils.findRequiredViewAsType(source, R.id.jili_xyl_txt_value, "field 'jiliXylTxtValue'", TextView.class);
    target.te_zong_number = Utils.findRequiredViewAsType(source, R.id.te_zong_number, "field 'te_zong_number'", TextView.class);
    target.te_user_zongji = Utils.findRequiredViewAsType(source, R.id.te_user_zongji, "field 'te_user_zongji'", TextView.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
    target.re_content_bottom = Utils.findRequiredViewAsType(source, R.id.re_content_bottom, "field 're_content_bottom'", RelativeLayout.class);
    target.item_checkbox_all = Utils.findRequiredViewAsType(source, R.id.item_checkbox_all, "field 'item_checkbox_all'", CheckBox.class);
    target.btn_submit_j = Utils.findRequiredViewAsType(source, R.id.btn_submit_j, "field 'btn_submit_j'", Button.class);
    target.noCarImg = Utils.findRequiredViewAsType(source, R.id.shop_car_img, "field 'noCarImg'", ImageView.class);
    target.noCarFly = Utils.findRequiredViewAsType(source, R.id.shop_car_fly, "field 'noCarFly'", FrameLayout.class);
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bootom_lay, "field 'bottomLay'", LinearLayout.class);
    // bottom_line is kept as a plain View, so no type check is made for it.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field reads as null, so any activity code that runs after
    // unbinding must not touch them.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.mSwipeMenuRecyclerView = null;
    target.userYiBeiTxt = null;
    target.userYiBeiTxtValue = null;
    target.jlybTxt = null;
    target.jlybTxtValue = null;
    target.userYiXylTxt = null;
    target.userYiXylTxtValue = null;
    target.jiliXylTxt = null;
    target.jiliXylTxtValue = null;
    target.te_zong_number = null;
    target.te_user_zongji = null;
    target.btn_view_top_send = null;
    target.re_content_bottom = null;
    target.item_checkbox_all = null;
    target.btn_submit_j = null;
    target.noCarImg = null;
    target.noCarFly = null;
    target.bottomLay = null;
    target.bottom_line = null;
  }
}
