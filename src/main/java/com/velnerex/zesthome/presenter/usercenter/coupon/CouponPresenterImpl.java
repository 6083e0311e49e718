/*
 * Requests one status's coupons through CouponModel and sends the outcome to CouponView.
 * Connection errors, server failures, lost login and results each get their own view call. Nothing
 * is kept between calls, so calling loadCoupons again simply starts a fresh request whose
 * Disposable joins the same composite.
 */
package com.velnerex.zesthome.presenter.usercenter.coupon;

import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.CouponEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.model.usercenter.coupon.CouponModel;
import com.velnerex.zesthome.model.usercenter.coupon.CouponModelImpl;
import com.velnerex.zesthome.view.usercenter.coupon.CouponView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads one tab of coupons. An empty list goes to showLoading, which puts the screen into its
 * empty state with a retry.
 */
public class CouponPresenterImpl implements CouponPresenter {

    private CouponView view;
    private CouponModel model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public CouponPresenterImpl(CouponView view) {
        this.view = view;
        model = new CouponModelImpl();
    }

    @Override
    public void detach() {
        // Cancels any coupon request still running. Disposables added after this point are
        // disposed as soon as they are added.
        disposables.dispose();
    }

    @Override
    public void loadCoupons(String type) {
        model.loadCoupons(type, new HttpCallback<List<CouponEntity>>() {
            @Override
            public void onConnectError() {
                view.showNetError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<CouponEntity> coupons) {
                // Empty results never reach showCoupons, so that method only ever receives a list
                // with at least one coupon.
                if (ViewUtils.isEmptyList(coupons)) {
                    view.showLoading();
                } else {
                    view.showCoupons(coupons);
                }
            }

            @Override
            public void onFail(String code, String message) {
                view.showError(message);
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
