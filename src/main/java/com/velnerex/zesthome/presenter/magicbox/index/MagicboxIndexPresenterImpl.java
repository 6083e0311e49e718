/*
 * Fetches pages of designs from a MagicboxRepository using the room and style names the view
 * reports, and sends each outcome back to the view. loadDesigns resets paging to page 1 and
 * reports errors as the empty state; loadMoreDesigns advances the shared pageIndex and hands
 * results to finishRefresh. Every request's Disposable goes into one CompositeDisposable, so
 * detach cancels whatever is still in flight.
 */
package com.velnerex.zesthome.presenter.magicbox.index;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.response.MagicboxDesignEntity;
import com.velnerex.zesthome.magicbox.MagicboxDataSource;
import com.velnerex.zesthome.magicbox.MagicboxRepository;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.view.magicbox.index.MbIndexView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MagicboxIndexPresenterImpl implements MagicboxIndexPresenter {

    private MbIndexView view;
    private MagicboxDataSource model;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last requested page; 0 until loadDesigns runs and sets it to 1, so the first loadMoreDesigns
     * after a reload asks for page 2.
     */
    private int pageIndex = 0;

    public MagicboxIndexPresenterImpl(MbIndexView view) {
        this.view = view;
        this.model = new MagicboxRepository();
    }

    @Override
    public void detach() {
        // Once disposed, a CompositeDisposable disposes any Disposable added later right away, so
        // requests started after detach are cancelled as soon as they subscribe.
        disposables.dispose();
    }

    @Override
    public void loadDesigns() {
        this.pageIndex = 1;
        this.model.loadDesign(view.getRoomName(), view.getStyleName(), pageIndex, new HttpCallback<MagicboxDesignEntity>() {

            @Override
            public void onConnectError() {
                view.showEmptyError(view.getHostActivity().getString(R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(MagicboxDesignEntity result) {
                view.showDesigns(result);
            }

            @Override
            public void onFail(String code, String message) {
                view.showEmptyError(message);
            }

            @Override
            public void onAuthInvalid() {
                view.showEmptyError("获取失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMoreDesigns() {
        // Pre-increment stores the new page number before the call, so a 1 becomes 2 and the
        // request asks for page 2.
        this.model.loadDesign(view.getRoomName(), view.getStyleName(), ++pageIndex, new HttpCallback<MagicboxDesignEntity>() {

            @Override
            public void onConnectError() {
                SnackbarUtils.showSuccess(view.getHostActivity(), R.string.net_error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(MagicboxDesignEntity result) {
                view.finishRefresh(result);
            }

            @Override
            public void onFail(String code, String message) {
                // Paging failures go to showRefreshError; first-load failures go to
                // showEmptyError.
                view.showRefreshError(message);
            }

            // Auth failures while paging leave the view untouched.
            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
