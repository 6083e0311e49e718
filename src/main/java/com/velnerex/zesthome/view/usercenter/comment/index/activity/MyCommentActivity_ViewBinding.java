/*
 * Assigns the activity's toolbar, tab layout and ViewPager fields from views found by id under the
 * given root view, and unbind nulls them again. Each lookup throws if the id is missing or the
 * view has a different type.
 */
package com.velnerex.zesthome.view.usercenter.comment.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.ToolbarNormal;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tlComment = Utils.findRequiredViewAsType(source, R.id.tl_comment, "field 'tlComment'", ViewPagerSlidingTabLayout.class);
    target.vpComment = Utils.findRequiredViewAsType(source, R.id.vp_comment, "field 'vpComment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tlComment = null;
    target.vpComment = null;
  }
}
