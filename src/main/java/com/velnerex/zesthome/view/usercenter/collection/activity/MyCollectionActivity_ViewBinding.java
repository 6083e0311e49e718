/*
 * Binds the activity's layout views to its package-visible fields and routes clicks on the delete
 * and add-to-cart buttons to onViewClicked. The constructor looks up each required view in source,
 * failing with an exception if one is missing or of the wrong type, and keeps both clickable views
 * so unbind can detach their listeners. unbind may run once: it clears the target reference, nulls
 * every bound field and removes both click listeners.
 */
package com.velnerex.zesthome.view.usercenter.collection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.ToolbarNormal;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
     * call.
     */
    private MyCollectionActivity target;

    /**
     * Held only so unbind can remove the listener set on the delete button.
     */
    private View selectDeleteView;

    private View selectAddCartView;

    @UiThread
    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names its field in the message, so a missing or mistyped view reports which
        // binding failed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                ToolbarNormal.class);
        target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'",
                RecyclerView.class);
        target.refreshMyCollection = Utils.findRequiredViewAsType(source, R.id.refresh_my_collection, "field 'refreshMyCollection'",
                SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'",
                EmptyLayout.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'",
                CheckBox.class);
        // The delete button is looked up as a plain view first so the same reference is cast into
        // the field and also receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_select_delete, "field 'btnSelectDelete' and method 'onViewClicked'");
        target.btnSelectDelete = Utils.castView(view, R.id.btn_select_delete, "field 'btnSelectDelete'",
                TextView.class);
        selectDeleteView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled, so
        // a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lavDelete = Utils.findRequiredViewAsType(source, R.id.lav_delete, "field 'lavDelete'",
                LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.btn_select_add_cart, "field 'btnSelectAddCart' and method 'onViewClicked'");
        target.btnSelectAddCart = Utils.castView(view, R.id.btn_select_add_cart, "field 'btnSelectAddCart'",
                TextView.class);
        selectAddCartView = view;
        // Debounced the same way as the delete button; onViewClicked tells the two apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lavAddCart = Utils.findRequiredViewAsType(source, R.id.lav_add_cart, "field 'lavAddCart'",
                LottieAnimationView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'",
                LinearLayout.class);
        target.viewCl = Utils.findRequiredViewAsType(source, R.id.view_cl, "field 'viewCl'",
                CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeated call throws instead of
        // clearing again.
        this.target = null;

        target.toolbar = null;
        target.rvMyCollection = null;
        target.refreshMyCollection = null;
        target.viewEmpty = null;
        target.cbSelectAll = null;
        target.btnSelectDelete = null;
        target.lavDelete = null;
        target.btnSelectAddCart = null;
        target.lavAddCart = null;
        target.llSelect = null;
        target.viewCl = null;

        // Removing the listeners stops the views holding the anonymous listeners, which capture
        // target.
        selectDeleteView.setOnClickListener(null);
        selectDeleteView = null;
        selectAddCartView.setOnClickListener(null);
        selectAddCartView = null;
    }
}
