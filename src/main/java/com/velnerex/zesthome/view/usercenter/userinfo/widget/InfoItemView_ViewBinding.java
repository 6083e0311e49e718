/*
 * Finds InfoItemView's title and content TextViews in the source view and assigns them to its
 * fields; it throws if either id is missing or is not a TextView. unbind nulls both fields and the
 * target reference.
 */
package com.velnerex.zesthome.view.usercenter.userinfo.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class InfoItemView_ViewBinding implements Unbinder {
  private InfoItemView target;

  @UiThread
  public InfoItemView_ViewBinding(InfoItemView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the null check above.
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
  }
}
