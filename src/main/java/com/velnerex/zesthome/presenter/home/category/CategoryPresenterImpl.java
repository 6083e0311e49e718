/*
 * Loads all category details through a repository created in the constructor and hands them to the
 * category view. loadCategories registers each request's subscription in a shared container, so a
 * later detach() disposes it. Connect errors, failure codes and empty results each go to a
 * different view method, while non-empty lists are sorted by image order before display.
 */
package com.velnerex.zesthome.presenter.home.category;

import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.categorydetail.CategoryDetailRepository;
import com.velnerex.zesthome.categorydetail.CategoryDetailSource;
import com.velnerex.zesthome.view.home.category.CategoryView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class CategoryPresenterImpl implements CategoryPresenter {

    private CategoryView view;
    private CategoryDetailSource categoryModel;

    /**
     * Disposed as a whole by detach(); once a CompositeDisposable is disposed, RxJava disposes any
     * subscription added later straight away, so a load started after detach() is cancelled as
     * soon as it subscribes.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
        categoryModel = new CategoryDetailRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }


    /**************************************************
     *                 CategoryPresenter
     **************************************************/

    @Override
    public void loadCategories() {
        categoryModel.loadCategoryDetails(new HttpCallback<List<CategoryDetailEntity>>() {
            @Override
            public void onConnectError() {
                view.showNetworkError();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Each subscription goes to the shared container that detach() disposes.
                disposables.add(disposable);
            }

            @Override
            public void onFail(String code, String message) {
                view.showRequestError(code, message);
            }

            @Override
            public void onSuccess(List<CategoryDetailEntity> entities) {
                // Lists that ViewUtils.isEmptyList reports as empty go to showLoadError instead of
                // showCategories.
                if (ViewUtils.isEmptyList(entities)) {
                    view.showLoadError();
                } else {
                    // 排序
                    Collections.sort(entities, (o1, o2)
                            -> Integer.compare(o2.getImageOrder(), o1.getImageOrder()));

                    // Entities arrive here in descending image order, because the comparator
                    // compares o2 against o1: image orders 1, 5, 3 become 5, 3, 1, sorted in place
                    // in the same list the view receives.
                    view.showCategories(entities);
                }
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
