/*
 * Fetches the user's coupons of one status in a single unpaged request; DataTransformer unwraps
 * the DataHttpResponse, the call runs on the io scheduler, and the list reaches the callback on
 * the main thread through HttpObserver.
 */
package com.velnerex.zesthome.model.usercenter.coupon;

import com.velnerex.zesthome.entities.response.CouponEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class CouponModelImpl implements CouponModel {

    private CouponApi api = ApiClient.getDataClient().create(CouponApi.class);

    @Override
    public void loadCoupons(String status, HttpCallback<List<CouponEntity>> callback) {
        // status goes to the server as given; a value outside STATUS_01 to STATUS_03 is not caught
        // here.
        api.fetchCoupons(status)
                .map(new DataTransformer<List<CouponEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    public interface CouponApi {
        /**
         * 优惠券列表
         */
        @GET("/?project=core_api&model=AppUser&action=apiGetUserCoupon")
        Observable<DataHttpResponse<List<CouponEntity>>> fetchCoupons(@Query("status") String status);
    }
}
