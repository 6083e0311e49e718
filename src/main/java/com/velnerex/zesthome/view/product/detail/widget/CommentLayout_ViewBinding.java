/*
 * Fills the comment layout's list field from a source view and clears it on unbind. Both steps run
 * on the UI thread, and a second unbind throws because the first one clears the target reference.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class CommentLayout_ViewBinding implements Unbinder {
  private CommentLayout bound;

  @UiThread
  public CommentLayout_ViewBinding(CommentLayout target, View source) {
    this.bound = target;

    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentLayout target = this.bound;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bound = null;

    target.rvComment = null;
  }
}
