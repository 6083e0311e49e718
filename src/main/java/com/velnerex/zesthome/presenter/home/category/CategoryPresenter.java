/*
 * Presenter contract whose one extra call loads all categories for display.
 */
package com.velnerex.zesthome.presenter.home.category;

import com.velnerex.zesthome.base.BasePresenter;

public interface CategoryPresenter extends BasePresenter {
    /**
     * 加载全部类别
     */
    void loadCategories();
}
