/*
 * Runs a product sift query and then fetches live prices for the returned products. loadSift tags
 * the URL with from=app and follows any redirect the server returns by querying again. It sends
 * the final result to the result display or, in count mode, to the count display. When the result
 * has products, their ids are collected and passed to loadProductPrices, whose non-empty reply
 * goes to the view. Sift subscriptions are held in one composite that detach disposes.
 */
package com.velnerex.zesthome.presenter.productlist;

import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.SiftProductListEntity;
import com.velnerex.zesthome.entities.SiftResultEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductService;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.model.product.list.FilterOutsideModel;
import com.velnerex.zesthome.model.product.list.FilterOutsideModelImpl;
import com.velnerex.zesthome.view.product.list.ProductListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ProductSiftPresenterImpl implements ProductSiftPresenter{

    private ProductListView view;
    private FilterOutsideModel model;
    private ProductService priceModel;

    private CompositeDisposable disposables = new CompositeDisposable();


    public ProductSiftPresenterImpl(ProductListView view){
        this.view = view;
        model = new FilterOutsideModelImpl();
        priceModel = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadSift(String url) {
        loadSift(url, false);
    }

    /**
     * isTotal selects count mode: results go to showSiftCount and failures to a toast, instead of
     * showSiftResult and showMessage. For example, "/list?cat=3" becomes "/list?cat=3&from=app"
     * and "/list" becomes "/list?from=app".
     */
    public void loadSift(final String url, final boolean isTotal){
        String realUrl;
        if (url != null && url.contains("?")){
            realUrl =  url + "&from=app";
        }else {
            realUrl =  url + "?from=app";
        }
        model.loadSift(realUrl, new HttpCallback<SiftResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(SiftResultEntity entity) {
                // follow the redirect returned by the server
                if (!ViewUtils.isEmptyOrNull(entity.getRedirect())){
                    // The redirect target goes back through this method, so it gets its own
                    // from=app tag and keeps the same isTotal mode; nothing reaches the view until
                    // a response comes back without a redirect.
                    loadSift(entity.getRedirect(), isTotal);
                }else{
                    if (isTotal){
                        view.showSiftCount(entity);
                    }else{
                        view.showSiftResult(entity);
                    }
                    if (!ViewUtils.isEmptyList(entity.getProductList())){
                        List<String> ids = new ArrayList<>();
                        for (SiftProductListEntity pro : entity.getProductList()){
                            ids.add(pro.getProductId());
                        }
                        if (ids.size() > 0){
                            loadProductPrices(ids);
                        }
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {
                if (isTotal){
                    view.showToast(message);
                }else{
                    view.showMessage(message);
                }
            }

            @Override
            public void onConnectError() {
                view.showConnectError();
            }

            @Override
            public void onAuthInvalid() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Requests prices for the given product ids; only a non-empty price list is shown, and
     * failures leave the view unchanged.
     */
    public void loadProductPrices(List<String> ids){
        priceModel.loadProductPrices(ids, new HttpCallback<List<ProDetailPriceEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<ProDetailPriceEntity> entityList) {
                if (!ViewUtils.isEmptyList(entityList)) {
                    view.showPriceList(entityList);
                }
            }

            @Override
            public void onFail(String code, String message) {
            }

            @Override
            public void onConnectError() {
            }

            @Override
            public void onAuthInvalid() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void refresh(){
        // Reruns the query in count mode, using the value from view.getSortType() as the URL.
        loadSift(view.getSortType(),true);
    }
}
