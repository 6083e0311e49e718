/*
 * Callbacks a category screen implements: one receives the loaded category list, and three report
 * request, load and network failures.
 */
package com.velnerex.zesthome.view.home.category;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.CategoryDetailEntity;

import java.util.List;

public interface CategoryView extends BaseView {
    void showCategories(List<CategoryDetailEntity> result);

    void showRequestError(String errorCode, String message);

    void showLoadError();

    void showNetworkError();
}
