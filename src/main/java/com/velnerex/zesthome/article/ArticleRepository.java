/*
 * Fetches article data from the server through Retrofit and hands each result to the caller's
 * HttpCallback. Every load method calls an ArticleApi endpoint, maps the DataHttpResponse with
 * DataTransformer, runs the request on the RxJava IO scheduler and delivers to an HttpObserver on
 * the Android main thread. One ArticleApi proxy serves all calls, and the class holds no other
 * state.
 */
package com.velnerex.zesthome.article;

import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.entities.response.ArticleListEntity;
import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class ArticleRepository implements ArticleSource {

    /**
     * Built from the data client, whose replies come wrapped in DataHttpResponse, which is why
     * every method here maps with DataTransformer.
     */
    private ArticleApi articleApi = ApiClient.getDataClient().create(ArticleApi.class);

    /**
     * 加载文章列表
     */
    @Override
    public void loadArticleList(int currentPage, String catId, HttpCallback<List<ArticleListEntity>> callback) {
        // Page size is fixed at 10 here; currentPage and catId go through unchanged as query
        // parameters.
        io.reactivex.Observable<DataHttpResponse<List<ArticleListEntity>>> observable = articleApi.fetchArticleList(currentPage, catId, 10);
        // subscribeOn moves the network call off the caller's thread to the IO pool, and observeOn
        // makes the mapped result or any error reach the callback on the main thread.
        observable.map(new DataTransformer<List<ArticleListEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 加载文章分类
     */
    @Override
    public void loadCategories(HttpCallback<List<ArticleCategoryEntity>> callback) {
        io.reactivex.Observable<DataHttpResponse<List<ArticleCategoryEntity>>> observable = articleApi.fetchCategories();
        observable.map(new DataTransformer<List<ArticleCategoryEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 加载首页广告信息
     */
    @Override
    public void loadHomeIndex(HttpCallback<List<HomeIndexEntity>> callback) {
        // The category code is a fixed value, so this always asks for the same advert group.
        io.reactivex.Observable<DataHttpResponse<List<HomeIndexEntity>>> observable = articleApi.fetchHomeAdverts("zizaishuo_index_cate");
        observable.map(new DataTransformer<List<HomeIndexEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * Retrofit builds the implementation from these annotations; paths that start with a slash
     * resolve against the host root, while the category path has none and resolves against the
     * base URL's own path.
     */
    public interface ArticleApi {
        /**
         * 获取文章分类列表
         */
        @GET("?project=core_api&model=AppArticle&action=apiGetArticleCategory")
        io.reactivex.Observable<DataHttpResponse<List<ArticleCategoryEntity>>> fetchCategories();

        /**
         * 获取文章列表
         * @param catId 文章分类 id
         * return 获取到的文章列表
         */
        @GET("/?project=core_api&model=AppArticle&action=apiGetArticleListByCategory")
        io.reactivex.Observable<DataHttpResponse<List<ArticleListEntity>>> fetchArticleList(
                @Query("current_page") int currentPage,
                @Query("cat_id") String catId,
                @Query("limit") int limit
        );

        /**
         * 获取首页广告
         * @param cate_code 广告对应code ,用以筛选类型
         */
        @GET("/?project=core_api&model=App&action=apiGetAdvertByCateCode")
        io.reactivex.Observable<DataHttpResponse<List<HomeIndexEntity>>> fetchHomeAdverts(
                @Query("cate_code") String cate_code
        );
    }
}
