/*
 * Connects H5Activity's annotated fields to views in its layout and wires the header back image to
 * onViewClicked. Views are looked up by id under a source view, which defaults to the activity
 * window's decor view. unbind clears the fields and the click listener, and can run only once.
 */
package com.elvavex.android.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewBaseBackImg;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // The decor view only contains these ids after setContentView, so this constructor must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with the given description rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.h5Progress = Utils.findRequiredViewAsType(source, R.id.h5_progress, "field 'h5Progress'", ProgressBar.class);
    target.h5WebView = Utils.findRequiredViewAsType(source, R.id.h5_web_view, "field 'h5WebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // target doubles as a flag: it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.h5Progress = null;
    target.h5WebView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
