/*
 * Sets SuitLayout's name label from source, failing if the id is missing or isn't a TextView.
 * unbind clears the field and throws if it is called a second time.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class SuitLayout_ViewBinding implements Unbinder {
  private SuitLayout target;

  @UiThread
  public SuitLayout_ViewBinding(SuitLayout target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuitLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
