/*
 * Binds the three FindSameActivity view fields from a source view by id, and clears them again on
 * unbind. Each lookup fails if the view is missing or has the wrong type.
 */
package com.velnerex.zesthome.view.usercenter.collection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.view.ToolbarNormal;

public class FindSameActivity_ViewBinding implements Unbinder {
    private FindSameActivity target;

    @UiThread
    public FindSameActivity_ViewBinding(FindSameActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.rvSame = Utils.findRequiredViewAsType(source, R.id.rv_same, "field 'rvSame'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindSameActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object stays alive.
        target.toolbar = null;
        target.rvSame = null;
        target.viewEmpty = null;
    }
}
