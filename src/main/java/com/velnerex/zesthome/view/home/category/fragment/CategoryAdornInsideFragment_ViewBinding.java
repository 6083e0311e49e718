/*
 * Butter Knife binding that fills the fragment's three view fields from its root view and clears
 * them on unbind.
 */
package com.velnerex.zesthome.view.home.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.FlowLayout;

public class CategoryAdornInsideFragment_ViewBinding implements Unbinder {
  private CategoryAdornInsideFragment target;

  @UiThread
  public CategoryAdornInsideFragment_ViewBinding(CategoryAdornInsideFragment target, View source) {
    this.target = target;

    target.flCategory = Utils.findRequiredViewAsType(source, R.id.fl_category, "field 'flCategory'", FlowLayout.class);
    target.nameChin = Utils.findRequiredViewAsType(source, R.id.name_chin, "field 'nameChin'", TextView.class);
    target.nameEng = Utils.findRequiredViewAsType(source, R.id.name_eng, "field 'nameEng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdornInsideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCategory = null;
    target.nameChin = null;
    target.nameEng = null;
  }
}
