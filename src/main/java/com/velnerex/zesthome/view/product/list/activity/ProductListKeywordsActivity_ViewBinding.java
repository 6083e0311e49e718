/*
 * Wires the views of a ProductListKeywordsActivity into its fields, looking each one up by
 * resource id under a root view, and clears those fields again on unbind. The constructor binds
 * every field at once, and unbind may run only once after it, leaving each bound field null.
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

public class ProductListKeywordsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null marks bindings already released.
   */
  private ProductListKeywordsActivity boundActivity;

  @UiThread
  public ProductListKeywordsActivity_ViewBinding(ProductListKeywordsActivity target, View view) {
    this.boundActivity = target;
    // Each required lookup fails with an exception if the id is absent under view or the found
    // view is not of the given class; the quoted field name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ToolbarSift.class);
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(view, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.contentTop = Utils.findRequiredViewAsType(view, R.id.content_top, "field 'contentTop'", FrameLayout.class);
    target.svTop = Utils.findRequiredViewAsType(view, R.id.sv_top, "field 'svTop'", SpinnerView.class);
    // Bound as a plain View, so no type check is made here.
    target.viewBg = Utils.findRequiredView(view, R.id.view_bg, "field 'viewBg'");
    target.llBg = Utils.findRequiredViewAsType(view, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.spinnerView = Utils.findRequiredViewAsType(view, R.id.spinnerView, "field 'spinnerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListKeywordsActivity target = this.boundActivity;
    // A second unbind call ends here and fails loudly instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so this binding no longer holds the activity.
    this.boundActivity = null;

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
