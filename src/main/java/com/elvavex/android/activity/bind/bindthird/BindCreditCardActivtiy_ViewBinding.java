/*
 * Wires the credit-card binding screen's views into the fields of a BindCreditCardActivtiy and
 * sends clicks on four of them to its single onViewClicked handler. The constructor looks up each
 * view by layout id in the source tree, casts it to the field's declared type and stores it on the
 * target. It also keeps the four clickable views privately, so unbind can detach their listeners.
 * unbind may run only once; afterwards the target's view fields are null again.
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

public class BindCreditCardActivtiy_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared, which
   * is how a second unbind call is detected.
   */
  private BindCreditCardActivtiy target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them to remove listeners after it has cleared the target.
   */
  private View baseBackImgView;

  private View bankDataEvView;

  private View btnSendSmsView;

  private View btnConfirmView;

  @UiThread
  public BindCreditCardActivtiy_ViewBinding(BindCreditCardActivtiy target) {
    // Binds against the window's decor view, so ids are searched across the whole activity
    // hierarchy; setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCreditCardActivtiy_ViewBinding(final BindCreditCardActivtiy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description if the id is absent,
    // so a layout missing any id fails at bind time rather than later; castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next posted frame, so a fast double tap reaches onViewClicked once; all four clickable views
    // share that handler, which must tell them apart by p0's id.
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
    // Unlike the other entry fields, bank_data_ev is cast to a TextView and given a click
    // listener, so the activity field must accept a TextView.
    view = Utils.findRequiredView(source, R.id.bank_data_ev, "field 'bankDataEv' and method 'onViewClicked'");
    target.bankDataEv = Utils.castView(view, R.id.bank_data_ev, "field 'bankDataEv'", TextView.class);
    bankDataEvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankDataLay = Utils.findRequiredViewAsType(source, R.id.bank_data_lay, "field 'bankDataLay'", LinearLayout.class);
    // The field and id spell endNun while the wrapper is endNumLay; renaming either means changing
    // the layout, the activity field and this line together.
    target.endNunEv = Utils.findRequiredViewAsType(source, R.id.end_nun_ev, "field 'endNunEv'", EditText.class);
    target.endNumLay = Utils.findRequiredViewAsType(source, R.id.end_num_lay, "field 'endNumLay'", LinearLayout.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
    target.phone_ev = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phone_ev'", EditText.class);
    // btn_send_sms is cast to TextView, not Button, so the activity field's declared type must
    // accept a TextView or the cast throws.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", TextView.class);
    btnSendSmsView = view;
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
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup above throws, the fields assigned before it stay set on the target.
    target.noMoreView = Utils.findRequiredViewAsType(source, R.id.no_more_view, "field 'noMoreView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first, so a repeated call hits the exception while
    // this call still clears the activity's fields.
    BindCreditCardActivtiy target = this.target;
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
    target.bankDataEv = null;
    target.bankDataLay = null;
    target.endNunEv = null;
    target.endNumLay = null;
    target.codeTxt = null;
    target.phone_ev = null;
    target.btnSendSms = null;
    target.msgCodeEv = null;
    target.msgCodeLay = null;
    target.btnConfirm = null;
    target.noMoreView = null;

    // Removing each listener drops the anonymous listener's captured reference to the target,
    // which would otherwise keep the activity reachable through the view.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    bankDataEvView.setOnClickListener(null);
    bankDataEvView = null;
    btnSendSmsView.setOnClickListener(null);
    btnSendSmsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
