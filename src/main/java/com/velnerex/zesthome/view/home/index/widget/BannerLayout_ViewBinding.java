/*
 * Looks up the Banner by id in the source view and stores it in BannerLayout's banner field. The
 * lookup uses the raw Banner class, so the type argument T is not checked. unbind clears the field
 * and can run only once.
 */
package com.velnerex.zesthome.view.home.index.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.banner.Banner;

public class BannerLayout_ViewBinding implements Unbinder {
    private BannerLayout target;

    @UiThread
    public BannerLayout_ViewBinding(BannerLayout target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
