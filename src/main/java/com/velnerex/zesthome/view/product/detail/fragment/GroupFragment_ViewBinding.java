/*
 * Connects GroupFragment's four view fields to the views with matching ids under the given root,
 * and sets them back to null on unbind. findRequiredViewAsType throws when a view is missing or
 * has the wrong type, so the layout must contain every id.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class GroupFragment_ViewBinding implements Unbinder {
    private GroupFragment target;

    @UiThread
    public GroupFragment_ViewBinding(GroupFragment target, View source) {
        // The fragment is remembered so unbind clears the same fields it set here.
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.viewSpace = Utils.findRequiredViewAsType(source, R.id.view_space, "field 'viewSpace'", Space.class);
        target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMore = null;
        target.viewSpace = null;
        target.rvGroup = null;
    }
}
