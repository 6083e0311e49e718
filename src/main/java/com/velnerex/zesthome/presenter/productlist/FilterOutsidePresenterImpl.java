/*
 * Loads filter data for a URL through the model and pushes the results to the filter view. Only
 * one request's subscription is held at a time: each new subscription disposes the previous one,
 * and detach disposes the current one. When a request subscribes, the view refreshes its buttons.
 * A success hands the entity to the view, a failure hides the loading state, and the finish
 * callback ends loading. Connection and auth errors leave the view unchanged.
 */
package com.velnerex.zesthome.presenter.productlist;

import com.velnerex.zesthome.entities.FilterOutsideEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.model.product.list.FilterOutsideModel;
import com.velnerex.zesthome.model.product.list.FilterOutsideModelImpl;
import com.velnerex.zesthome.view.product.list.FilterView;

import io.reactivex.disposables.Disposable;

/**
 * 筛选
 */
public class FilterOutsidePresenterImpl implements FilterOutsidePresenter{
    private FilterView view;
    private FilterOutsideModel model;
    /**
     * Subscription of the most recent request; null until the first request subscribes.
     */
    private Disposable disposable = null;

    public FilterOutsidePresenterImpl(FilterView view){
        this.view = view;
        model = new FilterOutsideModelImpl();
    }

    @Override
    public void detach() {
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void loadFilterOutside(final String url) {
        model.loadFilterOutside(url, new HttpCallback<FilterOutsideEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // only the latest request is kept alive
                if(disposable != null && !disposable.isDisposed()){
                    disposable.dispose();
                }
                disposable = d;
                view.updateButtons();
            }

            @Override
            public void onSuccess(FilterOutsideEntity filterEntity) {
                view.setFilterEntity(filterEntity);
            }

            @Override
            public void onFail(String code, String message) {
                view.hideLoading();
            }

            @Override
            public void onConnectError() {
            }

            @Override
            public void onAuthInvalid() {
            }

            @Override
            public void onFinish() {
                view.finishLoading();
            }
        });
    }
}
