/*
 * Connects the view fields of BindCardListActivity to views found by id, and sends clicks on the
 * back image and the add-bank text to its onViewClicked. The constructor looks up and casts each
 * view and keeps the two clickable views in fields. unbind later clears the activity's fields and
 * removes those two listeners. So it must run after the constructor, and only once.
 */
package com.elvavex.android.activity.bind.bindthird;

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

public class BindCardListActivity_ViewBinding implements Unbinder {
  private BindCardListActivity target;

  /**
   * Holds the back image only so that unbind can remove its click listener; view2131296293 does
   * the same for the add-bank text.
   */
  private View view2131296342;

  private View view2131296293;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public BindCardListActivity_ViewBinding(BindCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardListActivity_ViewBinding(final BindCardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_tv, "field 'addBankTv' and method 'onViewClicked'");
    target.addBankTv = Utils.castView(view, R.id.add_bank_tv, "field 'addBankTv'", TextView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardRv = Utils.findRequiredViewAsType(source, R.id.card_rv, "field 'cardRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardListActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.addBankTv = null;
    target.cardRv = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
  }
}
