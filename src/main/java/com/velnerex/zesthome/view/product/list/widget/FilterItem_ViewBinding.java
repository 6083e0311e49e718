/*
 * Wires a FilterItem's three bound fields to views found under a source view, and clears them
 * again on unbind. Each lookup is required: a missing id or a wrong view type throws at
 * construction, with the field name in the message. unbind may be called only once.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class FilterItem_ViewBinding implements Unbinder {
    private FilterItem target;

    @UiThread
    public FilterItem_ViewBinding(FilterItem target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        FilterItem target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind reaches this
        // check and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvFilter = null;
        target.viewLine = null;
    }
}
