/*
 * Binds MyCustomizedActivity's annotated view fields by id from a source view and routes clicks on
 * the delete and add-to-cart buttons to onViewClicked. The constructor does all lookups at once
 * and fails if a required view is missing or has the wrong type. unbind reverses this by nulling
 * the fields and removing both click listeners. It can run only once per instance.
 */
package com.velnerex.zesthome.view.usercenter.customized.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyCustomizedActivity_ViewBinding implements Unbinder {
  private MyCustomizedActivity target;

  /**
   * Kept only so unbind can remove this listener; viewSelectAddCart serves the same purpose.
   */
  private View viewSelectDelete;

  private View viewSelectAddCart;

  @UiThread
  public MyCustomizedActivity_ViewBinding(final MyCustomizedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.rvMyCustomized = Utils.findRequiredViewAsType(source, R.id.rv_my_customized, "field 'rvMyCustomized'", RecyclerView.class);
    target.refreshMyCustomized = Utils.findRequiredViewAsType(source, R.id.refresh_my_customized, "field 'refreshMyCustomized'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    // The raw View is fetched first because it is needed both for the typed field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btn_select_delete, "field 'btnSelectDelete' and method 'onViewClicked'");
    target.btnSelectDelete = Utils.castView(view, R.id.btn_select_delete, "field 'btnSelectDelete'", TextView.class);
    viewSelectDelete = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_add_cart, "field 'btnSelectAddCart' and method 'onViewClicked'");
    target.btnSelectAddCart = Utils.castView(view, R.id.btn_select_add_cart, "field 'btnSelectAddCart'", TextView.class);
    viewSelectAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.lavDelete = Utils.findRequiredViewAsType(source, R.id.lav_delete, "field 'lavDelete'", LottieAnimationView.class);
    target.lavAddCart = Utils.findRequiredViewAsType(source, R.id.lav_add_cart, "field 'lavAddCart'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomizedActivity target = this.target;
    // The first unbind clears target, so a second call throws here instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvMyCustomized = null;
    target.refreshMyCustomized = null;
    target.viewEmpty = null;
    target.cbSelectAll = null;
    target.btnSelectDelete = null;
    target.btnSelectAddCart = null;
    target.llSelect = null;
    target.lavDelete = null;
    target.lavAddCart = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it in memory.
    viewSelectDelete.setOnClickListener(null);
    viewSelectDelete = null;
    viewSelectAddCart.setOnClickListener(null);
    viewSelectAddCart = null;
  }
}
