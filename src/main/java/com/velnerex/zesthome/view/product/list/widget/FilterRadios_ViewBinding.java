/*
 * Fills FilterRadios' title, radio group and divider fields from a source view. Each is a required
 * lookup that throws if the id is missing or the view has another type. unbind clears the three
 * fields once; the target reference is dropped first, so a second call throws
 * IllegalStateException.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class FilterRadios_ViewBinding implements Unbinder {
  private FilterRadios target;

  @UiThread
  public FilterRadios_ViewBinding(FilterRadios target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilter'", MyRadioGroup.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    FilterRadios target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgFilter = null;
    target.viewLine = null;
  }
}
