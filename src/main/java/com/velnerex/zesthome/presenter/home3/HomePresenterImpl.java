/*
 * Fills the writings view with fixed placeholder lists. Each load call builds seven default
 * CategoryEntity or DesignerEntity objects and passes them straight to the view, with no network
 * or repository call. The constructor keeps the view and creates a BannerMarkerImpl. Every call
 * builds a new list, so repeated calls hand the view separate lists.
 */
package com.velnerex.zesthome.presenter.home3;

import com.velnerex.zesthome.entities.CategoryEntity;
import com.velnerex.zesthome.entities.DesignerEntity;
import com.velnerex.zesthome.home.banner.BannerMarker;
import com.velnerex.zesthome.home.banner.BannerMarkerImpl;
import com.velnerex.zesthome.view.home.writings.WritingsView;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl implements HomePresenter {
    private BannerMarker categoryRepository;

    private WritingsView view;

    public HomePresenterImpl(WritingsView view) {
        this.view = view;

        this.categoryRepository = new BannerMarkerImpl();
    }

    @Override
    public void loadCategories() {
        // Seven empty entries, filled by the view
        List<CategoryEntity> list = new ArrayList<>();
        list.add(new CategoryEntity());
        list.add(new CategoryEntity());
        list.add(new CategoryEntity());
        list.add(new CategoryEntity());
        list.add(new CategoryEntity());
        list.add(new CategoryEntity());
        list.add(new CategoryEntity());
        // Handed over synchronously on the calling thread, so the view must be ready before
        // loadCategories runs.
        view.showCategories(list);

    }

    @Override
    public void loadDesigners() {
        // Seven empty entries, filled by the view
        List<DesignerEntity> list = new ArrayList<>();
        list.add(new DesignerEntity());
        list.add(new DesignerEntity());
        list.add(new DesignerEntity());
        list.add(new DesignerEntity());
        list.add(new DesignerEntity());
        list.add(new DesignerEntity());
        list.add(new DesignerEntity());
        // Same as loadCategories, a new seven-item list is delivered synchronously on each call.
        view.showDesigners(list);

    }
}
