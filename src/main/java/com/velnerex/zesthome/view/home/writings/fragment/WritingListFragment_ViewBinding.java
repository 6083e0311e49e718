/*
 * Binds WritingListFragment.rvWriting to rv_writing in the inflated layout and clears it on
 * unbind; a second unbind throws IllegalStateException because the first one nulls the target.
 */
package com.velnerex.zesthome.view.home.writings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class WritingListFragment_ViewBinding implements Unbinder {
  private WritingListFragment target;

  @UiThread
  public WritingListFragment_ViewBinding(WritingListFragment target, View source) {
    this.target = target;

    // Throws if rv_writing is missing or is not a RecyclerView.
    target.rvWriting = Utils.findRequiredViewAsType(source, R.id.rv_writing, "field 'rvWriting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvWriting = null;
  }
}
