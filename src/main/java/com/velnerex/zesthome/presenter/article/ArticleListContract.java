/*
 * Presenter contract for an article list that adds a single data-loading entry point.
 */
package com.velnerex.zesthome.presenter.article;

import com.velnerex.zesthome.base.BasePresenter;

public interface ArticleListContract extends BasePresenter {
    void loadData();
}
