/*
 * Declares the 我的定制 list's paging, cart and deletion actions. The implementation keeps the page
 * counter, so loadData and loadMore must be called on the same presenter instance.
 */
package com.velnerex.zesthome.presenter.usercenter.customized;

import com.velnerex.zesthome.base.BasePresenter;

import java.util.List;

public interface CustomizedPresenter extends BasePresenter {
    /**
     * Loads the first page again.
     */
    void loadData();

    void loadMore();

    void addToCart(String productId);

    void addAllToCart(List<String> productIds);

    /**
     * Takes collection record ids, not product ids.
     */
    void deleteCollections(List<String> ids);
}
