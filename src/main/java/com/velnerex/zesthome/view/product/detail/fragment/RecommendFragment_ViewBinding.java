/*
 * Fills the recommendation fragment's title, no-data text, pager, dot row and spacer from its root
 * view, and clears all five on unbind. Every lookup is required, so the layout must contain each
 * id with the matching view type, or binding fails with an exception naming the field.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.CustomViewPager;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment bound;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.bound = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vpRecommend'", CustomViewPager.class);
    target.llInc = Utils.findRequiredViewAsType(source, R.id.ll_inc, "field 'llInc'", LinearLayout.class);
    target.viewSpace = Utils.findRequiredViewAsType(source, R.id.view_space, "field 'viewSpace'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.bound;
    // Clearing bound before the fields makes a repeated unbind fail at this check instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bound = null;

    target.tvTitle = null;
    target.tvNodata = null;
    target.vpRecommend = null;
    target.llInc = null;
    target.viewSpace = null;
  }
}
