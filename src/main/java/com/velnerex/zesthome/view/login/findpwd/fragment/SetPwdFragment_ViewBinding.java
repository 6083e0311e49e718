/*
 * Binds the new-password and confirm EditInput widgets from the fragment's layout into its fields,
 * throwing if either is absent or not an EditInput. unbind nulls both fields so the fragment keeps
 * no views; a second call throws IllegalStateException.
 */
package com.velnerex.zesthome.view.login.findpwd.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.login.EditInput;

public class SetPwdFragment_ViewBinding implements Unbinder {
  private SetPwdFragment target;

  @UiThread
  public SetPwdFragment_ViewBinding(SetPwdFragment target, View source) {
    this.target = target;

    target.eiPwdNew = Utils.findRequiredViewAsType(source, R.id.ei_pwd_new, "field 'eiPwdNew'", EditInput.class);
    target.eiPwdCheck = Utils.findRequiredViewAsType(source, R.id.ei_pwd_check, "field 'eiPwdCheck'", EditInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eiPwdNew = null;
    target.eiPwdCheck = null;
  }
}
