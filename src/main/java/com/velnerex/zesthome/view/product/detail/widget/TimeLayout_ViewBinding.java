/*
 * Sets TimeLayout's three time labels from source by id and requires each to exist as a TextView.
 * unbind nulls them and clears its target, so a second call throws IllegalStateException.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class TimeLayout_ViewBinding implements Unbinder {
  private TimeLayout target;

  @UiThread
  public TimeLayout_ViewBinding(TimeLayout target, View source) {
    this.target = target;

    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields is what makes the guard above catch any repeated call.
    this.target = null;

    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
  }
}
