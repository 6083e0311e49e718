package com.velnerex.zesthome.model.usercenter.collection;

import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

import java.util.List;

/**
 * 我的收藏
 */
public interface CollectionModel extends ResponseTransformers {

    /**
     * One page of the user's collection; page is zero-based.
     */
    void loadCollections(int page, HttpCallback<List<CollectionEntity>> callback);

    /**
     * One page of the user's customized (定制) products, in the same shape; page is zero-based.
     */
    void loadCustomized(int page, HttpCallback<List<CollectionEntity>> callback);

    /**
     * Removes each id in turn; the callback hears success once, after the last one, or the first
     * failure.
     */
    void removeCollections(List<String> ids, HttpCallback<Object> callback);
}
