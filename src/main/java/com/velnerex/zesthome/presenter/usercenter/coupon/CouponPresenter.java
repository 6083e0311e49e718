/*
 * Declares the single load for one coupon tab. The status string is handed to the model unchanged.
 */
package com.velnerex.zesthome.presenter.usercenter.coupon;

import com.velnerex.zesthome.base.BasePresenter;

public interface CouponPresenter extends BasePresenter {
    /**
     * type is the coupon status the tab lists: STATUS_01, STATUS_02 or STATUS_03.
     */
    void loadCoupons(String type);
}
