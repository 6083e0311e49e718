/*
 * Declares the asynchronous loads behind the home index: skin products, adverts and banners, each
 * delivering its list through an HttpCallback. Extending ResponseTransformers lets implementations
 * use its nested transformer types without qualifying them.
 */
package com.velnerex.zesthome.home.index;

import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.entities.response.HomeIndexSkinEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

import java.util.List;

public interface HomeIndexDataSource extends ResponseTransformers {

    void loadSkinProducts(HttpCallback<List<HomeIndexSkinEntity>> callback);

    /**
     * The skin products of one series; loadSkinProducts loads those of every series.
     */
    void loadSkins(String series, HttpCallback<List<HomeIndexSkinEntity>> callback);

    void loadAdverts(String cateCode, HttpCallback<List<HomeIndexEntity>> callback);

    void loadBanners(String cateCode, HttpCallback<List<HomeIndexEntity>> callback);
}
