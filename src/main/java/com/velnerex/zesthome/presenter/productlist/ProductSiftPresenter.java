/*
 * Declares loading sift results from a URL and refreshing them.
 */
package com.velnerex.zesthome.presenter.productlist;

import com.velnerex.zesthome.base.BasePresenter;

public interface ProductSiftPresenter extends BasePresenter{

    void loadSift(String url);

    void refresh();
}
