/*
 * Connects PicRegActivity's annotated fields to views found under a root view, and routes taps on
 * the back image and the right title text to onViewClicked. The two clickable views are kept in
 * fields so unbind can detach their listeners. Unbind then nulls every bound field and refuses a
 * second call.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class PicRegActivity_ViewBinding implements Unbinder {
  private PicRegActivity target;

  private View view2131296342;

  private View view2131297386;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  @UiThread
  public PicRegActivity_ViewBinding(PicRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicRegActivity_ViewBinding(final PicRegActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field.
    target.image_er_home = Utils.findRequiredViewAsType(source, R.id.image_er_home, "field 'image_er_home'", ImageView.class);
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'image_circle'", ImageView.class);
    target.user_name_txt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'user_name_txt'", TextView.class);
    target.user_describe_txt = Utils.findRequiredViewAsType(source, R.id.user_describe_txt, "field 'user_describe_txt'", TextView.class);
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // The debouncing listener drops a tap that arrives right after another, so a double tap does
    // not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    view2131297386 = view;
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
    PicRegActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_er_home = null;
    target.image_circle = null;
    target.user_name_txt = null;
    target.user_describe_txt = null;
    target.baseTitleTxt = null;
    target.baseBackImg = null;
    target.rightTxt = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
  }
}
