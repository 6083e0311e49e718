/*
 * Butter Knife binding that fills the activity's three @BindView fields from the inflated view and
 * clears them again on unbind.
 */
package com.velnerex.zesthome.view.magicbox.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.ToolbarNormal;

import xyz.santeri.wvp.WrappingViewPager;

public class MbMineActivity_ViewBinding implements Unbinder {
  private MbMineActivity target;

  @UiThread
  public MbMineActivity_ViewBinding(MbMineActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", ToolbarNormal.class);
    target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field \'tlCategory\'", ViewPagerSlidingTabLayout.class);
    target.vpProduct = Utils.findRequiredViewAsType(source, R.id.vp_product, "field \'vpProduct\'", WrappingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbMineActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The reference is dropped first, and then each view field is nulled so the activity no
      // longer holds its views.
      this.target = null;
      target.toolbar = null;
      target.tlCategory = null;
      target.vpProduct = null;
    }
  }
}
