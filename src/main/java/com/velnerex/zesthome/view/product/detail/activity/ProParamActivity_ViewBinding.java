/*
 * Butter Knife binding for ProParamActivity: the constructor finds the back icon, the title text
 * and the content list in the source view and stores them in the activity's fields, and unbind
 * clears those fields. findRequiredViewAsType throws when a required view is absent or has another
 * type.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ProParamActivity_ViewBinding implements Unbinder {
  private ProParamActivity target;

  @UiThread
  public ProParamActivity_ViewBinding(ProParamActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProParamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes unbind a one-time call; a second call throws
    // IllegalStateException.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvContent = null;
  }
}
