/*
 * Callbacks through which article loading reports to the screen: showArticles replaces the list,
 * appendArticles and showLoadMoreError handle paging, showError and onNetworkError report
 * failures, and getCategory supplies the category to query.
 */
package com.velnerex.zesthome.view.article;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.entities.response.ArticleListEntity;

import java.util.List;

/**
 * 文章列表视图
 */
public interface ArticleView extends BaseView{

    void showError(String message);

    void onNetworkError();

    void showArticles(List<ArticleListEntity> entities);

    ArticleCategoryEntity getCategory();

    void showLoadMoreError(String message);

    void appendArticles(List<ArticleListEntity> entity);
}
