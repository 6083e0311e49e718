/*
 * Connects the back and search views of a ToolbarSearch to its fields and sends clicks on both to
 * the one onViewClicked(View). The method switches on the clicked view's id. Each view is kept in
 * a private field so unbind can detach its listener after nulling the target's fields, and a
 * second unbind throws.
 */
package com.velnerex.zesthome.view.search.index.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ToolbarSearch_ViewBinding implements Unbinder {
  private ToolbarSearch target;

  private View viewIvBack;

  private View viewBtnSearch;

  @UiThread
  public ToolbarSearch_ViewBinding(final ToolbarSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id. castView then checks the view is an
    // ImageButton before storing it in the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    viewIvBack = view;
    // Debouncing drops a click that follows the previous one too quickly. Passing v lets
    // onViewClicked switch on which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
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
    ToolbarSearch target = this.target;
    // The target reference doubles as the bound flag, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnSearch = null;

    // Detaching the listeners frees the captured ToolbarSearch reference held by both views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
