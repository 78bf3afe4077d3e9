/*
 * Copies the views of one comment-form row into a CommentAdapter.ViewHolder and later clears them
 * again. The constructor looks up each view by its layout id and stores it in the matching holder
 * field. unbind nulls those same fields and the stored target, and may run only once per binding.
 */
package com.elvavex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.flowtaglayout.FlowTagLayout;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentAdapter.ViewHolder target;

    /**
     * Each required lookup throws, naming the field, if the inflated row lacks that id or the view
     * there has another type. The item_comment layout must therefore hold all eight views with
     * these exact types.
     */
    @UiThread
    public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.hpCb = Utils.findRequiredViewAsType(source, R.id.hp_cb, "field 'hpCb'", CheckBox.class);
        target.zpCb = Utils.findRequiredViewAsType(source, R.id.zp_cb, "field 'zpCb'", CheckBox.class);
        target.cpCb = Utils.findRequiredViewAsType(source, R.id.cp_cb, "field 'cpCb'", CheckBox.class);
        target.contentEdt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'contentEdt'", EditText.class);
        target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FlowTagLayout.class);
        target.nmCb = Utils.findRequiredViewAsType(source, R.id.nm_cb, "field 'nmCb'", CheckBox.class);
        target.itemLay = Utils.findRequiredViewAsType(source, R.id.item_lay, "field 'itemLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the stored target before the fields makes a second unbind call hit the null
        // check and throw instead of silently doing nothing.
        CommentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.hpCb = null;
        target.zpCb = null;
        target.cpCb = null;
        target.contentEdt = null;
        target.flComment = null;
        target.nmCb = null;
        target.itemLay = null;
    }
}
