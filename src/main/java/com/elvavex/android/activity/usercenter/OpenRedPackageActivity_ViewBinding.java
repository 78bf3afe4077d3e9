/*
 * ButterKnife binding for OpenRedPackageActivity: the constructor finds each bound view by id
 * under a root view and assigns it to the matching activity field, and unbind() sets those fields
 * back to null.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

/**
 * @bindView的实现类
 */
public class OpenRedPackageActivity_ViewBinding implements Unbinder {
    private OpenRedPackageActivity target;

    @UiThread
    public OpenRedPackageActivity_ViewBinding(OpenRedPackageActivity target) {
        // When no root is given, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenRedPackageActivity_ViewBinding(OpenRedPackageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing from the
        // layout or the view is of another type.
        target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
        target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);


        target.te_user_bank_name = Utils.findRequiredViewAsType(source, R.id.te_user_bank_name, "field 'te_user_bank_name'", TextView.class);
        target.te_bank_name = Utils.findRequiredViewAsType(source, R.id.te_bank_name, "field 'te_bank_name'", TextView.class);
        target.te_open_money = Utils.findRequiredViewAsType(source, R.id.te_open_money, "field 'te_open_money'", TextView.class);

        target.re_red_1 = Utils.findRequiredViewAsType(source, R.id.re_red_1, "field 're_red_1'", RelativeLayout.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);

        target.ed_opewr_package_money = Utils.findRequiredViewAsType(source, R.id.ed_opewr_package_money, "field 'ed_opewr_package_money'", EditText.class);

        target.bntn_add = Utils.findRequiredViewAsType(source, R.id.bntn_add, "field 'bntn_add'", Button.class);


        target.ed_opewr_package_pwd = Utils.findRequiredViewAsType(source, R.id.ed_opewr_package_pwd, "field 'ed_opewr_package_pwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenRedPackageActivity target = this.target;
        // unbind() works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the views so they can be
        // collected after unbinding.
        target.te_sendmessage_title = null;
        target.imag_button_close = null;
        target.btn_view_top_send = null;


        target.te_user_bank_name = null;
        target.te_bank_name = null;
        target.te_open_money = null;

        target.re_red_1 = null;
        target.tvRule = null;

        target.ed_opewr_package_money = null;

        target.bntn_add = null;

        target.ed_opewr_package_pwd = null;
    }
}
