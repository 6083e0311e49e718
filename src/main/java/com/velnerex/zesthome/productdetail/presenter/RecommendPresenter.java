/*
 * Contract for loading the recommended products shown with a product.
 */
package com.velnerex.zesthome.productdetail.presenter;

import com.velnerex.zesthome.base.BasePresenter;

public interface RecommendPresenter extends BasePresenter {
    void loadRecommend();
}
