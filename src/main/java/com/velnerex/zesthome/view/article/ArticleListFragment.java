/*
 * Fragment form of the article list: a two-column staggered grid for one category, filled by
 * ArticleListPresenter through the ArticleView callbacks, with pull-to-refresh and load-more from
 * SmartRefreshLayout. The category comes from the "entity" argument and is read back through
 * getCategory. isLoadMore is false for the first load and every retry, so a failure then takes
 * over the screen through the empty layout. A pull-to-refresh sets it true, so a failure only
 * stops the refresh and shows a snackbar while the current list stays.
 */
package com.velnerex.zesthome.view.article;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment2;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.entities.response.ArticleListEntity;
import com.velnerex.zesthome.presenter.article.ArticleListPresenter;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ArticleListFragment extends BaseFragment2 implements ArticleView {

    @BindView(R.id.rv_art)
    RecyclerView rvArt;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private ArticleListPresenter presenter;
    private boolean isLoadMore = false;
    private ArticleCategoryEntity category;
    private ArticleListAdapter adapter;

    @Override
    protected void readArguments(Bundle bundle) {
        // bundle is used directly, so the fragment needs arguments; without an "entity" entry,
        // category stays null.
        category = (ArticleCategoryEntity) bundle.getSerializable("entity");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // onLoadMore fetches the next page, and onRefresh reloads from the first page.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting the flag true routes failures of this reload to the snackbar path.
                // Clearing no-more-data lets load-more run again after an earlier last page.
                isLoadMore = true;
                refresh.setNoMoreData(false);
                presenter.loadData();
            }
        });

        rvArt.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvArt.addItemDecoration(new DividerDecoration(0,
                ResourceUtils.getColor(context, R.color.transparent),
                1,
                0, 0,
                3,
                DensityUtil.dp2px(context, 76.0F)));
        rvArt.setAdapter(adapter = new ArticleListAdapter(rvArt));
    }

    @Override
    protected void initData() {
        // Starts in status 2 with no retry action; the presenter only exists from this point on.
        viewEmpty.setStatus(2, null);
        presenter = new ArticleListPresenter(this);
        isLoadMore = false;
        presenter.loadData();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.article_list_fragment;
    }

    @Override
    public void onNetworkError() {
        // While isLoadMore is false, the failure covers the screen with status 4 and a retry
        // action. Otherwise the list stays, the refresh indicator stops and the network-error
        // snackbar appears.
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
        // A page of fewer than 10 items, e.g. 4, marks the last page through setNoMoreData(true).
        // A full page does not reset the flag here; onRefresh does that before reloading.
        if (ViewUtils.isEmptyList(articleEntityList) || articleEntityList.size() < 10) {
            refresh.setNoMoreData(true);
        }
        if (!ViewUtils.isEmptyList(articleEntityList)) {
            adapter.setNewData(articleEntityList);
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
        // Only stops the load-more animation; the message is ignored and the loaded items stay.
        refresh.finishLoadMore();
    }

    @Override
    public void appendArticles(List<ArticleListEntity> articleEntityList) {
        // A short page of fewer than 10 ends load-more with no more data. A full page of 10 or
        // more ends it normally, so the next swipe can fetch again.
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
    public void onDestroy() {
        // The presenter is detached and Glide's memory cache is cleared before the base onDestroy
        // runs.
        presenter.detach();
        Glide.get((Context) context).clearMemory();
        super.onDestroy();
    }

}
