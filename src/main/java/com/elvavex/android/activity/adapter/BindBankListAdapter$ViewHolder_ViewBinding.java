/*
 * Binds the four views of a bank list row into a BindBankListAdapter.ViewHolder and later releases
 * them. The constructor finds each view by id in the source view and casts it to the field's type,
 * and ButterKnife throws if a view is missing or of the wrong type.
 */
package com.elvavex.android.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class BindBankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BindBankListAdapter.ViewHolder target;

  @UiThread
  public BindBankListAdapter$ViewHolder_ViewBinding(BindBankListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.bankRay = Utils.findRequiredViewAsType(source, R.id.bank_ray, "field 'bankRay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankListAdapter.ViewHolder target = this.target;
    // Once a first unbind has cleared target, a second call finds null and throws, so each binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardName = null;
    target.cardNum = null;
    target.typeImg = null;
    target.bankRay = null;
  }
}
