/*
 * Wires views from an inflated layout into fields of OrderOfflineFragment and sends clicks on
 * three of them to its onViewClicked. The constructor looks up each required view in the source
 * view, casts it, and stores it on the target. It also keeps the three clickable views in private
 * fields. Later, unbind clears the target's fields and detaches those listeners. The constructor
 * must run before unbind, and each binding can be unbound only once.
 */
package com.elvavex.android.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class OrderOfflineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. Unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private OrderOfflineFragment target;

  /**
   * Holds the main_img0 view so unbind can still remove its click listener after the target's own
   * field has been cleared.
   */
  private View view2131296952;

  /**
   * Holds the main_img1 view for the same listener removal in unbind.
   */
  private View view2131296953;

  /**
   * Holds the main_img3 view for the same listener removal in unbind.
   */
  private View view2131296955;

  @UiThread
  public OrderOfflineFragment_ViewBinding(final OrderOfflineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and its error message names
    // the field and method in the quoted text. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.main_img0, "field 'mainImg0' and method 'onViewClicked'");
    target.mainImg0 = Utils.castView(view, R.id.main_img0, "field 'mainImg0'", TextView.class);
    view2131296952 = view;
    // All three clickable views forward to the same onViewClicked and pass the clicked view, so
    // the fragment has to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.line_all, "field 'lineAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img1, "field 'mainImg1' and method 'onViewClicked'");
    target.mainImg1 = Utils.castView(view, R.id.main_img1, "field 'mainImg1'", TextView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img3, "field 'mainImg3' and method 'onViewClicked'");
    target.mainImg3 = Utils.castView(view, R.id.main_img3, "field 'mainImg3'", TextView.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineFour = Utils.findRequiredViewAsType(source, R.id.line_four, "field 'lineFour'", TextView.class);
    // order_img is the only binding typed as ImageView; the other six are TextViews.
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOfflineFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated call fail here
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImg0 = null;
    target.lineAll = null;
    target.mainImg1 = null;
    target.lineOne = null;
    target.mainImg3 = null;
    target.lineFour = null;
    target.orderImg = null;

    // Listeners are removed through the stored views rather than through the target, because the
    // target's fields were set to null just above.
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
  }
}
