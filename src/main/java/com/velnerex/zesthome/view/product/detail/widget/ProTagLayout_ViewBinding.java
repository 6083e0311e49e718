/*
 * Fills the tag layout's name field from a source view, throwing if that id is absent or is not a
 * text view. It clears the field on unbind, which may be called only once.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ProTagLayout_ViewBinding implements Unbinder {
  private ProTagLayout bound;

  @UiThread
  public ProTagLayout_ViewBinding(ProTagLayout target, View source) {
    this.bound = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTagLayout target = this.bound;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bound = null;

    target.tvName = null;
  }
}
