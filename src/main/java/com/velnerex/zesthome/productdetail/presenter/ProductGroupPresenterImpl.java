/*
 * Fetches the groups a product belongs to and refreshes the cached cart count for the product
 * detail screen. loadGroups sends the list to the view on success and puts failure messages,
 * including the network error string, into the group-name slot. updateCartBadge only writes the
 * total item count into the app-wide cache store; it updates no view and ignores every failure.
 * Both calls register their requests in the shared disposables holder.
 */
package com.velnerex.zesthome.productdetail.presenter;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.response.CartIndexEntity;
import com.velnerex.zesthome.entities.response.ProDetailGroupEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductService;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.user.UserRepository;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.view.product.detail.ProductSuitView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductGroupPresenterImpl implements ProductGroupPresenter {
    /**
     * Holds every request this presenter starts; once detach has disposed it, RxJava disposes any
     * request added afterwards at once, so a detached presenter cannot load again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProductSuitView view;
    private ProductService repository;
    private UserSource cartRepository;

    public ProductGroupPresenterImpl(ProductSuitView view) {
        this.view = view;
        repository = new ProductServiceImpl();
        cartRepository = new UserRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadGroups() {
        repository.loadProductSuits(view.getProductId(), new HttpCallback<List<ProDetailGroupEntity>>() {
            @Override
            public void onConnectError() {
                // On connection loss the net_error text takes the place of the group name.
                view.showSuitName(ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {
                // The server's failure message is shown where the group name would go.
                view.showSuitName(msg);
            }

            @Override
            public void onAuthInvalid() {
                view.onLoginRequired();
            }

            @Override
            public void onSuccess(List<ProDetailGroupEntity> data) {
                view.showSuits(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void updateCartBadge() {
        // Loads the cart with the argument 0 passed as is; only the total product number of the
        // response is used.
        cartRepository.loadCart(0, new HttpCallback<CartIndexEntity>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String code, String msg) {}

            @Override
            public void onAuthInvalid() {}

            @Override
            public void onSuccess(CartIndexEntity data) {
                // Only the app cache store is updated here; nothing on this view changes.
                ZestHomeApp.getInstance().getCacheStore().setCartCount(data.getAllCount().getAllProductNum());
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
