/*
 * Deprecated activity form of the article list, showing articles in a two-column staggered grid
 * fed by ArticleListPresenter through the ArticleView callbacks. The presenter calls back into
 * showArticles, appendArticles and the error methods. isLoadMore decides whether a failure
 * replaces the screen with the empty layout or only stops the refresh and shows a snackbar. Every
 * retry action resets isLoadMore to false and reloads, and the Intent's category is exposed
 * through getCategory.
 */
package com.velnerex.zesthome.view.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.entities.response.ArticleListEntity;
import com.velnerex.zesthome.presenter.article.ArticleListContract;
import com.velnerex.zesthome.presenter.article.ArticleListPresenter;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;

import java.util.List;

@Deprecated
public class ArticleListActivity extends BaseActivity implements ArticleView {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_art)
    RecyclerView rvArt;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.view_status)
    View viewStatus;

    private ArticleListContract presenter;
    private boolean isLoadMore = false;
    private ArticleCategoryEntity category;
    ArticleListAdapter adapter;

    @Override
    protected void handleIntent(Intent intent) {
        category = (ArticleCategoryEntity) intent.getSerializableExtra("entity");
    }

    @Override
    protected void initViews() {
        // Both the status bar strip and the toolbar are drawn at 90% opacity.
        applyStatusBarColor();
        setStatusBarLight();
        ViewUtils.setViewAlpha(viewStatus, 0.9F);
        ViewUtils.setViewAlpha(toolbar, 0.9F);
        rvArt.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvArt.setAdapter(adapter = new ArticleListAdapter(rvArt));
    }

    @Override
    protected void initData() {
        // Starts in status 2 with no retry action before the first load is requested.
        viewEmpty.setStatus(2, null);
        presenter = new ArticleListPresenter(this);
        // A false flag sends any failure of this first load to the full-screen empty layout.
        isLoadMore = false;
        presenter.loadData();
    }

    @Override
    protected Object getLayout() {
        return R.layout.article_list_fragment;
    }

    @Override
    public void onNetworkError() {
        // While isLoadMore is false, the failure covers the screen with status 4 and a retry
        // action. Otherwise the existing list stays and only the refresh indicator stops.
        if (!isLoadMore) {
            viewEmpty.setStatus(4, () -> {
                isLoadMore = false;
                presenter.loadData();
            });
        } else {
            refresh.finishRefresh();
            SnackbarUtils.showError(context, ResourceUtils.getString(context, R.string.net_error));
        }
    }

    @Override
    public void showError(String error) {
        if (isLoadMore) {
            refresh.finishRefresh();
            SnackbarUtils.showError(context, error);
        } else {
            viewEmpty.setStatusWithMessage(3, error, () -> {
                isLoadMore = false;
                presenter.loadData();
            });
        }
    }

    @Override
    public void showArticles(List<ArticleListEntity> articleEntityList) {
        if (isLoadMore) {
            refresh.finishRefresh();
        }
        // A page of fewer than 10 items, e.g. 7, is treated as the last one, so further loading is
        // turned off; a page of 10 leaves it on.
        if (ViewUtils.isEmptyList(articleEntityList) || articleEntityList.size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        }
        if (!ViewUtils.isEmptyList(articleEntityList)) {
            adapter.setNewData(articleEntityList);
            // Status 0 is set only once data is non-empty; an empty result shows status 1 with a
            // retry action instead.
            viewEmpty.setStatus(0, null);
        } else {
            viewEmpty.setStatus(1, () -> {
                isLoadMore = false;
                presenter.loadData();
            });
        }
    }

    @Override
    public void showLoadMoreError(String error) {
        // Only ends the load-more animation; the error text is not shown and the list is
        // unchanged.
        refresh.finishLoadMore();
    }

    @Override
    public void appendArticles(List<ArticleListEntity> articleEntityList) {
        // Uses the same 10-item page rule as showArticles, but a full page ends load-more with
        // further pages still allowed.
        if (ViewUtils.isEmptyList(articleEntityList) || articleEntityList.size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
        }
        if (!ViewUtils.isEmptyList(articleEntityList)) {
            adapter.addData(articleEntityList);
        }
    }

    @Override
    public ArticleCategoryEntity getCategory() {
        return category;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base teardown, then clears Glide's in-memory image
        // cache.
        presenter.detach();
        super.onDestroy();
        Glide.get((Context) context).clearMemory();
    }
}
