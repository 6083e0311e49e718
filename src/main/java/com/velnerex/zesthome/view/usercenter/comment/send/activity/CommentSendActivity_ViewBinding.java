/*
 * Wires the comment screen's views to its fields: the constructor looks each view up by id in the
 * source view and casts it to the field's type, and unbind clears the same six fields. unbind must
 * run at most once per binding.
 */
package com.velnerex.zesthome.view.usercenter.comment.send.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.rating.ProperRatingBar;
import com.velnerex.zesthome.view.ToolbarNormal;

public class CommentSendActivity_ViewBinding implements Unbinder {
  private CommentSendActivity target;

  @UiThread
  public CommentSendActivity_ViewBinding(CommentSendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks the id, naming the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", ProperRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSendActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvName = null;
    target.rating = null;
    target.etContent = null;
    target.rvImg = null;
    target.tvBottom = null;
  }
}
