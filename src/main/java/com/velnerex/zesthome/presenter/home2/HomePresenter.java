/*
 * Presenter contract adding nothing beyond the base presenter.
 */
package com.velnerex.zesthome.presenter.home2;

import com.velnerex.zesthome.base.BasePresenter;

public interface HomePresenter extends BasePresenter {
}
