/*
 * Binds ArticleFragment's seven view fields from the given root and routes clicks on iv_category
 * and iv_search to onViewClicked. Each lookup fails if its view is missing or has another type,
 * and the quoted description names the field and method for that message. The two clickable views
 * are kept in their own fields, so unbind can detach their listeners after nulling the fragment's
 * fields. A second unbind throws.
 */
package com.velnerex.zesthome.view.home.consult.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.home.category.widget.ViewPagerSlide;

public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    /**
     * Kept separately because unbind nulls the fragment's fields but still needs these views to
     * remove their listeners.
     */
    private View categoryClickView;
    private View searchClickView;

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerSlide.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory' and method 'onViewClicked'");
        target.ivCategory = Utils.castView(view, R.id.iv_category, "field 'ivCategory'", ImageView.class);
        categoryClickView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in rapid succession, so
        // a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", ViewPagerSlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.viewEmpty = null;
        target.viewStatus = null;
        target.ivCategory = null;
        target.tablayout = null;
        target.ivSearch = null;
        target.toolbar = null;

        // Removing the listeners drops their hold on target, whose field reference was already
        // cleared above.
        categoryClickView.setOnClickListener(null);
        categoryClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
