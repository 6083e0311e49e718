/*
 * Assigns the fragment's recycler, refresh layout and empty layout fields from views found by id
 * under the given root view, and throws if an id is missing or a view has the wrong type. unbind
 * nulls those fields and drops its target, so calling it twice throws.
 */
package com.velnerex.zesthome.view.usercenter.comment.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;

public class MyCommentNoneFragment_ViewBinding implements Unbinder {
  private MyCommentNoneFragment target;

  @UiThread
  public MyCommentNoneFragment_ViewBinding(MyCommentNoneFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentNoneFragment target = this.target;
    // The target is already null after the first unbind, so a repeated call fails here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.viewEmpty = null;
  }
}
