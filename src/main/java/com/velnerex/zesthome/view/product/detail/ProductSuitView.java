package com.velnerex.zesthome.view.product.detail;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.ProDetailGroupEntity;

import java.util.List;

/**
 * Screen that lists a product's suits and shows the suit name, keyed by getProductId.
 */
public interface ProductSuitView extends BaseView{
    /**
     * 商品ID
     * @return 商品Id
     */
    String getProductId();

    /**
     * 套装列表
     * @param list 列表
     */
    void showSuits(List<ProDetailGroupEntity> list);

    /**
     * 套装名称
     * @param suitName 名称
     */
    void showSuitName(String suitName);
}
