/*
 * Binds the four H5Activity view fields to their layout views by id and clears them again on
 * unbind. The constructor looks each view up in the given source view and casts it to the field's
 * type; unbind nulls the fields and can succeed only once.
 */
package com.velnerex.zesthome.view.h5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.ZHWebView;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.ToolbarNormal;

public class H5Activity_ViewBinding
        implements Unbinder {

    private H5Activity target;

    @UiThread
    public H5Activity_ViewBinding(H5Activity target, View source) {
        this.target = target;

        // The quoted field name goes into the error raised when a required view is missing or has
        // another type.
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'",
                EmptyLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'",
                ZHWebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.h5_toolbar, "field 'toolbar'",
                ToolbarNormal.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.web_refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        H5Activity target = this.target;
        // The target is cleared first, so a second unbind throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewEmpty = null;
        target.webView = null;
        target.toolbar = null;
        target.refreshLayout = null;
    }
}
