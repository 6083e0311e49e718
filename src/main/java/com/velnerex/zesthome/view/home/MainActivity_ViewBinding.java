/*
 * Connects MainActivity's layout views to its fields and tab click methods. The constructor looks
 * up each required view by id, casts it to the field's type, stores it in the activity, and
 * attaches a debouncing click listener that calls the matching toXxxTab method. Each clickable
 * view is also kept here so unbind can remove its listener after clearing the activity's fields.
 */
package com.velnerex.zesthome.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.BottomTabItem;
import com.velnerex.zesthome.uilibrary.ZHNoScrollViewPager;
import com.velnerex.zesthome.view.home.index.widget.IndexTab;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These view references let unbind clear the listeners after the activity's own fields are
   * nulled.
   */
  private View homeTabView;

  private View categoryTabView;

  private View consultTabView;

  private View myTabView;

  private View customizedTabView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The lookup throws with the given description if the id is missing or the view is of another
    // type, so the layout and the field types must agree.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'viewPager'", ZHNoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'toHomeTab'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", IndexTab.class);
    homeTabView = view;
    // The debouncing listener drops a rapid second click, so a double tap runs the tab method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHomeTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_category, "field 'tabCategory' and method 'toCategoryTab'");
    target.tabCategory = Utils.castView(view, R.id.tab_category, "field 'tabCategory'", BottomTabItem.class);
    categoryTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCategoryTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_consult, "field 'tabConsult' and method 'toConsultTab'");
    target.tabConsult = Utils.castView(view, R.id.tab_consult, "field 'tabConsult'", BottomTabItem.class);
    consultTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConsultTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'tabMy' and method 'toMyTab'");
    target.tabMy = Utils.castView(view, R.id.tab_my, "field 'tabMy'", BottomTabItem.class);
    myTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_customized, "field 'tabCustomized' and method 'toCustomizedTab'");
    target.tabCustomized = Utils.castView(view, R.id.tab_customized, "field 'tabCustomized'", BottomTabItem.class);
    customizedTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCustomizedTab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabHome = null;
    target.tabCategory = null;
    target.tabConsult = null;
    target.tabMy = null;
    target.tabCustomized = null;

    // Removing the listeners stops these views from calling back into an activity that is no
    // longer bound.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    categoryTabView.setOnClickListener(null);
    categoryTabView = null;
    consultTabView.setOnClickListener(null);
    consultTabView = null;
    myTabView.setOnClickListener(null);
    myTabView = null;
    customizedTabView.setOnClickListener(null);
    customizedTabView = null;
  }
}
