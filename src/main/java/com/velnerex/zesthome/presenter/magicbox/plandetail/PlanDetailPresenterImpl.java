/*
 * Drives a plan detail screen with two independent requests: the plan's items from a
 * MagicboxRepository and a bulk add-to-cart through ProductServiceImpl. Each request shows its own
 * loading indicator when it subscribes and hides it in onFinish. Each request's Disposable joins a
 * single CompositeDisposable that detach disposes. Connection errors surface as a snackbar with
 * the network-error string. Failures show the server message for the cart but only reach the log
 * for the detail load.
 */
package com.velnerex.zesthome.presenter.magicbox.plandetail;

import com.google.gson.Gson;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.response.MbPlanDetailAllEntity;
import com.velnerex.zesthome.entities.response.MbPlanDetailEntity;
import com.velnerex.zesthome.magicbox.MagicboxDataSource;
import com.velnerex.zesthome.magicbox.MagicboxRepository;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.view.magicbox.plandetail.PlanDetailView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlanDetailPresenterImpl implements PlanDetailPresenter {

    private PlanDetailView view;
    private MagicboxDataSource model;
    /**
     * Cart requests go through this service rather than the magicbox data source.
     */
    private ProductServiceImpl cartModel;

    private CompositeDisposable disposables = new CompositeDisposable();

    public PlanDetailPresenterImpl(PlanDetailView view) {
        this.view = view;
        this.model = new MagicboxRepository();
        this.cartModel = new ProductServiceImpl();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadPlanDetail(String planId) {
        model.loadPlanDetail(planId, new HttpCallback<MbPlanDetailAllEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                // showPageLoading here is matched by hidePageLoading in onFinish.
                view.showPageLoading();
            }

            @Override
            public void onSuccess(MbPlanDetailAllEntity result) {
                LogUtils.error("请求成功");
                // Serializes the whole response with Gson only to write it to the log.
                LogUtils.error(new Gson().toJson(result));
                // getMsg supplies the item list that is passed straight to showPlans.
                List<MbPlanDetailEntity> itemList = result.getMsg();
                view.showPlans(itemList);
            }

            @Override
            public void onFail(String code, String message) {
                // A failed detail load is only logged here; the view receives no message.
                LogUtils.error("请求失败" + code + ":" + message);

            }

            @Override
            public void onFinish() {
                view.hidePageLoading();
            }

            @Override
            public void onAuthInvalid() {
            }

            @Override
            public void onConnectError() {
                SnackbarUtils.showSuccess(view.getHostActivity(), R.string.net_error);
            }
        });
    }

    @Override
    public void addToCart(List<String> ids) {
        // ids is handed over as given; an empty or duplicate list is not checked here.
        cartModel.addAllToCart(ids, new HttpCallback<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                // The cart uses its own show/hide pair, separate from showPageLoading and
                // hidePageLoading.
                view.showCartLoading();
            }

            @Override
            public void onSuccess(String result) {
                // A fixed success text is shown; the result string is ignored.
                SnackbarUtils.showSuccess(view.getHostActivity(), "加入购物车成功");
            }

            @Override
            public void onFail(String code, String message) {
                SnackbarUtils.showSuccess(view.getHostActivity(), message);
            }

            @Override
            public void onFinish() {
                view.hideCartLoading();
            }

            @Override
            public void onAuthInvalid() {
            }

            @Override
            public void onConnectError() {
                SnackbarUtils.showSuccess(view.getHostActivity(), R.string.net_error);
            }
        });
    }

}
