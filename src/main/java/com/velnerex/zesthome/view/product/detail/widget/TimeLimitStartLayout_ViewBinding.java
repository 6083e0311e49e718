/*
 * Connects a TimeLimitStartLayout to the views of its inflated layout through ButterKnife. The
 * constructor looks up each required id, stores the view in the matching target field, and sends
 * clicks on tv_more to target.onViewClicked. unbind undoes this by clearing every field and the
 * click listener, and it can succeed only once for each binding.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class TimeLimitStartLayout_ViewBinding implements Unbinder {
    private TimeLimitStartLayout target;
    /**
     * Kept separately because unbind clears target.tvMore before it detaches the click listener.
     */
    private View moreView;

    @UiThread
    public TimeLimitStartLayout_ViewBinding(final TimeLimitStartLayout target, View source) {
        this.target = target;

        View view;
        target.tvPriceOri = Utils.findRequiredViewAsType(source, R.id.tv_price_ori, "field 'tvPriceOri'", TextView.class);
        target.tvPriceDiscountsUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_discounts_unit, "field 'tvPriceDiscountsUnit'", TextView.class);
        target.tvPriceDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_price_discounts, "field 'tvPriceDiscounts'", TextView.class);
        target.layoutSuit = Utils.findRequiredViewAsType(source, R.id.layout_suit, "field 'layoutSuit'", SuitLayout.class);
        target.tvMaxLimit = Utils.findRequiredViewAsType(source, R.id.tv_max_limit, "field 'tvMaxLimit'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", TimeLayout.class);
        // A single lookup serves both the field and the click source, so the error message for a
        // missing id names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
        // still being handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLimitStartLayout target = this.target;
        // The first call nulls target, so any later call throws instead of clearing fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPriceOri = null;
        target.tvPriceDiscountsUnit = null;
        target.tvPriceDiscounts = null;
        target.layoutSuit = null;
        target.tvMaxLimit = null;
        target.tvState = null;
        target.layoutTime = null;
        target.tvMore = null;

        // moreView still points to the view after the target's fields are nulled, so the listener
        // is removed through it.
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
