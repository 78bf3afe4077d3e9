/*
 * Connects the sixteen view fields of BindCashCardActivity to views found by id. Clicks on the
 * back image, the send-SMS text and the confirm button go to its onViewClicked. Each clickable
 * view is also kept in one of three View fields so that unbind can remove its listener, and unbind
 * nulls every activity field set here. The constructor needs the content view to exist already,
 * and unbind may run only once.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class BindCashCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private BindCashCardActivity target;

  private View view2131296342;

  private View view2131296405;

  private View view2131296384;

  /**
   * Delegates with the decor view as root, so every lookup searches the whole window and
   * setContentView must have run first.
   */
  @UiThread
  public BindCashCardActivity_ViewBinding(BindCashCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCashCardActivity_ViewBinding(final BindCashCardActivity target, View source) {
    this.target = target;

    View view;
    // The description is used only in the exception thrown when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view2131296342 = view;
    // DebouncingOnClickListener debounces repeat clicks before forwarding them. All three
    // clickable views share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.nameEv = Utils.findRequiredViewAsType(source, R.id.name_ev, "field 'nameEv'", EditText.class);
    target.nameLay = Utils.findRequiredViewAsType(source, R.id.name_lay, "field 'nameLay'", LinearLayout.class);
    target.idCardEv = Utils.findRequiredViewAsType(source, R.id.id_card_ev, "field 'idCardEv'", EditText.class);
    target.idCardLay = Utils.findRequiredViewAsType(source, R.id.id_card_lay, "field 'idCardLay'", LinearLayout.class);
    target.bankNumEv = Utils.findRequiredViewAsType(source, R.id.bank_num_ev, "field 'bankNumEv'", EditText.class);
    target.bankNumLay = Utils.findRequiredViewAsType(source, R.id.bank_num_lay, "field 'bankNumLay'", LinearLayout.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    // btnSendSms is declared as a TextView in the activity, so the cast here is to TextView, not
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", TextView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgCodeEv = Utils.findRequiredViewAsType(source, R.id.msg_code_ev, "field 'msgCodeEv'", EditText.class);
    target.msgCodeLay = Utils.findRequiredViewAsType(source, R.id.msg_code_lay, "field 'msgCodeLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noMoreView = Utils.findRequiredViewAsType(source, R.id.no_more_view, "field 'noMoreView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCashCardActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.nameEv = null;
    target.nameLay = null;
    target.idCardEv = null;
    target.idCardLay = null;
    target.bankNumEv = null;
    target.bankNumLay = null;
    target.codeTxt = null;
    target.phoneEv = null;
    target.btnSendSms = null;
    target.msgCodeEv = null;
    target.msgCodeLay = null;
    target.btnConfirm = null;
    target.noMoreView = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were set to null just above.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
