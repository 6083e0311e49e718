/*
 * Attaches PlayerActivity's five view fields to the inflated layout and clears them again on
 * unbind. No click listeners are wired here; the activity sets its own handlers.
 */
package com.velnerex.zesthome.view.home.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.WidthEqualHeightImageView;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  /**
   * Each required lookup throws IllegalStateException when its ID is missing or has the wrong
   * type, so a mismatched layout fails as soon as the binding is created.
   */
  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", VideoView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", WidthEqualHeightImageView.class);
    target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", WidthEqualHeightImageView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
  }

  /**
   * Nulls the activity's view fields; target is cleared first, so a second call throws instead of
   * running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewVideo = null;
    target.ivBack = null;
    target.ivPlay = null;
    target.ivVolume = null;
    target.rlTool = null;
  }
}
