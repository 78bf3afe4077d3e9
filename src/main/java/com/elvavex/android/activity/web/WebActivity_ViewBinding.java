/*
 * Binds a WebActivity's five views by id through ButterKnife and routes clicks on the back image
 * to the activity's no-argument onViewClicked(). unbind nulls those fields and detaches the
 * listener. It may run once; a second call throws.
 */
package com.elvavex.android.activity.web;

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

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only to detach its click listener in unbind, because the activity field is cleared first.
   */
  private View viewBaseBackImg;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text describes the field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, since the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
    // Only the reference is stored here; the WebView is stopped and destroyed by the activity's
    // own onDestroy.
    target.webWebView = Utils.findRequiredViewAsType(source, R.id.web_web_view, "field 'webWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.webProgress = null;
    target.webWebView = null;

    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
