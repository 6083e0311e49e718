/*
 * Binds ProductListActivity's Butter Knife fields to the toolbar, list, refresh layout, empty view
 * and spinner containers found by id in the source view. The constructor throws if any required
 * view is missing or has the wrong type. No click listeners are bound, so unbind only nulls the
 * fields, and it throws if called twice.
 */
package com.velnerex.zesthome.view.product.list.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.product.list.widget.SpinnerView;
import com.velnerex.zesthome.view.product.list.widget.ToolbarSift;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * This is nulled by unbind; a second unbind then sees null and throws.
   */
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarSift.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.contentTop = Utils.findRequiredViewAsType(source, R.id.content_top, "field 'contentTop'", FrameLayout.class);
    target.svTop = Utils.findRequiredViewAsType(source, R.id.sv_top, "field 'svTop'", SpinnerView.class);
    // The view is looked up without a type cast, so viewBg is only known to be a plain View.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.spinnerView, "field 'spinnerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // This check guards against a repeated unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.viewEmpty = null;
    target.contentTop = null;
    target.svTop = null;
    target.viewBg = null;
    target.llBg = null;
    target.spinnerView = null;
  }
}
