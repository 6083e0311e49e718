/*
 * Binds CategoryItemLayout's ivCover and tvName from the given root, failing if either view is
 * missing or has another type. unbind then nulls both fields and throws if it is called a second
 * time.
 */
package com.velnerex.zesthome.view.home.category.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class CategoryItemLayout_ViewBinding implements Unbinder {
    private CategoryItemLayout target;

    @UiThread
    public CategoryItemLayout_ViewBinding(CategoryItemLayout target, View source) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryItemLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind reaches the throw above.
        this.target = null;

        target.ivCover = null;
        target.tvName = null;
    }
}
