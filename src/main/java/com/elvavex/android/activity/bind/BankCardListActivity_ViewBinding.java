/*
 * Binds BankCardListActivity's fields by id: the back image, title, right-hand text, card list and
 * bind-card text. The back image and bind-card text report clicks to onViewClicked through
 * debouncing listeners. unbind runs once, nulling each field and detaching both listeners.
 */
package com.elvavex.android.activity.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields are cleared.
   */
  private View viewBaseBackImg;

  private View viewBindCardTv;

  /**
   * Looks up views under the window's decor view.
   */
  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped, then cast into the field, and that same reference gets the
    // listener.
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
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    // cardRv must be a RecyclerView in the layout, or binding throws.
    target.cardRv = Utils.findRequiredViewAsType(source, R.id.card_rv, "field 'cardRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bind_card_tv, "field 'bindCardTv' and method 'onViewClicked'");
    target.bindCardTv = Utils.castView(view, R.id.bind_card_tv, "field 'bindCardTv'", TextView.class);
    viewBindCardTv = view;
    // Debouncing drops fast repeat taps on the bind-card text.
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
    BankCardListActivity target = this.target;
    // target is nulled before anything else is cleared, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.cardRv = null;
    target.bindCardTv = null;

    // Removing the listeners frees the references that the views held to the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewBindCardTv.setOnClickListener(null);
    viewBindCardTv = null;
  }
}
