/*
 * Connects BankCardShowActivity's annotated view fields to the views in its layout and clears them
 * again. Each field is looked up by id in the source view, and unbind drops the references and may
 * be called only once.
 */
package com.elvavex.android.activity.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class BankCardShowActivity_ViewBinding implements Unbinder {
  private BankCardShowActivity target;

  @UiThread
  public BankCardShowActivity_ViewBinding(BankCardShowActivity target) {
    // With no source view given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardShowActivity_ViewBinding(BankCardShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that drops one of these ids fails here when binding.
    target.baseBackImg = Utils.findRequiredViewAsType(source, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.nameEv = Utils.findRequiredViewAsType(source, R.id.name_ev, "field 'nameEv'", EditText.class);
    target.idCardEv = Utils.findRequiredViewAsType(source, R.id.id_card_ev, "field 'idCardEv'", EditText.class);
    target.openCardEv = Utils.findRequiredViewAsType(source, R.id.open_card_ev, "field 'openCardEv'", EditText.class);
    target.kaihuEv = Utils.findRequiredViewAsType(source, R.id.kaihu_ev, "field 'kaihuEv'", EditText.class);
    target.bankCardNoEv = Utils.findRequiredViewAsType(source, R.id.bank_card_no_ev, "field 'bankCardNoEv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardShowActivity target = this.target;
    // A second unbind hits this check, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.nameEv = null;
    target.idCardEv = null;
    target.openCardEv = null;
    target.kaihuEv = null;
    target.bankCardNoEv = null;
  }
}
