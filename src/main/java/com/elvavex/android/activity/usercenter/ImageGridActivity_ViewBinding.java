/*
 * Binds ImageGridActivity's header and grid views to its fields. Clicks on the back image and the
 * right-hand text are sent to onViewClicked(View), which switches on the view id, and unbind
 * reverses this once.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ImageGridActivity_ViewBinding implements Unbinder {
  private ImageGridActivity target;

  private View viewBaseBackImg;

  private View viewRightTxt;

  @UiThread
  public ImageGridActivity_ViewBinding(ImageGridActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageGridActivity_ViewBinding(final ImageGridActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, with the quoted field name in
    // the message.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    viewRightTxt = view;
    // Debounced like the back image, so taps in very quick succession on the done text collapse
    // into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and empty-text views get fields only; the activity installs the grid's item click
    // listener itself.
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.image_grid_view, "field 'imageGridView'", GridView.class);
    target.imageGridEmptyTv = Utils.findRequiredViewAsType(source, R.id.image_grid_empty_tv, "field 'imageGridEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGridActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.imageGridView = null;
    target.imageGridEmptyTv = null;

    // Only the two clickable views have a listener to clear. The grid's item listener, set by the
    // activity, is not touched here.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewRightTxt.setOnClickListener(null);
    viewRightTxt = null;
  }
}
