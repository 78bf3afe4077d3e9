/*
 * Binds CollectMoneyCodeActivity's annotated fields to views in its layout and sends clicks on the
 * back image and the code text to onViewClicked. Every lookup is required, so a missing id fails
 * during binding. unbind clears the fields and then removes both click listeners through the two
 * stored views.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class CollectMoneyCodeActivity_ViewBinding implements Unbinder {
  private CollectMoneyCodeActivity target;

  /**
   * Held only so unbind can detach the back image's listener; the next field does the same for the
   * code text.
   */
  private View view2131296342;

  private View view2131296473;

  @UiThread
  public CollectMoneyCodeActivity_ViewBinding(CollectMoneyCodeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectMoneyCodeActivity_ViewBinding(final CollectMoneyCodeActivity target, View source) {
    this.target = target;

    View view;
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
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    view2131296473 = view;
    // A second click that arrives before the main thread has re-enabled clicks is dropped;
    // otherwise the code text's click reaches onViewClicked, which copies the wallet.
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
    CollectMoneyCodeActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.codeImg = null;
    target.codeTv = null;

    // Listeners are detached through the stored views, since the activity's fields were nulled
    // just above.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
