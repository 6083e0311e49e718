package com.velnerex.zesthome.presenter.home2;

import com.velnerex.zesthome.model.cart.CartRepository;
import com.velnerex.zesthome.model.cart.CartSource;
import com.velnerex.zesthome.view.home.HomeCallback;

import io.a.b.a_2;

/**
 * Holds a view and a cart source. clear() only touches the disposables container and never calls
 * the view.
 */
public class HomePresenterImpl implements HomePresenter {

    private HomeCallback view;

    private a_2 disposables = new a_2();

    private CartSource categoryModel;

    public HomePresenterImpl(HomeCallback view) {
        this.view = view;
        categoryModel = new CartRepository();
    }

    @Override
    public void clear() {
        disposables.a();
    }
}
