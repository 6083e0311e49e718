/*
 * Fills TypeScrollLayout's tvIndex and rvTypeTab fields from views found by id in the source view,
 * and throws when a view is absent or not of the expected class. unbind nulls both fields and then
 * the target, which makes a repeated unbind throw IllegalStateException.
 */
package com.velnerex.zesthome.view.home.index.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class TypeScrollLayout_ViewBinding implements Unbinder {
    private TypeScrollLayout target;

    @UiThread
    public TypeScrollLayout_ViewBinding(TypeScrollLayout target, View source) {
        this.target = target;

        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.rvTypeTab = Utils.findRequiredViewAsType(source, R.id.rv_type_tab, "field 'rvTypeTab'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeScrollLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndex = null;
        target.rvTypeTab = null;
    }
}
