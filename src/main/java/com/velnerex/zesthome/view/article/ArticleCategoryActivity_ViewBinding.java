/*
 * Assigns ArticleCategoryActivity's toolbar and category RecyclerView fields from the source view
 * and nulls them on unbind. A second unbind throws because the target reference is cleared first.
 */
package com.velnerex.zesthome.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.ToolbarNormal;

public class ArticleCategoryActivity_ViewBinding implements Unbinder {

    private ArticleCategoryActivity target;

    @UiThread
    public ArticleCategoryActivity_ViewBinding(ArticleCategoryActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from source or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleCategoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.toolbar = null;
            target.rvCategory = null;
        }
    }
}
