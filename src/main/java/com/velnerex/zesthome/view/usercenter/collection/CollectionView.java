/*
 * View contract for the find-same screen: the presenter reads the product id through getProId and
 * reports back with matching products and their prices, an empty result, or an error.
 */
package com.velnerex.zesthome.view.usercenter.collection;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;

import java.util.List;

public interface CollectionView extends BaseView {

    /**查找同款报错*/
    void showError(String msg);

    /**显示找同款商品列表*/
    void showSameProducts(List<ProDetailRecommendEntity> sameProducts,
                                 List<ProDetailPriceEntity> priceList);

    String getProId();

    /**显示为空*/
    void showEmpty();
    void showLoadFailed();
}
