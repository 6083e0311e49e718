/*
 * Contract between the search screen and its presenter: the presenter reads the typed keyword and
 * sends back stored search keys to display.
 */
package com.velnerex.zesthome.view.search.index;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.SearchKeyEntity;

import java.util.List;

public interface SearchView extends BaseView {
    String getKeyword();

    void clearSearch();

    void showSearchKeys(List<SearchKeyEntity> keys);
}
