package com.velnerex.zesthome.presenter.home2;

import com.velnerex.zesthome.user.UserRepository;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.view.home.HomeCallback;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds a view and a cart source. detach() only touches the disposables container and never calls
 * the view.
 */
public class HomePresenterImpl implements HomePresenter {

    private HomeCallback view;

    private CompositeDisposable disposables = new CompositeDisposable();

    private UserSource categoryModel;

    public HomePresenterImpl(HomeCallback view) {
        this.view = view;
        categoryModel = new UserRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }
}
