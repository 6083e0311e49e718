/*
 * Binds the service fragment's text, grid, container and shop image from its root view, and routes
 * clicks on the shop image to shopClick. The clicked view is kept in its own field so that unbind
 * can remove the listener, which otherwise would go on holding the fragment.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ProductServiceFragment_ViewBinding implements Unbinder {
  private ProductServiceFragment bound;

  private View ivShopView;

  @UiThread
  public ProductServiceFragment_ViewBinding(final ProductServiceFragment target, View source) {
    this.bound = target;

    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // The shop view is found once and then cast, because the same instance serves both the field
    // and the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'shopClick'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    ivShopView = view;
    // The debouncing listener drops a tap that follows another too closely, so rapid taps do not
    // call shopClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductServiceFragment target = this.bound;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bound = null;

    target.tvService = null;
    target.rvService = null;
    target.llService = null;
    target.ivShop = null;

    ivShopView.setOnClickListener(null);
    ivShopView = null;
  }
}
