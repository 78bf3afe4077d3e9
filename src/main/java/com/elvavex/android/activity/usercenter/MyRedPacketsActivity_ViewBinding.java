/*
 * Wires MyRedPacketsActivity's nine annotated view fields to the views in its layout, and releases
 * them again. The constructors look up each id under a root view and assign the typed result.
 * unbind nulls every field and may run only once per binding object.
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

public class MyRedPacketsActivity_ViewBinding implements Unbinder {
  private MyRedPacketsActivity target;

  @UiThread
  public MyRedPacketsActivity_ViewBinding(MyRedPacketsActivity target) {
    // Defaults to the window's decor view, so setContentView must already have run, as it does
    // before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedPacketsActivity_ViewBinding(MyRedPacketsActivity target, View source) {
    this.target = target;

    // The quoted name identifies the field in the error thrown when the id is missing or the view
    // has another type. Layout ids must therefore stay in step with the BindView annotations.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.base_back_img, "field 'backImg'", ImageView.class);
    target.redDetailRay = Utils.findRequiredViewAsType(source, R.id.red_detail_ray, "field 'redDetailRay'", RelativeLayout.class);
    target.chaiRedRay = Utils.findRequiredViewAsType(source, R.id.chai_red_ray, "field 'chaiRedRay'", RelativeLayout.class);
    target.te_yu_number = Utils.findRequiredViewAsType(source, R.id.te_yu_number, "field 'te_yu_number'", TextView.class);
    target.te_yu_e_daiojid = Utils.findRequiredViewAsType(source, R.id.te_yu_e_daiojid, "field 'te_yu_e_daiojid'", TextView.class);
    target.sl_zy_ray = Utils.findRequiredViewAsType(source, R.id.sl_zy_ray, "field 'sl_zy_ray'", RelativeLayout.class);
    target.hmtt_out_ray = Utils.findRequiredViewAsType(source, R.id.hmtt_out_ray, "field 'hmtt_out_ray'", RelativeLayout.class);
    target.hmtt_sk = Utils.findRequiredViewAsType(source, R.id.hmtt_sk, "field 'hmtt_sk'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPacketsActivity target = this.target;
    // A second call throws here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.baseTitle = null;
    target.backImg = null;
    target.redDetailRay = null;
    target.chaiRedRay = null;
    target.te_yu_number = null;
    target.te_yu_e_daiojid = null;
    target.sl_zy_ray = null;
    target.hmtt_out_ray = null;
    target.hmtt_sk = null;
  }
}
