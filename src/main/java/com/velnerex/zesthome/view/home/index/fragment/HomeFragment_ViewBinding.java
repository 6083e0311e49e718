/*
 * Connects HomeFragment's view fields to the inflated layout and wires its click handlers. The
 * constructor looks up each ID in the source view, casts it and assigns it to the fragment. It
 * attaches debouncing listeners to six views: five forward to onViewClicked and the magic-box
 * button calls toMyDesign. Those six views are also kept here, so unbind can detach their
 * listeners after it has nulled the fragment's fields. unbind may run once per binding.
 */
package com.velnerex.zesthome.view.home.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.banner.Banner;
import com.velnerex.zesthome.uilibrary.imageview.CustomRoundImageView;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.rise.RiseNumberTextView;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;
import com.velnerex.zesthome.view.home.ToolbarMain;
import com.velnerex.zesthome.view.home.index.widget.VideoLayout;

import xyz.santeri.wvp.WrappingViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Kept in this binding rather than read back from the fragment, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View customizedMoreView;
  private View customizedOpenView;
  private View skinProView;
  private View videoAboutView;
  private View brandMoreView;

  private View magicboxOpenView;
  /**
   * ButterKnife's required lookups throw IllegalStateException when an ID is absent or its view
   * has the wrong type, using the quoted description in the message. A layout change that drops or
   * retypes any of these IDs therefore fails here, when the view is created.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivActOne = Utils.findRequiredViewAsType(source, R.id.iv_act_one, "field 'ivActOne'", CustomRoundImageView.class);
    target.ivActTwo = Utils.findRequiredViewAsType(source, R.id.iv_act_two, "field 'ivActTwo'", CustomRoundImageView.class);
    target.ivActThird = Utils.findRequiredViewAsType(source, R.id.iv_act_third, "field 'ivActThird'", CustomRoundImageView.class);
    target.rlAct = Utils.findRequiredViewAsType(source, R.id.rl_act, "field 'rlAct'", PercentRelativeLayout.class);
    target.tvLifeStyleTitle = Utils.findRequiredViewAsType(source, R.id.tv_life_style_title, "field 'tvLifeStyleTitle'", TextView.class);
    target.tvLifeStyleDes = Utils.findRequiredViewAsType(source, R.id.tv_life_style_des, "field 'tvLifeStyleDes'", TextView.class);
    target.rvLifeStyle = Utils.findRequiredViewAsType(source, R.id.rv_life_style, "field 'rvLifeStyle'", RecyclerView.class);
    target.rlLifeStyle = Utils.findRequiredViewAsType(source, R.id.rl_life_style, "field 'rlLifeStyle'", RelativeLayout.class);
    target.tvSeriesTitle = Utils.findRequiredViewAsType(source, R.id.tv_series_title, "field 'tvSeriesTitle'", TextView.class);
    target.tvSeriesCurrent = Utils.findRequiredViewAsType(source, R.id.tv_series_current, "field 'tvSeriesCurrent'", TextView.class);
    target.tvSeriesCount = Utils.findRequiredViewAsType(source, R.id.tv_series_count, "field 'tvSeriesCount'", TextView.class);
    target.tvSeriesDes = Utils.findRequiredViewAsType(source, R.id.tv_series_des, "field 'tvSeriesDes'", TextView.class);
    target.rvSeries = Utils.findRequiredViewAsType(source, R.id.rv_series, "field 'rvSeries'", RecyclerView.class);
    target.rlSeries = Utils.findRequiredViewAsType(source, R.id.rl_series, "field 'rlSeries'", RelativeLayout.class);
    target.tvCustomizedTitle = Utils.findRequiredViewAsType(source, R.id.tv_customized_title, "field 'tvCustomizedTitle'", TextView.class);
    // Lookup and cast are split so the raw View can also receive a listener; the description names
    // both the field and the handler for error messages.
    View view = Utils.findRequiredView(source, R.id.tv_customized_more, "field 'tvCustomizedMore' and method 'onViewClicked'");
    target.tvCustomizedMore = Utils.castView(view, R.id.tv_customized_more, "field 'tvCustomizedMore'", TextView.class);
    customizedMoreView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted reset has run,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the single onViewClicked handler can tell the five
        // sources apart by ID.
        target.onViewClicked(v);
      }
    });
    target.tvCustomizedDes = Utils.findRequiredViewAsType(source, R.id.tv_customized_des, "field 'tvCustomizedDes'", TextView.class);
    target.ivCustomizedContent = Utils.findRequiredViewAsType(source, R.id.iv_customized_content, "field 'ivCustomizedContent'", ImageView.class);
    target.rlCustomized = Utils.findRequiredViewAsType(source, R.id.rl_customized, "field 'rlCustomized'", RelativeLayout.class);
    target.rlSkin = Utils.findRequiredViewAsType(source, R.id.rl_skin, "field 'rlSkin'", RelativeLayout.class);
    target.ivSkin = Utils.findRequiredViewAsType(source, R.id.iv_skin, "field 'ivSkin'", ImageView.class);
    target.tvSkinName = Utils.findRequiredViewAsType(source, R.id.tv_skin_name, "field 'tvSkinName'", TextView.class);
    target.tvSkinCurrent = Utils.findRequiredViewAsType(source, R.id.tv_skin_current, "field 'tvSkinCurrent'", RiseNumberTextView.class);
    target.tvSkinOri = Utils.findRequiredViewAsType(source, R.id.tv_skin_ori, "field 'tvSkinOri'", TextView.class);
    target.rvChangeSkinColor = Utils.findRequiredViewAsType(source, R.id.rv_change_skin_color, "field 'rvChangeSkinColor'", RecyclerView.class);
    target.tvAboutTitle = Utils.findRequiredViewAsType(source, R.id.tv_about_title, "field 'tvAboutTitle'", TextView.class);
    target.tvAboutDes = Utils.findRequiredViewAsType(source, R.id.tv_about_des, "field 'tvAboutDes'", TextView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tlCategory'", ViewPagerSlidingTabLayout.class);
    target.svIndex = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'svIndex'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarMain.class);
    target.tlCategoryTop = Utils.findRequiredViewAsType(source, R.id.tl_category_top, "field 'tlCategoryTop'", ViewPagerSlidingTabLayout.class);
    // Bound as a plain View with no cast, so any view type under this ID is accepted.
    target.divider = Utils.findRequiredView(source, R.id.inc_divider, "field 'divider'");
    // The local view variable is reused for each clickable view, which is why each one is copied
    // into its own field right away.
    view = Utils.findRequiredView(source, R.id.tv_customized_open, "field 'tvCustomizedOpen' and method 'onViewClicked'");
    target.tvCustomizedOpen = Utils.castView(view, R.id.tv_customized_open, "field 'tvCustomizedOpen'", ImageTextView.class);
    customizedOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpProduct = Utils.findRequiredViewAsType(source, R.id.vp_product, "field 'vpProduct'", WrappingViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_skin_pro, "field 'rlSkinPro' and method 'onViewClicked'");
    target.rlSkinPro = Utils.castView(view, R.id.rl_skin_pro, "field 'rlSkinPro'", RelativeLayout.class);
    skinProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flCategoryTop = Utils.findRequiredViewAsType(source, R.id.fl_category_top, "field 'flCategoryTop'", LinearLayout.class);
    // The video layout itself is clickable and shares the onViewClicked handler with the text
    // buttons.
    view = Utils.findRequiredView(source, R.id.video_about, "field 'videoAbout' and method 'onViewClicked'");
    target.videoAbout = Utils.castView(view, R.id.video_about, "field 'videoAbout'", VideoLayout.class);
    videoAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RelativeLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brand_more, "field 'tvBrandMore' and method 'onViewClicked'");
    target.tvBrandMore = Utils.castView(view, R.id.tv_brand_more, "field 'tvBrandMore'", TextView.class);
    brandMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.llMagicboxTitle = Utils.findRequiredViewAsType(source, R.id.ll_magicbox_title, "field 'llMagicboxTitle'", TextView.class);
    target.llMagicboxDes = Utils.findRequiredViewAsType(source, R.id.ll_magicbox_des, "field 'llMagicboxDes'", TextView.class);
    target.bannerMagicbox = Utils.findRequiredViewAsType(source, R.id.banner_magicbox, "field 'bannerMagicbox'", Banner.class);
    // Unlike the other clickable views, this one calls toMyDesign, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.tv_magicbox_open, "field 'tvMagicboxOpen' and method 'toMyDesign'");
    target.tvMagicboxOpen = Utils.castView(view, R.id.tv_magicbox_open, "field 'tvMagicboxOpen'", ImageTextView.class);
    magicboxOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyDesign();
      }
    });


    target.llMagicbox = Utils.findRequiredViewAsType(source, R.id.ll_magicbox, "field 'llMagicbox'", LinearLayout.class);
  }

  /**
   * Clears the fragment's view fields first, then detaches and drops the six listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before any other work, so a later call fails the check above.
    this.target = null;


    // Nulling these stops the fragment from referencing views of the layout this binding was
    // created for.
    target.banner = null;
    target.ivActOne = null;
    target.ivActTwo = null;
    target.ivActThird = null;
    target.rlAct = null;
    target.tvLifeStyleTitle = null;
    target.tvLifeStyleDes = null;
    target.rvLifeStyle = null;
    target.rlLifeStyle = null;
    target.tvSeriesTitle = null;
    target.tvSeriesCurrent = null;
    target.tvSeriesCount = null;
    target.tvSeriesDes = null;
    target.rvSeries = null;
    target.rlSeries = null;
    target.tvCustomizedTitle = null;
    target.tvCustomizedMore = null;
    target.tvCustomizedDes = null;
    target.ivCustomizedContent = null;
    target.rlCustomized = null;
    target.rlSkin = null;
    target.ivSkin = null;
    target.tvSkinName = null;
    target.tvSkinCurrent = null;
    target.tvSkinOri = null;
    target.rvChangeSkinColor = null;
    target.tvAboutTitle = null;
    target.tvAboutDes = null;
    target.rlAbout = null;
    target.tlCategory = null;
    target.svIndex = null;
    target.refresh = null;
    target.toolbar = null;
    target.tlCategoryTop = null;
    target.divider = null;
    target.tvCustomizedOpen = null;
    target.vpProduct = null;
    target.rlSkinPro = null;
    target.flCategoryTop = null;
    target.videoAbout = null;
    target.refreshLayout = null;
    target.viewEmpty = null;
    target.tvBrandMore = null;
    target.llMagicboxTitle = null;
    target.llMagicboxDes = null;
    target.bannerMagicbox = null;
    target.tvMagicboxOpen = null;
    target.llMagicbox = null;

    // The anonymous listeners capture the fragment, so removing them breaks the path from the
    // views back to it.
    customizedMoreView.setOnClickListener(null);
    customizedMoreView = null;
    customizedOpenView.setOnClickListener(null);
    customizedOpenView = null;
    skinProView.setOnClickListener(null);
    skinProView = null;
    videoAboutView.setOnClickListener(null);
    videoAboutView = null;
    brandMoreView.setOnClickListener(null);
    brandMoreView = null;
    magicboxOpenView.setOnClickListener(null);
    magicboxOpenView = null;
  }
}
