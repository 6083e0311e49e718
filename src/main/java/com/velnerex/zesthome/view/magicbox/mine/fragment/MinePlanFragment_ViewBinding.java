/*
 * Butter Knife binding that fills the fragment's recycler, refresh layout and empty layout from
 * the inflated view and clears them on unbind.
 */
package com.velnerex.zesthome.view.magicbox.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;

public class MinePlanFragment_ViewBinding implements Unbinder {
  private MinePlanFragment target;

  @UiThread
  public MinePlanFragment_ViewBinding(MinePlanFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or has another view type, and the
    // quoted field name appears in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field \'recycler\'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field \'refresh\'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field \'viewEmpty\'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePlanFragment target = this.target;
    // A second unbind throws, because target is already null.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The target is dropped first, and then each bound view field is nulled so the fragment no
      // longer holds its views.
      this.target = null;
      target.recycler = null;
      target.refresh = null;
      target.viewEmpty = null;
    }
  }
}
