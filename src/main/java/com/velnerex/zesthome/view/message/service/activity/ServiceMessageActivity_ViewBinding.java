/*
 * Connects ServiceMessageActivity's annotated view fields to views in an inflated layout and
 * releases them again, as ButterKnife's Unbinder. The constructor looks up each id in the source
 * view and casts the view to the field's type. unbind nulls the same eleven fields, so the
 * activity stops holding its views. A binding can be cleared only once, because unbind drops its
 * stored target first.
 */
package com.velnerex.zesthome.view.message.service.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.ToolbarNormal;

public class ServiceMessageActivity_ViewBinding implements Unbinder {
  private ServiceMessageActivity target;

  @UiThread
  public ServiceMessageActivity_ViewBinding(ServiceMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from source or its view has another type,
    // and the quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.ivLinesIcon = Utils.findRequiredViewAsType(source, R.id.iv_lines_icon, "field 'ivLinesIcon'", ImageView.class);
    target.tvLinesTitle = Utils.findRequiredViewAsType(source, R.id.tv_lines_title, "field 'tvLinesTitle'", TextView.class);
    target.tvLinesSub = Utils.findRequiredViewAsType(source, R.id.tv_lines_sub, "field 'tvLinesSub'", TextView.class);
    target.ivLinesMore = Utils.findRequiredViewAsType(source, R.id.iv_lines_more, "field 'ivLinesMore'", ImageView.class);
    target.rlLines = Utils.findRequiredViewAsType(source, R.id.rl_lines, "field 'rlLines'", RelativeLayout.class);
    target.ivSysIcon = Utils.findRequiredViewAsType(source, R.id.iv_sys_icon, "field 'ivSysIcon'", ImageView.class);
    target.tvSysTitle = Utils.findRequiredViewAsType(source, R.id.tv_sys_title, "field 'tvSysTitle'", TextView.class);
    target.tvSysSub = Utils.findRequiredViewAsType(source, R.id.tv_sys_sub, "field 'tvSysSub'", TextView.class);
    target.ivSysMore = Utils.findRequiredViewAsType(source, R.id.iv_sys_more, "field 'ivSysMore'", ImageView.class);
    target.rlSys = Utils.findRequiredViewAsType(source, R.id.rl_sys, "field 'rlSys'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared before the views are nulled, so a second call
    // throws IllegalStateException instead of repeating the work.
    ServiceMessageActivity target = this.target;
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
  }
}
