/*
 * Contract for loading article lists, categories and home-page adverts asynchronously; results
 * come back only through HttpCallback, and extending ResponseTransformers gives implementers the
 * transformers they map responses with.
 */
package com.velnerex.zesthome.article;

import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.entities.response.ArticleListEntity;
import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

import java.util.List;

public interface ArticleSource extends ResponseTransformers {

    void loadArticleList(int currentPage, String catId, HttpCallback<List<ArticleListEntity>> callback);

    void loadCategories(HttpCallback<List<ArticleCategoryEntity>> callback);

    void loadHomeIndex(HttpCallback<List<HomeIndexEntity>> callback);
}
