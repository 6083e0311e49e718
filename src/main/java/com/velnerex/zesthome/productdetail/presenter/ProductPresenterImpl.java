/*
 * Drives the product detail screen: each public method starts one request through the product
 * service or the user source and maps its outcome onto the detail view or a snackbar. loadProduct
 * chains two requests, fetching the price only after the product itself loads, and keeps
 * lastDisposable so a newer product request cancels the older one. addToCart calls
 * refreshCartCount after a successful add, so the shown and cached cart counts follow each add.
 * Every request registers in the shared disposables, which detach disposes all together.
 * Login-expired replies go to onLoginRequired wherever that handler is filled in.
 */
package com.velnerex.zesthome.productdetail.presenter;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.EmptyEntity;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.entities.response.CartIndexEntity;
import com.velnerex.zesthome.entities.response.NearSortSonListEntity;
import com.velnerex.zesthome.entities.response.NearYearContentEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductService;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.user.UserRepository;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.view.product.detail.ProductDetailView;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ProductPresenterImpl implements ProductPresenter {
    private ProductDetailView view;
    private ProductService repository;
    private UserSource cartRepository;
    /**
     * Shared by all requests here, including the nested price request; after detach has disposed
     * it, RxJava disposes anything added later at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Handle of the most recent product detail request only; the price request started in its
     * success path is not stored here, so a later loadProduct does not cancel it.
     */
    private Disposable lastDisposable = null;

    public ProductPresenterImpl(ProductDetailView view) {
        this.view = view;
        repository = new ProductServiceImpl();
        cartRepository = new UserRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadProduct(final String product_id) {
        repository.loadProductDetail(product_id, new HttpCallback<ProductEntity>() {
            @Override
            public void onConnectError() {
                // On a connection error the view is given only the product id, since no product
                // data came back.
                view.showImage(product_id);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // only the latest product request stays alive
                if (lastDisposable != null) {
                    lastDisposable.dispose();
                }

                // Stored so the next loadProduct's onSubscribe finds and cancels this request.
                lastDisposable = d;
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                // Failure code "13002" sends the message to showSpec; any other code goes to
                // showErrorMessage.
                if (code.equals("13002")) {
                    view.showSpec(product_id, msg);
                } else {
                    view.showErrorMessage(product_id, msg);
                }
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(ProductEntity data) {
                // The product is shown first; the price request starts only after this success, so
                // a failed detail load never fetches a price.
                view.showProduct(data);
                repository.loadProductPrice(product_id, new HttpCallback<List<ProDetailPriceEntity>>() {
                    @Override
                    public void onConnectError() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A price failure shows the message through showDialog; connection and
                        // login errors on this request are ignored.
                        view.showDialog(product_id, msg);
                    }

                    @Override
                    public void onAuthInvalid() {

                    }

                    @Override
                    public void onSuccess(List<ProDetailPriceEntity> data) {
                        // An empty list returns without touching the view.
                        if (ViewUtils.isEmptyList(data)) {
                            return;
                        }

                        // Picks the first entry whose id equals product_id. Example: asking for
                        // "A" with entries B, A, A shows the second entry; with only B, nothing is
                        // shown.
                        ProDetailPriceEntity product = null;
                        for (ProDetailPriceEntity price : data) {
                            if (product_id.equals(price.getZmallProductId())) {
                                product = price;
                                break;
                            }
                        }

                        if (product != null)
                            view.showPrice(product);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void saveDiscountReminder(String product_id, String remind_start_time, String cycle) {
        repository.subscribeDiscountNotice(product_id, remind_start_time, cycle, new HttpCallback<EmptyEntity>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showSuccess(view.getHostActivity(), ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure a fixed snackbar text is shown, then the server message goes to
                // showDetail.
                SnackbarUtils.showError(view.getHostActivity(), "设置优惠提醒失败，请稍后再试");
                view.showDetail(msg);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(EmptyEntity data) {
                // Success shows a fixed snackbar text and then asks the view to refreshCart.
                SnackbarUtils.showSuccess(view.getHostActivity(), "设置优惠提醒成功");
                view.refreshCart();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void refreshCartCount() {
        // Loads the cart with 0 passed as is to read its total product count; connection, failure
        // and login errors are all ignored, so the shown count stays as it was.
        cartRepository.loadCart(0, new HttpCallback<CartIndexEntity>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onSuccess(CartIndexEntity data) {
                // The same total goes to the view and to the app cache store, keeping both equal
                // after each successful load.
                view.showCartCount(data.getAllCount().getAllProductNum());
                ZestHomeApp.getInstance().getCacheStore().setCartCount(data.getAllCount().getAllProductNum());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void checkFavorite(String id) {
        repository.isProductCollected(id, new HttpCallback<Integer>() {
            @Override
            public void onConnectError() {
                view.showLoading(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                view.showLoading(false);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onSuccess(Integer data) {
                // Any value above zero passes true to showLoading, so 0 gives false and 1 or 3
                // gives true; connection errors and failures also pass false, and a null value
                // would throw when unboxed for the comparison.
                view.showLoading(data > 0);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadSubCategories() {
        // Requests the outage notice map and shows either a son list from it or the plain content.
        repository.loadOutageNotice(new HttpCallback<Map<Integer, NearYearContentEntity>>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                // A failure falls back to showContent, the same as an empty map or a map with no
                // son list; connection and login errors show nothing.
                view.showContent();
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onSuccess(Map<Integer, NearYearContentEntity> data) {
                // Keys are visited in the map's own iteration order, so which entry counts as
                // first depends on the Map the service returns. Example: keys 1 with no son list,
                // 2 with list X, 3 with list Y shows X.
                if (!ViewUtils.isEmptyMap(data)) {
                    // show the first non-empty son list, otherwise fall back to the content
                    for (Integer key : data.keySet()) {
                        NearYearContentEntity entity = data.get(key);
                        NearSortSonListEntity son_list = entity.getSon_list();
                        if (ViewUtils.isNull(son_list)) {
                            continue;
                        }

                        view.showNearSortList(son_list);
                        // Return after the first match so the showContent below runs only when no
                        // entry had a son list.
                        return;
                    }
                    view.showContent();
                } else {
                    view.showContent();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void addToFavorite(String id) {
        // Connection errors show the retry resource text; failures show a fixed text and then pass
        // the server message to showMessage.
        repository.addCollection(id, new HttpCallback<EmptyEntity>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), R.string.network_exception_and_retry);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                SnackbarUtils.showError(view.getHostActivity(), "商品加入收藏夹失败，请稍后再试!");
                view.showMessage(msg);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(EmptyEntity data) {
                SnackbarUtils.showSuccess(view.getHostActivity(), "商品已加入收藏夹");
                view.hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void removeFromFavorite(String id) {
        // Follows the same pattern as addToFavorite, but failure messages go to showWarning and
        // success calls goBack on the view.
        repository.removeCollection(id, new HttpCallback<EmptyEntity>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), R.string.network_exception_and_retry);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                SnackbarUtils.showError(view.getHostActivity(), "商品移除收藏夹失败，请稍后再试");
                view.showWarning(msg);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(EmptyEntity data) {
                SnackbarUtils.showSuccess(view.getHostActivity(), "商品已从收藏夹移除");
                view.goBack();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void addToCart(final String id) {
        // Quantity starts at 1 and stays 1 when parsing throws; count is a final copy so the
        // success callback can format it into the message.
        int quantity = 1;
        try {
            quantity = Integer.parseInt(view.getProductId());
        } catch (Exception e) {
        }

        final int count = quantity;
        repository.addToCart(id, quantity, new HttpCallback<String>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), R.string.network_exception_and_retry);
                // Connection errors and failures both go to showShare, with null when there is no
                // server message.
                view.showShare(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                SnackbarUtils.showError(view.getHostActivity(), R.string.add_cart_fail);
                view.showShare(msg);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(String data) {
                // Logs the addShopCart analytics event before telling the user.
                MobclickAgent.onEvent(view.getHostActivity(), "addShopCart");

                String addSuccess = ResourceUtils.getString(view.getHostActivity(), R.string.add_cart_success);
                // The success resource string is a format pattern filled with count, so a quantity
                // of 2 fills its placeholder with 2.
                SnackbarUtils.showSuccess(view.getHostActivity(), String.format(addSuccess, count));
                view.refreshPrice();
                // Reloads the cart so the shown count and the cached count include the item just
                // added.
                refreshCartCount();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
