/*
 * Binds six views of the image viewer layout to ViewPicActivity fields and makes the bottom bar
 * call onViewClicked through a debounced listener. Each lookup throws if its ID is missing or the
 * view has another type. unbind() nulls the fields, removes the bottom bar's listener, and throws
 * if the bindings were already cleared.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ViewPicActivity_ViewBinding implements Unbinder {
  private ViewPicActivity target;

  /**
   * Kept apart from target.llBottom so the listener can still be removed after that field is
   * nulled.
   */
  private View llBottomView;

  @UiThread
  public ViewPicActivity_ViewBinding(ViewPicActivity target, View source) {
    this.target = target;

    // The pager is type-checked as HackyViewPager, so the layout's view under view_pager must be
    // of that class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The bottom bar is the only view here that is both bound to a field and given a click
    // listener.
    View view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, because the bottom bar is its only caller.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared before the fields are touched, so a repeated call
    // throws instead of running again.
    ViewPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivBack = null;
    target.tvCurrent = null;
    target.tvTotal = null;
    target.llTop = null;
    target.llBottom = null;

    // The listener captured the activity, so it is detached before the view reference is dropped.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
