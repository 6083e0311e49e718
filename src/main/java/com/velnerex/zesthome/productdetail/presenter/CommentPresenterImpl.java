/*
 * Loads a product's comments page by page from the product service and pushes each result to the
 * comment view. One pageNo counter is shared by every call: refresh resets it and shows the first
 * page, onFirstPageLoaded and loadMore advance it, and a failed loadMore steps it back. First-page
 * errors go to the view's empty or network-error states. Errors on later pages go to
 * showCommentError instead.
 */
package com.velnerex.zesthome.productdetail.presenter;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.response.ProDetailCommentListEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductService;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.view.product.detail.ProductCommentView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Every request hands its handle to disposables on subscribe, the same holder detach() disposes.
 */
public class CommentPresenterImpl implements CommentPresenter {
    private CompositeDisposable disposables = new CompositeDisposable();

    private ProductCommentView view;
    private ProductService repository;
    /**
     * Page index sent with the next request; it starts at 0. Trace: refresh leaves 0,
     * onFirstPageLoaded makes 1, loadMore makes 2 and requests page 2, and if that request fails
     * it returns to 1.
     */
    private int pageNo = 0;

    public CommentPresenterImpl(ProductCommentView view) {
        this.view = view;
        repository = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void onFirstPageLoaded() {
        pageNo++;
    }

    @Override
    public void refresh() {
        // Reset before tracking and loading, so refresh always asks for page 0 whatever paging
        // happened before.
        pageNo = 0;
        PageTracker.trackPage(view.getHostActivity().getClass(),
                PageTracker.PageLabel.defaultPageLabel());

        repository.loadProductComments(view.getProductId(), pageNo, new HttpCallback<ProDetailCommentListEntity>() {
            @Override
            public void onConnectError() {
                view.showNetError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                view.showCommentEmpty(msg);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(ProDetailCommentListEntity data) {
                view.showComments(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMore() {
        // Advanced before the request so the requested page and the tracked label agree; the label
        // is pageNo + 1, so pageNo 2 is tracked as label 3.
        pageNo++;
        PageTracker.trackPage(view.getHostActivity().getClass(),
                PageTracker.PageLabel.pageLabel(pageNo + 1));

        repository.loadProductComments(view.getProductId(), pageNo, new HttpCallback<ProDetailCommentListEntity>() {
            @Override
            public void onConnectError() {
                // Roll back the advance so the next loadMore retries the same page instead of
                // skipping it.
                pageNo--;
                view.showCommentError(ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                pageNo--;
                view.showCommentError(msg);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onSuccess(ProDetailCommentListEntity data) {
                view.appendComments(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
