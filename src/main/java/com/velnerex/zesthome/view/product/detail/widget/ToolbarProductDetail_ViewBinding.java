/*
 * Connects a ToolbarProductDetail to its inflated child views through ButterKnife. The constructor
 * looks up each required id, casts the view into the matching field, and attaches debounced click
 * listeners to the back, cart and share buttons; all three call target.onViewClicked with the view
 * that was clicked. unbind clears all eight fields, detaches the three listeners, and throws if it
 * is called a second time.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ToolbarProductDetail_ViewBinding implements Unbinder {
    private ToolbarProductDetail target;

    /**
     * The three clickable views are kept here because unbind nulls the target's fields before it
     * removes their listeners.
     */
    private View backView;
    private View cartView;
    private View shareView;

    @UiThread
    public ToolbarProductDetail_ViewBinding(final ToolbarProductDetail target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the source view, and the quoted text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passing the clicked view lets the single onViewClicked method pick its action by
                // switching on the view id.
                target.onViewClicked(view);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ib_cart, "field 'ibCart' and method 'onViewClicked'");
        target.ibCart = Utils.castView(view, R.id.ib_cart, "field 'ibCart'", ImageButton.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'onViewClicked'");
        target.ibShare = Utils.castView(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // divider is bound as a plain View, so no cast is needed.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolbarProductDetail target = this.target;
        // target is cleared on the first call, so a repeated unbind fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvToolbarTitle = null;
        target.ibCart = null;
        target.tvCount = null;
        target.rlCart = null;
        target.ibShare = null;
        target.divider = null;
        target.rlBack = null;

        // The listeners are removed through the saved view references, since the matching target
        // fields are already null at this point.
        backView.setOnClickListener(null);
        backView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
