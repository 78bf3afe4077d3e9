/*
 * Wires MyYiBeiActivity's eight annotated view fields to the views in its layout by id, and clears
 * them again. The constructors assign each typed lookup result under a root view. unbind nulls
 * every field and may run only once per binding object.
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

public class MyYiBeiActivity_ViewBinding implements Unbinder {
  private MyYiBeiActivity target;

  @UiThread
  public MyYiBeiActivity_ViewBinding(MyYiBeiActivity target) {
    // Defaults to the window's decor view, so setContentView must come first, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYiBeiActivity_ViewBinding(MyYiBeiActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type. Layout ids and BindView annotations must therefore change together.
    target.yibei_detail_ray = Utils.findRequiredViewAsType(source, R.id.yibei_detail_ray, "field 'yibei_detail_ray'", RelativeLayout.class);
    target.chai_yibei_ray = Utils.findRequiredViewAsType(source, R.id.chai_yibei_ray, "field 'chai_yibei_ray'", RelativeLayout.class);
    target.yibei_yc_ray = Utils.findRequiredViewAsType(source, R.id.yibei_yc_ray, "field 'yibei_yc_ray'", RelativeLayout.class);
    target.btn_1_nuuumber = Utils.findRequiredViewAsType(source, R.id.btn_1_nuuumber, "field 'btn_1_nuuumber'", TextView.class);
    target.te_dangqian_number = Utils.findRequiredViewAsType(source, R.id.te_dangqian_number, "field 'te_dangqian_number'", TextView.class);
    target.btn_2_nuuumber = Utils.findRequiredViewAsType(source, R.id.btn_2_nuuumber, "field 'btn_2_nuuumber'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'titleTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.base_back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYiBeiActivity target = this.target;
    // A second call throws here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.yibei_detail_ray = null;
    target.chai_yibei_ray = null;
    target.yibei_yc_ray = null;
    target.btn_1_nuuumber = null;
    target.te_dangqian_number = null;
    target.btn_2_nuuumber = null;
    target.titleTxt = null;
    target.backImg = null;
  }
}
