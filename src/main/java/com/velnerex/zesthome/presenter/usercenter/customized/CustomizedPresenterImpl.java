/*
 * Drives the 我的定制 screen. loadData and loadMore both set a zero-based page and then share
 * loadPage, which fetches that page of collection records through CollectionModel. When the page
 * holds items, a follow-up ProductService request fetches their prices. Single and bulk cart adds
 * share one request path, and deletion frames its request with the view's busy-state calls. Every
 * request adds its Disposable to one CompositeDisposable, so detach cancels page loads, price
 * lookups, cart adds and deletions alike.
 */
package com.velnerex.zesthome.presenter.usercenter.customized;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.model.usercenter.collection.CollectionModel;
import com.velnerex.zesthome.model.usercenter.collection.CollectionModelImpl;
import com.velnerex.zesthome.product.api.ProductService;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.view.usercenter.customized.CustomizedView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 我的定制. Works like CollectionPresenterImpl: page is zero-based, 0 replaces the list and later
 * pages append, and each loaded page's prices follow in a second request.
 */
public class CustomizedPresenterImpl implements CustomizedPresenter {

    private CustomizedView view;
    private CollectionModel model;
    private ProductService productModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Zero-based page of the latest request. loadMore raises it before the answer arrives, and a
     * failed later page lowers it again.
     */
    private int page = 0;

    public CustomizedPresenterImpl(CustomizedView view) {
        this.view = view;
        model = new CollectionModelImpl();
        productModel = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        // Disposes everything still running. Requests started after this have their Disposable
        // disposed the moment it is added.
        disposables.dispose();
    }

    @Override
    public void loadData() {
        page = 0;
        loadPage();
    }

    @Override
    public void loadMore() {
        // Raised before the request, so a second loadMore made before the first answers asks for
        // the page after it.
        page++;
        loadPage();
    }

    private void loadPage() {
        // Captured so each callback knows which page it answers, even after loadData or loadMore
        // has changed page in the meantime.
        final int requested = page;
        model.loadCustomized(requested, new HttpCallback<List<CollectionEntity>>() {
            @Override
            public void onConnectError() {
                // A failed first page turns the whole screen into the network-error state. A
                // failed later page keeps the list already shown and only shows a toast.
                if (requested == 0) {
                    view.onNetworkError();
                } else {
                    // The counter is rolled back only if nothing moved it since. Example: loadMore
                    // raises page to 2, that request fails while page is still 2, so page returns
                    // to 1 and the next loadMore asks for 2 again. If loadData has meanwhile reset
                    // page to 0, the 0 is kept.
                    if (page == requested) {
                        page = requested - 1;
                    }
                    view.showToast(ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<CollectionEntity> list) {
                // Page 0 replaces the list even when the list is empty. Later pages append
                // whatever came back; an empty later page appends nothing, and page stays raised.
                if (requested == 0) {
                    view.showCollections(list);
                } else {
                    view.appendCollections(list);
                }
                if (!ViewUtils.isEmptyList(list)) {
                    // Prices are requested only for non-empty pages and only for this page's
                    // items, so showPriceDetails receives one page's prices at a time.
                    loadPrices(list);
                }
            }

            @Override
            public void onFail(String code, String message) {
                if (requested == 0) {
                    view.showError(message);
                } else {
                    if (page == requested) {
                        page = requested - 1;
                    }
                    view.showToast(message);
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

    private void loadPrices(List<CollectionEntity> list) {
        // Ids keep the list order, and a product that appears twice on the page is sent twice.
        List<String> ids = new ArrayList<>();
        for (CollectionEntity entity : list) {
            ids.add(entity.getZmall_product_id());
        }
        // Every kind of price failure is silent: the list stays without prices and nothing is
        // retried.
        productModel.loadProductPrices(ids, new HttpCallback<List<ProDetailPriceEntity>>() {
            @Override
            public void onConnectError() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<ProDetailPriceEntity> prices) {
                // An empty price answer is not passed on, so the view keeps whatever prices it
                // already shows.
                if (!ViewUtils.isEmptyList(prices)) {
                    view.showPriceDetails(prices);
                }
            }

            @Override
            public void onFail(String code, String message) {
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
    public void addToCart(String productId) {
        // A blank id is dropped without any message. Otherwise the id is wrapped in a one-item
        // list, so single and bulk adds use the same request and the same messages.
        if (!ViewUtils.isEmptyOrNull(productId)) {
            List<String> ids = new ArrayList<>();
            ids.add(productId);
            addAllToCart(ids);
        }
    }

    @Override
    public void addAllToCart(List<String> productIds) {
        // An empty selection sends no request and shows nothing.
        if (ViewUtils.isEmptyList(productIds)) {
            return;
        }
        productModel.addAllToCart(productIds, new HttpCallback<String>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), R.string.net_error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                SnackbarUtils.showSnackbar(view.getHostActivity(), SnackbarUtils.TYPE_SUCCESS, "加入购物车成功");
            }

            @Override
            public void onFail(String code, String message) {
                // The server's message is not shown; the user always sees the same fixed failure
                // text.
                SnackbarUtils.showSnackbar(view.getHostActivity(), SnackbarUtils.TYPE_ERROR, "加入购物车失败");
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
     * The screen's showEmpty and showLoading swap its delete button for an animation and back, so
     * they frame the request; showRemoved takes the deleted items off the list and showUnavailable
     * reports a failure.
     */
    @Override
    public void deleteCollections(final List<String> ids) {
        // With no ids there is no request and no view call, so the busy state is never entered.
        if (ViewUtils.isEmptyList(ids)) {
            return;
        }
        model.removeCollections(ids, new HttpCallback<Object>() {
            @Override
            public void onConnectError() {
                // HttpObserver skips onFinish after a connection error, so the button comes back here.
                view.showLoading();
                SnackbarUtils.showError(view.getHostActivity(), R.string.net_error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                // showEmpty runs when the request is subscribed, before any answer, so the delete
                // button cannot be pressed again while the request is in flight.
                view.showEmpty();
            }

            @Override
            public void onSuccess(Object o) {
                // The ids captured by this method, not a server reply, tell the view which items
                // to remove; that is why the parameter is final.
                view.showRemoved(ids);
            }

            @Override
            public void onFail(String code, String message) {
                // The same captured ids go to the view here, so it knows which items the failed
                // delete concerned.
                view.showUnavailable(ids);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onFinish() {
                view.showLoading();
            }
        });
    }
}
