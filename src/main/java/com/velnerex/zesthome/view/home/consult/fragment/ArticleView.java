/*
 * Callbacks a presenter uses to hand ArticleFragment a loaded category list, an error message or a
 * network failure.
 */
package com.velnerex.zesthome.view.home.consult.fragment;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;

import java.util.List;

public interface ArticleView extends BaseView {
    public void showError(String error);

    void showNetworkError();

    void showCategories(List<ArticleCategoryEntity> articleCategoryEntities);
}
