/*
 * Connects the message activity's annotated fields to its layout and routes taps on both rows to
 * the one onViewClicked method. The constructor assigns every field by id. unbind clears those
 * fields and drops both listeners, and it can succeed only once.
 */
package com.velnerex.zesthome.view.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.ToolbarNormal;

public class MessageIndexActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private MessageIndexActivity target;

  /**
   * Row views saved so unbind can detach their listeners after the target's fields are cleared.
   */
  private View rlLinesView;
  private View rlSysView;

  @UiThread
  public MessageIndexActivity_ViewBinding(MessageIndexActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.ivLinesIcon = Utils.findRequiredViewAsType(source, R.id.iv_lines_icon, "field 'ivLinesIcon'", ImageView.class);
    target.tvLinesTitle = Utils.findRequiredViewAsType(source, R.id.tv_lines_title, "field 'tvLinesTitle'", TextView.class);
    target.tvLinesSub = Utils.findRequiredViewAsType(source, R.id.tv_lines_sub, "field 'tvLinesSub'", TextView.class);
    target.ivLinesMore = Utils.findRequiredViewAsType(source, R.id.iv_lines_more, "field 'ivLinesMore'", ImageView.class);
    // Looked up as a plain View first so the same object gets the cast field assignment and the
    // listener; the description names both the field and the method for the failure message.
    View linesView = Utils.findRequiredView(source, R.id.rl_lines, "field 'rlLines' and method 'onViewClicked'");
    target.rlLines = Utils.castView(linesView, R.id.rl_lines, "field 'rlLines'", RelativeLayout.class);
    rlLinesView = linesView;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    linesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.ivSysIcon = Utils.findRequiredViewAsType(source, R.id.iv_sys_icon, "field 'ivSysIcon'", ImageView.class);
    target.tvSysTitle = Utils.findRequiredViewAsType(source, R.id.tv_sys_title, "field 'tvSysTitle'", TextView.class);
    target.tvSysSub = Utils.findRequiredViewAsType(source, R.id.tv_sys_sub, "field 'tvSysSub'", TextView.class);
    target.ivSysMore = Utils.findRequiredViewAsType(source, R.id.iv_sys_more, "field 'ivSysMore'", ImageView.class);
    View sysView = Utils.findRequiredView(source, R.id.rl_sys, "field 'rlSys' and method 'onViewClicked'");
    target.rlSys = Utils.castView(sysView, R.id.rl_sys, "field 'rlSys'", RelativeLayout.class);
    rlSysView = sysView;
    sysView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same entry point as the lines row; the view's id tells the two apart.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageIndexActivity target = this.target;
    // Calling unbind a second time fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivLinesIcon = null;
    target.tvLinesTitle = null;
    target.tvLinesSub = null;
    target.ivLinesMore = null;
    target.rlLines = null;
    target.ivSysIcon = null;
    target.tvSysTitle = null;
    target.tvSysSub = null;
    target.ivSysMore = null;
    target.rlSys = null;

    // Listener removal uses the saved views, since target.rlLines and target.rlSys were set to
    // null above.
    rlLinesView.setOnClickListener(null);
    rlLinesView = null;
    rlSysView.setOnClickListener(null);
    rlSysView = null;
  }
}
