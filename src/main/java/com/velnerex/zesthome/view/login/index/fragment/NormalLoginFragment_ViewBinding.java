/*
 * Looks up NormalLoginFragment's mobile and password EditInput fields by id, and throws if either
 * is missing or of the wrong type. unbind clears them.
 */
package com.velnerex.zesthome.view.login.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.login.EditInput;

public class NormalLoginFragment_ViewBinding implements Unbinder {
  private NormalLoginFragment target;

  @UiThread
  public NormalLoginFragment_ViewBinding(NormalLoginFragment target, View source) {
    this.target = target;

    target.eiMobile = Utils.findRequiredViewAsType(source, R.id.ei_mobile, "field 'eiMobile'", EditInput.class);
    target.eiPwd = Utils.findRequiredViewAsType(source, R.id.ei_pwd, "field 'eiPwd'", EditInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalLoginFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eiMobile = null;
    target.eiPwd = null;
  }
}
