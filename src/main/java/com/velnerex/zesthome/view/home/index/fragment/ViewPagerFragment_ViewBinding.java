/*
 * Assigns ViewPagerFragment's vpFra field the MyViewPager found by id in the source view, and
 * fails if that view is absent or of another type. unbind nulls the field and drops the target, so
 * it may run once; a second call throws IllegalStateException.
 */
package com.velnerex.zesthome.view.home.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.home.index.widget.MyViewPager;

public class ViewPagerFragment_ViewBinding implements Unbinder {
    private ViewPagerFragment target;

    @UiThread
    public ViewPagerFragment_ViewBinding(ViewPagerFragment target, View source) {
        this.target = target;

        target.vpFra = Utils.findRequiredViewAsType(source, R.id.vp_fra, "field 'vpFra'", MyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpFra = null;
    }
}
