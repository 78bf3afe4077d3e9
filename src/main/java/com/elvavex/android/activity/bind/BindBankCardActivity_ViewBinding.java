/*
 * Connects BindBankCardActivity to its layout by finding each field's view by id under a root
 * view, casting it to its widget type and storing it on the activity. The back image and the
 * confirm button also get click listeners, and both forward to the activity's onViewClicked. Each
 * lookup is required, so binding fails if the layout lacks any of these ids, and it must happen
 * after the content view is set. unbind undoes this once: it nulls the fields and detaches both
 * click listeners, and a second call throws.
 */
package com.elvavex.android.activity.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * Keeps the back image so unbind can still remove its click listener after the activity field
   * has been nulled. view2131296486 does the same for the confirm button.
   */
  private View view2131296342;

  private View view2131296486;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.nameEv = Utils.findRequiredViewAsType(source, R.id.name_ev, "field 'nameEv'", EditText.class);
    target.id_card_ev = Utils.findRequiredViewAsType(source, R.id.id_card_ev, "field 'id_card_ev'", EditText.class);
    target.openCardEv = Utils.findRequiredViewAsType(source, R.id.open_card_ev, "field 'openCardEv'", EditText.class);
    target.kaihuEv = Utils.findRequiredViewAsType(source, R.id.kaihu_ev, "field 'kaihuEv'", EditText.class);
    target.bankCardNoEv = Utils.findRequiredViewAsType(source, R.id.bank_card_no_ev, "field 'bankCardNoEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131296486 = view;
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
    BindBankCardActivity target = this.target;
    // A null target means unbind has already run. Clearing target on the next line is what makes a
    // second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.nameEv = null;
    target.id_card_ev = null;
    target.openCardEv = null;
    target.kaihuEv = null;
    target.bankCardNoEv = null;
    target.confirmBtn = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
