/*
 * Declares loading recommended products along with their prices.
 */
package com.velnerex.zesthome.presenter.usercenter.collection;

import com.velnerex.zesthome.base.BasePresenter;

public interface CollectionRecommendPresenter extends BasePresenter{
    void loadRecommend();
}
