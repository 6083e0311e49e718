/*
 * Loads the category detail list with one GET, runs it on the IO scheduler and passes the result
 * to an HttpCallback on the main thread.
 */
package com.velnerex.zesthome.categorydetail;

import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public class CategoryDetailRepository implements CategoryDetailSource {

    /**
     * Uses the Gson client, and the endpoint is typed to return a bare list, so unlike the
     * envelope-based repositories no transformer step is applied.
     */
    private CategoryDetailApi categoryApi = ApiClient.getGsonClient().create(CategoryDetailApi.class);

    @Override
    public void loadCategoryDetails(HttpCallback<List<CategoryDetailEntity>> callback) {
        // The path is supplied at call time through @Url and resolved against the Gson client's
        // base URL.
        io.reactivex.Observable<List<CategoryDetailEntity>> observable = categoryApi.fetchCategoryDetails("search_api/search/category/");
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }


    public interface CategoryDetailApi {
        /**
         * 获取分类详情集合
         */
        @GET()
        io.reactivex.Observable<List<CategoryDetailEntity>> fetchCategoryDetails(
                @Url() String url
        );

    }
}
