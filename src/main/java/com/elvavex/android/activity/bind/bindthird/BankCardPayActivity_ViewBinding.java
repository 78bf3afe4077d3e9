/*
 * Connects BankCardPayActivity's @BindView fields and @OnClick method to the views of its layout
 * for ButterKnife. The constructor looks up every id under a root view and stores each view in the
 * activity's field. It also gives the back image, send-SMS button and confirm button a
 * DebouncingOnClickListener that calls onViewClicked. unbind reverses all this by nulling the
 * fields, detaching the three listeners and dropping the target, so it can run only once.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BankCardPayActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * cleared.
     */
    private BankCardPayActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296342;
    private View view2131296405;
    private View view2131296384;

    @UiThread
    public BankCardPayActivity_ViewBinding(BankCardPayActivity target) {
        // Binds against the window's decor view, so any id inside the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardPayActivity_ViewBinding(final BankCardPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id; the same view
        // is then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        view2131296342 = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so rapid repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in a single step.
        target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
        target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
        target.endNunEv = Utils.findRequiredViewAsType(source, R.id.end_nun_ev, "field 'endNunEv'", EditText.class);
        target.endNumLay = Utils.findRequiredViewAsType(source, R.id.end_num_lay, "field 'endNumLay'", LinearLayout.class);
        target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
        target.msgCodeEv = Utils.findRequiredViewAsType(source, R.id.msg_code_ev, "field 'msgCodeEv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
        target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", Button.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
        target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
        target.bankNumTv = Utils.findRequiredViewAsType(source, R.id.bank_num_tv, "field 'bankNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardPayActivity target = this.target;
        // A second unbind throws here instead of repeating the clears.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTxt = null;
        target.rightTxt = null;
        target.endNunEv = null;
        target.endNumLay = null;
        target.codeTxt = null;
        target.msgCodeEv = null;
        target.btnSendSms = null;
        target.btnConfirm = null;
        target.priceTv = null;
        target.productNameTv = null;
        target.orderNumTv = null;
        target.bankImg = null;
        target.bankNameTv = null;
        target.bankNumTv = null;

        // Removing the listeners drops the anonymous classes, which hold the captured target.
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
    }
}
