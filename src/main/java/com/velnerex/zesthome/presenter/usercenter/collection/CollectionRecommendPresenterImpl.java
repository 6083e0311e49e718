/*
 * Loads products recommended for the view's product id and shows them only after a second request
 * fetches their prices. An empty recommendation list shows the empty state and skips the price
 * request. Both requests report failures through the same view methods: server errors through
 * showError, connection errors through showLoadFailed and auth failures through onLoginRequired.
 * Both subscriptions are held in one composite that detach disposes.
 */
package com.velnerex.zesthome.presenter.usercenter.collection;

import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductService;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.view.usercenter.collection.CollectionView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CollectionRecommendPresenterImpl implements CollectionRecommendPresenter {
    private CollectionView view;
    private ProductService model;

    private CompositeDisposable disposables = new CompositeDisposable();

    public CollectionRecommendPresenterImpl(CollectionView view) {
        this.view = view;
        model = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadRecommend() {
        // The product id is read from the view at call time.
        model.loadRecommendProducts(view.getProId(), new HttpCallback<List<ProDetailRecommendEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(final List<ProDetailRecommendEntity> entities) {
                if (ViewUtils.isEmptyList(entities)){
                    view.showEmpty();
                }else{
                    // The recommendations are not shown yet; loadRecommendPrices displays them
                    // together with their prices.
                    loadRecommendPrices(entities);
                }
            }

            @Override
            public void onFail(String code, String message) {
                view.showError(message);
            }

            @Override
            public void onConnectError() {
                view.showLoadFailed();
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

    /**
     * Collects each recommendation's product id in list order and requests prices for them.
     */
    private void loadRecommendPrices(final List<ProDetailRecommendEntity> recommends){
        List<String> ids = new ArrayList<>();
        for (ProDetailRecommendEntity entity : recommends){
            ids.add(entity.getZmall_product_id());
        }
        model.loadProductPrices(ids, new HttpCallback<List<ProDetailPriceEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<ProDetailPriceEntity> entityList) {
                // An empty price reply still shows the recommendations, passing null as the price
                // list; a failed price request shows an error instead of the recommendations.
                if (ViewUtils.isEmptyList(entityList)){
                    view.showSameProducts(recommends, null);
                }else{
                    view.showSameProducts(recommends, entityList);
                }
            }

            @Override
            public void onFail(String code, String message) {
                view.showError(message);
            }

            @Override
            public void onConnectError() {
                view.showLoadFailed();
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
