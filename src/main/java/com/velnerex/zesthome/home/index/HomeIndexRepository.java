/*
 * Loads home-page skin products, adverts and banners from the data API and hands each result to an
 * HttpCallback. Skins and adverts run as RxJava chains: DataTransformer unwraps the response, the
 * request runs on the io scheduler, and HttpObserver reaches the callback on the Android main
 * thread. Banners use a Retrofit Call instead, and the list is cut down to banners whose start/end
 * window contains the server's own time, taken from the response Date header.
 */
package com.velnerex.zesthome.home.index;

import android.support.annotation.NonNull;

import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.entities.response.HomeIndexSkinEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.ResponseTransformers;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class HomeIndexRepository implements HomeIndexDataSource {

    /**
     * One Retrofit proxy, built from ApiClient's data client, serves every load in this class.
     */
    private HomeIndexService service = ApiClient.getDataClient().create(HomeIndexService.class);

    public interface HomeIndexService {

        /**
         * The skin products of one series; a null series is left out of the URL (Retrofit drops
         * null query values), which gives the skins of every series.
         */
        @GET("/?project=core_api&model=AppProduct&action=apiGetProductDetailCustom")
        Observable<DataHttpResponse<List<HomeIndexSkinEntity>>> getSkinProductDetail(@Query("series") String series);

        /**
         * Observable form of the advert endpoint, used by loadAdverts; only the unwrapped body
         * reaches the callback.
         */
        @GET("/?project=core_api&model=App&action=apiGetAdvertByCateCode")
        Observable<DataHttpResponse<List<HomeIndexEntity>>> getAdvertByCate(@Query("cate_code") String cate_code);

        /**
         * Call form of the same endpoint; it gives loadBanners the whole Response, including the
         * headers that the body-only Observable form does not expose.
         */
        @GET("/?project=core_api&model=App&action=apiGetAdvertByCateCode")
        Call<DataHttpResponse<List<HomeIndexEntity>>> getAdvertByCateCall(@Query("cate_code") String cate_code);
    }

    @Override
    public void loadSkinProducts(HttpCallback<List<HomeIndexSkinEntity>> callback) {
        // Delegates with a null series; getSkinProductDetail describes how a null series is sent.
        loadSkins(null, callback);
    }

    @Override
    public void loadSkins(String series, HttpCallback<List<HomeIndexSkinEntity>> callback) {
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, so map
        // also runs there; observeOn moves only the hand-off to HttpObserver onto the main thread.
        service.getSkinProductDetail(series)
                .map(new ResponseTransformers.DataTransformer<List<HomeIndexSkinEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadAdverts(String cateCode, HttpCallback<List<HomeIndexEntity>> callback) {
        service.getAdvertByCate(cateCode)
                .map(new ResponseTransformers.DataTransformer<List<HomeIndexEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadBanners(String cateCode, final HttpCallback<List<HomeIndexEntity>> callback) {
        service.getAdvertByCateCall(cateCode).enqueue(new Callback<DataHttpResponse<List<HomeIndexEntity>>>() {
            @Override
            public void onResponse(@NonNull Call<DataHttpResponse<List<HomeIndexEntity>>> call, @NonNull Response<DataHttpResponse<List<HomeIndexEntity>>> response) {
                // With no body, which Retrofit gives for instance on a non-2xx status, the
                // callback reports success with null rather than a failure.
                if (response.body() == null)  {
                    callback.onSuccess(null);
                    callback.onFinish();
                    return;
                }

                // A missing data list becomes an empty one, so the loop is skipped and success
                // carries an empty list.
                List<HomeIndexEntity> banners = response.body().getData() != null
                        ? response.body().getData() : new ArrayList<HomeIndexEntity>();
                List<HomeIndexEntity> result = new ArrayList<>();
                long nowTime;
                try {
                    // The time comes from the server clock in whole seconds, e.g. 1500000000123 ms
                    // becomes 1500000000. A missing header makes new Date throw, as does an
                    // unparsable one; either case reports failure with code "400" and returns no
                    // banners.
                    nowTime = new Date(response.headers().get("Date")).getTime() / 1000;
                } catch (Exception e) {
                    callback.onFail("400", "获取请求时间异常");
                    callback.onFinish();
                    return;
                }

                // Logs the device clock in milliseconds beside the server time in seconds, so the
                // two numbers differ in unit.
                LogUtils.error(System.currentTimeMillis() + " nowTime->" + nowTime);

                for (HomeIndexEntity banner : banners) {
                    try {
                        // Both bounds are inclusive: with start 100 and end 200, the banner is
                        // kept for nowTime 100 through 200 and dropped at 201.
                        if (nowTime >= Long.valueOf(banner.getStart_time()) &&
                                nowTime <= Long.valueOf(banner.getEnd_time())) {
                            result.add(banner);
                        }
                    } catch (Exception e) {
                        LogUtils.debug("获取首页banner时，时间转化异常");
                    }
                }

                // Every path through onResponse ends with exactly one of onSuccess or onFail,
                // followed by onFinish.
                callback.onSuccess(result);
                callback.onFinish();
            }

            @Override
            public void onFailure(@NonNull Call<DataHttpResponse<List<HomeIndexEntity>>> call,@NonNull Throwable t) {
                // Transport failures use the same code "400" as a bad Date header and carry the
                // throwable's message.
                callback.onFail("400", t.getMessage());
                callback.onFinish();
            }
        });
    }
}
