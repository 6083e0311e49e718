/*
 * Binds ProductFilterActivity's Butter Knife fields to views found by id in the source view and
 * routes taps on reset and confirm to onViewClicked. The constructor throws if a required view is
 * missing or has the wrong type. unbind nulls every field and removes both click listeners, and it
 * throws if called twice.
 */
package com.velnerex.zesthome.view.product.list.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;

public class ProductFilterActivity_ViewBinding implements Unbinder {
  /**
   * This is nulled by unbind, which is how a repeated unbind is detected.
   */
  private ProductFilterActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View resetView;

  private View confirmView;

  @UiThread
  public ProductFilterActivity_ViewBinding(ProductFilterActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    // The view is fetched untyped first because it needs both the typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps into one call of
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.lavReset = Utils.findRequiredViewAsType(source, R.id.lav_reset, "field 'lavReset'", LottieAnimationView.class);
    target.lavConfirm = Utils.findRequiredViewAsType(source, R.id.lav_confirm, "field 'lavConfirm'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFilterActivity target = this.target;
    // A second unbind finds target already null and fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rlBar = null;
    target.llTop = null;
    target.llContent = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.llBottom = null;
    target.lavReset = null;
    target.lavConfirm = null;

    // The listeners are removed so the views no longer reference the cleared target.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
