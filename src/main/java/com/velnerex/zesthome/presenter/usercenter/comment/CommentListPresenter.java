/*
 * Both calls work on one page counter that the implementation keeps, and neither returns a result
 * to the caller.
 */
package com.velnerex.zesthome.presenter.usercenter.comment;

import com.velnerex.zesthome.base.BasePresenter;

public interface CommentListPresenter extends BasePresenter {
    /**
     * Loads the next page: the first call, and a retry after the first page failed, load page 1.
     */
    void loadData();

    /**
     * Starts again from page 1.
     */
    void refreshData();
}
