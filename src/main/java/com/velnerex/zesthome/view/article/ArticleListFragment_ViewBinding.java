/*
 * Binds the fragment's list, refresh layout and empty layout from the source view and nulls them
 * in unbind. The target reference is cleared before the fields, so a second unbind throws instead
 * of running again.
 */
package com.velnerex.zesthome.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;

public class ArticleListFragment_ViewBinding implements Unbinder {

    private ArticleListFragment target;

    @UiThread
    public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing under source or the view has a different
        // type.
        target.rvArt = Utils.findRequiredViewAsType(source, R.id.rv_art, "field 'rvArt'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rvArt = null;
            target.refresh = null;
            target.viewEmpty = null;
        }
    }
}
