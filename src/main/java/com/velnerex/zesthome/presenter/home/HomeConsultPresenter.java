/*
 * Presenter that fetches article categories and home index entries with back-to-back requests and
 * merges them, copying image sources onto matching categories before showing the list. Each
 * success stores its list and sets its flag, then calls attachImages, which proceeds only once
 * both flags are true, so whichever response arrives second performs the merge. Disposables go
 * into one CompositeDisposable disposed by detach.
 */
package com.velnerex.zesthome.presenter.home;

import com.velnerex.zesthome.article.ArticleRepository;
import com.velnerex.zesthome.article.ArticleSource;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.view.home.consult.fragment.ArticleView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class HomeConsultPresenter implements HomeConsultContract {

    private ArticleView view;
    private ArticleSource repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    private List<ArticleCategoryEntity> categories;
    private List<HomeIndexEntity> homeIndexes;
    /**
     * Tri-state flags: null means pending, false failed, true loaded; a single failure keeps the
     * merge from running for that load.
     */
    private Boolean categoriesLoaded = null, homeIndexLoaded = null;

    public HomeConsultPresenter(ArticleView view) {
        this.view = view;
        repository = new ArticleRepository();
    }

    private void attachImages() {
        // Runs only once both requests have reported success. The request that finishes later
        // triggers the merge.
        if (categoriesLoaded == null || homeIndexLoaded == null
                || !categoriesLoaded || !homeIndexLoaded) {
            return;
        }

        // The nested scan costs categories times index entries; a category matching several
        // entries ends with the image of the last one that has a non-empty source.
        for (ArticleCategoryEntity category : categories) {
            for (HomeIndexEntity index : homeIndexes) {
                // An entry matches when its url string equals the category's cat_id; empty or null
                // image sources are skipped.
                if (index.getUrl().equals(category.getCat_id())
                        && !ViewUtils.isEmptyOrNull(index.getImg_src())) {
                    category.setImg(index.getImg_src());
                }
            }
        }

        // Categories are shown only after merging; a category with no matching entry keeps
        // whatever img it already had.
        view.showCategories(categories);
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void loadData() {
        // Resetting both flags before issuing requests means results from an earlier load cannot
        // satisfy the check in attachImages.
        categoriesLoaded = null;
        homeIndexLoaded = null;
        repository.loadCategories(new HttpCallback<List<ArticleCategoryEntity>>() {
            @Override
            public void onConnectError() {
                view.showNetworkError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String errorCode, String desc) {
                // Marking failure blocks the merge, so categories are not shown even if the index
                // request succeeds.
                categoriesLoaded = false;
                view.showError(desc);
            }

            @Override
            public void onSuccess(List<ArticleCategoryEntity> entity) {
                categories = entity;
                categoriesLoaded = true;
                attachImages();
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
        repository.loadHomeIndex(new HttpCallback<List<HomeIndexEntity>>() {
            @Override
            public void onConnectError() {
                view.showNetworkError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(String errorCode, String desc) {
                // Failure here likewise stops attachImages from showing categories for this load.
                homeIndexLoaded = false;
                view.showError(desc);
            }

            @Override
            public void onSuccess(List<HomeIndexEntity> entity) {
                homeIndexes = entity;
                homeIndexLoaded = true;
                attachImages();
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
