/*
 * Contract for fetching category details, delivered only through the given HttpCallback.
 */
package com.velnerex.zesthome.categorydetail;

import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;

import java.util.List;

public interface CategoryDetailSource {
    void loadCategoryDetails(HttpCallback<List<CategoryDetailEntity>> callback);
}
