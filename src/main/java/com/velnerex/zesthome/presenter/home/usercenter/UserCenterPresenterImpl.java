/*
 * Loads the user-center screen's data from three sources built in the constructor and hands each
 * result to the center view. The center data, user info and cart loads all end together when
 * detach() runs. User-info failures split on their code, and cart results are both shown on screen
 * and cached app-wide.
 */
package com.velnerex.zesthome.presenter.home.usercenter;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.MyCenterInfoEntity;
import com.velnerex.zesthome.entities.response.CartIndexEntity;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.model.usercenter.mycenter.MyCenterModel;
import com.velnerex.zesthome.model.usercenter.mycenter.MyCenterModelImpl;
import com.velnerex.zesthome.service.repository.user.UserApi;
import com.velnerex.zesthome.service.repository.user.UserRepository;
import com.velnerex.zesthome.view.home.usercenter.MyCenterView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for the user center. Unlike IndexPresenterImpl, every onSubscribe hands its
 * subscription to disposables, the container detach() disposes.
 */
public class UserCenterPresenterImpl implements UserCenterPresenter {

    /**
     * 个人中心模型 View和Model
     */
    private MyCenterView view;

    /**
     * 个人中心模型
     */
    private MyCenterModel myCenterModel;

    /**
     * 用户信息模型
     */
    private UserApi userInfoModel;

    /**
     * 购物车
     */
    private UserSource cartModel;

    /**
     * After dispose(), RxJava's CompositeDisposable disposes any disposable added later straight
     * away, so a load started after detach() is cancelled as soon as it subscribes.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public UserCenterPresenterImpl(MyCenterView view) {
        this.view = view;
        myCenterModel = new MyCenterModelImpl();
        userInfoModel = new UserRepository();
        // Two different UserRepository classes: the imported one serves user info, and the cart
        // source is named with its full package to avoid the name clash.
        cartModel = new com.velnerex.zesthome.user.UserRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    /**************************************************
     *                 UserCenterPresenter
     **************************************************/

    @Override
    public void loadMyCenterInfo() {
        myCenterModel.getMyCenterInfo(new HttpCallback<MyCenterInfoEntity>() {
            @Override
            public void onConnectError() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(MyCenterInfoEntity entity) {
                // The center entity goes to the view as received; a failure shows its message
                // through showRefreshError, and a connect error does nothing.
                view.showMyCenterInfo(entity);
            }

            @Override
            public void onFail(String code, String message) {
                view.showRefreshError(message);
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
    public void loadUserInfo() {
        // 加载用户信息
        userInfoModel.getUserInfo(new HttpCallback<UserInfoEntity>() {
            @Override
            public void onConnectError() {
                // Connect errors show the app's net_error string, read from the host activity's
                // resources, as an error snackbar.
                SnackbarUtils.showError(view.getHostActivity(), view.getHostActivity().getString(R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(UserInfoEntity entity) {
                view.showUserInfo(entity);
            }

            @Override
            public void onFail(String code, String message) {
                // Code "5000" goes to showLoginTimeout; any other failure code shows the server
                // message through SnackbarUtils.showSuccess.
                if (code.equals("5000")) {
                    view.showLoginTimeout();
                } else {
                    SnackbarUtils.showSuccess(view.getHostActivity(), message);
                }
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
    public void loadCartCount() {
        /**
         * 网络请求
         * 加载购物车商品数目
         */
        cartModel.loadCart(0, new HttpCallback<CartIndexEntity>() {
            @Override
            public void onConnectError() {
                // Both a connect error and a failure only end the refresh state, leaving the shown
                // count as it was.
                view.finishRefresh();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(CartIndexEntity entity) {
                // The same total product count is set on the view and cached app-wide through
                // saveCartCount, where IndexPresenterImpl also stores it.
                view.setCartCount(entity.getAllCount().getAllProductNum());
                ZestHomeApp.getInstance().getCacheStore().saveCartCount(entity.getAllCount().getAllProductNum());
            }

            @Override
            public void onFail(String code, String message) {
                view.finishRefresh();
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
