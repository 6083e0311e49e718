/*
 * Butter Knife binding for ToolbarMain: the constructor looks up each annotated view in source,
 * stores it in the toolbar's fields and routes clicks on search, message and cart to
 * onViewClicked, while unbind clears those fields and listeners. The three clickable views are
 * also kept here so that unbind can detach their listeners.
 */
package com.velnerex.zesthome.view.home;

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
import com.velnerex.zesthome.uilibrary.textview.FadingTextView;

public class ToolbarMain_ViewBinding implements Unbinder {
  private ToolbarMain target;

  private View searchClickView;

  private View msgClickView;

  private View cartClickView;

  @UiThread
  public ToolbarMain_ViewBinding(final ToolbarMain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    searchClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", FadingTextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_msg, "field 'ibMsg' and method 'onViewClicked'");
    target.ibMsg = Utils.castView(view, R.id.ib_msg, "field 'ibMsg'", ImageView.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_cart, "field 'ibCart' and method 'onViewClicked'");
    target.ibCart = Utils.castView(view, R.id.ib_cart, "field 'ibCart'", ImageView.class);
    cartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws; nulling it first makes that check hold even
    // though the fields are cleared afterwards.
    ToolbarMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSearch = null;
    target.tvToolbarTitle = null;
    target.ivLogo = null;
    target.ibMsg = null;
    target.tvCount = null;
    target.ibCart = null;
    target.rlCart = null;

    // Listeners are removed through the stored views, because the toolbar's own fields are already
    // null at this point.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    cartClickView.setOnClickListener(null);
    cartClickView = null;
  }
}
