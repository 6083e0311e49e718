/*
 * Connects five WritingsFragment view fields to ids in its layout and routes taps on tv_more
 * through a debouncing listener to onViewClicked, which takes no view argument. moreView holds the
 * tappable view apart from the fragment field, so unbind can still remove its listener after
 * clearing the fragment's fields. Calling unbind a second time throws IllegalStateException since
 * the target is already null.
 */
package com.velnerex.zesthome.view.home.writings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;

public class WritingsFragment_ViewBinding implements Unbinder {
  private WritingsFragment target;

  private View moreView;

  @UiThread
  public WritingsFragment_ViewBinding(WritingsFragment target, View source) {
    this.target = target;

    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    View view;
    // tv_more is both stored in the field and given the tap handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvDesigner = Utils.findRequiredViewAsType(source, R.id.rv_designer, "field 'rvDesigner'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", ViewPagerSlidingTabLayout.class);
    target.vpWriting = Utils.findRequiredViewAsType(source, R.id.vp_writing, "field 'vpWriting'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCollect = null;
    target.tvMore = null;
    target.rvDesigner = null;
    target.tablayout = null;
    target.vpWriting = null;

    // Detaching the listener drops the anonymous listener that captures the fragment.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
