/*
 * Binds ArticleListActivity's toolbar, list, refresh layout, empty layout and status view from the
 * source view, and nulls them on unbind. unbind clears its target reference first, so calling it
 * twice throws IllegalStateException.
 */
package com.velnerex.zesthome.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;

public class ArticleListActivity_ViewBinding implements Unbinder {

    private ArticleListActivity target;

    @UiThread
    public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.rvArt = Utils.findRequiredViewAsType(source, R.id.rv_art, "field 'rvArt'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
        // viewStatus is declared as a plain View, so it is looked up with findRequiredView and no
        // type check.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target before the fields makes a second unbind take the exception
            // branch.
            this.target = null;

            target.toolbar = null;
            target.rvArt = null;
            target.refresh = null;
            target.viewEmpty = null;
            target.viewStatus = null;
        }
    }
}
