/*
 * Contract for loading the home screen's category and designer lists.
 */
package com.velnerex.zesthome.presenter.home3;

public interface HomePresenter {
    void loadCategories();

    void loadDesigners();
}
