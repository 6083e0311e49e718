/*
 * Loads pages of the user's collected and customized products and removes collected ones. Both
 * lists use the data client with DataTransformer to unwrap a DataHttpResponse, while removal
 * borrows the product detail's un-collect call on the resp client with RespTransformer. Every
 * request runs on the io scheduler and reports on the main thread through HttpObserver.
 */
package com.velnerex.zesthome.model.usercenter.collection;

import com.velnerex.zesthome.entities.EmptyEntity;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.product.api.ProductServiceImpl;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class CollectionModelImpl implements CollectionModel {

    private CollectionApi collectionApi = ApiClient.getDataClient().create(CollectionApi.class);
    /**
     * Removal uses the product detail's un-collect endpoint, which answers in a RespHttpResponse.
     */
    private ProductServiceImpl.ProductApi removeApi = ApiClient.getRespClient().create(ProductServiceImpl.ProductApi.class);

    @Override
    public void loadCollections(int page, HttpCallback<List<CollectionEntity>> callback) {
        // The server counts pages from 1; pages hold 10 items.
        collectionApi.fetchCollections(page + 1, 10)
                .map(new DataTransformer<List<CollectionEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadCustomized(int page, HttpCallback<List<CollectionEntity>> callback) {
        // Same paging as loadCollections: page 0 asks the server for current_page 1 with limit 10.
        collectionApi.fetchCustomized(page + 1, 10)
                .map(new DataTransformer<List<CollectionEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void removeCollections(List<String> ids, HttpCallback<Object> callback) {
        // concatMap sends the deletes one at a time in list order, each waiting for the previous
        // one, and an error from RespTransformer ends the stream, so ids after the failing one are
        // never sent while earlier ones stay removed. toList gathers the results so the callback
        // hears success once; an empty ids list still emits an empty list, giving success with no
        // request made. The <Object> map only widens the list's type to fit HttpCallback<Object>.
        Observable.fromIterable(ids)
                .concatMap(id -> removeApi.deleteCollection(id).map(new RespTransformer<EmptyEntity>()))
                .toList()
                .toObservable()
                .<Object>map(removed -> removed)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    public interface CollectionApi {
        /**
         * 收藏列表
         */
        @GET("/?project=core_api&model=AppUser&action=apiGetUserCollectList")
        Observable<DataHttpResponse<List<CollectionEntity>>> fetchCollections(@Query("current_page") int currentPage,
                                                                           @Query("limit") int limit);

        /**
         * 定制列表
         */
        @GET("/?project=core_api&model=AppUser&action=apiGetUserCustomList")
        Observable<DataHttpResponse<List<CollectionEntity>>> fetchCustomized(@Query("current_page") int currentPage,
                                                                          @Query("limit") int limit);
    }
}
