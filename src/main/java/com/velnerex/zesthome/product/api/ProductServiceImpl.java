/*
 * Implements the product-page requests as Retrofit calls over one nested ProductApi interface.
 * Five proxies of that interface are built on different ApiClient clients. Each method calls the
 * proxy whose client matches its endpoint's response envelope, then applies the matching
 * transformer: the data client with DataTransformer, the resp client with RespTransformer, and the
 * status clients with StatusTransformer. Price lookups use the plain Gson client and skip the
 * transformer, because that endpoint returns a bare list. Every call subscribes on the RxJava IO
 * scheduler and delivers to its callback on the Android main thread through HttpObserver.
 */
package com.velnerex.zesthome.product.api;

import com.velnerex.zesthome.core.util.NumberUtils;
import com.velnerex.zesthome.entities.EmptyEntity;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.entities.request.AddCartBody;
import com.velnerex.zesthome.entities.request.AddCollectionBody;
import com.velnerex.zesthome.entities.request.DiscountNoticeBody;
import com.velnerex.zesthome.entities.response.NearYearContentEntity;
import com.velnerex.zesthome.entities.response.ProDetailCommentListEntity;
import com.velnerex.zesthome.entities.response.ProDetailGroupEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;
import com.velnerex.zesthome.entities.response.WxxcxProDetailEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ProductServiceImpl implements ProductService {
    /**
     * Used only for getProductPrices, which returns a bare List, so calls through it skip the map
     * step.
     */
    private ProductApi priceApi = ApiClient.getPlainGsonClient().create(ProductApi.class);
    /**
     * Serves every RespHttpResponse endpoint: cart add, discount reminder, and adding and removing
     * favourites.
     */
    private ProductApi cartApi = ApiClient.getRespClient().create(ProductApi.class);
    /**
     * Used only for isCollected, the StatusHttpResponse endpoint on the status client.
     */
    private ProductApi collectionApi = ApiClient.getStatusClient().create(ProductApi.class);
    /**
     * Used only for getWxxcxDetail, the other StatusHttpResponse endpoint, which goes through the
     * mobile status client.
     */
    private ProductApi wxxcxApi = ApiClient.getMobileStatusClient().create(ProductApi.class);
    /**
     * Serves the DataHttpResponse endpoints: outage notice, detail, comments, suits and
     * recommendations.
     */
    private ProductApi productApi = ApiClient.getDataClient().create(ProductApi.class);

    @Override
    public void loadOutageNotice(HttpCallback<Map<Integer, NearYearContentEntity>> callback
    ) {
        // The callback receives the Integer-keyed map carried inside the DataHttpResponse.
        productApi
                .getOutageNotice()
                .map(new DataTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void addToCart(String productId, int productNumber,
                          HttpCallback<String> callback) {
        // The cart endpoint takes a list of items even for one product, so the single item is
        // wrapped in a one-element list.
        List<AddCartBody> cartItems = new ArrayList<>();
        AddCartBody cartBody = new AddCartBody();
        cartBody.setProductNumber(productNumber);
        cartBody.setZmallProductId(productId);
        cartItems.add(cartBody);

        // This is the same RespTransformer pipeline used by addAllToCart and addCartItems, and
        // nothing is sent until subscribe.
        cartApi.postCartAdd(cartItems)
               .map(new RespTransformer<>())
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
               .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadProductDetail(String productId, HttpCallback<ProductEntity> callback) {
        // productId is sent as the zmall_product_id query value.
        productApi
                .getProductDetail(productId)
                .map(new DataTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void subscribeDiscountNotice(String productId, String mobile, String currentPrice,
                                        HttpCallback<EmptyEntity> callback) {
        DiscountNoticeBody discountNoticeBody = new DiscountNoticeBody();
        discountNoticeBody.setZmallProductId(productId);
        discountNoticeBody.setMobile(mobile);
        discountNoticeBody.setCurrentPrice(currentPrice);
        // The appointment type and remind time are fixed strings, so callers of this method cannot
        // set them.
        discountNoticeBody.setAppointmentType("reduce");
        discountNoticeBody.setRemindTime("21");

        // Posted through cartApi because this endpoint replies with a RespHttpResponse envelope.
        cartApi
                .postDiscountNotice(discountNoticeBody)
                .map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void addAllToCart(List<String> productIds, HttpCallback<String> callback) {
        // A null list throws NullPointerException in the loop before any request is made, and an
        // empty list posts an empty item list.
        List<AddCartBody> cartItems = new ArrayList<>();
        for (String productId : productIds) {
            AddCartBody cartBody = new AddCartBody();
            // Every product is added with quantity 1, and a repeated id produces a separate entry;
            // for example, ["7","7"] posts two items of quantity 1 each.
            cartBody.setProductNumber(1);
            cartBody.setZmallProductId(productId);
            cartItems.add(cartBody);
        }
        cartApi.postCartAdd(cartItems)
               .map(new RespTransformer<>())
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
               .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadProductComments(String productId, int page,
                                    HttpCallback<ProDetailCommentListEntity> callback) {
        // page is passed through unchanged as current_page.
        productApi.getProductComments(productId, page)
                  .map(new DataTransformer<>())
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadRecommendProducts(String productId,
                                      HttpCallback<List<ProDetailRecommendEntity>> callback
    ) {
        // productId travels as zmall_product_id, and the callback receives the recommendation
        // list.
        productApi
                .getRecommendations(productId)
                .map(new DataTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * Builds one comma-separated id query so that all prices come back in a single request.
     */
    @Override
    public void loadProductPrices(List<String> productIds,
                                  HttpCallback<List<ProDetailPriceEntity>> callback) {
        // 转换后的商品ID以逗号分隔拼接
        StringBuilder sb = new StringBuilder();
        // Each id is converted with NumberUtils.toHex, and a comma follows all but the last. For
        // ids a, b, c the loop appends toHex(a) and a comma at i=0, toHex(b) and a comma at i=1,
        // and only toHex(c) at i=2. An empty list yields an empty id value.
        for (int i = 0; i < productIds.size(); i++) {
            sb.append(NumberUtils.toHex(productIds.get(i)));
            if (i < productIds.size() - 1) {
                sb.append(",");
            }
        }

        // There is no map step: priceApi's endpoint returns the List itself, which HttpObserver
        // passes to the callback.
        priceApi.getProductPrices(sb.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 获取商品搭配套餐
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    @Override
    public void loadProductSuits(String productId,
                                 HttpCallback<List<ProDetailGroupEntity>> callback) {
        // Follows the same DataTransformer path as the other productApi lookups, keyed by
        // zmall_product_id.
        productApi.getProductSuits(productId)
                  .map(new DataTransformer<>())
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new HttpObserver<>(callback));
    }

    /**
     * Not declared on ProductService. It posts caller-built cart bodies as given, so unlike
     * addToCart and addAllToCart, no quantities or ids are filled in here.
     */
    public void addCartItems(List<AddCartBody> cartItems,
                             HttpCallback<String> callback) {

        cartApi.postCartAdd(cartItems)
               .map(new RespTransformer<>())
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
               .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void isProductCollected(String productId, HttpCallback<Integer> callback) {
        // The favourite state arrives as an Integer inside a StatusHttpResponse, which is why this
        // call uses collectionApi and StatusTransformer.
        collectionApi.isCollected(productId)
                     .map(new StatusTransformer<>())
                     .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                     .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                     .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void addCollection(String productId, HttpCallback<EmptyEntity> callback) {
        // Wraps productId in an AddCollectionBody and posts it as the request body through
        // cartApi.
        cartApi.postCollection(new AddCollectionBody(productId))
               .map(new RespTransformer<>())
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
               .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void removeCollection(String productId, HttpCallback<EmptyEntity> callback) {
        // productId is substituted into the {id} path segment of a GET request, and Retrofit
        // URL-encodes path values by default.
        cartApi.deleteCollection(productId)
               .map(new RespTransformer<>())
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
               .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadProductPrice(String productId, HttpCallback<List<ProDetailPriceEntity>> callback) {
        // Converts the single id with NumberUtils.toHex, the same conversion loadProductPrices
        // applies to each id, so one product yields the same query as a one-element list there.
        priceApi.getProductPrices(NumberUtils.toHex(productId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * Not declared on ProductService. It is the only call using wxxcxApi, and its request carries
     * the fixed User-Agent header declared on getWxxcxDetail.
     */
    public void loadWxxcxProductDetail(String productId,
                                       HttpCallback<WxxcxProDetailEntity> callback) {
        wxxcxApi.getWxxcxDetail(productId)
                .map(new StatusTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }


    /**
     * Every endpoint here can be reached through all five proxies. This class calls each endpoint
     * only through the proxy whose client matches that endpoint's envelope type, and a new
     * endpoint is called the same way.
     */
    public interface ProductApi {


        /* 春节停运通知 */
        @GET("/v1/adConf/getAdvertInfo?cate_code=chinese_new_year_outage_notice")
        Observable<DataHttpResponse<Map<Integer, NearYearContentEntity>>> getOutageNotice();


        /**
         * The AddCollectionBody is serialized by cartApi's converter, and the reply is a
         * RespHttpResponse.
         */
        @POST("zmall/user/collectproduct")
        Observable<RespHttpResponse<EmptyEntity>> postCollection(@Body AddCollectionBody collectionBody);

        /**
         * 预约商品降价
         *
         * @param discountNotice DiscountNotice
         * @return 预约结果
         */
        @POST("zmall/appointment/productDiscount")
        Observable<RespHttpResponse<EmptyEntity>> postDiscountNotice(@Body DiscountNoticeBody discountNotice);

        /**
         * 获取商品详情
         *
         * @param productId 商品id
         * @return 商品信息
         */
        @GET("/?project=core_api&model=AppProduct&action=apiGetProductDetail")
        Observable<DataHttpResponse<ProductEntity>> getProductDetail(@Query("zmall_product_id") String productId);

        /**
         * 获取产品评论列表
         *
         * @param productId 商品id
         * @param page      页码
         * @return 评论列表
         */
        @GET("/?project=core_api&model=AppProduct&action=apiGetProductComments")
        Observable<DataHttpResponse<ProDetailCommentListEntity>> getProductComments(@Query("product_id") String productId, @Query("current_page") int page);

        /**
         * 添加商品到购物车
         *
         * @param cartItems 商品List
         * @return 添加结果
         */
        @POST("zmall/cart/add")
        Observable<RespHttpResponse<String>> postCartAdd(@Body List<AddCartBody> cartItems);

        /**
         * 获取用户是否收藏了该商品
         *
         * @param productId 商品id
         * @return 收藏状态
         */
        @GET("/?project=core_api&model=Product&action=apiIsCollectProduct")
        Observable<StatusHttpResponse<Integer>> isCollected(@Query("zmall_product_id") String productId);

        /**
         * 取消收藏
         *
         * @param id 取消收藏Id
         * @return 是否取消成功
         */
        @GET("zmall/user/collectproduct/delete/{id}")
        Observable<RespHttpResponse<EmptyEntity>> deleteCollection(@Path("id") String id);

        /**
         * 获取商品搭配套餐
         *
         * @param productId 商品ID
         * @return 商品搭配
         */
        @GET("/?project=core_api&model=AppProduct&action=apiGetProductDetailSuit")
        Observable<DataHttpResponse<List<ProDetailGroupEntity>>> getProductSuits(@Query("zmall_product_id") String productId);

        /**
         * 获取推荐产品
         *
         * @param productId 商品ID
         * @return 推荐产品列表
         */
        @GET("/?project=core_api&model=AppProduct&action=apiGetProductDetailRecommend")
        Observable<DataHttpResponse<List<ProDetailRecommendEntity>>> getRecommendations(@Query("zmall_product_id") String productId);

        /**
         * 获取产品价格
         *
         * @param productId 产品ID，多个以逗号分隔
         * @return 价格列表
         */
        @GET("/?project=core_api&model=Product&action=apiGetProductPrice")
        Observable<List<ProDetailPriceEntity>> getProductPrices(@Query("id") String productId);

        /* 获取微信小程序商品详情 */
        @Headers({"User-Agent: Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/73.0.3683.103 Mobile Safari/537.36\n"})
        @GET("/wxxcx/product-detail/{id}")
        Observable<StatusHttpResponse<WxxcxProDetailEntity>> getWxxcxDetail(@Path("id") String productId);
    }
}
