/*
 * Looks up ChatInput's four child views by id in the source view and assigns them to its fields.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls the fields
 * and the target, so a second call throws.
 */
package com.velnerex.zesthome.view.chat.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ChatInput_ViewBinding implements Unbinder {
  private ChatInput target;

  @UiThread
  public ChatInput_ViewBinding(ChatInput target, View source) {
    this.target = target;

    // ChatInput.init binds with the widget itself as the source, after inflating layout_input into
    // it, so these ids must exist in that layout.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentEdit'", EditText.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatInput target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.contentEdit = null;
    target.record = null;
    target.more = null;
  }
}
