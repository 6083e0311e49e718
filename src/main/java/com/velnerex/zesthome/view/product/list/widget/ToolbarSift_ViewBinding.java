/*
 * Connects five child views of a ToolbarSift to its fields and sends a click on any of them to the
 * target's one onViewClicked(View). That method gets the clicked view, so it can tell the five
 * apart. The constructor handles each view in turn: it finds the view by id, casts it into the
 * target's field, keeps the raw view in a private field and installs a debouncing click listener.
 * unbind undoes all of this, and only one call is allowed.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ToolbarSift_ViewBinding implements Unbinder {
  /**
   * Acts as the "still bound" flag: unbind sets it to null, and a later unbind that finds null
   * throws.
   */
  private ToolbarSift target;

  /**
   * The raw views are kept here so unbind can still detach their listeners after it nulls the
   * target's fields.
   */
  private View viewTvTitle;

  private View viewIvTitle;

  private View viewIbBack;

  private View viewIbSearch;

  private View viewIvCategory;

  @UiThread
  public ToolbarSift_ViewBinding(final ToolbarSift target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no such id, and the description is used in that error.
    // It names both the field and the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that follows the previous one too
    // quickly, so a double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    viewIvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    viewIbSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory' and method 'onViewClicked'");
    target.ivCategory = Utils.castView(view, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    viewIvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarSift target = this.target;
    // A second unbind is a usage error, so it fails fast instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitle = null;
    target.ibBack = null;
    target.ibSearch = null;
    target.ivCategory = null;

    // Each anonymous listener captures target. Detaching the listeners means the views no longer
    // hold the ToolbarSift once it is unbound.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvTitle.setOnClickListener(null);
    viewIvTitle = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIbSearch.setOnClickListener(null);
    viewIbSearch = null;
    viewIvCategory.setOnClickListener(null);
    viewIvCategory = null;
  }
}
