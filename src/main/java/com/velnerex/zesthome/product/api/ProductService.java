package com.velnerex.zesthome.product.api;

import com.velnerex.zesthome.entities.EmptyEntity;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.entities.response.NearYearContentEntity;
import com.velnerex.zesthome.entities.response.ProDetailCommentListEntity;
import com.velnerex.zesthome.entities.response.ProDetailGroupEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

import java.util.List;
import java.util.Map;

/**
 * Extending ResponseTransformers gives implementations DataTransformer, RespTransformer and
 * StatusTransformer. Each one is paired with one response wrapper type, so the transformer must
 * match the wrapper the endpoint returns. Every method returns at once, and the result or failure
 * reaches the callback. loadProductPrices and loadProductPrice both deliver a list. The single-id
 * form converts one id, and the multi-id form joins the converted ids with commas. addAllToCart
 * adds each id with a quantity of 1, so callers that need other quantities must use addToCart per
 * product.
 */
public interface ProductService extends ResponseTransformers {
    /**
     * 获取春节停运通知信息
     *
     * @param callback 回调
     */
    void loadOutageNotice(HttpCallback<Map<Integer, NearYearContentEntity>> callback);

    /**
     * 添加商品到购物车
     *
     * @param productId     商品ID
     * @param productNumber 商品数量
     * @param callback      回调
     */
    void addToCart(String productId, int productNumber, HttpCallback<String> callback);

    /**
     * 获取商品详情
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    void loadProductDetail(String productId, HttpCallback<ProductEntity> callback);

    /**
     * 预约降价提醒
     *
     * @param productId    商品ID
     * @param mobile       手机号
     * @param currentPrice 当前价格
     * @param callback     回调
     */
    void subscribeDiscountNotice(String productId, String mobile, String currentPrice, HttpCallback<EmptyEntity> callback);

    /**
     * 添加商品到购物车
     *
     * @param productIds 商品IDs
     * @param callback   回调
     */
    void addAllToCart(List<String> productIds, HttpCallback<String> callback);

    /**
     * 获取产品评论列表
     *
     * @param productId 商品ID
     * @param page      页码
     * @param callback  回调
     */
    void loadProductComments(String productId, int page, HttpCallback<ProDetailCommentListEntity> callback);

    /**
     * 获取推荐产品
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    void loadRecommendProducts(String productId, HttpCallback<List<ProDetailRecommendEntity>> callback);

    /**
     * 获取多个产品的价格信息
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    void loadProductPrices(List<String> productId, HttpCallback<List<ProDetailPriceEntity>> callback);

    /**
     * 获取商品搭配套餐
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    void loadProductSuits(String productId, HttpCallback<List<ProDetailGroupEntity>> callback);

    /**
     * 获取用户对该商品的收藏状态
     *
     * @param productId 商品ID
     * @param callback  回调
     */
    void isProductCollected(String productId, HttpCallback<Integer> callback);

    /**
     * 添加到收藏夹
     *
     * @param productId 商品Id
     * @param callback  回调
     */
    void addCollection(String productId, HttpCallback<EmptyEntity> callback);

    /**
     * 从收藏夹移除
     *
     * @param productId 商品Id
     * @param callback  回调
     */
    void removeCollection(String productId, HttpCallback<EmptyEntity> callback);

    /**
     * 加载单个商品的价格信息
     *
     * @param productId 商品Id
     * @param callback  回调
     */
    void loadProductPrice(String productId, HttpCallback<List<ProDetailPriceEntity>> callback);
}
