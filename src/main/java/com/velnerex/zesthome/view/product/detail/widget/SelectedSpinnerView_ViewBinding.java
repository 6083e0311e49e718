/*
 * Assigns each annotated field of SelectedSpinnerView from the view with the matching id inside
 * source. It routes clicks on the icon, minus, plus, cart and close views to the one onViewClicked
 * handler. Every lookup happens in the constructor, which fails if an id is missing or names a
 * view of the wrong type. unbind undoes this by clearing every field and listener, and it may run
 * only once.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;

public class SelectedSpinnerView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees this and throws.
   */
  private SelectedSpinnerView target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View viewIvIcon;

  private View viewTvSub;

  private View viewTvAdd;

  private View viewTvCart;

  private View viewIvClose;

  @UiThread
  public SelectedSpinnerView_ViewBinding(final SelectedSpinnerView target, View source) {
    this.target = target;

    View view;
    // Views that take a click handler are looked up untyped first and then cast, so the same view
    // can both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewIvIcon = view;
    // DebouncingOnClickListener ignores further clicks until the previous click's re-enable has
    // run on the main thread, so a single tap doesn't fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a handler are found and type-checked in one step; the description string is
    // used in the error message if the lookup fails.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tvColorTitle'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.rlColor = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'rlColor'", RelativeLayout.class);
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    target.rvForm = Utils.findRequiredViewAsType(source, R.id.rv_form, "field 'rvForm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.viewCl = Utils.findRequiredViewAsType(source, R.id.view_cl, "field 'viewCl'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
    viewTvCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lavCart = Utils.findRequiredViewAsType(source, R.id.lav_cart, "field 'lavCart'", LottieAnimationView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lavPrice = Utils.findRequiredViewAsType(source, R.id.lav_price, "field 'lavPrice'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedSpinnerView target = this.target;
    // target is cleared before the fields, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvPrice = null;
    target.tvSelected = null;
    target.tvColorTitle = null;
    target.tvColor = null;
    target.rvColor = null;
    target.rlColor = null;
    target.tvForm = null;
    target.rvForm = null;
    target.tvSub = null;
    target.etCount = null;
    target.tvAdd = null;
    target.llMsg = null;
    target.scrollview = null;
    target.viewCl = null;
    target.tvCart = null;
    target.lavCart = null;
    target.rlCart = null;
    target.tvName = null;
    target.lavPrice = null;
    target.ivClose = null;

    // Removing the listeners stops these views from holding a reference back to the target through
    // the handler.
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvCart.setOnClickListener(null);
    viewTvCart = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
