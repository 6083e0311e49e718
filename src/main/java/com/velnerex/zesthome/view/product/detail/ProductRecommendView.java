package com.velnerex.zesthome.view.product.detail;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;

import java.util.List;

/**
 * Screen for recommended products. showRecommends gets the products and their prices as two
 * separate lists. hideRecommends is called when there are none.
 */
public interface ProductRecommendView extends BaseView {
    /**
     * 商品ID
     * @return 商品Id
     */
    String getProductId();

    /**
     * 推荐列表
     * @param recommends 商品列表
     * @param recommendPrices 价格列表
     */
    void showRecommends(List<ProDetailRecommendEntity> recommends, List<ProDetailPriceEntity> recommendPrices);

    /**
     * 推荐标题
     *
     * @param title 标题
     */
    void showTitle(String title);

    /**
     * 没有推荐
     */
    void hideRecommends();
}
