/*
 * Declares search history loading, keyword saving and starting a search from the entered keyword.
 */
package com.velnerex.zesthome.presenter.search.index;

import com.velnerex.zesthome.base.BasePresenter;
import com.velnerex.zesthome.entities.SearchKeyEntity;

public interface SearchIndexPresenter extends BasePresenter{

    void loadHistory();

    void saveKeyword(SearchKeyEntity searchKeyEntity);

    void search();
}
