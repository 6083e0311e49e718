/*
 * Binds the phone and code EditInput widgets from the fragment's layout into its fields, throwing
 * if either is absent or not an EditInput. unbind nulls both fields so the fragment keeps no
 * views; calling it a second time throws IllegalStateException.
 */
package com.velnerex.zesthome.view.login.findpwd.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.login.EditInput;

public class GetCodeFragment_ViewBinding implements Unbinder {
  private GetCodeFragment target;

  @UiThread
  public GetCodeFragment_ViewBinding(GetCodeFragment target, View source) {
    this.target = target;

    target.eiMobile = Utils.findRequiredViewAsType(source, R.id.ei_mobile, "field 'eiMobile'", EditInput.class);
    target.eiPhoneCode = Utils.findRequiredViewAsType(source, R.id.ei_phone_code, "field 'eiPhoneCode'", EditInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eiMobile = null;
    target.eiPhoneCode = null;
  }
}
