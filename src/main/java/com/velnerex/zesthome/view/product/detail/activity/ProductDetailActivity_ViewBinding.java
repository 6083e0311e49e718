/*
 * Binds the product detail layout's views to fields of a ProductDetailActivity, routes eight
 * clickable views to its onViewClicked(View) handler, and undoes all of it in unbind(). The
 * constructor looks up each view by resource ID inside the given source view.
 * Utils.findRequiredView and findRequiredViewAsType throw if a view is absent or of the wrong
 * type, and the quoted description names the field in the message. For each clickable view the raw
 * View is also kept in a private field here, so unbind() can detach its listener after the
 * activity's fields are cleared. The constructor runs once, and unbind() may run only once after
 * it.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.FlowLayout;
import com.velnerex.zesthome.uilibrary.banner.Banner;
import com.velnerex.zesthome.uilibrary.tablayout.SlidingTabLayout;
import com.velnerex.zesthome.uilibrary.textview.ExpandableTextView;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;
import com.velnerex.zesthome.view.product.detail.widget.SelectedSpinnerView;
import com.velnerex.zesthome.view.product.detail.widget.TimeLimitStartLayout;
import com.velnerex.zesthome.view.product.detail.widget.ToolbarProductDetail;

/**
 * Implements Unbinder so the owner can release every view reference and click listener taken here
 * with a single unbind() call.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private ProductDetailActivity target;

  /**
   * References to the clickable views, held apart from the activity's fields so their click
   * listeners can still be removed in unbind() after those fields are nulled.
   */
  private View itvCollectView;
  private View tvPriceRemindView;
  private View tvConsultView;
  private View tvCustomizedView;
  private View itvCartView;
  private View tvCartView;
  private View rlSelectedView;
  private View tvBtnView;

  /**
   * Must be called on the UI thread. source is the tree searched for every ID. A missing or
   * mistyped view throws at that point, leaving the fields assigned before it already set.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Plain bindings find the ID under source and check its type in one call. These views get no
    // listener.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    // The view is looked up once as a plain View so the same instance can be cast into the typed
    // field and also given a listener. The description mentions both uses so an error message
    // covers either.
    View view = Utils.findRequiredView(source, R.id.itv_collect, "field 'itvCollect' and method 'onViewClicked'");
    target.itvCollect = Utils.castView(view, R.id.itv_collect, "field 'itvCollect'", ImageTextView.class);
    itvCollectView = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread re-enables clicks after the current one. A rapid double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so the activity can only tell them apart
        // by the view passed in.
        target.onViewClicked(v);
      }
    });

    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
    target.tvPriceOri = Utils.findRequiredViewAsType(source, R.id.tv_price_ori, "field 'tvPriceOri'", TextView.class);
    // Same steps as the collect button: lookup, typed cast, remembered raw view, debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_price_remind, "field 'tvPriceRemind' and method 'onViewClicked'");
    target.tvPriceRemind = Utils.castView(view, R.id.tv_price_remind, "field 'tvPriceRemind'", TextView.class);
    tvPriceRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FlowLayout.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The scroll view, tab layout and bars are bound for the activity's own use. Nothing here
    // connects them to each other.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tlPro = Utils.findRequiredViewAsType(source, R.id.tl_pro, "field 'tlPro'", SlidingTabLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.viewCl = Utils.findRequiredViewAsType(source, R.id.view_cl, "field 'viewCl'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", ImageTextView.class);
    tvConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_customized, "field 'tvCustomized' and method 'onViewClicked'");
    target.tvCustomized = Utils.castView(view, R.id.tv_customized, "field 'tvCustomized'", ImageTextView.class);
    tvCustomizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.itv_cart, "field 'itvCart' and method 'onViewClicked'");
    target.itvCart = Utils.castView(view, R.id.itv_cart, "field 'itvCart'", ImageTextView.class);
    itvCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // tvCount is bound without a listener even though it sits among the cart bindings.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
    tvCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.lavCart = Utils.findRequiredViewAsType(source, R.id.lav_cart, "field 'lavCart'", LottieAnimationView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarProductDetail.class);
    // viewStatus and viewBg are bound as plain View, so no type check is made for them.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", LottieAnimationView.class);
    target.etvTitle = Utils.findRequiredViewAsType(source, R.id.etv_title, "field 'etvTitle'", ExpandableTextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_selected, "field 'rlSelected' and method 'onViewClicked'");
    target.rlSelected = Utils.castView(view, R.id.rl_selected, "field 'rlSelected'", LinearLayout.class);
    rlSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // spinnerView is bound as a FrameLayout container, while svParam is the SelectedSpinnerView
    // widget itself.
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.spinnerView, "field 'spinnerView'", FrameLayout.class);
    target.svParam = Utils.findRequiredViewAsType(source, R.id.sv_param, "field 'svParam'", SelectedSpinnerView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.viewStart = Utils.findRequiredViewAsType(source, R.id.view_start, "field 'viewStart'", TimeLimitStartLayout.class);
    target.ivNewyearIcon = Utils.findRequiredViewAsType(source, R.id.iv_newyear_icon, "field 'ivNewyearIcon'", ImageView.class);
    target.tvNewyearTitle = Utils.findRequiredViewAsType(source, R.id.tv_newyear_title, "field 'tvNewyearTitle'", TextView.class);
    target.tvNewyearContent = Utils.findRequiredViewAsType(source, R.id.tv_newyear_content, "field 'tvNewyearContent'", TextView.class);
    // The field is tvBtn while the layout ID is tv_newyear_btn. The description carries the field
    // name, so a failure reports tvBtn.
    view = Utils.findRequiredView(source, R.id.tv_newyear_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_newyear_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.llNewyear = Utils.findRequiredViewAsType(source, R.id.ll_newyear, "field 'llNewyear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so this.target can be cleared first. A second call then
    // finds null and throws before touching the already-nulled view references.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field releases the view hierarchy from the activity. Code that reads
    // these fields after unbind() gets null.
    target.banner = null;
    target.tvTitle = null;
    target.tvTitleDes = null;
    target.ivDrug = null;
    target.itvCollect = null;
    target.tvPriceBottom = null;
    target.tvPriceOri = null;
    target.tvPriceRemind = null;
    target.flTag = null;
    target.llPro = null;
    target.llContent = null;
    target.scrollview = null;
    target.tlPro = null;
    target.llBar = null;
    target.viewCl = null;
    target.tvConsult = null;
    target.tvCustomized = null;
    target.itvCart = null;
    target.tvCount = null;
    target.tvCart = null;
    target.lavCart = null;
    target.rlCart = null;
    target.viewEmpty = null;
    target.toolbar = null;
    target.viewStatus = null;
    target.rlContent = null;
    target.flPrice = null;
    target.etvTitle = null;
    target.llPrice = null;
    target.tvSelected = null;
    target.rlSelected = null;
    target.spinnerView = null;
    target.svParam = null;
    target.viewBg = null;
    target.llBg = null;
    target.viewStart = null;
    target.ivNewyearIcon = null;
    target.tvNewyearTitle = null;
    target.tvNewyearContent = null;
    target.tvBtn = null;
    target.llNewyear = null;

    // Each anonymous listener captured the activity, so removing it breaks the link from the view
    // back to the activity before the reference here is dropped.
    itvCollectView.setOnClickListener(null);
    itvCollectView = null;
    tvPriceRemindView.setOnClickListener(null);
    tvPriceRemindView = null;
    tvConsultView.setOnClickListener(null);
    tvConsultView = null;
    tvCustomizedView.setOnClickListener(null);
    tvCustomizedView = null;
    itvCartView.setOnClickListener(null);
    itvCartView = null;
    tvCartView.setOnClickListener(null);
    tvCartView = null;
    rlSelectedView.setOnClickListener(null);
    rlSelectedView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
