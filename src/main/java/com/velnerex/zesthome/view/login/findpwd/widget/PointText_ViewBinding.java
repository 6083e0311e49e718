/*
 * Binds the two TextView fields of a PointText to views found by ID under a given root view, and
 * nulls them again on unbind. The constructor is marked for the UI thread, and each binding can be
 * unbound once.
 */
package com.velnerex.zesthome.view.login.findpwd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class PointText_ViewBinding implements Unbinder {
  private PointText target;

  @UiThread
  public PointText_ViewBinding(PointText target, View view) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the ID is missing or the view
    // has another type.
    target.tvNumberTitle = Utils.findRequiredViewAsType(view, R.id.tv_number_title, "field 'tvNumberTitle'", TextView.class);
    target.tvNumberText = Utils.findRequiredViewAsType(view, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointText target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberTitle = null;
    target.tvNumberText = null;
  }
}
