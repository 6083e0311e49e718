/*
 * Looks up every RegisterActivity field by id in the inflated view and sends clicks on the
 * get-code and register buttons to onViewClicked. Each lookup throws if its view is missing or of
 * another type, so the layout must contain every id listed here. unbind clears the fields and
 * removes both click listeners.
 */
package com.velnerex.zesthome.view.login.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.scrollview.CustomScrollview;
import com.velnerex.zesthome.view.login.EditInput;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * The clickable button views are kept separately so unbind can still remove their listeners
   * after the target's fields are nulled.
   */
  private View btnGetcodeView;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The status spacer is looked up as a plain View, with no cast.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.llTologin = Utils.findRequiredViewAsType(source, R.id.ll_tologin, "field 'llTologin'", TextView.class);
    target.eiMobile = Utils.findRequiredViewAsType(source, R.id.ei_mobile, "field 'eiMobile'", EditInput.class);
    target.eiPhoneCode = Utils.findRequiredViewAsType(source, R.id.ei_phone_code, "field 'eiPhoneCode'", EditInput.class);
    View view;
    // Found as a plain View first, so the same object can be cast for the field and also kept for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    btnGetcodeView = view;
    // A debouncing listener filters rapid repeated clicks before calling onViewClicked. It passes
    // the clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lavGetcode = Utils.findRequiredViewAsType(source, R.id.lav_getcode, "field 'lavGetcode'", LottieAnimationView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.eiPwd = Utils.findRequiredViewAsType(source, R.id.ei_pwd, "field 'eiPwd'", EditInput.class);
    View view1;
    // The register button is bound the same way: the field gets the cast view, and the raw view is
    // kept for unbind.
    view1 = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view1, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view1;
    // The register button calls the same onViewClicked as the get-code button; the view id tells
    // the two apart.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lavRegister = Utils.findRequiredViewAsType(source, R.id.lav_register, "field 'lavRegister'", LottieAnimationView.class);
    target.btnRegisterNotice = Utils.findRequiredViewAsType(source, R.id.btn_register_notice, "field 'btnRegisterNotice'", Button.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Only one unbind is allowed; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they no longer point at the released layout.
    target.viewStatus = null;
    target.ivBack = null;
    target.tvWelcome = null;
    target.llTologin = null;
    target.eiMobile = null;
    target.eiPhoneCode = null;
    target.btnGetcode = null;
    target.lavGetcode = null;
    target.rlCode = null;
    target.eiPwd = null;
    target.btnRegister = null;
    target.lavRegister = null;
    target.btnRegisterNotice = null;
    target.rlPwd = null;
    target.scrollview = null;

    // The listeners are detached so the buttons can no longer call into the released activity.
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
