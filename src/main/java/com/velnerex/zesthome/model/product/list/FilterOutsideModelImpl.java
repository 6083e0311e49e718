/*
 * Loads the filter panel and product pages from server-given URIs and hands skin loading to the
 * home repository. Each search request runs on the io scheduler, delivers on the Android main
 * thread and reports through HttpObserver to the caller's HttpCallback. The two clients are built
 * once per instance and no other state is shared between calls.
 */
package com.velnerex.zesthome.model.product.list;

import com.velnerex.zesthome.entities.FilterOutsideEntity;
import com.velnerex.zesthome.entities.SiftResultEntity;
import com.velnerex.zesthome.entities.response.HomeIndexSkinEntity;
import com.velnerex.zesthome.home.index.HomeIndexDataSource;
import com.velnerex.zesthome.home.index.HomeIndexRepository;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public class FilterOutsideModelImpl implements FilterOutsideModel {

    /**
     * The search endpoints answer with the bare entity, so they go through the Gson client with no
     * transformer, like CategoryDetailRepository. The skins are the home skins endpoint, loaded
     * through HomeIndexRepository.
     */
    private FilterApi searchApi = ApiClient.getGsonClient().create(FilterApi.class);
    private HomeIndexDataSource skinSource = new HomeIndexRepository();

    @Override
    public void loadFilterOutside(String url, HttpCallback<FilterOutsideEntity> callback) {
        // No transformer step: the parsed body goes to the callback as it is, with no code or
        // msgCode check in between.
        searchApi.fetchFilterOutside(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadSift(String url, HttpCallback<SiftResultEntity> callback) {
        // The URI comes from an earlier answer, so turning a page and narrowing a filter are both
        // just this call with the next URI.
        searchApi.fetchSiftResult(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadSkins(String series, HttpCallback<List<HomeIndexSkinEntity>> callback) {
        // Delegates entirely; threading and error handling are whatever HomeIndexRepository does.
        skinSource.loadSkins(series, callback);
    }

    public interface FilterApi {
        /**
         * 筛选条件; the URI is resolved against the client's base URL.
         */
        @GET()
        Observable<FilterOutsideEntity> fetchFilterOutside(@Url String url);

        /**
         * 筛选结果
         */
        @GET()
        Observable<SiftResultEntity> fetchSiftResult(@Url String url);
    }
}
