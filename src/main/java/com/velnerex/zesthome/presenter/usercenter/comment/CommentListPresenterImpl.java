/*
 * Loads one comment tab page by page through CommentModel and reports each outcome to
 * CommentListView. The page number is computed before the request and captured, so each callback
 * judges the answer by the page it asked for. An empty first page shows the empty state, an empty
 * later page ends load-more, and failures leave the counter as it was. Every request's Disposable
 * joins one CompositeDisposable that detach disposes.
 */
package com.velnerex.zesthome.presenter.usercenter.comment;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.entities.CommentListEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.model.usercenter.comment.CommentModel;
import com.velnerex.zesthome.model.usercenter.comment.CommentModelImpl;
import com.velnerex.zesthome.view.usercenter.comment.index.CommentListView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One tab of 我的评价. Tab 0 lists the published comments, tab 1 the ordered products still
 * waiting for one. page counts the pages loaded so far, so it only moves on a success.
 */
public class CommentListPresenterImpl implements CommentListPresenter {

    private CommentListView view;
    private CommentModel model;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Number of the last page that arrived with items: 0 until a first page with items arrives,
     * then the page that was last appended.
     */
    private int page = 0;

    public CommentListPresenterImpl(CommentListView view) {
        this.view = view;
        model = new CommentModelImpl();
    }

    @Override
    public void detach() {
        // Cancels any request still running. After this, the composite disposes every Disposable
        // added to it at once, so the presenter cannot load again.
        disposables.dispose();
    }

    @Override
    public void refreshData() {
        page = 0;
        loadData();
    }

    @Override
    public void loadData() {
        // Worked example: after page 2 has loaded, requested is 3, and page becomes 3 only if that
        // answer holds items. refreshData sets page to 0 first, so it always asks for 1.
        final int requested = page + 1;
        // "1" asks for the published comments, "0" for those still to write.
        String type = view.getTabPosition() == 0 ? "1" : "0";
        model.loadComments(type, requested, new HttpCallback<CommentListEntity>() {
            @Override
            public void onConnectError() {
                view.showError(ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(CommentListEntity entity) {
                // A null entity is treated like an empty list, so on the first page it shows the
                // empty state instead of reading from a missing entity.
                List<CommentEntity> list = entity == null ? null : entity.getList();
                if (requested == 1) {
                    if (ViewUtils.isEmptyList(list)) {
                        view.showEmpty();
                    } else {
                        page = 1;
                        view.showComments(entity.getCountAll(), list);
                    }
                } else if (ViewUtils.isEmptyList(list)) {
                    // No further page: the list stays and load-more ends.
                    view.finishLoadMore();
                } else {
                    page = requested;
                    view.appendComments(list);
                }
            }

            @Override
            public void onFail(String code, String message) {
                // Like a connection error, a failure does not touch page, so the next loadData
                // asks for the same page again.
                view.showError(message);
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
}
