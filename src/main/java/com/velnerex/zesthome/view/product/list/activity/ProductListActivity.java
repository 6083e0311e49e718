/*
 * Turns a category, or a title with a sift query, from the intent into pages of products:
 * ProductSiftPresenter loads each query and answers through the ProductListView methods. Every new
 * query goes through reload, which resets the paging state; pull-to-refresh repeats currentUri and
 * load-more follows nextPageUri. The loadingMore and refreshing flags tell the shared answer
 * methods whether to append rows, replace them, or keep them on failure. Each full answer rebuilds
 * the title count, the category drop-down and the sort bar from the response.
 */
package com.velnerex.zesthome.view.product.list.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.entities.FilterOutsideEntity;
import com.velnerex.zesthome.entities.SiftResultEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.productlist.ProductSiftPresenter;
import com.velnerex.zesthome.presenter.productlist.ProductSiftPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.product.list.ProductListView;
import com.velnerex.zesthome.view.product.list.adapter.ProductListAdapter;
import com.velnerex.zesthome.view.product.list.widget.SpinnerView;
import com.velnerex.zesthome.view.product.list.widget.ToolbarSift;

import java.util.ArrayList;
import java.util.List;

/**
 * Product list of one category or sift query. The list pages through the result's next-page
 * query; the sort bar under the toolbar reloads with the chosen order, and its "filter" cell opens
 * ProductFilterActivity and reloads with its result; the title and the category icon open a
 * drop-down of the categories.
 */
public class ProductListActivity extends BaseActivity implements ProductListView {
    ToolbarSift toolbar;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    EmptyLayout viewEmpty;
    FrameLayout contentTop;
    /**
     * svTop is the category drop-down; initViews hands it spinnerView through setBg, and a tap on
     * viewBg or the Back key closes it.
     */
    SpinnerView svTop;
    View viewBg;
    LinearLayout llBg;
    FrameLayout spinnerView;

    /**
     * Request code of ActivityNavigator.openProductFilter.
     */
    private static final int REQUEST_FILTER = 10004;

    protected String title;
    /**
     * The query the list shows now; refresh, sort and filter start from it.
     */
    protected String currentUri;
    /**
     * Taken from every answer; null or empty means there are no more pages, which both load-more
     * and setNoMoreData check.
     */
    private String nextPageUri;
    /**
     * Filter conditions from the last full answer or from ProductFilterActivity; while this is
     * null the filter cell is left out and openFilter does nothing.
     */
    private FilterOutsideEntity filterEntity;
    /**
     * These two flags mark which request is outstanding: showSiftResult appends rows for a page
     * load, and showLoadFailure keeps rows after a failed page or pull load.
     */
    private boolean loadingMore = false;
    private boolean refreshing = false;

    private ProductSiftPresenter presenter;
    private ProductListAdapter adapter;

    public static Intent newIntent(Context context, CategoryDetailEntity entity) {
        Intent intent = new Intent(context, ProductListActivity.class);
        // handleIntent reads this back with getSerializableExtra under the same key.
        intent.putExtra("entity", entity);
        return intent;
    }

    /**
     * params is a sift query path, for example "/list-3/" or "/12,15".
     */
    public static Intent newIntentWithParams(Context context, String title, String params) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("params", params);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A category takes precedence over title and params; with neither present, currentUri
        // stays null.
        CategoryDetailEntity entity = (CategoryDetailEntity) intent.getSerializableExtra("entity");
        if (entity != null) {
            title = entity.getName();
            currentUri = entity.getQueryUri();
        } else {
            title = intent.getStringExtra("title");
            currentUri = intent.getStringExtra("params");
        }
        // A null title becomes empty, so the toolbar starts with an empty title instead of null.
        if (title == null) {
            title = "";
        }
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(title, -1);
        // Categories start off; showSiftResult turns them on once an answer brings some.
        toolbar.setState(false);
        // The sort bar and the drop-down stay hidden until an answer fills them.
        contentTop.setVisibility(View.GONE);
        svTop.setBg(spinnerView);
        spinnerView.setVisibility(View.GONE);
        svTop.setVisibility(View.GONE);

        // Two products per row.
        recycler.setLayoutManager(new GridLayoutManager(activity, 2));
        // Tapping a product opens its web page by productId and records the click.
        adapter = new ProductListAdapter(recycler, productId -> {
            ActivityNavigator.openWebPage(activity, productId);
            PageTracker.trackEvent(getClass(), "点击商品");
        });
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        toolbar.setToolbarCallback(new ToolbarSift.ToolbarCallback() {
            @Override
            public void onTitleClick(View titleView, View imageView) {
                // The title and the category icon both toggle the same drop-down.
                svTop.toggle();
            }

            @Override
            public void onCategoryClick() {
                svTop.toggle();
            }

            @Override
            public void onBack() {
                finish();
            }
        });
        svTop.setFurnitureCallback(new SpinnerView.SpinnerCallback() {
            @Override
            public void onShow() {
                // The toolbar's title image is hidden while the drop-down is open and shown again
                // when it closes.
                toolbar.setIvTitleVisiable(View.INVISIBLE);
            }

            @Override
            public void onHide() {
                toolbar.setIvTitleVisiable(View.VISIBLE);
            }

            @Override
            public void onCategorySelected(CategoryDetailEntity entity, CategoryDetailEntity entity1) {
                // Only the second entity is used: its name becomes the title and its query
                // replaces the list through reload.
                title = entity1.getName();
                toolbar.setTitle(title, -1);
                PageTracker.trackEvent(getClass(), "点击分类");
                reload(entity1.getQueryUri());
            }
        });
        viewBg.setOnClickListener(v -> svTop.hide());
        // A pull reloads currentUri and clears loadingMore, so the answer replaces the rows
        // instead of being appended.
        refreshLayout.setOnRefreshListener(layout -> {
            refreshing = true;
            loadingMore = false;
            presenter.loadSift(currentUri);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Without a next-page query the footer shows that there is no more data and no request
            // is sent; otherwise showSiftResult appends the answer.
            if (ViewUtils.isEmptyOrNull(nextPageUri)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                loadingMore = true;
                presenter.loadSift(nextPageUri);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter exists only from this point on; reload and the listeners set in
        // initListeners all call it.
        presenter = new ProductSiftPresenterImpl(this);
        reload(currentUri);
    }

    /**
     * Starts over with the given query: the loading state replaces the list until it answers.
     */
    protected void reload(String uri) {
        // Resetting nextPageUri and both flags makes the answer count as a full replacement, and
        // the footer is re-armed for more pages.
        currentUri = uri;
        loadingMore = false;
        refreshing = false;
        nextPageUri = null;
        refreshLayout.setNoMoreData(false);
        viewEmpty.updateState(2, null);
        presenter.loadSift(uri);
    }

    private void openFilter() {
        // Does nothing until an answer has supplied filter conditions.
        if (filterEntity != null) {
            PageTracker.trackEvent(getClass(), "点击筛选");
            ActivityNavigator.openProductFilter(activity, filterEntity);
        }
    }

    /**
     * One cell per sort order of the result, the current one highlighted, then the filter cell.
     */
    private void buildSortBar(List<CategoryDetailEntity> orders) {
        // The bar is rebuilt from scratch on every full answer, so cells from an earlier answer
        // never remain.
        llBg.removeAllViews();
        if (!ViewUtils.isEmptyList(orders)) {
            for (CategoryDetailEntity order : orders) {
                TextView cell = addSortCell(order.getName(), order.isSelect());
                cell.setOnClickListener(v -> {
                    // A tap on the order that is already selected is ignored; any other order
                    // reloads with its own query.
                    if (!order.isSelect()) {
                        PageTracker.trackEvent(getClass(), "点击排序");
                        reload(order.getQueryUri());
                    }
                });
            }
        }
        if (filterEntity != null) {
            TextView cell = addSortCell(ResourceUtils.getString(activity, R.string.product_list_filter), false);
            cell.setOnClickListener(v -> openFilter());
        }
        // The bar shows only if it got at least one cell; no orders and no filter conditions hide
        // it.
        contentTop.setVisibility(llBg.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private TextView addSortCell(String text, boolean selected) {
        View view = View.inflate(activity, R.layout.layout_filter_item, null);
        // Width 0 with weight 1 shares the bar equally, so three orders plus the filter cell each
        // take a quarter of the width, each 44 dp high.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dp2px(activity, 44.0F), 1));
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setText(text);
        tvFilter.setTextColor(ResourceUtils.getColor(activity, selected ? R.color.color_7a : R.color.color_50));
        llBg.addView(view);
        // Returns the label rather than the inflated cell, so the click listener covers only the
        // label.
        return tvFilter;
    }

    private void finishLoading() {
        // Both indicators are stopped whichever one was running, because one answer method serves
        // refresh, load-more and reload.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private EmptyLayout.RetryListener retry() {
        // Retry uses currentUri as it stands when tapped, not the query at the time of the
        // failure.
        return () -> reload(currentUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result that carries an entity changes anything; cancelling leaves the
        // list and filterEntity as they were.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            FilterOutsideEntity entity = (FilterOutsideEntity) data.getSerializableExtra("entity");
            if (entity != null) {
                filterEntity = entity;
                // The filter's current query, when it names one; else the list reloads as it is.
                reload(ViewUtils.isEmptyOrNull(entity.getLocaltion()) ? currentUri : entity.getLocaltion());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down first and leaves the screen only when the drop-down is
        // hidden.
        if (svTop.getVisibility() == View.VISIBLE) {
            svTop.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The null check covers a destroy that comes before initData has created the
            // presenter.
            presenter.detach();
        }
        super.onDestroy();
    }

    /**************************************************
     *                 ProductListView
     **************************************************/

    @Override
    public String getSortType() {
        // Returns currentUri, the query of the last reload or answer, not a separate sort value.
        return currentUri;
    }

    @Override
    public void showPriceList(List<ProDetailPriceEntity> list) {
        // Prices are bound to the rows already shown; the next full answer clears them through
        // clearPrices.
        adapter.bindPrices(list);
    }

    @Override
    public void showMessage(String message) {
        // The same message serves as the snackbar text and as the empty page text, with empty
        // state 3.
        showLoadFailure(message, 3, message);
    }

    /**
     * A failed load: a list with rows (or a page or pull load) keeps them and shows snackbarText;
     * an empty one shows emptyState with pageText (null keeps the state's own text) and a retry.
     */
    private void showLoadFailure(String snackbarText, int emptyState, String pageText) {
        finishLoading();
        // Rows are kept when there are any, or when a page or pull load failed; a failed load-more
        // on an empty adapter still only shows the snackbar.
        if (loadingMore || refreshing || adapter.getDataSize() > 0) {
            loadingMore = false;
            refreshing = false;
            // a failed reload keeps the rows it had: the loading state comes off them
            viewEmpty.updateState(0, null);
            SnackbarUtils.showError(activity, snackbarText);
        } else {
            // Only this branch offers a retry, which reloads currentUri.
            viewEmpty.updateState(emptyState, pageText, retry());
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter's connection error: the list keeps its rows, or the page offers a retry.
     */
    @Override
    public void showConnectError() {
        showLoadFailure(ResourceUtils.getString(activity, R.string.net_error), 4, null);
    }

    @Override
    public void showSiftResult(SiftResultEntity entity) {
        finishLoading();
        // Every answer, a page or a full one, updates the next query and the footer's no-more
        // flag.
        nextPageUri = entity.getNextPageUri();
        refreshLayout.setNoMoreData(ViewUtils.isEmptyOrNull(nextPageUri));
        // A page load only appends rows; the title, sort bar, categories and filter keep the
        // values from the first page.
        if (loadingMore) {
            loadingMore = false;
            if (!ViewUtils.isEmptyList(entity.getProductList())) {
                adapter.addData(entity.getProductList());
            }
            return;
        }
        refreshing = false;
        // When the answer names its own query it replaces currentUri, so refresh, retry and the
        // filter start from that query.
        if (!ViewUtils.isEmptyOrNull(entity.getCurrentUri())) {
            currentUri = entity.getCurrentUri();
        }
        // Replaced on every full answer, even with null, which drops the filter cell in
        // buildSortBar.
        filterEntity = entity.getConditionResult();
        toolbar.setTitle(title, entity.getTotalSize());
        boolean hasCategories = !ViewUtils.isEmptyList(entity.getCategorys());
        toolbar.setState(hasCategories);
        if (hasCategories) {
            svTop.setCategories(entity.getCategorys(), 0);
        }
        buildSortBar(entity.getOrders());

        // Prices of the old rows are dropped before the rows change.
        adapter.clearPrices();
        if (ViewUtils.isEmptyList(entity.getProductList())) {
            adapter.setData(new ArrayList<>());
            // An empty result clears the rows and shows empty state 1 with a retry.
            viewEmpty.updateState(1, retry());
        } else {
            viewEmpty.updateState(0, null);
            adapter.setData(entity.getProductList());
            // A new full list is shown from its first row.
            recycler.scrollToPosition(0);
        }
    }

    @Override
    public void showSiftCount(SiftResultEntity entity) {
        // Only the count in the title changes; the rows stay as they are.
        toolbar.setTitle(title, entity.getTotalSize());
    }
}
