/*
 * Binds MessageDetailActivity's toolbar and its content and time text views from the inflated
 * layout, failing with the field name if an id is missing or has the wrong type. unbind clears
 * those three fields.
 */
package com.velnerex.zesthome.view.message.system.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.ToolbarNormal;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the views, so calling unbind twice throws IllegalStateException
    // rather than running again.
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
