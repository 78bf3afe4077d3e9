/*
 * Connects SelectBindPayActivity's view fields to the laid-out views. It finds each id under a
 * root view, casts it to the field's type, and assigns it. For five clickable views it attaches
 * debounced listeners that forward to onViewClicked, and keeps each of those views in its own
 * field. unbind later clears the activity's view fields and detaches those listeners. It may run
 * only once per binding.
 */
package com.elvavex.android.activity.bind;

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

public class SelectBindPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private SelectBindPayActivity target;

  /**
   * This and the four fields below hold the views given click listeners, so unbind can remove
   * exactly those listeners.
   */
  private View view2131296342;

  private View view2131296356;

  private View view2131296357;

  private View view2131296349;

  private View view2131297422;

  @UiThread
  public SelectBindPayActivity_ViewBinding(SelectBindPayActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    // onCreate calls ButterKnife.bind(this) after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBindPayActivity_ViewBinding(final SelectBindPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast; no reference is kept here for
    // them.
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.bindTypeWx = Utils.findRequiredViewAsType(source, R.id.bind_type_wx, "field 'bindTypeWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_wx_lay, "field 'bindWxLay' and method 'onViewClicked'");
    target.bindWxLay = Utils.castView(view, R.id.bind_wx_lay, "field 'bindWxLay'", LinearLayout.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindTypeZfb = Utils.findRequiredViewAsType(source, R.id.bind_type_zfb, "field 'bindTypeZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_zfb_lay, "field 'bindZfbLay' and method 'onViewClicked'");
    target.bindZfbLay = Utils.castView(view, R.id.bind_zfb_lay, "field 'bindZfbLay'", LinearLayout.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindType = Utils.findRequiredViewAsType(source, R.id.bind_type, "field 'bindType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_card_lay, "field 'bindCardLay' and method 'onViewClicked'");
    target.bindCardLay = Utils.castView(view, R.id.bind_card_lay, "field 'bindCardLay'", LinearLayout.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pay_ray, "field 'selectPayRay' and method 'onViewClicked'");
    target.selectPayRay = Utils.castView(view, R.id.select_pay_ray, "field 'selectPayRay'", RelativeLayout.class);
    view2131297422 = view;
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
    SelectBindPayActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy.
    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.bindTypeWx = null;
    target.bindWxLay = null;
    target.bindTypeZfb = null;
    target.bindZfbLay = null;
    target.bindType = null;
    target.bindCardLay = null;
    target.selectPayRay = null;

    // Removing each listener drops the anonymous listener that holds the activity through the
    // captured target.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
  }
}
