/*
 * Builds the home page from many independent requests. initViews wires the lists, banners, clicks
 * and the scroll listener. initData creates the IndexPresenter, and loadAll asks for every
 * section; each answer comes back through a HomeIndexView method that shows its section, or hides
 * it when the answer is empty. Categories start a second round: showCategories creates one
 * ProductFragment per category plus a loadSift per index, and those results return through
 * showSiftResult to the page with that index. The fields brands, customized and currentSkin hold
 * the last answers for the click handlers, and the scroll offset is kept for MainActivity.
 */
package com.velnerex.zesthome.view.home.index.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.RxBus;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.entities.SiftProductListEntity;
import com.velnerex.zesthome.entities.SiftResultEntity;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.entities.response.HomeIndexSkinEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.home.index.IndexPresenter;
import com.velnerex.zesthome.presenter.home.index.IndexPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.banner.Banner;
import com.velnerex.zesthome.uilibrary.imageview.CustomRoundImageView;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.rise.RiseNumberTextView;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.uilibrary.tablayout.callback.TabCallback;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.home.ToolbarMain;
import com.velnerex.zesthome.view.home.index.HomeIndexView;
import com.velnerex.zesthome.view.home.index.adapter.LifeStyleAdapter;
import com.velnerex.zesthome.view.home.index.widget.VideoLayout;
import com.velnerex.zesthome.view.product.list.widget.CircleView;

import xyz.santeri.wvp.WrappingViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home tab: banner, hot-sale activities, z-life styles, main series, customization, skin
 * products, magic box, the brand video and the product groups, one product page per top-level
 * category. Every section is loaded through IndexPresenter and stays hidden until its data comes.
 * Pull to refresh reloads every section. The toolbar fades from white icons over the banner to
 * the plain bar, and the category tabs stick under the toolbar once scrolled past.
 */
public class HomeFragment extends BaseFragment implements HomeIndexView {
    /**
     * None of the view fields is assigned in this class. They must be set before initViews runs,
     * because it uses them without null checks.
     */
    Banner<HomeIndexEntity> banner;
    CustomRoundImageView ivActOne;
    CustomRoundImageView ivActTwo;
    CustomRoundImageView ivActThird;
    PercentRelativeLayout rlAct;
    TextView tvLifeStyleTitle;
    TextView tvLifeStyleDes;
    RecyclerView rvLifeStyle;
    RelativeLayout rlLifeStyle;
    TextView tvSeriesTitle;
    TextView tvSeriesCurrent;
    TextView tvSeriesCount;
    TextView tvSeriesDes;
    RecyclerView rvSeries;
    RelativeLayout rlSeries;
    TextView tvCustomizedTitle;
    TextView tvCustomizedMore;
    TextView tvCustomizedDes;
    ImageView ivCustomizedContent;
    RelativeLayout rlCustomized;
    RelativeLayout rlSkin;
    ImageView ivSkin;
    TextView tvSkinName;
    RiseNumberTextView tvSkinCurrent;
    TextView tvSkinOri;
    RecyclerView rvChangeSkinColor;
    TextView tvAboutTitle;
    TextView tvAboutDes;
    RelativeLayout rlAbout;
    /**
     * Inline tab row inside the scroll content; it owns vpProduct through setViewPager.
     */
    ViewPagerSlidingTabLayout tlCategory;
    NestedScrollView svIndex;
    SmartRefreshLayout refresh;
    ToolbarMain toolbar;
    /**
     * Sticky copy shown in flCategoryTop under the toolbar. It has no pager of its own and is kept
     * in step by the listeners set in initViews.
     */
    ViewPagerSlidingTabLayout tlCategoryTop;
    View divider;
    ImageTextView tvCustomizedOpen;
    WrappingViewPager vpProduct;
    RelativeLayout rlSkinPro;
    LinearLayout flCategoryTop;
    VideoLayout videoAbout;
    RelativeLayout refreshLayout;
    EmptyLayout viewEmpty;
    TextView tvBrandMore;
    TextView llMagicboxTitle;
    TextView llMagicboxDes;
    Banner<HomeIndexEntity> bannerMagicbox;
    ImageTextView tvMagicboxOpen;
    LinearLayout llMagicbox;

    /**
     * Prefix that imageUrl puts before relative image paths.
     */
    private static final String IMAGE_HOST = "http://image.shop.example";
    /**
     * Opened by both customization buttons in onViewClicked.
     */
    private static final String CUSTOMIZATION_URL = "http://m.shop.example/customization.html";

    private IndexPresenter presenter;
    private LifeStyleAdapter lifeStyleAdapter;
    private LifeStyleAdapter seriesAdapter;
    private SkinColorAdapter skinColorAdapter;
    /**
     * Index i is page i of vpProduct and category i of the last showCategories; presenter results
     * address pages by this index.
     */
    private final List<ProductFragment> productFragments = new ArrayList<>();
    /**
     * Replaced on every showBrands; openBrand reads it by the tapped image's index.
     */
    private List<HomeIndexEntity> brands = new ArrayList<>();
    /**
     * Only the first entry is shown and opened.
     */
    private List<HomeIndexEntity> customized = new ArrayList<>();
    /**
     * The skin product on display. The swatch adapter marks its colour, and the skin product click
     * opens it.
     */
    private HomeIndexSkinEntity currentSkin;
    /**
     * Last scrollY seen by onIndexScrolled, the only place that updates it.
     */
    private int scrollOffset = 0;

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Starts in the state that onIndexScrolled gives for scrollY 0: at ratio 0 the toolbar is
        // fully transparent, the logo is hidden, the icon white level is 0, and the divider and
        // sticky tabs are hidden.
        toolbar.updateForFragment(HomeFragment.class);
        toolbar.setImageWhite(0);
        toolbar.setLogoAlpha(0f);
        ViewUtils.setViewAlpha(toolbar, 0f);
        divider.setVisibility(View.GONE);
        flCategoryTop.setVisibility(View.GONE);

        // Every section stays hidden until its data arrives.
        rlAct.setVisibility(View.GONE);
        rlLifeStyle.setVisibility(View.GONE);
        rlSeries.setVisibility(View.GONE);
        rlCustomized.setVisibility(View.GONE);
        rlSkin.setVisibility(View.GONE);
        llMagicbox.setVisibility(View.GONE);

        // Both banners share one binding routine and differ only in the tracked event name.
        setupBanner(banner, "点击Banner");
        setupBanner(bannerMagicbox, "点击魔盒");

        // lifeWidth, 40% of the screen width (432 px on a 1080 px screen), goes to the adapter as
        // both of its size arguments.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        rvLifeStyle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvLifeStyle.setNestedScrollingEnabled(false);
        int lifeWidth = (int) (screenWidth * 0.4f);
        lifeStyleAdapter = new LifeStyleAdapter(rvLifeStyle, lifeWidth, lifeWidth, 1);
        rvLifeStyle.setAdapter(lifeStyleAdapter);

        // The series list shows one item per page; the counter follows the snapped item.
        final LinearLayoutManager seriesManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvSeries.setLayoutManager(seriesManager);
        rvSeries.setNestedScrollingEnabled(false);
        new PagerSnapHelper().attachToRecyclerView(rvSeries);
        // The sizes passed are the full screen width and two thirds of it, 1080 and 720 on a 1080
        // px screen.
        seriesAdapter = new LifeStyleAdapter(rvSeries, screenWidth, screenWidth * 2 / 3, 2);
        rvSeries.setAdapter(seriesAdapter);
        rvSeries.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Read only once scrolling settles, after the snap helper has placed one item.
                // While no item is fully visible the position is NO_POSITION (-1), which leaves
                // the counter as it was. The counter is 1-based, so position 2 shows "3".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = seriesManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        tvSeriesCurrent.setText(String.valueOf(position + 1));
                    }
                }
            }
        });

        rvChangeSkinColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvChangeSkinColor.setNestedScrollingEnabled(false);
        skinColorAdapter = new SkinColorAdapter(rvChangeSkinColor);
        rvChangeSkinColor.setAdapter(skinColorAdapter);

        // Fixed slots 0 to 2 map to the first three brands; openBrand ignores a slot that has no
        // brand.
        ivActOne.setOnClickListener(v -> openBrand(0));
        ivActTwo.setOnClickListener(v -> openBrand(1));
        ivActThird.setOnClickListener(v -> openBrand(2));
        ivCustomizedContent.setOnClickListener(v -> {
            // customized may be empty before data arrives or after a refresh that returned
            // nothing.
            if (!customized.isEmpty()) {
                HomeIndexEntity entity = customized.get(0);
                ActivityNavigator.routeUrl(context, entity.getUrl(), entity.getImg_desc());
                PageTracker.trackEvent(HomeFragment.class, "点击定制");
            }
        });

        // Taps on the sticky copy turn the product pager; the inline tabs then follow through
        // their own page listener.
        tlCategoryTop.setOnTabSelectListener(new TabCallback() {
            @Override
            public void onTabSelected(int index) {
                vpProduct.setCurrentItem(index);
            }

            @Override
            public void onTabUnselected(int index) {
            }
        });
        // Swipes and inline tab taps move the sticky copy. With no pager attached, its
        // setCurrentTab only moves the strip.
        vpProduct.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tlCategoryTop.setCurrentTab(position);
            }
        });

        // Only pull to refresh is used. Several view callbacks end it through finishRefresh.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> loadAll());

        // The cast picks NestedScrollView's own listener type; View also has a
        // setOnScrollChangeListener, which would make the bare lambda ambiguous.
        svIndex.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onIndexScrolled(scrollY));
    }

    @Override
    protected void initData() {
        PageTracker.trackPage(HomeFragment.class, null);
        // viewEmpty stays in state 2 until showCategories or hideLoading sets 0 or showEmptyView
        // sets 4. The presenter must exist before loadAll calls it.
        viewEmpty.updateState(2, null);
        presenter = new IndexPresenterImpl(this);
        loadAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cart changes made on other screens show on return.
        toolbar.setCartCount(ZestHomeApp.getInstance().getCacheStore().getCartCount());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so banners stop switching pages while
        // the fragment is stopped.
        banner.startAutoPlay();
        bannerMagicbox.startAutoPlay();
    }

    @Override
    public void onStop() {
        banner.stopAutoPlay();
        bannerMagicbox.stopAutoPlay();
        // The brand video is paused when the fragment stops, as it is again when the view is
        // destroyed.
        videoAbout.pause();
        super.onStop();
    }

    /**
     * The requests do not depend on one another; each answer fills its own section. Cart count and
     * user info are requested only when logged in, so a guest sends neither request.
     */
    private void loadAll() {
        presenter.loadIndexBanner();
        presenter.loadHotSale();
        presenter.loadZLife();
        presenter.load1fOperate();
        presenter.loadTaoxi();
        presenter.loadHomeSkins();
        presenter.loadZestDesign();
        presenter.loadCategories();
        if (ZestHomeApp.getInstance().getCacheStore().isLoggedIn()) {
            presenter.loadCartCount();
            presenter.loadUserInfo();
        }
    }

    private void setupBanner(Banner<HomeIndexEntity> target, String event) {
        // Called for each banner page with its entity and image view. The click passes that
        // entity's url and description to ActivityNavigator.routeUrl.
        target.setImageCallback((data, pos, view) -> {
            ImageLoader.withView(view)
                    .load(ImageUrlBuilder.build(imageUrl(data.getImg_src())))
                    .centerCrop()
                    .placeholder(R.drawable.banner)
                    .error(R.drawable.banner)
                    .into(view);
            view.setOnClickListener(v -> {
                ActivityNavigator.routeUrl(context, data.getUrl(), data.getImg_desc());
                PageTracker.trackEvent(HomeFragment.class, event);
            });
        });
        target.setAutoPlay(true);
        // Pages switch every 5000 ms while auto-play runs.
        target.setDelayTime(5000);
    }

    private static String imageUrl(String path) {
        // Null becomes an empty string. A path starting with "http", which also covers https, is
        // kept. Anything else gets IMAGE_HOST in front, so "/p/1.jpg" becomes IMAGE_HOST +
        // "/p/1.jpg". The result still goes through ImageUrlBuilder.build before loading.
        if (path == null) {
            return "";
        }
        return path.startsWith("http") ? path : IMAGE_HOST + path;
    }

    private void loadImage(ImageView view, String path) {
        // Same loading chain as the banner pages, with fl01 as both placeholder and error picture.
        ImageLoader.withView(view)
                .load(ImageUrlBuilder.build(imageUrl(path)))
                .centerCrop()
                .placeholder(R.drawable.fl01)
                .error(R.drawable.fl01)
                .into(view);
    }

    private void openBrand(int index) {
        // A slot beyond the current list, such as the third image when only two brands arrived,
        // does nothing.
        if (index < brands.size()) {
            HomeIndexEntity entity = brands.get(index);
            ActivityNavigator.routeUrl(context, entity.getUrl(), entity.getImg_desc());
            PageTracker.trackEvent(HomeFragment.class, "点击热卖");
        }
    }

    /**
     * The toolbar turns from transparent with white icons to the plain bar over the banner's
     * height; past the inline category tabs the sticky copy shows under the toolbar.
     */
    private void onIndexScrolled(int scrollY) {
        scrollOffset = scrollY;
        // Worked example: a 600 px banner under a 150 px toolbar gives fadeHeight 450. scrollY 225
        // then gives ratio 0.5, toolbar alpha 0.5 and white level 127, and from scrollY 450 on the
        // ratio stays 1. Math.max keeps the divisor at least 1 before layout, when both heights
        // may be 0.
        int fadeHeight = Math.max(1, banner.getHeight() - toolbar.getHeight());
        float ratio = Math.min(1f, scrollY / (float) fadeHeight);
        ViewUtils.setViewAlpha(toolbar, ratio);
        toolbar.setLogoAlpha(ratio);
        // While fading, the divider stays hidden. At full opacity the icons switch to their
        // default look and the divider appears.
        if (ratio < 1f) {
            toolbar.setImageWhite((int) (255 * ratio));
            divider.setVisibility(View.GONE);
        } else {
            toolbar.setIconsDefault();
            divider.setVisibility(View.VISIBLE);
        }
        // The sticky copy appears once the inline tabs' top, measured in scroll content, reaches
        // the toolbar's bottom; tabs at 1800 under a 150 px toolbar stick from scrollY 1650. While
        // the inline tabs are not visible, the copy stays hidden.
        int stickAt = topInScroll(tlCategory) - toolbar.getHeight();
        flCategoryTop.setVisibility(tlCategory.getVisibility() == View.VISIBLE && scrollY >= stickAt
                ? View.VISIBLE : View.GONE);
        // MainActivity is told on every scroll, so it can compare the new offset again.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).updateHomeTabState();
        }
    }

    /**
     * The view's top within the scroll view's content.
     */
    private int topInScroll(View view) {
        // Sums getTop of the view and of each ancestor below svIndex, the last term being
        // svIndex's content child. For example, tabs at 40 in a block at 1200 in a content child
        // at 0 give 1240. If svIndex is not an ancestor, the walk runs out and only the view's own
        // top is returned.
        int top = 0;
        View current = view;
        while (current != null && current.getParent() != svIndex) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return current == null ? view.getTop() : top + current.getTop();
    }

    /**
     * Scroll position of the page, which MainActivity compares with its back-to-top threshold.
     */
    public int getScrollOffset() {
        return scrollOffset;
    }

    public void scrollToTop() {
        // Does nothing while svIndex is null.
        if (svIndex != null) {
            // fling(0) first ends a fling in progress, so it does not fight the smooth scroll to
            // the top.
            svIndex.fling(0);
            svIndex.smoothScrollTo(0, 0);
        }
    }

    /**
     * Stops a running fling, so the page does not keep scrolling while another tab is shown.
     */
    public void flingToTop() {
        if (svIndex != null) {
            svIndex.fling(0);
            svIndex.smoothScrollBy(0, 0);
        }
    }

    /**
     * Clicks routed here by HomeFragment_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customized_more:
            case R.id.tv_customized_open:
                ActivityNavigator.openH5(context, CUSTOMIZATION_URL, null, false);
                PageTracker.trackEvent(HomeFragment.class, "点击定制");
                break;
            case R.id.rl_skin_pro:
                // Without a shown skin that has a product id, the tap neither opens a page nor is
                // tracked.
                if (currentSkin != null && !ViewUtils.isEmptyOrNull(currentSkin.getZmall_product_id())) {
                    ActivityNavigator.openWebPage(context, currentSkin.getZmall_product_id());
                    PageTracker.trackEvent(HomeFragment.class, "点击换肤商品");
                }
                break;
            case R.id.video_about:
                videoAbout.play();
                PageTracker.trackEvent(HomeFragment.class, "点击视频");
                break;
            case R.id.tv_brand_more:
                // Switching to the category tab is requested by posting TO_CATEGORY_TAB on RxBus.
                RxBus.getInstance().post(new ZhEvent(ZhEvent.TO_CATEGORY_TAB));
                PageTracker.trackEvent(HomeFragment.class, "点击更多");
                break;
        }
    }

    /**
     * The magic box button, routed here by HomeFragment_ViewBinding.
     */
    public void toMyDesign() {
        if (ZestHomeApp.getInstance().getCacheStore().isLoggedIn()) {
            ActivityNavigator.openMbMine(context);
        } else {
            onLoginRequired();
        }
        // Tracked whether or not the user is logged in.
        PageTracker.trackEvent(HomeFragment.class, "点击我的设计");
    }

    /**************************************************
     *                 HomeIndexView
     **************************************************/

    @Override
    public void showMessage(String msg) {
        // Ends a running refresh even for an empty message, which shows no snackbar.
        finishRefresh();
        if (!ViewUtils.isEmptyOrNull(msg)) {
            SnackbarUtils.showError(activity, msg);
        }
    }

    @Override
    public void showBanners(List<HomeIndexEntity> banners) {
        finishRefresh();
        // Null is shown as an empty banner list rather than being skipped.
        banner.setImages(banners == null ? new ArrayList<>() : banners);
        banner.start();
    }

    @Override
    public void updateSiftResult(int position, SiftResultEntity mSiftResult) {
        showSiftResult(position, mSiftResult);
    }

    @Override
    public void showSiftResult(int position, SiftResultEntity mSiftResult) {
        showProducts(position, mSiftResult == null ? null : mSiftResult.getProductList());
    }

    /**
     * A page whose view is not built yet keeps the list, and shows it once the view is built.
     */
    private void showProducts(int position, List<SiftProductListEntity> products) {
        // Results addressed past the current pages are dropped, for example a late answer for page
        // 5 after a refresh left four pages. A null list is shown as empty.
        if (position < 0 || position >= productFragments.size()) {
            return;
        }
        List<SiftProductListEntity> list = products == null ? new ArrayList<>() : products;
        ProductFragment fragment = productFragments.get(position);
        if (fragment.getView() != null) {
            fragment.loadProducts(list);
        } else {
            fragment.products = list;
        }
    }

    @Override
    public void showLifeStyles(List<HomeIndexEntity> dataList) {
        finishRefresh();
        // An empty answer, on refresh too, hides a section that an earlier answer showed; the
        // other sections below behave the same way.
        if (ViewUtils.isEmptyList(dataList)) {
            rlLifeStyle.setVisibility(View.GONE);
            return;
        }
        rlLifeStyle.setVisibility(View.VISIBLE);
        lifeStyleAdapter.setData(dataList);
    }

    @Override
    public void showSeriesCount(int count) {
        // The product group at this position has no products.
        showProducts(count, Collections.emptyList());
    }

    @Override
    public void showSeries(List<HomeIndexEntity> dataList) {
        finishRefresh();
        if (ViewUtils.isEmptyList(dataList)) {
            rlSeries.setVisibility(View.GONE);
            return;
        }
        rlSeries.setVisibility(View.VISIBLE);
        seriesAdapter.setData(dataList);
        // The counter restarts at 1 of the new size, so four series show "1" and "/4".
        tvSeriesCurrent.setText("1");
        tvSeriesCount.setText("/" + dataList.size());
        // The description comes from the first series only, and keeps its previous text when that
        // is empty.
        if (!ViewUtils.isEmptyOrNull(dataList.get(0).getPatten())) {
            tvSeriesDes.setText(dataList.get(0).getPatten());
        }
    }

    @Override
    public void showCustomizedCount(int count) {
        showProducts(count, Collections.emptyList());
    }

    @Override
    public void showCustomized(List<HomeIndexEntity> dataList) {
        // Null is stored as an empty list, so the click handler can test isEmpty.
        customized = dataList == null ? new ArrayList<>() : dataList;
        if (customized.isEmpty()) {
            rlCustomized.setVisibility(View.GONE);
            return;
        }
        rlCustomized.setVisibility(View.VISIBLE);
        HomeIndexEntity entity = customized.get(0);
        loadImage(ivCustomizedContent, entity.getImg_src());
        // An empty description keeps the text already shown.
        if (!ViewUtils.isEmptyOrNull(entity.getImg_desc())) {
            tvCustomizedDes.setText(entity.getImg_desc());
        }
    }

    @Override
    public void setSkinPosition(int position) {
        // Loading the product group at this position failed: the page stays empty.
        showProducts(position, Collections.emptyList());
    }

    @Override
    public void showSkinColors(List<HomeIndexSkinEntity> dataList) {
        // Only the swatch row hides; the skin product above it stays.
        if (ViewUtils.isEmptyList(dataList)) {
            rvChangeSkinColor.setVisibility(View.GONE);
            return;
        }
        rvChangeSkinColor.setVisibility(View.VISIBLE);
        skinColorAdapter.setData(dataList);
    }

    @Override
    public void setProductPage(int page) {
        showProducts(page, Collections.emptyList());
    }

    /**
     * One product page per category, each loaded with the category's query.
     */
    @Override
    public void showCategories(List<CategoryDetailEntity> data) {
        // Loading ends here even when the list is empty. In that case the pages and tabs from the
        // last answer stay as they were.
        viewEmpty.updateState(0, null);
        finishRefresh();
        if (ViewUtils.isEmptyList(data)) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (CategoryDetailEntity entity : data) {
            titles.add(entity.getName());
        }
        String[] titleArray = titles.toArray(new String[titles.size()]);
        if (productFragments.size() != data.size() || vpProduct.getAdapter() == null) {
            // A refresh with another number of groups, or a rebuilt view, replaces the pages; the
            // old ones are removed first, since the pager would otherwise attach them again by
            // their tags.
            if (!productFragments.isEmpty()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (ProductFragment fragment : productFragments) {
                    transaction.remove(fragment);
                }
                // Run at once, so the removals are finished before setViewPager sets the new
                // adapter and it creates the new pages; commitAllowingStateLoss also lets this run
                // after state has been saved.
                transaction.commitAllowingStateLoss();
                getChildFragmentManager().executePendingTransactions();
            }
            productFragments.clear();
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ProductFragment fragment = new ProductFragment();
                productFragments.add(fragment);
                fragments.add(fragment);
            }
            // An off-screen limit equal to the page count keeps every created page alive with the
            // pager, whichever page is current.
            vpProduct.setOffscreenPageLimit(fragments.size());
            tlCategory.setViewPager(vpProduct, titleArray, getChildFragmentManager(), fragments);
        } else {
            // Same count with an adapter in place: the pages are reused and only the titles
            // change, and the loadSift calls below refill them.
            tlCategory.setTitles(titleArray);
        }
        // The sticky copy follows the pager through its tab listener and the page listener.
        tlCategoryTop.setTitles(titleArray);
        // Puts the sticky copy on the pager's current page.
        tlCategoryTop.setCurrentTab(vpProduct.getCurrentItem());
        for (int i = 0; i < data.size(); i++) {
            // Page i asks with category i's query; the answer returns through showSiftResult with
            // the same i.
            presenter.loadSift(data.get(i).getQueryUri(), i);
        }
    }

    /**
     * The presenter hands the cart count in here.
     */
    @Override
    public void setBrandPosition(int position) {
        toolbar.setCartCount(position);
    }

    @Override
    public void showBrands(List<HomeIndexEntity> dataList) {
        // Brands past the third stay in the list but are neither shown nor reachable by a tap.
        brands = dataList == null ? new ArrayList<>() : dataList;
        if (brands.isEmpty()) {
            rlAct.setVisibility(View.GONE);
            return;
        }
        rlAct.setVisibility(View.VISIBLE);
        ImageView[] views = {ivActOne, ivActTwo, ivActThird};
        for (int i = 0; i < views.length; i++) {
            if (i < brands.size()) {
                views[i].setVisibility(View.VISIBLE);
                loadImage(views[i], brands.get(i).getImg_src());
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so two brands leave a
                // blank third place.
                views[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The skin products: the first one is shown, and its series' colours are loaded.
     */
    @Override
    public void showSkins(List<HomeIndexSkinEntity> dataList) {
        if (ViewUtils.isEmptyList(dataList)) {
            rlSkin.setVisibility(View.GONE);
            return;
        }
        rlSkin.setVisibility(View.VISIBLE);
        showSkin(dataList.get(0));
        showSkinColors(dataList);
        // The series request starts only when the first skin has a series.
        if (!ViewUtils.isEmptyOrNull(dataList.get(0).getSeries())) {
            presenter.loadSkins(dataList.get(0).getSeries());
        }
    }

    private void showSkin(HomeIndexSkinEntity skin) {
        currentSkin = skin;
        // Rebinds the swatches so the selection mark moves to this skin.
        skinColorAdapter.notifyDataSetChanged();
        // The scene image is preferred, with the thumbnail as fallback.
        String image = !ViewUtils.isEmptyOrNull(skin.getScence_image_url()) ? skin.getScence_image_url() : skin.getThumb_url();
        loadImage(ivSkin, image);
        tvSkinName.setText(!ViewUtils.isEmptyOrNull(skin.getSeries_name())
                ? skin.getSeries_name() + " " + skin.getName() : skin.getName());
        String price = ViewUtils.formatNumberString(skin.getTrue_price());
        String basePrice = ViewUtils.formatNumberString(skin.getBase_price());
        tvSkinCurrent.setText("￥" + price);
        // The original price shows, struck through, only when it is present and differs from the
        // current price after formatting.
        if (ViewUtils.isEmptyOrNull(basePrice) || basePrice.equals(price)) {
            tvSkinOri.setVisibility(View.GONE);
        } else {
            tvSkinOri.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, which drops anti-aliasing, so it is switched back
            // on next.
            tvSkinOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvSkinOri.getPaint().setAntiAlias(true);
            tvSkinOri.setText("￥" + basePrice);
        }
    }

    @Override
    public void showEmptyView() {
        finishRefresh();
        // Retry puts viewEmpty back to state 2 and reloads every section.
        viewEmpty.updateState(4, () -> {
            viewEmpty.updateState(2, null);
            loadAll();
        });
    }

    @Override
    public void showMagicbox(List<HomeIndexEntity> dataList) {
        if (ViewUtils.isEmptyList(dataList)) {
            llMagicbox.setVisibility(View.GONE);
            return;
        }
        llMagicbox.setVisibility(View.VISIBLE);
        HomeIndexEntity first = dataList.get(0);
        // Title and description come from the first entity only; every entity becomes a banner
        // page.
        if (!ViewUtils.isEmptyOrNull(first.getImg_desc())) {
            llMagicboxTitle.setText(first.getImg_desc());
        }
        if (!ViewUtils.isEmptyOrNull(first.getPatten())) {
            llMagicboxDes.setText(first.getPatten());
        }
        bannerMagicbox.setImages(dataList);
        bannerMagicbox.start();
    }

    @Override
    public void hideLoading() {
        viewEmpty.updateState(0, null);
        finishRefresh();
    }

    @Override
    public void finishRefresh() {
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (refresh != null) {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        // Paused before the view goes, as in onStop.
        videoAbout.pause();
        super.onDestroyView();
    }

    /**
     * Colour swatches of the skin products; the shown product's swatch is marked, and a tap shows
     * that product.
     */
    private class SkinColorAdapter extends BaseRecyclerAdapter<HomeIndexSkinEntity> {

        SkinColorAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_filter_color);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, int position, HomeIndexSkinEntity item) {
            // A null or unparseable colour string falls back to light gray instead of failing the
            // bind.
            CircleView cv = (CircleView) holder.getView(R.id.cv_color);
            try {
                cv.setColor(Color.parseColor(item.getColor()));
            } catch (IllegalArgumentException | NullPointerException e) {
                cv.setColor(Color.LTGRAY);
            }
            // Marked by product id, not by position. With no current skin, or a null id, nothing
            // is marked.
            boolean selected = currentSkin != null && currentSkin.getZmall_product_id() != null
                    && currentSkin.getZmall_product_id().equals(item.getZmall_product_id());
            holder.getView(R.id.view_select).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                // showSkin replaces currentSkin and rebinds the list, moving the mark to this
                // swatch.
                showSkin(item);
                PageTracker.trackEvent(HomeFragment.class, "点击换肤颜色");
            });
        }
    }
}
