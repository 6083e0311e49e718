/*
 * Callbacks through which the filter screen's loading buttons are switched and a new filter entity
 * is handed over.
 */
package com.velnerex.zesthome.view.product.list;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.FilterOutsideEntity;

public interface FilterView extends BaseView {
    void updateButtons();
    void hideLoading();
    void finishLoading();

    void setFilterEntity(FilterOutsideEntity entity);
}
