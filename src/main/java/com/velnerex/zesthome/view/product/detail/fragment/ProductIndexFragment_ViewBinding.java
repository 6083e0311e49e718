/*
 * Copies the index fragment's two image lists and detail container from its root view into the
 * fragment's fields. It nulls them again on unbind, so the fragment keeps no views once its view
 * is gone.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ProductIndexFragment_ViewBinding implements Unbinder {
  private ProductIndexFragment bound;

  @UiThread
  public ProductIndexFragment_ViewBinding(ProductIndexFragment target, View source) {
    this.bound = target;

    // Each lookup throws, with this field description in the message, if the id is missing from
    // the source view or the view has another type.
    target.rvMainImages = Utils.findRequiredViewAsType(source, R.id.rv_main_images, "field 'rvMainImages'", RecyclerView.class);
    target.rvDetailImages = Utils.findRequiredViewAsType(source, R.id.rv_detail_images, "field 'rvDetailImages'", RecyclerView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductIndexFragment target = this.bound;
    // Because bound is cleared on the first call, a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bound = null;

    target.rvMainImages = null;
    target.rvDetailImages = null;
    target.llDetail = null;
  }
}
