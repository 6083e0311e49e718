/*
 * Wires a LoginActivity to its layout. Each annotated field is looked up by ID in the root view,
 * and the six clickable views also get a debouncing listener that forwards to onViewClicked.
 * References to those six views are kept so that unbind can detach their listeners after nulling
 * every bound field. The constructor is marked for the UI thread, and unbind can run only once.
 */
package com.velnerex.zesthome.view.login.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;
import com.velnerex.zesthome.view.home.category.widget.ViewPagerSlide;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can remove the listener later; the other five view fields below follow the
   * same pattern.
   */
  private View ivBackView;

  private View llSwitchView;

  private View btnLoginView;

  private View tvToRegisterView;

  private View itvWechatView;

  private View itvQqView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View view) {
    this.target = target;

    View view2;
    // findRequiredView throws, with the quoted description in the message, if the ID is absent.
    // castView then checks the type separately, so a mismatch reports the field name.
    view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view2;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread runs. Two rapid taps on any of these views therefore reach onViewClicked
    // once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onViewClicked switch on its ID.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.tvWelcome = Utils.findRequiredViewAsType(view, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    view2 = Utils.findRequiredView(view, R.id.ll_switch, "field 'llSwitch' and method 'onViewClicked'");
    target.llSwitch = Utils.castView(view2, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    llSwitchView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view2, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_to_register, "field 'tvToRegister' and method 'onViewClicked'");
    target.tvToRegister = Utils.castView(view2, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    tvToRegisterView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.itv_wechat, "field 'itvWechat' and method 'onViewClicked'");
    target.itvWechat = Utils.castView(view2, R.id.itv_wechat, "field 'itvWechat'", ImageTextView.class);
    itvWechatView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.itv_qq, "field 'itvQq' and method 'onViewClicked'");
    target.itvQq = Utils.castView(view2, R.id.itv_qq, "field 'itvQq'", ImageTextView.class);
    itvQqView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThird = Utils.findRequiredViewAsType(view, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(view, R.id.vp_content, "field 'vpContent'", ViewPagerSlide.class);
    target.lavLogin = Utils.findRequiredViewAsType(view, R.id.lav_login, "field 'lavLogin'", LottieAnimationView.class);
    target.llLoginType = Utils.findRequiredViewAsType(view, R.id.ll_login_type, "field 'llLoginType'", LinearLayout.class);
    target.tvLoginType = Utils.findRequiredViewAsType(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvWelcome = null;
    target.tvSwitch = null;
    target.llSwitch = null;
    target.btnLogin = null;
    target.tvToRegister = null;
    target.itvWechat = null;
    target.itvQq = null;
    target.llThird = null;
    target.vpContent = null;
    target.lavLogin = null;
    target.llLoginType = null;
    target.tvLoginType = null;

    // Detaching the listeners stops a late click from calling onViewClicked on an activity whose
    // view fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvToRegisterView.setOnClickListener(null);
    tvToRegisterView = null;
    itvWechatView.setOnClickListener(null);
    itvWechatView = null;
    itvQqView.setOnClickListener(null);
    itvQqView = null;
  }
}
