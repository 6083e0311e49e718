/*
 * Shows one product's detail page. It asks a presenter for the product, favourite state and cart
 * count, and draws the results when the presenter calls back through the ProductDetailView
 * methods. The user's current choice is kept in the selection object: its color text is the
 * product id, form, color and quantity. Loads, cart calls and favourite calls all use that color
 * text as the product id. A SelectedSpinnerView sheet changes color, form or quantity, and each
 * change either reloads through the presenter or rebinds from the cached pendingProduct. Scrolling
 * fades and slides the toolbar and tab bar, and keeps the selected tab in step with the fragment
 * sections stacked in llContent.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.common.collect.Lists;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.StatusBarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.productdetail.presenter.ProductPresenter;
import com.velnerex.zesthome.productdetail.presenter.ProductPresenterImpl;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.entities.response.NearSortSonListEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProductDetailColorEntity;
import com.velnerex.zesthome.entities.response.ProductDetailFormEntity;
import com.velnerex.zesthome.entities.response.ProductDetailImgEntitiy;
import com.velnerex.zesthome.entities.response.ProductDetailVariantImgsEntity;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.FlowLayout;
import com.velnerex.zesthome.uilibrary.banner.Banner;
import com.velnerex.zesthome.uilibrary.banner.BannerIndicatorMode;
import com.velnerex.zesthome.uilibrary.tablayout.SlidingTabLayout;
import com.velnerex.zesthome.uilibrary.tablayout.callback.TabCallback;
import com.velnerex.zesthome.uilibrary.textview.ExpandableTextView;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;
import com.velnerex.zesthome.view.product.detail.ProductDetailView;
import com.velnerex.zesthome.view.product.detail.fragment.CommentFragment;
import com.velnerex.zesthome.view.product.detail.fragment.GroupFragment;
import com.velnerex.zesthome.view.product.detail.fragment.ParamFragment;
import com.velnerex.zesthome.view.product.detail.fragment.ProductIndexFragment;
import com.velnerex.zesthome.view.product.detail.fragment.ProductServiceFragment;
import com.velnerex.zesthome.view.product.detail.fragment.RecommendFragment;
import com.velnerex.zesthome.view.product.detail.widget.PhoneInputDialog;
import com.velnerex.zesthome.view.product.detail.widget.ProductSpecSelection;
import com.velnerex.zesthome.view.product.detail.widget.SelectedSpinnerView;
import com.velnerex.zesthome.view.product.detail.widget.TimeLimitStartLayout;
import com.velnerex.zesthome.view.product.detail.widget.ToolbarProductDetail;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements TabCallback, ProductDetailView {
    /**
     * Holds the current choice shown on screen and sent to the presenter. The color text doubles
     * as the product id that getProductId2 returns, the form text is the vmatnr used by the custom
     * tool link, and form, color and quantity build the selected-text line.
     */
    public ProductSpecSelection selection = new ProductSpecSelection();
    @BindView(R.id.toolbar)
    ToolbarProductDetail toolbar;
    @BindView(R.id.tl_pro)
    SlidingTabLayout tlPro;
    @BindView(R.id.banner)
    Banner<String> banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.itv_collect)
    ImageTextView itvCollect;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.etv_title)
    ExpandableTextView etvTitle;
    @BindView(R.id.flow_layout)
    FlowLayout flTag;
    @BindView(R.id.tv_price_remind)
    TextView tvPriceRemind;
    @BindView(R.id.tv_price_ori)
    TextView tvPriceOri;
    @BindView(R.id.tv_price)
    TextView tvPriceBottom;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.fl_price)
    LottieAnimationView flPrice;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.v_bg)
    View viewBg;
    @BindView(R.id.v_status)
    View viewStatus;
    @BindView(R.id.v_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.cl)
    CoordinatorLayout viewCl;
    @BindView(R.id.sv_param)
    SelectedSpinnerView svParam;
    @BindView(R.id.spinnerview)
    FrameLayout spinnerView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.vs_start)
    TimeLimitStartLayout viewStart;
    @BindView(R.id.rl_selected)
    LinearLayout rlSelected;
    @BindView(R.id.iv_drug)
    ImageView ivDrug;
    @BindView(R.id.lav_cart)
    LottieAnimationView lavCart;
    @BindView(R.id.tv_count_cart)
    TextView tvCount;
    @BindView(R.id.tv_title_des)
    TextView tvTitleDes;
    @BindView(R.id.tv_customized)
    ImageTextView tvCustomized;
    @BindView(R.id.tv_consult)
    ImageTextView tvConsult;
    @BindView(R.id.itv_cart)
    ImageTextView itvCart;
    @BindView(R.id.iv_newyear_icon)
    ImageView ivNewyearIcon;
    @BindView(R.id.tv_newyear_title)
    TextView tvNewyearTitle;
    @BindView(R.id.tv_newyear_content)
    TextView tvNewyearContent;
    @BindView(R.id.tv_newyear_btn)
    TextView tvBtn;
    @BindView(R.id.ll_newyear)
    LinearLayout llNewyear;
    /**
     * Set by handleIntent and applyCustomColor. The next showProduct stores its entity in
     * pendingProduct and then clears this flag, so pendingProduct always holds the product from
     * the latest load that was started with the flag set.
     */
    private boolean pendingLoad;
    private ParamFragment paramFragment;
    private ProductIndexFragment indexFragment;
    private RecommendFragment recommendFragment;
    private CommentFragment commentFragment;
    private GroupFragment groupFragment;
    private ProductServiceFragment serviceFragment;
    private ProductPresenter presenter;
    private boolean collected = false;
    /**
     * Zero means not yet computed. The scroll listener fills it on the first scroll event, once
     * layout has placed llContent, and both the tab tracking and updateToolbarOnScroll compare
     * against it.
     */
    private int scrollThreshold = 0;
    /**
     * True until the first showProduct arrives. While true, load errors replace the whole page
     * with the empty layout and a retry action; after that, errors only show a snackbar and
     * restore the cart button.
     */
    private boolean firstLoad = true;
    private PhoneInputDialog priceRemindDialog;
    private ProductEntity product;
    private String productId;
    //是否正在切换颜色
    private boolean colorChanging;
    private ProductEntity pendingProduct;
    private ProDetailPriceEntity priceEntity;
    private NearSortSonListEntity newYearEntity;
    private Disposable disposable = null;

    @Override
    protected void handleIntent(Intent intent) {
        // The intent id is stored twice: as productId for the fragment arguments and sheet, and as
        // the selection's color text, which initData reads back through getProductId2 for the
        // first load.
        productId = intent.getStringExtra("id");
        selection.setColorText(productId);
        pendingLoad = true;
    }

    @Override
    public void showProduct(ProductEntity entity) {
        if (pendingLoad) {
            pendingProduct = entity;
        }
        firstLoad = false;
        pendingLoad = false;
        productId = entity.getZmall_product_id();
        selection.setColorText(entity.getZmall_product_id());
        selection.setFormText(entity.getProductDetailData().getVmatnr());
        rlContent.setVisibility(View.VISIBLE);
        viewEmpty.setState(0, null);
        product = entity;
        svParam.setData(entity);
        if (!ViewUtils.isEmptyList(entity.getVariant().getProperty())) {
            // Picks the form whose product id equals the loaded id. If no entry matches, the
            // selection keeps the form it had before.
            for (ProductDetailFormEntity form : entity.getVariant().getProperty()) {
                if (productId.equals(form.getZmall_product_id())) {
                    selection.setForm(form);
                    break;
                }
            }
        }
        // The top custom list is looked up by the loaded product id, and its entry with the same
        // id becomes the selected color.
        final List<ProductDetailColorEntity> list = entity.getVariant().getCustom_product_list_top()
                .get(product.getZmall_product_id());
        if (!ViewUtils.isEmptyList(list)) {
            for (ProductDetailColorEntity color : list) {
                if (color.getZmall_product_id().equals(productId)) {
                    selection.setColor(color);
                    break;
                }
            }
        }
        updateSelectedText();
        bindProductDetail(entity);
        // The sheet shows only the images whose group belongs to this product id, as filtered by
        // getVariantImages.
        svParam.setImages(getVariantImages(entity.getZmall_product_id()));
    }

    @Override
    public void showNearSortList(NearSortSonListEntity entity) {
        // The entity is kept so the promo button in onViewClicked can read its button type and
        // content later.
        llNewyear.setVisibility(View.VISIBLE);
        newYearEntity = entity;
        tvNewyearTitle.setText(entity.getTitle());
        tvNewyearContent.setText(entity.getContent());
        tvBtn.setText(Html.fromHtml(entity.getButton_text()));
    }

    @Override
    public void showPrice(ProDetailPriceEntity entity) {
        // The price entity is kept so the price-reminder request sends the live price rather than
        // the product's stored true price.
        priceEntity = entity;
        hidePriceLoading();
        showCartButton();
        setPrice(entity.getPrice(), entity.getBasePrice());
        // Only an "APPROVED" status enables the add-to-cart button; any other status greys it out,
        // swaps the label and makes it unclickable.
        if (entity.getApproval_status().equals("APPROVED")) {
            tvCart.setBackgroundResource(R.drawable.shadow_green_d2l);
            tvCart.setClickable(true);
            tvCart.setText(ResourceUtils.getString(activity, R.string.add_to_cart));
            if (ViewUtils.isEmptyList(entity.getTag())) {
                flTag.setVisibility(View.GONE);
            }
        } else {
            tvCart.setBackgroundResource(R.color.color_be);
            tvCart.setText(ResourceUtils.getString(activity, R.string.pro_out));
            tvCart.setClickable(false);
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showErrorMessage(String id, String message) {
        // The retry action reloads the same id that failed, which may differ from getProductId2
        // after a form or color change.
        if (firstLoad) {
            viewEmpty.setState(3, message, () -> loadProduct(id));
        } else {
            SnackbarUtils.showError(activity, "商品信息获取失败，请稍后再试!");
            // Puts the cart button back into its enabled state so it does not stay in the loading
            // animation after a failed request.
            showAddToCart();
        }
    }

    @Override
    public void showLoading(boolean flag) {
        // The flag sets the favourite state; the icon is switched right away, with no bounce
        // animation.
        collected = flag;
        itvCollect.setMDrawable(flag ? R.mipmap.detail_icon_ilike : R.mipmap.detail_icon_unlike);
    }

    @Override
    protected void initListeners() {
        applyStatusBarColor();
        setStatusBarLight();
        // Back goes through the overridden finish, so with the spec sheet open it only hides the
        // sheet.
        toolbar.setCallback(new ToolbarProductDetail.ToolbarCallback() {
            @Override
            public void onBack() {
                activity.finish();
            }

            @Override
            public void onShare() {
                PageTracker.trackEvent(ProductDetailActivity.class, "点击分享");
                shareProduct();
            }
        });
    }

    @Override
    public void showWarning(String message) {
    }

    @Override
    public void showDialog(String title, String message) {
        // Title and message are ignored; the call only resets the cart button and price area to
        // the enabled state.
        showAddToCart();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabSelected(int position) {
        // Scrolls to the section first, then marks the tab. Tab 0 also slides the toolbar and bar
        // back in, in case scrolling had hidden them.
        scrollToTab(position);
        tlPro.setCurrentTab(position);
        if (position == 0) {
            toolbarHidden = false;
            barShowAnimatorOld.start();
            barShowAnimator.start();
        }
    }

    @Override
    public void showCartCount(int count) {
        ViewUtils.setCountText(tvCount, count);
    }

    @Override
    public void showDetail(String detail) {
        // Passes the text to the price-reminder dialog as its notice.
        priceRemindDialog.setNotice(detail);
    }

    @Override
    public void showSpec(String title, String message) {
        // Shows the message in the empty layout with no retry action.
        viewEmpty.setState(3, message, null);
    }

    @Override
    protected void initData() {
        toolbar.setIbShareVisible(View.GONE);
        // The presenter is created here, and every presenter call in this class, including
        // loadProduct and the click handlers, needs it to exist.
        presenter = new ProductPresenterImpl(this);
        presenter.loadSubCategories();
        // The first load uses the intent id through the selection. The share button stays hidden
        // until a product is bound.
        loadProduct(getProductId2());
    }

    /**
     * Scrolls the page so that the section at tab index pos starts just below the toolbar and
     * status bar. Index 0 goes back to the very top. The child index in llContent is used as the
     * tab index, so the section order must match the tab titles.
     */
    public void scrollToTab(int pos) {
        // Stops any running fling first, so the momentum does not carry the page past the target
        // of scrollTo.
        scrollview.fling(0);
        if (pos == 0) {
            // Posted, so that it runs after any pending layout pass.
            scrollview.post(() -> scrollview.scrollTo(0, 0));
            toolbarHidden = false;
            barShowAnimatorOld.start();
            barShowAnimator.start();
        } else {
            // Example: child top 1200, llContent top 900, action bar 112 and status bar 48 give a
            // scrollY of 1200 + 900 - 112 - 48 = 1940.
            final int scrollY =
                    llContent.getChildAt(pos).getTop() + llContent.getTop() - ResourceUtils.getDimensionPixelSize(activity, R.dimen.actionbar_size) - StatusBarUtils.getStatusBarHeight(activity);
            scrollview.scrollTo(0, scrollY);
        }
    }

    @Override
    public void showShare(String title) {
        // The title is ignored; only the cart button is restored.
        showCartButton();
    }

    @Override
    public String getProductId() {
        // Returns the selected quantity as text, or "1" when selection is null.
        return selection == null ? "1" : selection.getQuantity() + "";
    }

    @Override
    public void showImage(String id) {
        // Works the same way as showErrorMessage, but on first load it also hides the content and
        // uses a different empty-layout state with a retry action.
        if (firstLoad) {
            rlContent.setVisibility(View.INVISIBLE);
            viewEmpty.setState(4, () -> loadProduct(id));
        } else {
            SnackbarUtils.showError(activity, R.string.net_error);
            showAddToCart();
        }
    }

    /**
     * Needs product to be set. The image list is a list of groups, and a group belongs to pid when
     * its first entry carries that id. Every URL of every matching group is added in order. Empty
     * groups are skipped, and the result is an empty list when nothing matches.
     */
    public List<String> getVariantImages(String pid) {
        List<String> imgs = Lists.newArrayList();
        List<List<ProductDetailVariantImgsEntity>> list = product.getVariant().getProduct_image_list();
        if (ViewUtils.isEmptyList(list)) {
            return imgs;
        }
        for (int i = 0; i < list.size(); i++) {
            if (ViewUtils.isEmptyList(list.get(i))) {
                continue;
            }
            if (list.get(i).get(0).getZmall_product_id().equals(pid)) {
                for (ProductDetailVariantImgsEntity entity : list.get(i)) {
                    imgs.add(entity.getUrl());
                }
            }
        }
        return imgs;
    }

    @Override
    public void hideLoading() {
        // Marks the product as favourite and bounces the icon. The drawable is swapped at the
        // start of the bounce so the new icon is what animates.
        collected = true;
        YoYo.with(Techniques.BounceIn).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
                itvCollect.setMDrawable(R.mipmap.detail_icon_ilike);
            }
        }).duration(300).repeat(0).playOn(itvCollect);
    }

    @Override
    public void finish() {
        // When the spec sheet is showing, finishing only closes the sheet. Otherwise the presenter
        // is detached and banner autoplay stops before the activity closes.
        if (svParam.getVisibility() != View.VISIBLE) {
            presenter.detach();
            banner.stopAutoPlay();
            super.finish();
        } else {
            svParam.hide();
        }
    }

    @Override
    public void goBack() {
        // The reverse of hideLoading: clears the favourite flag and bounces the unlike icon in.
        collected = false;
        YoYo.with(Techniques.BounceIn).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
                itvCollect.setMDrawable(R.mipmap.detail_icon_unlike);
            }
        }).duration(300).repeat(0).playOn(itvCollect);
    }

    @Override
    public void refreshCart() {
        priceRemindDialog.dismiss();
    }

    @Override
    public void refreshPrice() {
        // Closes the spec sheet and restores the cart button from its loading state.
        svParam.hide();
        showCartButton();
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_product_detail;
    }

    public void onEmptyAction() {

    }

    @Override
    protected void initViews() {
        // Until a product arrives, the content stays invisible behind the empty layout, prices
        // show as text, and the cart button shows its loading animation.
        MobclickAgent.onEvent(activity, "proDetail");
        rlContent.setVisibility(View.INVISIBLE);
        viewEmpty.setState(2, null);
        hidePriceLoading();
        hideCartButton();
        initBanner();
        initFragments();
        // The listener does two jobs: it updates the toolbar fade and slide, and it picks the tab
        // for the section being scrolled into.
        scrollview.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (view, x, y, oldx, oldy) -> {
                    if (scrollThreshold == 0) {
                        // Example: llContent top 900, action bar 112 and status bar 48 give 900 -
                        // 224 - 48 = 628.
                        scrollThreshold = llContent.getTop() - ResourceUtils.getDimensionPixelSize(activity, R.dimen.actionbar_size) * 2 - StatusBarUtils.getStatusBarHeight(activity);
                    }
                    updateToolbarOnScroll(y, oldy);
                    // getView() is null while a fragment has no view yet; the exception is logged
                    // and the tab is left unchanged.
                    try {
                        // Scrolling down checks the sections from the last one upward and picks
                        // the first whose top plus the threshold is above y. Scrolling up checks
                        // from the first section downward and picks the first whose bottom plus
                        // the threshold is below y. Tabs 0 to 4 map to the index, param,
                        // recommend, comment and group sections.
                        if (y > oldy) {
                            if (y > groupFragment.getView().getTop() + scrollThreshold) {
                                tlPro.setCurrentTab(4);
                            } else if (y > commentFragment.getView().getTop() + scrollThreshold) {
                                tlPro.setCurrentTab(3);
                            } else if (y > recommendFragment.getView().getTop() + scrollThreshold) {
                                tlPro.setCurrentTab(2);
                            } else if (y > paramFragment.getView().getTop() + scrollThreshold) {
                                tlPro.setCurrentTab(1);
                            } else if (y > llPro.getTop()) {
                                tlPro.setCurrentTab(0);
                            }
                        } else {
                            if (y < indexFragment.getView().getBottom() + scrollThreshold) {
                                tlPro.setCurrentTab(0);
                            } else if (y < paramFragment.getView().getBottom() + scrollThreshold) {
                                tlPro.setCurrentTab(1);
                            } else if (y < recommendFragment.getView().getBottom() + scrollThreshold) {
                                tlPro.setCurrentTab(2);
                            } else if (y < commentFragment.getView().getBottom() + scrollThreshold) {
                                tlPro.setCurrentTab(3);
                            } else if (y < groupFragment.getView().getBottom() + scrollThreshold) {
                                tlPro.setCurrentTab(4);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.error(e.getMessage());
                    }
                });
        priceRemindDialog = new PhoneInputDialog(activity);
        // The status view is sized to the status bar, the toolbar sits just below it, and the tab
        // layout is pushed below both, so the three stack without overlap at the top.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(activity));
        viewStatus.setLayoutParams(param);
        param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        toolbar.setLayoutParams(param);
        LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(activity,
                R.dimen.actionbar_size));
        llparam.setMargins(0, StatusBarUtils.getStatusBarHeight(activity) + ResourceUtils.getDimensionPixelSize(activity, R.dimen.actionbar_size), 0, 0);
        tlPro.setLayoutParams(llparam);
        initAnimators();
        // The bar and tabs start hidden and fully transparent; updateToolbarOnScroll reveals and
        // fades them in as the page scrolls.
        llBar.setVisibility(View.GONE);
        tlPro.setVisibility(View.GONE);
        toolbar.setContentAlpha(0f);
        ViewUtils.setViewAlpha(llBar, 0f);
        ViewUtils.setViewAlpha(viewStatus, 0f);
        tlPro.setOnTabSelectListener(this);
        llBg.setOnClickListener(v -> svParam.toggleVisibility());
        // The sheet container takes 70 percent of the screen height and is pinned to the bottom;
        // on a 1920 px screen that is 1344 px.
        param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ZestHomeApp.getInstance().getAppUtil().getScreenHeight() * .7));
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        spinnerView.setLayoutParams(param);
        svParam.setbg(spinnerView);
        svParam.setProId(productId);
        svParam.setSelectedCallback(new SelectedSpinnerView.SelectedCallback() {
            @Override
            public void onShow() {
                // ValueAnimator.ofArgb needs API 21, so older devices just show the dim layer
                // without fading it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator animator =
                            ValueAnimator.ofArgb(0, Color.parseColor("#99000000"));
                    animator.setDuration(400);
                    // Each frame sets the interpolated color on the backing view, fading from
                    // transparent to translucent black over 400 ms.
                    animator.addUpdateListener(animation -> viewBg.setBackgroundColor((int) animation.getAnimatedValue()));
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The dim layer becomes visible, and so clickable to toggle the sheet,
                            // as soon as the fade starts.
                            llBg.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                } else {
                    llBg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCountChanged(int count) {
                selection.setQuantity(count);
                updateSelectedText();
            }

            @Override
            public void onColorSelected(ProductDetailColorEntity entity) {
                selection.setColor(entity);
                updateSelectedText();
                // A color with custom support type "1" that points at a different product triggers
                // a full reload of that product; any other color is applied locally from cached
                // data.
                if ("1".equals(entity.getCustom_support_type()) && !productId.equals(entity.getZmall_product_id())) {
                    applyCustomColor(entity);
                } else {
                    applyColorSelection(entity);
                }
            }

            void applyCustomColor(ProductDetailColorEntity entity) {
                // Setting pendingLoad makes the reloaded product replace pendingProduct when
                // showProduct receives it.
                pendingLoad = true;
                loadProduct(entity.getZmall_product_id());
                colorChanging = true;
                //刷新相关推荐
                recommendFragment.setProId(entity.getZmall_product_id());
                recommendFragment.loadData();
                //刷新套组购买
                groupFragment.setProductId(entity.getZmall_product_id());
                groupFragment.reloadData();
            }

            // Rebinds the page from pendingProduct, then overrides title, price and images with
            // the chosen color's values. bindProductDetail must run before applyColorVariant, or
            // the product's own price and title would overwrite the color's.
            void applyColorSelection(ProductDetailColorEntity entity) {
                //显示最新价格
                tvPriceBottom.setText("￥" + ViewUtils.formatNumberString(entity.getTrue_price()));
                selection.setColorText(entity.getZmall_product_id());
                selection.setFormText(entity.getVmatnr());
                //显示商品详情
                bindProductDetail(pendingProduct);
                //刷新颜色图片
                applyColorVariant(entity);
                //刷新评价
                commentFragment.setProductId(entity.getZmall_product_id());
                //刷新相关推荐
                if (colorChanging) {
                    recommendFragment.setProId(entity.getZmall_product_id());
                    recommendFragment.loadData();
                    //刷新套组购买
                    groupFragment.setProductId(entity.getZmall_product_id());
                    groupFragment.reloadData();
                }
                colorChanging = false;
            }

            @Override
            public void onFormSelected(ProductDetailFormEntity entity) {
                // Price and cart show loading until a price or error callback restores them.
                showPriceLoading();
                hideCartButton();
                // The form's own product id is loaded, so a new form means a new product.
                loadProduct(entity.getZmall_product_id());
                selection.setForm(entity);
                updateSelectedText();
            }

            @Override
            public void onHide() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator animator = ValueAnimator.ofArgb(Color.parseColor(
                            "#99000000"), 0);
                    animator.setDuration(400);
                    animator.addUpdateListener(animation ->
                            viewBg.setBackgroundColor((int) animation.getAnimatedValue()));
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The dim layer is removed only once the fade-out has finished, so it
                            // keeps blocking taps until then.
                            llBg.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    });
                    animator.start();
                } else {
                    llBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCartClicked() {
                hideCartButton();
                // Same cart request as the bottom button, sent for the current color text.
                presenter.addToCart(getProductId2());
            }
        });
    }

    @Override
    public void showContent() {
        llNewyear.setVisibility(View.GONE);
    }

    public void showCartButton() {
        // The Lottie view and the text button swap places, and the sheet is switched to match so
        // both cart buttons show the same state.
        lavCart.setVisibility(View.GONE);
        tvCart.setVisibility(View.VISIBLE);
        svParam.showCartText();
    }

    public void hideCartButton() {
        lavCart.setVisibility(View.VISIBLE);
        tvCart.setVisibility(View.INVISIBLE);
        svParam.showCartLoading();
    }

    private void showPriceLoading() {
        flPrice.setVisibility(View.VISIBLE);
        llPrice.setVisibility(View.INVISIBLE);
        svParam.showPriceLoading();
    }

    private void hidePriceLoading() {
        flPrice.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
        svParam.showPriceText();
    }


    /**
     * Returns the selection's color text, which handleIntent, showProduct and applyColorSelection
     * keep set to the current product id.
     */
    public String getProductId2() {
        return selection.getColorText();
    }


    /**
     * Resets price and cart to the enabled add-to-cart state whatever the last approval status
     * was; used after errors and dialogs.
     */
    private void showAddToCart() {
        hidePriceLoading();
        showCartButton();
        tvCart.setBackgroundResource(R.drawable.shadow_green_d2l);
        tvCart.setClickable(true);
        tvCart.setText(ResourceUtils.getString(activity, R.string.add_to_cart));
    }

    private void loadProduct(String id) {
        // Favourite state is checked for the same id that is loaded.
        presenter.checkFavorite(id);
        // The cart count is refreshed along with every product load.
        presenter.refreshCartCount();
        presenter.loadProduct(id);
    }

    public void reloadProduct() {
        presenter.refreshCartCount();
    }

    private void initFragments() {
        // Tab titles come from a string array, and their order must match the section order used
        // by the scroll listener and scrollToTab.
        String[] tabs = getResources().getStringArray(R.array.product_detail_tab);
        tlPro.setTitles(tabs);
        // The index and param sections come from the layout. The other four are created here and
        // appended to llContent in this order, after any children the layout already declares
        // there.
        indexFragment = (ProductIndexFragment) getFragmentManager().findFragmentById(R.id.frag_index);
        paramFragment = (ParamFragment) getFragmentManager().findFragmentById(R.id.frag_param);
        Bundle bundle = new Bundle();
        // The recommend, comment and group fragments share one bundle carrying the intent's
        // product id; color changes later update them through setters.
        bundle.putString("proId", productId);
        recommendFragment = new RecommendFragment();
        recommendFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.ll_content, recommendFragment).commit();
        commentFragment = new CommentFragment();
        commentFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.ll_content, commentFragment).commit();
        groupFragment = new GroupFragment();
        groupFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().add(R.id.ll_content, groupFragment).commit();
        serviceFragment = new ProductServiceFragment();
        getFragmentManager().beginTransaction().add(R.id.ll_content, serviceFragment).commit();
    }

    /**
     * Applies one color's name, prices and image set. The sheet and the index fragment both get
     * the images filtered by the selection's color text.
     */
    private void applyColorVariant(ProductDetailColorEntity entity) {
        tvTitle.setText(entity.getName());
        String basePrice = entity.getBase_price();
        setPrice(entity.getTrue_price(), basePrice);
        svParam.setProId(selection.getColorText());
        List<String> images = getVariantImages(selection.getColorText());
        svParam.setImages(images);
        indexFragment.showMainImages(images);
    }

    /**
     * Fills the shared header, price and section fragments from one product. Called both for fresh
     * loads and to rebind the cached pendingProduct after a color change.
     */
    private void bindProductDetail(ProductEntity entity) {
        // The share button appears only once a product has been bound.
        toolbar.setIbShareVisible(View.VISIBLE);
        // The customize button is shown only when the detail data flags is_customsize as 1.
        if (entity.getProductDetailData() != null &&
                entity.getProductDetailData().getIs_customsize() == 1) {
            tvCustomized.setVisibility(View.VISIBLE);
        } else {
            tvCustomized.setVisibility(View.GONE);
        }
        if (!ViewUtils.isEmptyList(entity.getImg().get_$9())) {
            // The toolbar gets the first get_$9 image, and shareProduct later uses the toolbar's
            // center drawable as the share thumbnail.
            toolbar.setData(entity.getImg().get_$9().get(0).getUrl());
        }
        tvTitle.setText(entity.getProductDetailData().getProductName());
        etvTitle.setText(entity.getProductDetailData().getProduct_introduction());
        etvTitle.setClick(() -> PageTracker.trackEvent(getClass(), "点击商品简介"));
        setBannerImages(entity);
        String basePrice = entity.getProductDetailData().getBase_price();
        final String truePrice = entity.getProductDetailData().getTrue_price();
        setPrice(truePrice, basePrice);
        indexFragment.bindProduct(entity);
        paramFragment.bindProduct(entity);
        serviceFragment.showService(entity);
    }

    /**
     * Uses the get_$3 images if there are any, otherwise the get_$11 images. The get_$9 images are
     * used only when both give nothing, and the banner restarts with whatever list results, even
     * an empty one.
     */
    private void setBannerImages(ProductEntity entity) {
        List<String> images = new ArrayList<>();
        if (!ViewUtils.isEmptyList(entity.getImg().get_$3())) {
            for (ProductDetailImgEntitiy img : entity.getImg().get_$3()) {
                images.add(img.getUrl());
            }
        } else if (!ViewUtils.isEmptyList(entity.getImg().get_$11())) {
            for (ProductDetailImgEntitiy img : entity.getImg().get_$11()) {
                images.add(img.getUrl());
            }
        }
        if (images.isEmpty()) {
            final List<ProductDetailImgEntitiy> list = entity.getImg().get_$9();
            if (!ViewUtils.isEmptyList(list)) {
                for (ProductDetailImgEntitiy img : list) {
                    images.add(img.getUrl());
                }
            }
        }
        banner.setImages(images);
        banner.start();
    }

    /**
     * Example: true price 199 and base price 299 show "￥199" below and a struck-through "￥299".
     * When both format to the same text, the original price is hidden.
     */
    private void setPrice(String truePrice, String basePrice) {
        try {
            truePrice = ViewUtils.formatNumberString(truePrice);
            basePrice = ViewUtils.formatNumberString(basePrice);
            tvPriceBottom.setText("￥" + truePrice);
            if (truePrice.equals(basePrice)) {
                tvPriceOri.setVisibility(View.GONE);
            } else {
                // setFlags replaces all paint flags, so anti-aliasing is switched back on on the
                // next line.
                tvPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPriceOri.getPaint().setAntiAlias(true);
                tvPriceOri.setVisibility(View.VISIBLE);
                tvPriceOri.setText("￥" + basePrice);
            }
        } catch (Exception e) {
            // If formatting throws, basePrice is shown as it stood at that point, without the
            // currency sign.
            tvPriceOri.setVisibility(View.VISIBLE);
            tvPriceOri.setText(basePrice);
        }
    }

    /**
     * Example: form "1.8m", color "grey" and quantity 2 give "1.8m,grey,2件". A missing form or
     * color just drops that part, and the same text goes to both the page row and the sheet.
     */
    private void updateSelectedText() {
        final StringBuilder builder = new StringBuilder();
        if (selection.getForm() != null) {
            builder.append(selection.getForm().getProperty()).append(",");
        }
        if (selection.getColor() != null) {
            builder.append(selection.getColor().getColor_name()).append(",");
        }
        final String text = builder.append(selection.getQuantity()).append("件").toString();
        tvSelected.setText(text);
        svParam.setSelectedText(text);
    }

    private void initBanner() {
        banner.setIndicatorGravity(2);
        // Relative image paths get a fixed host prefixed. Absolute ones, which start with "http",
        // are loaded as they are.
        banner.setImageCallback((data, pos, view) -> {
            String u;
            if (data.startsWith("http")) {
                u = data;
            } else {
                u = "http://image.shop.example" + data;
            }
            ImageLoader.withView(view).load(ImageUrlBuilder.build(u))
                    .centerCrop().placeholder(R.drawable.banner).error(R.drawable.banner).into(view);
            // A tap opens the picture viewer over all banner images, starting at pos - 1; for
            // example, pos 1 opens index 0.
            view.setOnClickListener(v -> {
                final ArrayList<String> images = new ArrayList<>();
                for (Object o : banner.getImagesUrl()) {
                    images.add(String.valueOf(o));
                }
                PageTracker.trackEvent(getClass(), "点击Banner");
                ActivityNavigator.openPicViewer(activity, images, pos - 1, v);
            });
        });
        banner.setIndicatorMode(BannerIndicatorMode.DEFAULT);
        banner.setAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setOffscreenPageLimit(6);
    }

    /**
     * Show and hide animators come in pairs. Each one cancels its opposite when it starts, so two
     * animations never drive the same view's translationY at once.
     */
    private ObjectAnimator barHideAnimator;
    private ObjectAnimator toolbarHideAnimator;
    private ObjectAnimator barShowAnimatorOld;
    private ObjectAnimator barShowAnimator;
    private AlphaAnimation tabShowAnimation;
    private AlphaAnimation tabHideAnimation;

    private void initAnimators() {
        // The bar and toolbar slide up by exactly the action bar height to hide, and back down to
        // 0 to show.
        final int height = ResourceUtils.getDimensionPixelSize(activity, R.dimen.actionbar_size);
        barHideAnimator = ObjectAnimator.ofFloat(llBar, "translationY", 0, -height);
        barHideAnimator.setDuration(300L);
        barHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (barShowAnimatorOld.isRunning()) {
                    barShowAnimatorOld.cancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        toolbarHideAnimator = ObjectAnimator.ofFloat(toolbar, "translationY", 0, -height);
        toolbarHideAnimator.setDuration(300L);
        toolbarHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (barShowAnimator.isRunning()) {
                    barShowAnimator.cancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        barShowAnimatorOld = ObjectAnimator.ofFloat(llBar, "translationY", -height, 0);
        barShowAnimatorOld.setDuration(300L);
        barShowAnimatorOld.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (barHideAnimator.isRunning()) {
                    barHideAnimator.cancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        barShowAnimator = ObjectAnimator.ofFloat(toolbar, "translationY", -height, 0);
        barShowAnimator.setDuration(300L);
        barShowAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (toolbarHideAnimator.isRunning()) {
                    toolbarHideAnimator.cancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        tabShowAnimation = new AlphaAnimation(0f, 1f);
        tabShowAnimation.setDuration(100L);
        // fillAfter keeps the tabs at full alpha after the fade, instead of snapping back to the
        // start value.
        tabShowAnimation.setFillAfter(true);
        tabShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tlPro.setVisibility(View.VISIBLE);
                if (tabHideAnimation.hasStarted()) {
                    tabHideAnimation.cancel();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tabHideAnimation = new AlphaAnimation(0f, 1f);
        tabHideAnimation.setDuration(100L);
        tabHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (tabShowAnimation.hasStarted()) {
                    tabShowAnimation.cancel();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The tab layout is removed from layout only once the animation ends.
                tlPro.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * True once the hide animators have been started for the current downward scroll. It stops
     * them restarting on every scroll event and is cleared whenever the bars are shown again.
     */
    boolean toolbarHidden = false;

    /**
     * Splits the scroll into three zones. At y 0 the bars are fully transparent and the bar is
     * gone. Below scrollThreshold, the alphas follow MathUtil.ratio(scrollY, heightThreshold)
     * until the banner has passed under the bars. Past the threshold, everything is opaque and a
     * downward scroll slides the bars away once.
     */
    public void updateToolbarOnScroll(int scrollY, int oldScrollY) {
        int[] location = new int[2];
        llContent.getLocationOnScreen(location);
        int[] tabLocation = new int[2];
        tlPro.getLocationOnScreen(tabLocation);
        tlPro.setVisibility(View.VISIBLE);
        toolbar.setDividerHidden(true);
        llBar.setVisibility(View.VISIBLE);
        if (scrollY == 0) {
            toolbar.setContentAlpha(0f);
            ViewUtils.setViewAlpha(viewStatus, 0f);
            llBar.setAlpha(0f);
            llBar.setVisibility(View.GONE);
            toolbarHidden = false;
        } else if (scrollY < scrollThreshold) {
            llBar.setVisibility(View.VISIBLE);
            // The fade finishes when the banner's bottom reaches the bottom of the toolbar and
            // status bar.
            final int heightThreshold = banner.getBottom() - ResourceUtils.getDimensionPixelSize(activity, R.dimen.actionbar_size) - StatusBarUtils.getStatusBarHeight(activity);
            if (scrollY < heightThreshold) {
                llBar.setAlpha((float) MathUtil.ratio(scrollY, heightThreshold));
                toolbar.setContentAlpha((float) MathUtil.ratio(scrollY, heightThreshold));
                ViewUtils.setViewAlpha(viewStatus, (float) MathUtil.ratio(scrollY, heightThreshold));
            }
            // Scrolling back up into the fade zone brings hidden bars back down.
            if (oldScrollY > scrollY) {
                if (toolbarHidden) {
                    toolbarHidden = false;
                    barShowAnimatorOld.start();
                    barShowAnimator.start();
                }
            }
            toolbarHidden = false;
        } else {
            llBar.setVisibility(View.VISIBLE);
            toolbar.setContentAlpha(1f);
            llBar.setAlpha(1f);
            ViewUtils.setViewAlpha(llBar, 1f);
            ViewUtils.setViewAlpha(viewStatus, 1f);
            // Only a downward scroll with the bars still shown starts the hide animators.
            if (scrollY > oldScrollY && !toolbarHidden) {
                LogUtils.error("out anim");
                toolbarHidden = true;
                barHideAnimator.start();
                toolbarHideAnimator.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Lottie animations are cancelled before the references are dropped, so they stop running
        // once the activity is destroyed.
        lavCart.cancelAnimation();
        lavCart = null;
        flPrice.cancelAnimation();
        lavCart = null;
        banner = null;
        indexFragment = null;
        paramFragment = null;
        recommendFragment = null;
        commentFragment = null;
        groupFragment = null;
        serviceFragment = null;
        priceRemindDialog = null;
        product = null;
        pendingProduct = null;
        priceEntity = null;
        System.gc();
        // Releases the share API held for this activity. The image memory cache is cleared after
        // the base teardown.
        UMShareAPI.get(this).release();
        super.onDestroy();
        ImageLoader.withContext((Context) activity).clearMemory();
    }

    @Override
    public void onResume() {
        // Reads the cached cart count, so the badge is current when returning from another screen.
        ViewUtils.setCountText(tvCount, ZestHomeApp.getInstance().getCacheStore().getCartCount());
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop, so it does not page while the
        // activity is hidden.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        banner.stopAutoPlay();
        super.onStop();
    }

    @OnClick({R.id.tv_cart, R.id.itv_collect, R.id.tv_price_remind, R.id.rl_selected, R.id.tv_newyear_btn, R.id.tv_consult,
            R.id.tv_customized, R.id.itv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cart:
                PageTracker.trackEvent(getClass(), "点击加入购物车");
                MobclickAgent.onEvent(activity, "proDetailAddCart");
                hideCartButton();
                presenter.addToCart(getProductId2());
                break;
            case R.id.itv_collect:
                // Without a login, the user is sent to the login screen with a refresh event, and
                // the handler returns before any favourite request or tracking.
                if (!ZestHomeApp.getInstance().getCacheStore().isLoggedIn()) {
                    ActivityNavigator.openLogin(activity, new ZhEvent("REFRESH_MY_CENTER"));
                    return;
                }
                // The request toggles on the local collected flag, which showLoading, hideLoading
                // and goBack keep in step with the server's answer.
                if (collected) {
                    presenter.removeFromFavorite(getProductId2());
                } else {
                    presenter.addToFavorite(getProductId2());
                }
                PageTracker.trackEvent(getClass(), "点击收藏");
                break;
            case R.id.tv_price_remind:
                // The dialog returns the entered text s. The reminder sends the live price if
                // showPrice has run, otherwise the product's true price, and sends nothing if
                // neither is loaded.
                priceRemindDialog.showDialog(s -> {
                    if (priceEntity != null) {
                        presenter.saveDiscountReminder(getProductId2(), s, priceEntity.getPrice());
                    } else if (product != null) {
                        presenter.saveDiscountReminder(getProductId2(), s, product.getProductDetailData().getTrue_price());
                    }
                });
                PageTracker.trackEvent(getClass(), "点击优惠提醒");
                break;
            case R.id.rl_selected:
                svParam.toggleVisibility();
                PageTracker.trackEvent(getClass(), "点击商品已选信息");
                break;
            case R.id.tv_newyear_btn:
                if (!ViewUtils.isNull(newYearEntity)) {
                    // Button type "im" opens the chat page and "url" opens the entity's own link;
                    // any other type does nothing.
                    if ("im".equals(newYearEntity.getButton_type())) {
                        ActivityNavigator.openH5(activity, "http://m.shop.example/chatapp.html", newYearEntity.getTitle(), false);
                    } else if ("url".equals(newYearEntity.getButton_type())) {
                        ActivityNavigator.openH5(activity, newYearEntity.getButton_content(), newYearEntity.getTitle(), false);
                    }
                }
                break;
            case R.id.tv_consult:
                PageTracker.trackEvent(getClass(), "点击客服");
                MobclickAgent.onEvent(activity, "proDetailConsult");
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(tvConsult);
                ActivityNavigator.openH5(activity, "http://m.shop.example/chatapp.html",
                        ResourceUtils.getString(activity, R.string.product_bottom_consult_title), false);
                break;
            case R.id.tv_customized:
                PageTracker.trackEvent(getClass(), "点击自定制");
                MobclickAgent.onEvent(activity, "proDetailCustomized");
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(tvCustomized);
                // The page title is the customized label followed by the product name, so product
                // must already be loaded.
                ActivityNavigator.openH5(activity, "http://m.shop.example/" + getCustomToolUrl(),
                        ResourceUtils.getString(activity, R.string.customized_text) +
                                product.getProductDetailData().getProductName(), false);
                break;
            case R.id.itv_cart:
                PageTracker.trackEvent(getClass(), "点击购物车");
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(itvCart);
                ActivityNavigator.openWebPageWithTitle(activity, "http://m.shop.example/cart.html", null);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the custom-tool path template. Example: platform code P1, channel source c and form
     * text v give "customtool.html?pid=P1&from=2&custom_type=c&vmatnr=v&req_d=android". The from
     * value is always "2".
     */
    public String getCustomToolUrl() {
        return "customtool.html?pid={pid}&from={from}&custom_type={type}&vmatnr={vma}&req_d=android"
                .replace("{pid}", product.getProductDetailData().getPlatform_code())
                .replace("{from}", "2")
                .replace("{type}", product.getProductDetailData().getCustom_channel_source())
                .replace("{vma}",selection.getFormText());
    }

    /**
     * Does nothing until a product is loaded. The share link is built from the product id, the
     * title from the product name, and the thumbnail from the toolbar's current center drawable.
     */
    private void shareProduct() {
        if (product != null) {
            ShareBoardConfig config =
                    new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
            config.setCancelButtonVisibility(true);
            config.setIndicatorVisibility(false);
            config.setShareboardBackgroundColor(Color.WHITE);
            UMWeb web = new UMWeb("http://m.shop.example//list-furniture/product-" +
                    product.getZmall_product_id() + ".html?req_d=android_product_detail_share");
            web.setTitle(product.getProductDetailData().getProductName());
            web.setThumb(new UMImage(this, toolbar.getCenterDrawable()));
            web.setDescription(ResourceUtils.getString(activity, R.string.share_product_title));
            // Only three share targets are offered, and each outcome of the share is reported to
            // the user in a snackbar.
            new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.WEIXIN_FAVORITE
            ).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    SnackbarUtils.showSuccess(activity, R.string.share_success);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    SnackbarUtils.showError(activity, R.string.share_error);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    SnackbarUtils.showSuccess(activity, R.string.share_cancel);
                }
            }).open(config);
        }
    }
}
