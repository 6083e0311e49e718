/*
 * Assigns SpinnerView's five bound fields from a source view: heading row, divider, tab strip,
 * pager and content area. Every lookup is required and throws with the field name if the id is
 * missing, or if a typed field finds a view of another class. The divider is taken as a plain
 * View, so no type check applies to it. unbind nulls all five and may run only once: the target is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.tablayout.SlidingTabLayout;

public class SpinnerView_ViewBinding implements Unbinder {
    private SpinnerView target;

    @UiThread
    public SpinnerView_ViewBinding(SpinnerView target, View source) {
        this.target = target;

        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tlCategory'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SpinnerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTop = null;
        target.viewDivider = null;
        target.tlCategory = null;
        target.vpContent = null;
        target.llContent = null;
    }
}
