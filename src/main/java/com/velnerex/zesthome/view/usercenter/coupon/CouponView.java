/*
 * Callbacks a coupon screen implements to show loading, an error message, a network error, or a
 * list of coupons.
 */
package com.velnerex.zesthome.view.usercenter.coupon;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.CouponEntity;

import java.util.List;

public interface CouponView extends BaseView {

	void showLoading();

	void showError(String error);
	void showNetError();

	void showCoupons(List<CouponEntity> entities);

}
