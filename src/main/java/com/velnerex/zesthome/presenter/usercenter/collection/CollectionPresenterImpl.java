/*
 * Drives the paged collection list: it loads pages of collected products, fetches their prices,
 * adds products to the cart and deletes selected entries. reload starts at page 0 and loadMore
 * advances the page before requesting, so every load reads the shared page counter; a failed later
 * page steps it back. Each loaded page triggers a price request whose non-empty result updates the
 * view. Cart, list and delete subscriptions go into one composite that detach disposes. An auth
 * failure from the list, cart or delete requests sends the view to login.
 */
package com.velnerex.zesthome.presenter.usercenter.collection;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductService;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.model.usercenter.collection.CollectionModel;
import com.velnerex.zesthome.model.usercenter.collection.CollectionModelImpl;
import com.velnerex.zesthome.view.usercenter.collection.CollectionListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CollectionPresenterImpl implements CollectionPresenter{
    /**
     * Zero-based index of the last requested page; 0 is the first page, which replaces the list
     * rather than appending to it.
     */
    int page = 0;

    private CollectionListView view;
    private CollectionModel model;
    private ProductService cartModel;

    private CompositeDisposable disposables = new CompositeDisposable();

    public CollectionPresenterImpl(CollectionListView view){
        this.view = view;
        model = new CollectionModelImpl();
        cartModel = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    /**
     * A null or empty id is ignored; otherwise the single id is wrapped in a one-element list for
     * the shared cart request.
     */
    public void addProductToCart(String productId){
        if (!ViewUtils.isEmptyOrNull(productId)){
            List<String> ids = new ArrayList<>();
            ids.add(productId);
            addToCart(ids);
        }
    }

    /**
     * An empty list is ignored, so no request is made.
     */
    public void addProductsToCart(List<String> ids){
        if (!ViewUtils.isEmptyList(ids)){
            addToCart(ids);
        }
    }

    private void addToCart(List<String> ids){
        // Loading is shown on subscribe and hidden in onFinish. The result is reported as a
        // success or error snackbar, and connection errors show nothing.
        cartModel.addAllToCart(ids, new HttpCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                view.showAddCartLoading();
            }

            @Override
            public void onSuccess(String entities) {
                SnackbarUtils.showSnackbar(view.getHostActivity(), SnackbarUtils.TYPE_SUCCESS, "加入购物车成功");
            }

            @Override
            public void onFail(String code, String message) {
                SnackbarUtils.showSnackbar(view.getHostActivity(), SnackbarUtils.TYPE_ERROR, "加入购物车失败");
            }

            @Override
            public void onConnectError() {
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onFinish() {
                view.hideAddCartLoading();
            }
        });
    }

    private void loadCollection(){
        model.loadCollections(page, new HttpCallback<List<CollectionEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(final List<CollectionEntity> collectionList) {
                if (page == 0){
                    view.showCollections(collectionList);
                }else{
                    view.appendCollections(collectionList);
                }
                // Prices are requested for this page's product ids only, after the items are
                // already shown, so updatePrices runs later with just this page's prices.
                List<String> ids = new ArrayList<>();
                for (CollectionEntity entity : collectionList){
                    ids.add(entity.getZmall_product_id());
                }
                cartModel.loadProductPrices(ids, new HttpCallback<List<ProDetailPriceEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<ProDetailPriceEntity> entities) {
                        if (!ViewUtils.isEmptyList(entities)) {
                            view.updatePrices(entities);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        view.showToast(message);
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
            public void onFail(String code, String message) {
                // A first-page failure shows a full error; a later-page failure shows the message
                // as a toast and keeps the list.
                if (page == 0){
                    view.showError(message);
                }else{
                    view.showToast(message);
                    // Undo loadMore's increment so the next loadMore requests this same page
                    // again; for example, page 2 failing returns page to 1.
                    page--;
                }
            }

            @Override
            public void onConnectError() {
                if (page == 0){
                    view.showNetError();
                }else{
                    // Same rollback as onFail, so a network failure on a later page can be retried
                    // with loadMore.
                    page--;
                    view.showToast(view.getHostActivity().getString(R.string.net_error));
                }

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

    public void reload(){
        // Resetting to 0 makes the next success replace the list instead of appending.
        page = 0;
        PageTracker.trackPage(view.getHostActivity().getClass(), PageTracker.PageLabel.defaultPageLabel());
        loadCollection();
    }

    public void loadMore(){
        // The page label is one-based: after reload, the first loadMore sets page to 1 and tracks
        // page label 2.
        page++;
        PageTracker.trackPage(view.getHostActivity().getClass(), PageTracker.PageLabel.pageLabel(page + 1));
        loadCollection();
    }

    public void deleteSelected() {
        // The selected ids are captured once so the success callback can report how many were
        // removed; nothing is sent when none are selected.
        final List<String> ids = view.getSelectedIds();
        if (!ViewUtils.isEmptyList(ids)){
            model.removeCollections(ids, new HttpCallback<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    view.showDeleteLoading();
                }

                @Override
                public void onSuccess(Object entity) {
                    view.onItemsDeleted(ids.size());
                }

                @Override
                public void onFail(String code, String message) {
                    view.showToast("删除失败");
                }

                @Override
                public void onConnectError() {
                }

                @Override
                public void onAuthInvalid() {
                    view.onLoginRequired();
                }

                @Override
                public void onFinish() {
                    view.hideDeleteLoading();
                }
            });
        }
    }
}
