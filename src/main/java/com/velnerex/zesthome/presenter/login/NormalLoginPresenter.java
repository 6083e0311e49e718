/*
 * Contract for password login and the mobile-number check.
 */
package com.velnerex.zesthome.presenter.login;

import com.velnerex.zesthome.base.BasePresenter;

public interface NormalLoginPresenter extends BasePresenter {
    void login();

    void checkMobileExists();
}
