/*
 * Contract for the registration flow: number check, SMS code send and verify, then account
 * creation.
 */
package com.velnerex.zesthome.presenter.login;

import com.velnerex.zesthome.base.BasePresenter;

public interface RegisterPresenter extends BasePresenter {
    void checkMobileExists();

    void verifyCode();

    void sendVerificationCode();

    void register();
}
