/*
 * Binds the views of the ManufactorActivity layout into that activity's fields and sends clicks on
 * two of them to its onViewClicked method. The constructor looks up each required view by id under
 * the source view, which is the window's decor view by default. It stores each view on the target
 * and keeps the two clickable views locally so their listeners can be removed later. unbind
 * reverses all of this and may be called only once; a second call throws.
 */
package com.elvavex.android.activity.manufactor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelio.ChartView;
import com.gongwen.marqueen.MarqueeView;
import com.elvavex.android.R;

public class ManufactorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private ManufactorActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after it has
   * nulled the target's fields.
   */
  private View marqueeView5View;

  private View qydlsRayView;

  @UiThread
  public ManufactorActivity_ViewBinding(ManufactorActivity target) {
    // Searches from the decor view, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManufactorActivity_ViewBinding(final ManufactorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.marqueeView5, "field 'marqueeView5' and method 'onViewClicked'");
    target.marqueeView5 = Utils.castView(view, R.id.marqueeView5, "field 'marqueeView5'", MarqueeView.class);
    marqueeView5View = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before it forwards one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this single handler, and the activity tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.re_linner_tow = Utils.findRequiredViewAsType(source, R.id.re_linner_tow, "field 're_linner_tow'", RelativeLayout.class);
    target.qydls_img = Utils.findRequiredViewAsType(source, R.id.qydls_img, "field 'qydls_img'", ImageView.class);
    target.huiyuanRay = Utils.findRequiredViewAsType(source, R.id.huiyuan_ray, "field 'huiyuanRay'", RelativeLayout.class);
    target.sjRay = Utils.findRequiredViewAsType(source, R.id.sj_ray, "field 'sjRay'", RelativeLayout.class);
    target.ptjdRay = Utils.findRequiredViewAsType(source, R.id.ptjd_ray, "field 'ptjdRay'", RelativeLayout.class);
    target.cjjdRay = Utils.findRequiredViewAsType(source, R.id.cjjd_ray, "field 'cjjdRay'", RelativeLayout.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartview, "field 'chartView'", ChartView.class);
    view = Utils.findRequiredView(source, R.id.qydls_ray, "field 'qydlsRay' and method 'onViewClicked'");
    target.qydlsRay = Utils.castView(view, R.id.qydls_ray, "field 'qydlsRay'", RelativeLayout.class);
    qydlsRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yys_tv = Utils.findRequiredViewAsType(source, R.id.yys_tv, "field 'yys_tv'", TextView.class);
    target.baseBackImg = Utils.findRequiredViewAsType(source, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManufactorActivity target = this.target;
    // Guards against a second unbind, since this.target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeView5 = null;
    target.re_linner_tow = null;
    target.qydls_img = null;
    target.huiyuanRay = null;
    target.sjRay = null;
    target.ptjdRay = null;
    target.cjjdRay = null;
    target.chartView = null;
    target.qydlsRay = null;
    target.yys_tv = null;
    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    marqueeView5View.setOnClickListener(null);
    marqueeView5View = null;
    qydlsRayView.setOnClickListener(null);
    qydlsRayView = null;
  }
}
