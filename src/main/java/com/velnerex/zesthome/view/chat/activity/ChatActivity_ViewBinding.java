/*
 * Connects ChatActivity's @BindView fields to the views found by id under the source view, and
 * nulls them again on unbind. Construction fails if any required view is missing or has another
 * type. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.velnerex.zesthome.view.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.chat.widget.ChatInput;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast; the quoted
    // field name is used in that error message.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", ChatInput.class);
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
    target.plEmoji = Utils.findRequiredViewAsType(source, R.id.pl_emoji, "field 'plEmoji'", KPSwitchPanelFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // target is cleared before the fields are nulled, so any later call to unbind fails fast at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChat = null;
    target.tvRecord = null;
    target.chatInput = null;
    target.vpEmoji = null;
    target.plEmoji = null;
  }
}
