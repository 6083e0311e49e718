/*
 * Loads products recommended for the current product and then their prices, in two chained
 * requests, before handing both to the recommend view. An empty recommendation list hides the
 * section and skips the price request; otherwise every recommended id goes into one price request.
 * The recommendations are shown even when prices come back empty, with null passed for the prices.
 * Both requests register in the shared disposables holder that detach disposes.
 */
package com.velnerex.zesthome.productdetail.presenter;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductService;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.view.product.detail.ProductRecommendView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecommendPresenterImpl implements RecommendPresenter {
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProductRecommendView view;
    private ProductService repository;

    public RecommendPresenterImpl(ProductRecommendView view) {
        this.view = view;
        repository = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    /**
     * Keeps recommends final so the price callback can pass the same list it started from to the
     * view.
     */
    private void showRecommendPrices(final List<ProDetailRecommendEntity> recommends) {
        // Ids follow the order of recommends, one per entry, duplicates included.
        final List<String> ids = new ArrayList<>();
        for (ProDetailRecommendEntity recommend : recommends) {
            ids.add(recommend.getZmall_product_id());
        }

        repository.loadProductPrices(ids, new HttpCallback<List<ProDetailPriceEntity>>() {
            @Override
            public void onConnectError() {
                // Price request errors replace the title with the network error text or the server
                // message; the recommendations are not shown in that case.
                view.showTitle(ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                view.showTitle(msg);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(List<ProDetailPriceEntity> data) {
                // An empty price list is passed on as null, so the view receives either a
                // non-empty list or null.
                if (ViewUtils.isEmptyList(data)) {
                    view.showRecommends(recommends, null);
                } else {
                    view.showRecommends(recommends, data);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadRecommend() {
        // Connection errors on this first request change nothing on the view, unlike the price
        // request, which shows the network error text.
        repository.loadRecommendProducts(view.getProductId(), new HttpCallback<List<ProDetailRecommendEntity>>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                view.showTitle(msg);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(List<ProDetailRecommendEntity> data) {
                if (ViewUtils.isEmptyList(data)) {
                    view.hideRecommends();
                    return;
                }

                showRecommendPrices(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
