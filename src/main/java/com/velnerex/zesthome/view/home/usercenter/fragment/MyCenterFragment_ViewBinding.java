/*
 * Wires a MyCenterFragment to its inflated layout. The constructor finds each required view under
 * source by id, casts it into the fragment's fields, and gives each tappable view a debouncing
 * listener that calls either onViewSetting or onViewClicked. The private View fields keep the
 * tappable views so unbind can detach their listeners later. unbind may run only once after
 * construction: it nulls the fragment's view fields and the stored views, and a second call throws
 * IllegalStateException because the fragment reference is already cleared.
 */
package com.velnerex.zesthome.view.home.usercenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.textview.DualTextView;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;

public class MyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone, which is what
   * makes a second unbind throw.
   */
  private MyCenterFragment fragment;

  /**
   * Each tappable view has its own field because unbind clears the fragment's fields first and
   * still needs these references to remove the listeners afterwards.
   */
  private View settingView;

  private View headerView;

  private View userView;

  private View collectionView;

  private View shareView;

  private View cartView;

  private View waitingPayView;

  private View waitingSendView;

  private View waitingTakeView;

  private View waitingCompleteView;

  private View waitingServiceView;

  private View toolbarSettingView;

  /**
   * The fragment has no field for rl_order, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View orderView;

  /**
   * Runs on the UI thread with source as the fragment's inflated root; views are bound in the
   * order written, and the first missing or wrongly typed id throws, leaving every later field
   * unset.
   */
  @UiThread
  public MyCenterFragment_ViewBinding(MyCenterFragment target, View source) {
    this.fragment = target;

    // Reused for each view that needs both a field and a listener: found once, cast into the
    // field, remembered for unbind, then given its listener.
    View view;
    // The description names both the field and the method, so a missing iv_setting is reported
    // together with what depends on it.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewSetting'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    // Debouncing keeps a rapid double tap from calling the handler twice; the anonymous listener
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSetting(v);
      }
    });
    // Most tap targets here go to the single onViewClicked(View); the view passed in is the only
    // thing that differs between those callers.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one step and get no listener, so no extra
    // reference is kept for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivInfoEditDesc = Utils.findRequiredViewAsType(source, R.id.iv_info_edit_desc, "field 'ivInfoEditDesc'", TextView.class);
    target.ivNameMore = Utils.findRequiredViewAsType(source, R.id.iv_name_more, "field 'ivNameMore'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_user, "field 'flUser' and method 'onViewClicked'");
    target.flUser = Utils.castView(view, R.id.fl_user, "field 'flUser'", RelativeLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", DualTextView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", DualTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_cart goes to onViewSetting, the same handler as iv_setting and iv_toolbar_setting, not to
    // onViewClicked like tv_collection and tv_share.
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewSetting'");
    target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", DualTextView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSetting(v);
      }
    });
    // viewLine is bound as a plain View, so no cast or type check is applied.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The five itv_waiting_* entries are ImageTextView instances that all forward to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.itv_waiting_pay, "field 'itvWaitingPay' and method 'onViewClicked'");
    target.itvWaitingPay = Utils.castView(view, R.id.itv_waiting_pay, "field 'itvWaitingPay'", ImageTextView.class);
    waitingPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_waiting_send, "field 'itvWaitingSend' and method 'onViewClicked'");
    target.itvWaitingSend = Utils.castView(view, R.id.itv_waiting_send, "field 'itvWaitingSend'", ImageTextView.class);
    waitingSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_waiting_take, "field 'itvWaitingTake' and method 'onViewClicked'");
    target.itvWaitingTake = Utils.castView(view, R.id.itv_waiting_take, "field 'itvWaitingTake'", ImageTextView.class);
    waitingTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_waiting_complete, "field 'itvWaitingComplete' and method 'onViewClicked'");
    target.itvWaitingComplete = Utils.castView(view, R.id.itv_waiting_complete, "field 'itvWaitingComplete'", ImageTextView.class);
    waitingCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_waiting_service, "field 'itvWaitingService' and method 'onViewClicked'");
    target.itvWaitingService = Utils.castView(view, R.id.itv_waiting_service, "field 'itvWaitingService'", ImageTextView.class);
    waitingServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These scroll, refresh and header views are only stored for the fragment; none of them gets a
    // listener here.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.refreshMyCenter = Utils.findRequiredViewAsType(source, R.id.refresh_my_center, "field 'refreshMyCenter'", SmartRefreshLayout.class);
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.ivToolbarHeader = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_header, "field 'ivToolbarHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_setting, "field 'ivToolbarSetting' and method 'onViewSetting'");
    target.ivToolbarSetting = Utils.castView(view, R.id.iv_toolbar_setting, "field 'ivToolbarSetting'", ImageView.class);
    toolbarSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSetting(v);
      }
    });
    target.ivToolbarName = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_name, "field 'ivToolbarName'", TextView.class);
    // rl_order is looked up only for its tap handler; the description mentions no field and
    // nothing is cast.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every binding the constructor made; it may run once, and afterwards the fragment's view
   * fields read null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCenterFragment target = this.fragment;
    // A second call finds the reference already null and throws, instead of failing on the nulled
    // listener views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before any other work so the binding no longer keeps the fragment reachable.
    this.fragment = null;

    target.ivSetting = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivInfoEditDesc = null;
    target.ivNameMore = null;
    target.llName = null;
    target.flUser = null;
    target.tvCollection = null;
    target.tvShare = null;
    target.tvCart = null;
    target.viewLine = null;
    target.itvWaitingPay = null;
    target.itvWaitingSend = null;
    target.itvWaitingTake = null;
    target.itvWaitingComplete = null;
    target.itvWaitingService = null;
    target.rvMenu = null;
    target.refreshMyCenter = null;
    target.parallax = null;
    target.rlHeader = null;
    target.scrollview = null;
    target.llToolbar = null;
    target.ivToolbarHeader = null;
    target.ivToolbarSetting = null;
    target.ivToolbarName = null;

    // Listeners are removed before the references are dropped, because the views may outlive this
    // binding and each listener still holds the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    userView.setOnClickListener(null);
    userView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    waitingPayView.setOnClickListener(null);
    waitingPayView = null;
    waitingSendView.setOnClickListener(null);
    waitingSendView = null;
    waitingTakeView.setOnClickListener(null);
    waitingTakeView = null;
    waitingCompleteView.setOnClickListener(null);
    waitingCompleteView = null;
    waitingServiceView.setOnClickListener(null);
    waitingServiceView = null;
    toolbarSettingView.setOnClickListener(null);
    toolbarSettingView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
