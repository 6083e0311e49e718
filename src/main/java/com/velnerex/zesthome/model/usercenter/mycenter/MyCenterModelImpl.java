/*
 * Fetches the user-center info through a Retrofit interface built from ApiClient's data client.
 * The raw DataHttpResponse is mapped to a MyCenterInfoEntity, and the request runs on the RxJava
 * io scheduler. HttpObserver then receives the outcome on the Android main thread and hands it to
 * the caller's HttpCallback.
 */
package com.velnerex.zesthome.model.usercenter.mycenter;

import com.velnerex.zesthome.entities.MyCenterInfoEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public class MyCenterModelImpl implements MyCenterModel {

    /**
     * Each instance builds its own proxy when it is constructed, so ApiClient.getDataClient() runs
     * at that moment, not at the first fetch.
     */
    private MyCenterApi api = ApiClient.getDataClient().create(MyCenterApi.class);

    @Override
    public void getMyCenterInfo(HttpCallback<MyCenterInfoEntity> callback) {
        // Nothing is sent until subscribe is called. Because observeOn comes after map, the
        // mapping still runs on the io thread and only the delivery moves to the main thread.
        api.fetchMyCenterInfo()
                .map(new DataTransformer<MyCenterInfoEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    public interface MyCenterApi {
        /**
         * 个人中心信息
         */
        @GET("/?project=core_api&model=AppUser&action=apiGetUserCenterInfo")
        Observable<DataHttpResponse<MyCenterInfoEntity>> fetchMyCenterInfo();
    }
}
