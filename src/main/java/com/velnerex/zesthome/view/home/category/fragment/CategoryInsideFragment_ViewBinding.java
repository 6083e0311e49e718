/*
 * Binds CategoryInsideFragment's view fields and later clears them. The constructor looks up
 * ll_content and scrollview in the given root and assigns them. findRequiredViewAsType fails if
 * either view is missing or has another type, and the quoted field names go into that failure
 * message. unbind nulls both fields and may run only once per binding.
 */
package com.velnerex.zesthome.view.home.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class CategoryInsideFragment_ViewBinding implements Unbinder {
    private CategoryInsideFragment target;

    @UiThread
    public CategoryInsideFragment_ViewBinding(CategoryInsideFragment target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryInsideFragment target = this.target;
        if (target == null) {
            // target is cleared before the fields, so a second unbind reaches this throw instead
            // of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llContent = null;
        target.scrollview = null;
    }
}
