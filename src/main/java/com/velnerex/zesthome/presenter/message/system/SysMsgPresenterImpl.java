/*
 * Pages through system messages with one shared pageIndex and a single requestMessages helper.
 * loadSysMessages resets to page 0 and loadMoreSysMessages advances by one; both record the page
 * with PageTracker first, then send the request. The helper uses pageIndex to decide whether to
 * replace or append, and whether a failure counts as a load error or a paging error.
 */
package com.velnerex.zesthome.presenter.message.system;

import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.entities.response.SysMsgEntity;
import com.velnerex.zesthome.message.api.MessageService;
import com.velnerex.zesthome.message.api.MessageServiceImpl;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.view.message.system.SystemMessageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SysMsgPresenterImpl implements SysMsgPresenter {

    private SystemMessageView view;
    private MessageService model;

    private int pageIndex = 0;

    private CompositeDisposable disposables = new CompositeDisposable();

    public SysMsgPresenterImpl(SystemMessageView view) {
        this.view = view;
        model = new MessageServiceImpl();
    }

    private void requestMessages() {
        model.loadMessages(pageIndex, new HttpCallback<List<SysMsgEntity>>() {

            @Override
            public void onConnectError() {
                // On a connection error the view gets a retry action that reissues the request for
                // the current pageIndex.
                view.onLayoutAction(() -> requestMessages());
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<SysMsgEntity> result) {
                if (pageIndex == 0) {
                    view.showMessages(result);
                } else {
                    view.appendMessages(result);
                }
            }

            @Override
            public void onFail(String code, String message) {
                if (pageIndex == 0) {
                    view.showLoadError(message);
                } else {
                    // Only later pages roll back: after a failed request for page 1, pageIndex
                    // returns to 0, so the next loadMoreSysMessages retries page 1.
                    pageIndex--;
                    view.showRefreshError(message);
                }
            }

            @Override
            public void onAuthInvalid() {
                // An invalid login triggers notifyMyCenterRefresh instead of an error message.
                view.notifyMyCenterRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadSysMessages() {
        pageIndex = 0;
        PageTracker.trackPage(view.getHostActivity().getClass(), PageTracker.PageLabel.defaultPageLabel());
        requestMessages();
    }

    @Override
    public void loadMoreSysMessages() {
        pageIndex++;
        // The tracker label is one-based: requesting page 1 records label 2.
        PageTracker.trackPage(view.getHostActivity().getClass(), PageTracker.PageLabel.pageLabel(pageIndex + 1));
        requestMessages();
    }
}
