/*
 * Wires MySettingActivity's bound fields from its root view and undoes the wiring again. The
 * constructor finds each view by id and stores it in the activity's field. For the seven clickable
 * setting items, it also sets a debounced listener that forwards to onViewClicked and keeps the
 * View so unbind can detach it. unbind drops the target, nulls all eleven fields and then removes
 * the seven listeners. The constructor is annotated for the UI thread, and each instance can be
 * unbound only once.
 */
package com.velnerex.zesthome.view.usercenter.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.setting.view.SettingItemView;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the already-unbound marker.
   */
  private MySettingActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View pushBtnView;
  private View clearCacheBtnView;
  private View recommendBtnView;
  private View aboutZestBtnView;
  private View praiseBtnView;
  private View feedbackBtnView;
  private View sivChangePwdView;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately because the untyped View is also needed
    // for the listener; the error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.pushBtn, "field 'pushBtn' and method 'onViewClicked'");
    target.pushBtn = Utils.castView(view, R.id.pushBtn, "field 'pushBtn'", SettingItemView.class);
    pushBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the last
    // accepted one, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        // p1 is the clicked view, so onViewClicked can switch on its id; all seven listeners share
        // that one method.
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheBtn, "field 'clearCacheBtn' and method 'onViewClicked'");
    target.clearCacheBtn = Utils.castView(view, R.id.clearCacheBtn, "field 'clearCacheBtn'", SettingItemView.class);
    clearCacheBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendBtn, "field 'recommendBtn' and method 'onViewClicked'");
    target.recommendBtn = Utils.castView(view, R.id.recommendBtn, "field 'recommendBtn'", SettingItemView.class);
    recommendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutZestBtn, "field 'aboutZestBtn' and method 'onViewClicked'");
    target.aboutZestBtn = Utils.castView(view, R.id.aboutZestBtn, "field 'aboutZestBtn'", SettingItemView.class);
    aboutZestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.praiseBtn, "field 'praiseBtn' and method 'onViewClicked'");
    target.praiseBtn = Utils.castView(view, R.id.praiseBtn, "field 'praiseBtn'", SettingItemView.class);
    praiseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackBtn, "field 'feedbackBtn' and method 'onViewClicked'");
    target.feedbackBtn = Utils.castView(view, R.id.feedbackBtn, "field 'feedbackBtn'", SettingItemView.class);
    feedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    // Views without click handling are fetched with the typed lookup, and no View reference is
    // kept for them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    view = Utils.findRequiredView(source, R.id.siv_change_pwd, "field 'sivChangePwd' and method 'onViewClicked'");
    target.sivChangePwd = Utils.castView(view, R.id.siv_change_pwd, "field 'sivChangePwd'", SettingItemView.class);
    sivChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the guard above with a
    // clear message.
    this.target = null;

    target.pushBtn = null;
    target.clearCacheBtn = null;
    target.recommendBtn = null;
    target.aboutZestBtn = null;
    target.praiseBtn = null;
    target.feedbackBtn = null;
    target.toolbar = null;
    target.sivChangePwd = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tvVersion = null;

    // Listeners are removed through the kept View references, since the activity's fields are
    // already null by this point.
    pushBtnView.setOnClickListener(null);
    pushBtnView = null;
    clearCacheBtnView.setOnClickListener(null);
    clearCacheBtnView = null;
    recommendBtnView.setOnClickListener(null);
    recommendBtnView = null;
    aboutZestBtnView.setOnClickListener(null);
    aboutZestBtnView = null;
    praiseBtnView.setOnClickListener(null);
    praiseBtnView = null;
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
    sivChangePwdView.setOnClickListener(null);
    sivChangePwdView = null;
  }
}
