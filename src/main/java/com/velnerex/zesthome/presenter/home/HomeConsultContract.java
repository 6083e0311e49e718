/*
 * Presenter contract for the home consult screen's single data load.
 */
package com.velnerex.zesthome.presenter.home;

import com.velnerex.zesthome.base.BasePresenter;

public interface HomeConsultContract extends BasePresenter {
    void loadData();
}
