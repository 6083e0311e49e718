package com.velnerex.zesthome.model.product.list;

import com.velnerex.zesthome.entities.FilterOutsideEntity;
import com.velnerex.zesthome.entities.SiftResultEntity;
import com.velnerex.zesthome.entities.response.HomeIndexSkinEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

import java.util.List;

/**
 * 筛选: product lists and filter panels are loaded from the URIs the server hands out
 * (CategoryDetailEntity.queryUri, SiftResultEntity's page and condition URIs, resetUri).
 */
public interface FilterOutsideModel extends ResponseTransformers {

    /**
     * The filter panel (FilterOutsideEntity) at the given URI.
     */
    void loadFilterOutside(String url, HttpCallback<FilterOutsideEntity> callback);

    /**
     * One page of products (SiftResultEntity) at the given URI, sent as given.
     */
    void loadSift(String url, HttpCallback<SiftResultEntity> callback);

    /**
     * The skin products of one series, for the home page's colour picker.
     */
    void loadSkins(String series, HttpCallback<List<HomeIndexSkinEntity>> callback);
}
