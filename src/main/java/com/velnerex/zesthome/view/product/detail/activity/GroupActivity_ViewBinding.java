/*
 * Butter Knife binding for GroupActivity: the constructor finds the group list, the toolbar and
 * the empty layout in the source view and assigns them to the activity, and unbind sets them back
 * to null. A missing or mistyped view makes findRequiredViewAsType throw during binding.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.view.ToolbarNormal;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target, View source) {
    this.target = target;

    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
    // unbind works once: the stored target is cleared first, so a repeated call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroup = null;
    target.toolbar = null;
    target.viewEmpty = null;
  }
}
