/*
 * Connects InfoShowActivity's bound fields to views in the inflated layout and sends clicks on the
 * sex item, birthday item and cover container to onViewClicked. Every lookup is required, so a
 * missing id or a wrong view type throws at bind time with the field named in the message. The
 * three clickable views are kept so that unbind can remove their listeners; unbind then nulls
 * every bound field and may run only once.
 */
package com.velnerex.zesthome.view.usercenter.userinfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.product.list.widget.CircleView;

public class InfoShowActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks this binding as used up.
   */
  private InfoShowActivity target;

  private View uiiSexView;

  private View uiiBirthView;

  private View rlCoverView;

  @UiThread
  public InfoShowActivity_ViewBinding(final InfoShowActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.uiiMobile = Utils.findRequiredViewAsType(source, R.id.uii_mobile, "field 'uiiMobile'", UserInputItem.class);
    target.uiiNickname = Utils.findRequiredViewAsType(source, R.id.uii_nickname, "field 'uiiNickname'", UserInputItem.class);
    target.uiiRealname = Utils.findRequiredViewAsType(source, R.id.uii_realname, "field 'uiiRealname'", UserInputItem.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the plain view
    // is also needed to attach the click listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.uii_sex, "field 'uiiSex' and method 'onViewClicked'");
    target.uiiSex = Utils.castView(view, R.id.uii_sex, "field 'uiiSex'", UserInputItem.class);
    uiiSexView = view;
    // ButterKnife's debouncing listener ignores a further click until the pending one is handled,
    // so a fast double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uii_birth, "field 'uiiBirth' and method 'onViewClicked'");
    target.uiiBirth = Utils.castView(view, R.id.uii_birth, "field 'uiiBirth'", UserInputItem.class);
    uiiBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.uiiEmail = Utils.findRequiredViewAsType(source, R.id.uii_email, "field 'uiiEmail'", UserInputItem.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    rlCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flOuter = Utils.findRequiredViewAsType(source, R.id.fl_outer, "field 'flOuter'", FrameLayout.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", CircleView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoShowActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.ivCover = null;
    target.uiiMobile = null;
    target.uiiNickname = null;
    target.uiiRealname = null;
    target.uiiSex = null;
    target.uiiBirth = null;
    target.uiiEmail = null;
    target.rlCover = null;
    target.flOuter = null;
    target.viewProgress = null;
    target.tvProgress = null;

    // Removing the listeners stops these views from holding the activity through the click
    // handlers, which capture target.
    uiiSexView.setOnClickListener(null);
    uiiSexView = null;
    uiiBirthView.setOnClickListener(null);
    uiiBirthView = null;
    rlCoverView.setOnClickListener(null);
    rlCoverView = null;
  }
}
