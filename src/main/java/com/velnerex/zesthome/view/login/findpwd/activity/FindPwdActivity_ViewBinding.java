/*
 * Looks up FindPwdActivity's back arrow, title text, pager, confirm button and loading animation
 * in the source view and stores them in the activity's fields. Any required view that is absent or
 * of the wrong type makes the lookup throw. The back and confirm views get debounced listeners
 * that both call onViewClicked, which branches on the view id. unbind clears the fields and
 * detaches both listeners, and throws IllegalStateException if called twice.
 */
package com.velnerex.zesthome.view.login.findpwd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.home.category.widget.ViewPagerSlide;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity's ivBack field is cleared
   * separately.
   */
  private View backView;

  private View confirmView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Debounced, so a rapid double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.vpFindpwd = Utils.findRequiredViewAsType(source, R.id.vp_findpwd, "field 'vpFindpwd'", ViewPagerSlide.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // Debounced, so a double tap on confirm submits the current step once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lavConfirm = Utils.findRequiredViewAsType(source, R.id.lav_confirm, "field 'lavConfirm'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // A null target means the binding was already cleared; throwing avoids touching the nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvWelcome = null;
    target.vpFindpwd = null;
    target.btnConfirm = null;
    target.lavConfirm = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
