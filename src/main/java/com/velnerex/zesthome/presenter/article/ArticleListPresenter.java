/*
 * Presenter that loads a category's articles page by page from ArticleRepository and hands results
 * to an ArticleView. loadData restarts at page 0 and passes results to showArticles, while
 * loadMore advances the shared page counter, passes results to appendArticles and rolls the
 * counter back when the request does not succeed. Each request's Disposable goes into one
 * CompositeDisposable, so detach cancels every load still in flight. Both paths log a page-view
 * name built from the view's category before requesting.
 */
package com.velnerex.zesthome.presenter.article;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.article.ArticleRepository;
import com.velnerex.zesthome.article.ArticleSource;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.response.ArticleListEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.view.article.ArticleView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ArticleListPresenter implements ArticleListContract {

    private ArticleView view;
    private ArticleSource repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Zero-based index of the last requested page; loadMore increments it before a request and
     * undoes that on connection error, failure or invalid auth.
     */
    private int page = 0;

    public ArticleListPresenter(ArticleView view) {
        this.view = view;
        repository = new ArticleRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadData() {
        page = 0;
        // The first page is tracked with the default label, while loadMore labels by page number.
        PageTracker.trackPageName("恣在说_"
                + view.getCategory().getCat_name(), PageTracker.PageLabel.defaultPageLabel());
        repository.loadArticleList(page, view.getCategory().getCat_id(), new HttpCallback<List<ArticleListEntity>>() {
            @Override
            public void onConnectError() {
                view.onNetworkError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String errorCode, String desc) {
                view.showError(desc);
            }

            @Override
            public void onSuccess(List<ArticleListEntity> list) {
                view.showArticles(list);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadMore() {
        page++;
        // The label is one-based: the first loadMore requests page index 1 and is tracked as page
        // 2, with index 0 being the first page.
        PageTracker.trackPageName("恣在说_"
                + view.getCategory().getCat_name(), PageTracker.PageLabel.pageLabel(page + 1));

        repository.loadArticleList(page, view.getCategory().getCat_id(), new HttpCallback<List<ArticleListEntity>>() {
            @Override
            public void onConnectError() {
                view.showLoadMoreError(ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
                // Rolling back keeps the counter on the last loaded page, so the next loadMore
                // requests this same page again.
                page--;
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String errorCode, String desc) {
                view.showLoadMoreError(desc);
                page--;
            }

            @Override
            public void onSuccess(List<ArticleListEntity> entity) {
                // The page counter was already advanced before the request, so success needs no
                // further bookkeeping.
                view.appendArticles(entity);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
                page--;
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
