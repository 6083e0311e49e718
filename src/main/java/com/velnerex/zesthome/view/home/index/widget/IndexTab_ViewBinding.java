/*
 * Assigns IndexTab's rvTab and tvText fields from views found by id in the source view, checking
 * each against its class, and throws if either is missing. unbind nulls both fields and clears
 * target, so calling it a second time throws IllegalStateException.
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

public class IndexTab_ViewBinding implements Unbinder {
    private IndexTab target;

    @UiThread
    public IndexTab_ViewBinding(IndexTab target, View source) {
        this.target = target;

        target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexTab target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTab = null;
        target.tvText = null;
    }
}
