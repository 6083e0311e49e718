package com.velnerex.zesthome.model.usercenter.coupon;

import com.velnerex.zesthome.entities.response.CouponEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

import java.util.List;

/**
 * 我的优惠券
 */
public interface CouponModel extends ResponseTransformers {

    /**
     * The user's coupons of one status: STATUS_01 unused, STATUS_02 used, STATUS_03 expired.
     */
    void loadCoupons(String status, HttpCallback<List<CouponEntity>> callback);
}
