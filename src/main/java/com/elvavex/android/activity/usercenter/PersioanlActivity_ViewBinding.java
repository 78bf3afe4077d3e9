/*
 * Connects each view field of PersioanlActivity to its layout id and clears those fields again on
 * unbind. The constructor looks up twenty-six views in source and assigns them directly, so those
 * fields must be visible from this package. unbind sets the same fields to null and can run only
 * once per binding.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class PersioanlActivity_ViewBinding implements Unbinder {
  private PersioanlActivity target;

  @UiThread
  public PersioanlActivity_ViewBinding(PersioanlActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersioanlActivity_ViewBinding(PersioanlActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so every view listed here must exist in the layout.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.btn_persiuoan = Utils.findRequiredViewAsType(source, R.id.btn_persiuoan, "field 'btn_persiuoan'", Button.class);
    target.re_persioanl = Utils.findRequiredViewAsType(source, R.id.re_persioanl, "field 're_persioanl'", RelativeLayout.class);
    target.ed_user_shop_name = Utils.findRequiredViewAsType(source, R.id.ed_user_shop_name, "field 'ed_user_shop_name'", EditText.class);
    target.re_persional_2 = Utils.findRequiredViewAsType(source, R.id.re_persional_2, "field 're_persional_2'", RelativeLayout.class);
    target.te_persional_2 = Utils.findRequiredViewAsType(source, R.id.te_persional_2, "field 'te_persional_2'", TextView.class);
    target.re_persional_3 = Utils.findRequiredViewAsType(source, R.id.re_persional_3, "field 're_persional_3'", RelativeLayout.class);
    target.te_adress_data = Utils.findRequiredViewAsType(source, R.id.te_adress_data, "field 'te_adress_data'", TextView.class);
    target.ed_address_details = Utils.findRequiredViewAsType(source, R.id.ed_address_details, "field 'ed_address_details'", EditText.class);
    target.image_id_card = Utils.findRequiredViewAsType(source, R.id.image_id_card, "field 'image_id_card'", ImageView.class);
    target.image_id_f_card = Utils.findRequiredViewAsType(source, R.id.image_id_f_card, "field 'image_id_f_card'", ImageView.class);
    target.re_shop_brand = Utils.findRequiredViewAsType(source, R.id.re_shop_brand, "field 're_shop_brand'", RelativeLayout.class);
    target.ed_brand_name = Utils.findRequiredViewAsType(source, R.id.ed_brand_name, "field 'ed_brand_name'", EditText.class);
    target.re_brand_shopname_2 = Utils.findRequiredViewAsType(source, R.id.re_brand_shopname_2, "field 're_brand_shopname_2'", RelativeLayout.class);
    target.te_brand_tyuye_seolected = Utils.findRequiredViewAsType(source, R.id.te_brand_tyuye_seolected, "field 'te_brand_tyuye_seolected'", TextView.class);
    target.re_brand_shopname_3 = Utils.findRequiredViewAsType(source, R.id.re_brand_shopname_3, "field 're_brand_shopname_3'", RelativeLayout.class);
    target.te_brand_adress_data = Utils.findRequiredViewAsType(source, R.id.te_brand_adress_data, "field 'te_brand_adress_data'", TextView.class);
    target.ed_dsadjsa_nuber = Utils.findRequiredViewAsType(source, R.id.ed_dsadjsa_nuber, "field 'ed_dsadjsa_nuber'", EditText.class);
    target.image_id_card_1 = Utils.findRequiredViewAsType(source, R.id.image_id_card_1, "field 'image_id_card_1'", ImageView.class);
    target.image_id_f_card_1 = Utils.findRequiredViewAsType(source, R.id.image_id_f_card_1, "field 'image_id_f_card_1'", ImageView.class);
    target.image_id_card_3 = Utils.findRequiredViewAsType(source, R.id.image_id_card_3, "field 'image_id_card_3'", ImageView.class);
    target.image_id_card_8 = Utils.findRequiredViewAsType(source, R.id.image_id_card_8, "field 'image_id_card_8'", ImageView.class);
    target.ed_address_details_brand = Utils.findRequiredViewAsType(source, R.id.ed_address_details_brand, "field 'ed_address_details_brand'", EditText.class);
    // Two field names differ from their ids: sbRegisterLay uses sb_register_lay and sbImg uses
    // image_id_card_sb, so renaming an id means changing only the id argument.
    target.sbRegisterLay = Utils.findRequiredViewAsType(source, R.id.sb_register_lay, "field 'sbRegisterLay'", LinearLayout.class);
    target.sbImg = Utils.findRequiredViewAsType(source, R.id.image_id_card_sb, "field 'sbImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersioanlActivity target = this.target;
    // Prevents a second unbind; this.target is nulled next so the binding releases the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, one for one, so a view added above must also
    // be nulled here.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.btn_persiuoan = null;
    target.re_persioanl = null;
    target.ed_user_shop_name = null;
    target.re_persional_2 = null;
    target.te_persional_2 = null;
    target.re_persional_3 = null;
    target.te_adress_data = null;
    target.ed_address_details = null;
    target.image_id_card = null;
    target.image_id_f_card = null;
    target.re_shop_brand = null;
    target.ed_brand_name = null;
    target.re_brand_shopname_2 = null;
    target.te_brand_tyuye_seolected = null;
    target.re_brand_shopname_3 = null;
    target.te_brand_adress_data = null;
    target.ed_dsadjsa_nuber = null;
    target.image_id_card_1 = null;
    target.image_id_f_card_1 = null;
    target.image_id_card_3 = null;
    target.image_id_card_8 = null;
    target.ed_address_details_brand = null;
    target.sbRegisterLay = null;
    target.sbImg = null;
  }
}
