/*
 * Looks up each of PwdUpdateActivity's five view fields by id, failing when a view is missing or
 * of the wrong type. unbind nulls them again, and there are no click listeners to remove.
 */
package com.velnerex.zesthome.view.usercenter.updatepwd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.view.ToolbarNormal;

public class PwdUpdateActivity_ViewBinding implements Unbinder {
  private PwdUpdateActivity target;

  @UiThread
  public PwdUpdateActivity_ViewBinding(PwdUpdateActivity target, View source) {
    this.target = target;

    target.uiiOld = Utils.findRequiredViewAsType(source, R.id.uii_old, "field 'uiiOld'", UserInputItem.class);
    target.uiiNew = Utils.findRequiredViewAsType(source, R.id.uii_new, "field 'uiiNew'", UserInputItem.class);
    target.uiiCheck = Utils.findRequiredViewAsType(source, R.id.uii_check, "field 'uiiCheck'", UserInputItem.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdUpdateActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiiOld = null;
    target.uiiNew = null;
    target.uiiCheck = null;
    target.toolbar = null;
    target.llContent = null;
  }
}
