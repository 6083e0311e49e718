/*
 * Contract for paged comment loading, adding reload, first-page and next-page calls to the base
 * presenter contract.
 */
package com.velnerex.zesthome.productdetail.presenter;

import com.velnerex.zesthome.base.BasePresenter;

public interface CommentPresenter extends BasePresenter {
    void refresh();

    void onFirstPageLoaded();

    void loadMore();
}
