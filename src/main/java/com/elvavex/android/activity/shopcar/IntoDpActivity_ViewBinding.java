/*
 * Binds IntoDpActivity's image_brak field to the view with id image_brak, looked up in the
 * window's decor view when no source view is given. unbind() clears that field and works once; a
 * second call throws IllegalStateException.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class IntoDpActivity_ViewBinding implements Unbinder {
    private IntoDpActivity target;

    @UiThread
    public IntoDpActivity_ViewBinding(IntoDpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntoDpActivity_ViewBinding(IntoDpActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an ImageView, so the activity's layout must
        // contain it.
        target.image_brak = Utils.findRequiredViewAsType(source, R.id.image_brak, "field 'image_brak'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntoDpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_brak = null;
    }
}
